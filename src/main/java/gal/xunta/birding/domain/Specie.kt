/*
 * Describes a species as a Parcelable. writeToParcel writes the five fields in order, and the
 * nested Creator reads them back by position in that same order. The Creator is exposed to Android
 * through the static CREATOR field.
 */
package gal.xunta.birding.domain

import android.os.Parcel
import android.os.Parcelable

data class Specie(
    val id: Int = 0,
    val idSpecie: String,
    val image: String?,
    val commonName: String?,
    val scientificName: String?,
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(idSpecie)
        parcel.writeString(image)
        parcel.writeString(commonName)
        parcel.writeString(scientificName)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Specie> {
        override fun createFromParcel(parcel: Parcel): Specie {
            return Specie(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<Specie?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Specie> = Creator()
    }
}
