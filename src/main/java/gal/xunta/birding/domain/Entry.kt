/*
 * Entry is a text entry that Android can pass in a Parcel. It carries optional whenToSeeId and
 * zoneId references, an integer type, and nullable title, body and featured strings. The entry
 * string cannot be null. writeToParcel and createFromParcel must handle the fields in the same
 * order. The nullable whenToSeeId goes through as a presence flag with the value after it.
 */
package gal.xunta.birding.domain

import android.os.Parcel
import android.os.Parcelable

data class Entry(
    val id: Int = 0,
    val whenToSeeId: Int?,
    val zoneId: String?,
    val type: Int,
    val title: String?,
    val body: String?,
    val entry: String,
    val featured: String?
):Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(id)
        // A flag of 0 means null, and a flag of 1 has the id after it. This keeps a null id apart
        // from an id of 0.
        if (whenToSeeId == null) writeInt(0) else {
            writeInt(1)
            writeInt(whenToSeeId)
        }
        writeString(zoneId)
        writeInt(type)
        writeString(title)
        writeString(body)
        writeString(entry)
        writeString(featured)
    }

    override fun describeContents():Int = 0


    companion object CREATOR : Parcelable.Creator<Entry> {
        override fun createFromParcel(parcel: Parcel): Entry = with(parcel) {
            // Arguments are read in write order. The entry field is never written as null, so the
            // !! holds for parcels that writeToParcel wrote.
            Entry(
                readInt(),
                if (readInt()==0) null else readInt(),
                readString(),
                readInt(),
                readString(),
                readString(),
                readString()!!,
                readString()
            )
        }

        override fun newArray(size: Int): Array<Entry?> = arrayOfNulls(size)

    }


}
