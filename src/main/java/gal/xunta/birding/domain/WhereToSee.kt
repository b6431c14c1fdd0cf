/*
 * Holds a where-to-see place with a title, an image and an optional list of zones, and makes it
 * Parcelable so Android can pass it through a Parcel. The Parcel constructor and writeToParcel
 * must handle the fields in the same order. Each zone is written and read through WhereToSeeZone's
 * own parcel code.
 */
package gal.xunta.birding.domain

import android.os.Parcel
import android.os.Parcelable

data class WhereToSee (
    val id: Int = 0,
    val whereToSeeId: String,
    val title: String?,
    val image: String?,
    val whereToSeeZones : List<WhereToSeeZone>? = null
):Parcelable{
    /**
     * Reads the fields in exactly the order writeToParcel writes them; the !! relies on
     * whereToSeeId having been written non-null, which its type ensures.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        // A 0 flag marks a null list; otherwise the size and the zones follow
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { WhereToSeeZone.CREATOR.createFromParcel(parcel) }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(whereToSeeId)
        parcel.writeString(title)
        parcel.writeString(image)
        // Example: two zones are written as 1, 2, then each zone's int and two strings; a null
        // list is written as a single 0.
        whereToSeeZones?.let { list ->
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            list.forEach{it.writeToParcel(parcel,flags)}
        }?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android framework finds it when rebuilding a WhereToSee from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<WhereToSee> {
        override fun createFromParcel(parcel: Parcel): WhereToSee {
            return WhereToSee(parcel)
        }

        override fun newArray(size: Int): Array<WhereToSee?> {
            return arrayOfNulls(size)
        }
    }
}
