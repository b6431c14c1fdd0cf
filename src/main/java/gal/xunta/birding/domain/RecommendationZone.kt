/*
 * RecommendationZone pairs a zone id with a recommendation text. All three fields are non-null and
 * can go into a Parcel.
 */
package gal.xunta.birding.domain

import android.os.Parcel
import android.os.Parcelable

data class RecommendationZone(
    val id: Int = 0,
    val idZone: String,
    val recommendation:String
):Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(id)
        writeString(idZone)
        writeString(recommendation)
    }

    override fun describeContents(): Int = 0

    /**
     * Combines id, idZone and recommendation with the multiplier 31. For id 2, the first step
     * gives 62 plus the hash of idZone. Equal objects share all three fields, so they always hash
     * the same.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + idZone.hashCode()
        result = 31 * result + recommendation.hashCode()
        return result
    }

    /**
     * Two objects are equal only when the other is a RecommendationZone and all three fields
     * match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is RecommendationZone){
            return other.id == this.id && other.idZone == this.idZone && other.recommendation == this.recommendation
        }
        return false
    }


    companion object CREATOR : Parcelable.Creator<RecommendationZone> {
        /**
         * Reads id, idZone and recommendation in write order. Both strings were written non-null,
         * so the !! holds.
         */
        override fun createFromParcel(parcel: Parcel): RecommendationZone= with(parcel) {
            RecommendationZone(
                readInt(),
                readString()!!,
                readString()!!
            )
        }

        override fun newArray(size: Int): Array<RecommendationZone?> = arrayOfNulls(size)
    }
}
