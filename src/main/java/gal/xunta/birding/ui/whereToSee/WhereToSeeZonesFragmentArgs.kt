/*
 * Holds the single required WhereToSee navigation argument for WhereToSeeZonesFragment and
 * converts it to and from a Bundle or a SavedStateHandle under the key "whereToSee". Each
 * conversion checks at run time whether WhereToSee is Parcelable or Serializable and stores it
 * that way, throwing UnsupportedOperationException if it is neither. Reading back throws
 * IllegalArgumentException when the key is missing or holds null. The fragment's navArgs() builds
 * this class through fromBundle.
 */
package gal.xunta.birding.ui.whereToSee

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import gal.xunta.birding.domain.WhereToSee
import java.io.Serializable

data class WhereToSeeZonesFragmentArgs(
    val whereToSee: WhereToSee
) : NavArgs {
    /**
     * Parcelable is checked first, so a type implementing both interfaces is stored with
     * putParcelable.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(WhereToSee::class.java)) {
            result.putParcelable("whereToSee", this.whereToSee as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WhereToSee::class.java)) {
            result.putSerializable("whereToSee", this.whereToSee as Serializable)
        } else {
            throw UnsupportedOperationException(WhereToSee::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Makes the same Parcelable-then-Serializable choice as toBundle, under the same key, so
     * fromSavedStateHandle can read it back.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(WhereToSee::class.java)) {
            result.set("whereToSee", this.whereToSee as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WhereToSee::class.java)) {
            result.set("whereToSee", this.whereToSee as Serializable)
        } else {
            throw UnsupportedOperationException(WhereToSee::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WhereToSeeZonesFragmentArgs {
            // Gives the bundle this app's class loader so it can rebuild the WhereToSee instance
            // when it is read.
            bundle.classLoader = WhereToSeeZonesFragmentArgs::class.java.classLoader
            val __whereToSee : WhereToSee?
            if (bundle.containsKey("whereToSee")) {
                if (Parcelable::class.java.isAssignableFrom(WhereToSee::class.java) ||
                        Serializable::class.java.isAssignableFrom(WhereToSee::class.java)) {
                    // The cast to WhereToSee? throws ClassCastException if the key holds an object
                    // of another type.
                    __whereToSee = bundle.get("whereToSee") as WhereToSee?
                } else {
                    throw UnsupportedOperationException(WhereToSee::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but null is rejected, so the returned args always hold a
                // non-null WhereToSee.
                if (__whereToSee == null) {
                    throw IllegalArgumentException("Argument \"whereToSee\" is marked as non-null but was passed a null value.")
                }
            } else {
                // There is no default value, so a missing key is an error rather than a fallback.
                throw IllegalArgumentException("Required argument \"whereToSee\" is missing and does not have an android:defaultValue")
            }
            return WhereToSeeZonesFragmentArgs(__whereToSee)
        }

        /**
         * Works like fromBundle but reads from a SavedStateHandle, with the same missing-key and
         * null checks and the same exceptions.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                WhereToSeeZonesFragmentArgs {
            val __whereToSee : WhereToSee?
            if (savedStateHandle.contains("whereToSee")) {
                if (Parcelable::class.java.isAssignableFrom(WhereToSee::class.java) ||
                        Serializable::class.java.isAssignableFrom(WhereToSee::class.java)) {
                    __whereToSee = savedStateHandle.get<WhereToSee?>("whereToSee")
                } else {
                    throw UnsupportedOperationException(WhereToSee::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__whereToSee == null) {
                    throw IllegalArgumentException("Argument \"whereToSee\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"whereToSee\" is missing and does not have an android:defaultValue")
            }
            return WhereToSeeZonesFragmentArgs(__whereToSee)
        }
    }
}
