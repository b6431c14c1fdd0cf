/*
 * Pairs a where-to-see id with a zone id and makes the pair Parcelable, so WhereToSee can write
 * its zones into the same parcel.
 */
package gal.xunta.birding.domain

import android.os.Parcel
import android.os.Parcelable

data class WhereToSeeZone(
    val id: Int = 0,
    val whereToSeeId: String,
    val zoneId: String
): Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!) {
    }

    /**
     * Writes an int and then two strings; the Parcel constructor must read them back in this
     * order, since Parcel values carry no names.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(whereToSeeId)
        parcel.writeString(zoneId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WhereToSeeZone> {
        override fun createFromParcel(parcel: Parcel): WhereToSeeZone {
            return WhereToSeeZone(parcel)
        }

        override fun newArray(size: Int): Array<WhereToSeeZone?> {
            return arrayOfNulls(size)
        }
    }
}
