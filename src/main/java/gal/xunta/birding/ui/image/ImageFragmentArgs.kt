/*
 * Carries the one required argument of the image screen, an Image stored under the key "image", to
 * and from a Bundle or a SavedStateHandle. The write methods store it as Parcelable or, failing
 * that, Serializable, chosen from the Image class rather than the instance, and throw if the class
 * is neither. The read methods check the same class rule, then reject a missing key or a null
 * value with IllegalArgumentException, so a built instance always holds a non-null Image. The key
 * has to match in all four methods.
 */
package gal.xunta.birding.ui.image

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import gal.xunta.birding.domain.Image
import java.io.Serializable

data class ImageFragmentArgs(
  val image: Image
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a class implementing both is stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(Image::class.java)) {
      result.putParcelable("image", this.image as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Image::class.java)) {
      result.putSerializable("image", this.image as Serializable)
    } else {
      throw UnsupportedOperationException(Image::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Image::class.java)) {
      result.set("image", this.image as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Image::class.java)) {
      result.set("image", this.image as Serializable)
    } else {
      throw UnsupportedOperationException(Image::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ImageFragmentArgs {
      // Sets the class loader so the stored Image is unmarshalled with the app's classes rather
      // than the framework's.
      bundle.classLoader = ImageFragmentArgs::class.java.classLoader
      val __image : Image?
      if (bundle.containsKey("image")) {
        if (Parcelable::class.java.isAssignableFrom(Image::class.java) ||
            Serializable::class.java.isAssignableFrom(Image::class.java)) {
          // A stored value of another type fails this cast with ClassCastException, not with the
          // argument errors below.
          __image = bundle.get("image") as Image?
        } else {
          throw UnsupportedOperationException(Image::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__image == null) {
          throw IllegalArgumentException("Argument \"image\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"image\" is missing and does not have an android:defaultValue")
      }
      return ImageFragmentArgs(__image)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ImageFragmentArgs {
      val __image : Image?
      if (savedStateHandle.contains("image")) {
        if (Parcelable::class.java.isAssignableFrom(Image::class.java) ||
            Serializable::class.java.isAssignableFrom(Image::class.java)) {
          __image = savedStateHandle.get<Image?>("image")
        } else {
          throw UnsupportedOperationException(Image::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__image == null) {
          throw IllegalArgumentException("Argument \"image\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"image\" is missing and does not have an android:defaultValue")
      }
      return ImageFragmentArgs(__image)
    }
  }
}
