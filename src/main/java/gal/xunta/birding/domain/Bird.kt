/*
 * Parcelable record for one bird entry tied to a zone, so it can pass between Android components.
 */
package gal.xunta.birding.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Bird(val id: Int = 0,
           val idZone: String,
           val body: String?,
           val title: String?,
           val entry: String?,
           val featured: String?,
           val images: List<Image>? = null):Parcelable
