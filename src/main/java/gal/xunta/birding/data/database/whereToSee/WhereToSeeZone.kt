/*
 * Room link row that ties a where-to-see entry's whereToSeeId to a zoneId. Both columns are
 * indexed, and neither is unique.
 */
package gal.xunta.birding.data.database.whereToSee

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "where_to_see_zone",
    indices = [Index("whereToSeeId"), Index("zoneId")]
)
data class WhereToSeeZone(
    @PrimaryKey(autoGenerate = true) val id: Int,
    val whereToSeeId: String,
    val zoneId: String
)
