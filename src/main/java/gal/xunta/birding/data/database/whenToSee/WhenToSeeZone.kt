package gal.xunta.birding.data.database.whenToSee

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "when_to_see_zone",
    indices = [Index(name = "when_to_see_id", value = ["id"])]
)

/**
 * Room row for one zone of a when-to-see item; the id alone is the key, generated on insert.
 */
data class WhenToSeeZone(
    @PrimaryKey(autoGenerate = true)
    val id: Int,
    @ColumnInfo(name = "when_to_see_id")
    val whenToSeeId: Int,
    @ColumnInfo(name = "zone_id")
    val zoneId: String,
    val order: Int?,
    val name: String?
)
