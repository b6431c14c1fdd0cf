package gal.xunta.birding.data.database.zones

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Routes are joined on zone_id, not on the generated zone id.
 */
data class ZoneWithRoutes(
    @Embedded
    val zone: Zone,

    @Relation(
        parentColumn = "zone_id",
        entityColumn = "zone_id"
    )
    val routes: List<Route>
)
