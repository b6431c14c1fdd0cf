/*
 * Room entity row for a where-to-see entry, with a generated integer key, a unique string
 * whereToSeeId, and optional title and image.
 */
package gal.xunta.birding.data.database.whereToSee

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "where_to_see",
    indices = [Index("whereToSeeId", unique = true)]
)
data class WhereToSee(
    @PrimaryKey(autoGenerate = true) val id: Int,
    val whereToSeeId: String,
    val title: String?,
    val image: String?
)
