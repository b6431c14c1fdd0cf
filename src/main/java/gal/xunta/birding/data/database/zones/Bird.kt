/*
 * Room entity for one zone's bird text entry, linked through id_zone and read and written by
 * BirdDao.
 */
package gal.xunta.birding.data.database.zones

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An id of 0 lets Room generate the key on insert.
 */
@Entity
@Keep
data class Bird(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id_bird") val id: Int,
    @ColumnInfo(name = "id_zone") val idZone: String,
    @ColumnInfo val body: String?,
    @ColumnInfo val title: String?,
    @ColumnInfo val entry: String?,
    @ColumnInfo val featured: String?
)
