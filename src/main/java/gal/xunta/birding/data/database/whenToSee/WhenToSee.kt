package gal.xunta.birding.data.database.whenToSee

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Keyed by id; whenToSeeId is a separate column with no uniqueness constraint.
 */
@Entity(tableName = "when_to_see")
data class WhenToSee(
    @PrimaryKey(autoGenerate = true) val id: Int,
    val whenToSeeId: Int,
    val startDate: String?,
    val entry: String?,
    val name: String?
)
