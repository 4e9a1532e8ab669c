/*
 * Holds the one required DetailsLauncher argument for the details screen and converts it to and
 * from a Bundle or SavedStateHandle under the key "detailsLauncher". Each conversion checks at
 * runtime whether DetailsLauncher is Parcelable or Serializable and stores or reads it that way;
 * if it is neither, the method throws UnsupportedOperationException. The from-methods throw
 * IllegalArgumentException for a missing key or a null value, so a successfully built instance
 * always holds a non-null launcher.
 */
package kz.zalvafen.communication.faq.impl.presentation.screen.details

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kz.zalvafen.communication.faq.api.presentation.screen.details.DetailsLauncher

data class DetailsFragmentArgs(
    val detailsLauncher: DetailsLauncher
) : NavArgs {
    /**
     * Parcelable is checked first, so a launcher type that implements both interfaces is stored
     * with putParcelable. The suppression covers casts the compiler cannot prove valid for this
     * type.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(DetailsLauncher::class.java)) {
            result.putParcelable("detailsLauncher", this.detailsLauncher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DetailsLauncher::class.java)) {
            result.putSerializable("detailsLauncher", this.detailsLauncher as Serializable)
        } else {
            throw UnsupportedOperationException(DetailsLauncher::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Uses the same key and the same type order as toBundle, so values written here read back
     * through fromSavedStateHandle.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(DetailsLauncher::class.java)) {
            result.set("detailsLauncher", this.detailsLauncher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DetailsLauncher::class.java)) {
            result.set("detailsLauncher", this.detailsLauncher as Serializable)
        } else {
            throw UnsupportedOperationException(DetailsLauncher::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DetailsFragmentArgs {
            // Setting the class loader before reading lets the bundle unmarshal the launcher class
            // from this module's loader.
            bundle.classLoader = DetailsFragmentArgs::class.java.classLoader
            val __detailsLauncher : DetailsLauncher?
            if (bundle.containsKey("detailsLauncher")) {
                if (Parcelable::class.java.isAssignableFrom(DetailsLauncher::class.java) ||
                        Serializable::class.java.isAssignableFrom(DetailsLauncher::class.java)) {
                    // Casting to a nullable DetailsLauncher lets a stored null reach the explicit
                    // check below. A stored value of another type would throw ClassCastException
                    // here instead.
                    __detailsLauncher = bundle.get("detailsLauncher") as DetailsLauncher?
                    if (__detailsLauncher == null) {
                        throw IllegalArgumentException("Argument \"detailsLauncher\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(DetailsLauncher::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"detailsLauncher\" is missing and does not have an android:defaultValue")
            }
            return DetailsFragmentArgs(__detailsLauncher)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DetailsFragmentArgs {
            // Applies the same checks and messages as fromBundle, but sets no class loader. Both a
            // missing key and an explicitly stored null end in IllegalArgumentException.
            val __detailsLauncher : DetailsLauncher?
            if (savedStateHandle.contains("detailsLauncher")) {
                if (Parcelable::class.java.isAssignableFrom(DetailsLauncher::class.java) ||
                        Serializable::class.java.isAssignableFrom(DetailsLauncher::class.java)) {
                    __detailsLauncher = savedStateHandle.get<DetailsLauncher?>("detailsLauncher")
                    if (__detailsLauncher == null) {
                        throw IllegalArgumentException("Argument \"detailsLauncher\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(DetailsLauncher::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"detailsLauncher\" is missing and does not have an android:defaultValue")
            }
            return DetailsFragmentArgs(__detailsLauncher)
        }
    }
}
