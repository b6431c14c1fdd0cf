/*
 * Image is a titled image with optional zone and route references that Android can pass in a
 * Parcel. Fields are written and read in the same fixed order. The nullable idRoute is written as
 * a flag with its value after it.
 */
package gal.xunta.birding.domain

import android.os.Parcel
import android.os.Parcelable

data class Image(
        val id: Int = 0,
        val idZone: String?,
        val idRoute: Int?,
        val type: Int,
        val title: String?,
        val image: String
):Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel){
        writeInt(id)
        writeString(idZone)
        // A flag of 0 means null, and 1 means the route id comes next, so null and 0 stay
        // distinct.
        if (idRoute == null) writeInt(0) else {
            writeInt(1)
            writeInt(idRoute)
        }
        writeInt(type)
        writeString(title)
        writeString(image)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Image> {
        /**
         * The third read is the idRoute flag, which decides whether the next read is taken.
         */
        override fun createFromParcel(parcel: Parcel): Image = with(parcel) {
            Image(
                readInt(),
                readString(),
                if (readInt() == 0) null else readInt(),
                readInt(),
                readString(),
                readString()!!
            )
        }

        override fun newArray(size: Int): Array<Image?> = arrayOfNulls(size)

    }

}
