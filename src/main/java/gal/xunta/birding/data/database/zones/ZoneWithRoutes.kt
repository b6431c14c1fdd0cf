package gal.xunta.birding.data.database.zones

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Routes are joined on the zone's zone_id (the route's zone column), not on the generated zone id.
 */
data class ZoneWithRoutes(
    @Embedded
    val zone: Zone,

    @Relation(
        parentColumn = "zone_id",
        entityColumn = "zone"
    )
    val routes: List<Route>
)
