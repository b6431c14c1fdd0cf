/*
 * Carries a route file's id, owning route id and KML text as a Parcelable. The fields are written
 * and read back in the same fixed order: id, idRoute, then kml. The kml read is asserted non-null,
 * so a parcel that lacks it throws.
 */
package gal.xunta.birding.domain

import android.os.Parcel
import android.os.Parcelable

data class RouteFile(
    val id: Int,
    val idRoute: Int,
    val kml: String
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(idRoute)
        parcel.writeString(kml)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RouteFile> {
        override fun createFromParcel(parcel: Parcel): RouteFile {
            return RouteFile(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<RouteFile?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RouteFile> = Creator()
    }
}
