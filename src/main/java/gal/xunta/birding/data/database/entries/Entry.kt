package gal.xunta.birding.data.database.entries

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Table "entries"; id is generated when the row is inserted with id 0, and inserts with an
 * existing id replace that row.
 */
@Entity(tableName = "entries")
data class Entry(
    @PrimaryKey(autoGenerate = true)
    val id: Int,
    @ColumnInfo(name = "when_to_see_id")
    val whenToSeeId: Int?,
    @ColumnInfo(name = "zone_id")
    val zoneId: String?,
    @ColumnInfo
    val type: Int,
    @ColumnInfo
    val title: String?,
    @ColumnInfo
    val body: String?,
    @ColumnInfo
    val entry: String,
    @ColumnInfo
    val featured: String?
)
