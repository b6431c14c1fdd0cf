/*
 * Room row for the zones table, with a generated integer key and a separate text zone_id that
 * lookups and the route relation match on.
 */
package gal.xunta.birding.data.database.zones

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "zones")
data class Zone(
    @PrimaryKey(autoGenerate = true)
    val id: Int,
    @ColumnInfo(name = "zone_id")
    val zoneId: String,
    val entry: String?,
    val name: String?,
    val background: String?,
    val thumbnail: String?,
    @ColumnInfo(name = "is_best")
    val isBest: String?
)
