package gal.xunta.birding.data.database.species

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Rows are keyed by the numeric id; idSpecie is a separate column that findById looks up.
 */
@Entity(tableName = "species")
data class Specie(
    @PrimaryKey(autoGenerate = true) val id: Int,
    val idSpecie: String,
    val image: String?,
    val commonName: String?,
    val scientificName: String?
)
