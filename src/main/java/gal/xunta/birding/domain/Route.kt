/*
 * Defines a route record that can be passed between Android components as a Parcelable.
 * writeToParcel flattens the fields into a Parcel in a fixed order, and the nested Creator reads
 * them back in that same order. Because of this, the two sequences must always change together.
 * The nullable image list and the coordinates each carry an int presence flag before their
 * payload.
 */
package gal.xunta.birding.domain

import android.os.Parcel
import android.os.Parcelable

data class Route(
    val id: Int = 0,
    val zoneId: String,
    val number: Int,
    val title: String?,
    val body: String?,
    val distance: String?,
    val travel: String?,
    val municipalities: String?,
    val type: String?,
    val bestTime: String?,
    val difficulty: String?,
    val duration: String?,
    val images: List<Image>? = null,
    val routeFiles: List<String>?,
    var latitude: Double? = null,
    var longitude: Double? = null,
) : Parcelable {

    /**
     * The write order is the wire format. createFromParcel reads by position with no keys, so
     * adding or reordering a write here without the matching read shifts every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(zoneId)
        parcel.writeInt(number)
        parcel.writeString(title)
        parcel.writeString(body)
        parcel.writeString(distance)
        parcel.writeString(travel)
        parcel.writeString(municipalities)
        parcel.writeString(type)
        parcel.writeString(bestTime)
        parcel.writeString(difficulty)
        parcel.writeString(duration)

        // Nullable values are preceded by a presence flag: 0 for null, 1 otherwise
        images.apply {
            if (this == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // The count tells the reader how many Image entries follow. For example, with two
                // images the parcel holds 1, 2, then both images.
                parcel.writeInt(this.size)
                this.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
        }

        // writeStringList records null by itself, so no presence flag is written here.
        // createStringArrayList on the read side gives back either null or the list.
        parcel.writeStringList(routeFiles)

        latitude.apply {
            if (this == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(latitude!!)
            }
        }

        longitude.apply {
            if (this == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(longitude!!)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Route> {
        override fun createFromParcel(parcel: Parcel): Route {
            // zoneId is asserted non-null, so a parcel that is misaligned or not written by
            // writeToParcel throws here.
            return Route(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt() == 0) null else {
                    mutableListOf<Image>().apply {
                        // This reads exactly the count written earlier. Each entry is read through
                        // Image's creator, which must consume exactly what Image.writeToParcel
                        // produced.
                        repeat(parcel.readInt()) { add(Image.CREATOR.createFromParcel(parcel)) }
                    }
                },
                parcel.createStringArrayList(),
                if(parcel.readInt() == 0) null else {
                    parcel.readDouble()
                },
                if(parcel.readInt() == 0) null else {
                    parcel.readDouble()
                },
            )
        }

        override fun newArray(size: Int): Array<Route?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Route> = Creator()
    }
}
