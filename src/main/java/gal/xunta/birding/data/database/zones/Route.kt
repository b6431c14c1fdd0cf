/*
 * Room entity for a birding route in a zone, holding its number and descriptive texts; images
 * attach separately through RouteWithImages.
 */
package gal.xunta.birding.data.database.zones

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The zone id is stored in a column named zone, which RouteDao.getByZone filters on.
 */
@Entity
data class Route(
    @PrimaryKey(autoGenerate = true) val id: Int,
    @ColumnInfo(name = "zone") val zoneId: String,
    @ColumnInfo val number: Int,
    @ColumnInfo val title: String?,
    @ColumnInfo val body: String?,
    @ColumnInfo val distance: String?,
    @ColumnInfo val travel: String?,
    @ColumnInfo val municipalities: String?,
    @ColumnInfo val type: String?,
    @ColumnInfo val bestTime: String?,
    @ColumnInfo val difficulty: String?,
    @ColumnInfo val duration: String?,
    @ColumnInfo val files: List<String>?
)
