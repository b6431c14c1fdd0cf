/*
 * Holds the three arguments of the zone detail screen and converts them to and from a Bundle or a
 * SavedStateHandle under the keys "zone", "where_to_see_id" and "from". Each writer uses the same
 * keys as its reader, so toBundle pairs with fromBundle and toSavedStateHandle with
 * fromSavedStateHandle. The zone is stored as Parcelable or Serializable, depending on which of
 * the two Zone implements. The readers throw IllegalArgumentException when any key is missing, and
 * when zone or from holds null, while where_to_see_id may hold null.
 */
package gal.xunta.birding.ui.zone

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import gal.xunta.birding.domain.Zone
import java.io.Serializable

data class ZoneDetailFragmentArgs(
  val zone: Zone,
  val whereToSeeId: String?,
  val from: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a Zone that implements both interfaces is stored as
    // Parcelable; the test is on the class, so every instance takes the same branch.
    if (Parcelable::class.java.isAssignableFrom(Zone::class.java)) {
      result.putParcelable("zone", this.zone as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Zone::class.java)) {
      result.putSerializable("zone", this.zone as Serializable)
    } else {
      // Reached only when Zone implements neither interface, and then every call throws.
      throw UnsupportedOperationException(Zone::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // A null whereToSeeId is still written, so the key exists and fromBundle reads it back as null
    // instead of rejecting it as missing.
    result.putString("where_to_see_id", this.whereToSeeId)
    result.putString("from", this.from)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Zone::class.java)) {
      result.set("zone", this.zone as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Zone::class.java)) {
      result.set("zone", this.zone as Serializable)
    } else {
      throw UnsupportedOperationException(Zone::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // As in toBundle, the key is set even when the value is null, so fromSavedStateHandle finds
    // it.
    result.set("where_to_see_id", this.whereToSeeId)
    result.set("from", this.from)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ZoneDetailFragmentArgs {
      // The class loader is set before any read, so the stored Zone can be rebuilt with the app's
      // own classes.
      bundle.setClassLoader(ZoneDetailFragmentArgs::class.java.classLoader)
      val __zone : Zone?
      if (bundle.containsKey("zone")) {
        if (Parcelable::class.java.isAssignableFrom(Zone::class.java) ||
            Serializable::class.java.isAssignableFrom(Zone::class.java)) {
          // The cast gives null when the key maps to null, which the next check rejects; a value
          // of some other type would throw ClassCastException here.
          __zone = bundle.get("zone") as Zone?
        } else {
          throw UnsupportedOperationException(Zone::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__zone == null) {
          throw IllegalArgumentException("Argument \"zone\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"zone\" is missing and does not have an android:defaultValue")
      }
      val __whereToSeeId : String?
      if (bundle.containsKey("where_to_see_id")) {
        // Only presence is required: a bundle made by toBundle with whereToSeeId = null gives null
        // here.
        __whereToSeeId = bundle.getString("where_to_see_id")
      } else {
        throw IllegalArgumentException("Required argument \"where_to_see_id\" is missing and does not have an android:defaultValue")
      }
      val __from : String?
      if (bundle.containsKey("from")) {
        // getString gives null both for a stored null and for a non-String value, and either case
        // is rejected below.
        __from = bundle.getString("from")
        if (__from == null) {
          throw IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"from\" is missing and does not have an android:defaultValue")
      }
      return ZoneDetailFragmentArgs(__zone, __whereToSeeId, __from)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ZoneDetailFragmentArgs {
      // Uses the same keys and rules as fromBundle, but reads from the handle and sets no class
      // loader.
      val __zone : Zone?
      if (savedStateHandle.contains("zone")) {
        if (Parcelable::class.java.isAssignableFrom(Zone::class.java) ||
            Serializable::class.java.isAssignableFrom(Zone::class.java)) {
          __zone = savedStateHandle.get<Zone?>("zone")
        } else {
          throw UnsupportedOperationException(Zone::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__zone == null) {
          throw IllegalArgumentException("Argument \"zone\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"zone\" is missing and does not have an android:defaultValue")
      }
      val __whereToSeeId : String?
      if (savedStateHandle.contains("where_to_see_id")) {
        // The key must exist, but its value may be null.
        __whereToSeeId = savedStateHandle["where_to_see_id"]
      } else {
        throw IllegalArgumentException("Required argument \"where_to_see_id\" is missing and does not have an android:defaultValue")
      }
      val __from : String?
      if (savedStateHandle.contains("from")) {
        __from = savedStateHandle["from"]
        if (__from == null) {
          throw IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"from\" is missing and does not have an android:defaultValue")
      }
      // By this point zone and from have passed the null checks, so they fit the non-null
      // constructor parameters.
      return ZoneDetailFragmentArgs(__zone, __whereToSeeId, __from)
    }
  }
}
