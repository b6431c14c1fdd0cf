package gal.xunta.birding.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so it can travel in a Bundle or through Safe Args; every nested list item must be
 * parcelable too. isBest holds "true" or "false" as text.
 */
@Parcelize
data class Zone(
    val id: Int = 0,
    val zoneId: String,
    val entry: String?,
    val name: String?,
    val background: String?,
    val thumbnail: String?,
    val isBest: String?,
    val images: List<Image>? = null,
    val recommendations: List<RecommendationZone>? = null,
    val routes: List<Route>? = null,
    val bird: Bird? = null,
    val paragraphs: List<Entry>? = null,
    var latitude: Double? = null,
    var longitude: Double? = null,
) : Parcelable
