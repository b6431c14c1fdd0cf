/*
 * Holds the single required specie argument and converts it to and from a Bundle or a
 * SavedStateHandle under the key "specie". Each method checks at runtime whether Specie implements
 * Parcelable or Serializable, and throws UnsupportedOperationException when it implements neither.
 * The two readers also reject a missing key or a stored null with IllegalArgumentException, so a
 * constructed instance always holds a non-null specie. Each writer pairs with the reader that uses
 * the same key.
 */
package gal.xunta.birding.ui.species

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import gal.xunta.birding.domain.Specie
import java.io.Serializable

data class SpecieFragmentArgs(
    val specie: Specie
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a Specie that implements both interfaces is stored with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(Specie::class.java)) {
            result.putParcelable("specie", this.specie as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Specie::class.java)) {
            result.putSerializable("specie", this.specie as Serializable)
        } else {
            throw UnsupportedOperationException(Specie::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Specie::class.java)) {
            // The handle stores the value as given; the branch only picks the cast, which the
            // preceding check guarantees will succeed.
            result.set("specie", this.specie as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Specie::class.java)) {
            result.set("specie", this.specie as Serializable)
        } else {
            throw UnsupportedOperationException(Specie::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SpecieFragmentArgs {
            // Gives the Bundle a class loader that can resolve Specie when it unparcels the stored
            // value.
            bundle.classLoader = SpecieFragmentArgs::class.java.classLoader
            val __specie : Specie?
            if (bundle.containsKey("specie")) {
                if (Parcelable::class.java.isAssignableFrom(Specie::class.java) ||
                        Serializable::class.java.isAssignableFrom(Specie::class.java)) {
                    // The cast allows null, so a stored null reaches the explicit check below
                    // instead of failing here with a cast error.
                    __specie = bundle.get("specie") as Specie?
                } else {
                    throw UnsupportedOperationException(Specie::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // For example, a bundle built with putParcelable("specie", null) contains the key
                // but yields null here, so it is rejected.
                if (__specie == null) {
                    throw IllegalArgumentException("Argument \"specie\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"specie\" is missing and does not have an android:defaultValue")
            }
            // The null check above smart-casts the value to the non-null Specie.
            return SpecieFragmentArgs(__specie)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                SpecieFragmentArgs {
            val __specie : Specie?
            if (savedStateHandle.contains("specie")) {
                if (Parcelable::class.java.isAssignableFrom(Specie::class.java) ||
                        Serializable::class.java.isAssignableFrom(Specie::class.java)) {
                    // Returns null both for a stored null and for a value of another type, so
                    // either case ends in the null check below.
                    __specie = savedStateHandle.get<Specie?>("specie")
                } else {
                    throw UnsupportedOperationException(Specie::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__specie == null) {
                    throw IllegalArgumentException("Argument \"specie\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"specie\" is missing and does not have an android:defaultValue")
            }
            return SpecieFragmentArgs(__specie)
        }
    }
}
