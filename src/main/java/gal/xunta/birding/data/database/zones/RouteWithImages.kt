package gal.xunta.birding.data.database.zones

import androidx.annotation.Keep
import androidx.room.Embedded
import androidx.room.Relation
import gal.xunta.birding.data.database.images.Image

/**
 * Images whose id_route equals this route's id are attached; a route without images gets an empty
 * list.
 */
@Keep
data class RouteWithImages(
    @Embedded val route: Route,
    @Relation(
        parentColumn = "id",
        entityColumn = "id_route"
    )
    val images: List<Image>
)
