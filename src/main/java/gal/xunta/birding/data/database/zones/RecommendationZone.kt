/*
 * Room entity storing one recommendation text per row, linked to a zone by the id_zone column.
 */
package gal.xunta.birding.data.database.zones

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class RecommendationZone(
    @PrimaryKey(autoGenerate = true) val id: Int,
    @ColumnInfo(name = "id_zone") val idZone: String,
    @ColumnInfo val recommendation: String
)
