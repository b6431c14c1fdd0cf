package gal.xunta.birding.data.database.sightings

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Row of the sighting table; sightingId has no unique constraint, so saving the same sighting
 * twice with id 0 stores duplicates.
 */
@Entity(tableName = "sighting")
data class Sighting (
    @PrimaryKey(autoGenerate = true) val id: Int,
    @ColumnInfo(name = "sighting_id") val sightingId: String,
    @ColumnInfo(name = "municipality") val municipality: String?,
    @ColumnInfo(name = "date") val date: Long?,
    @ColumnInfo(name = "observers") val observers: String?,
    @ColumnInfo(name = "source") val source: String?,
    @ColumnInfo(name = "detail") val detail: String?,
    @ColumnInfo(name = "specie") val specie: String?
)
