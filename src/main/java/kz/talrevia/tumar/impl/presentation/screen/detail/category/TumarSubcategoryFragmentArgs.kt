/*
 * Carries the one required launcher argument for the subcategory screen and converts it to and
 * from a Bundle or a SavedStateHandle under the key "launcher". Each method checks at run time
 * whether TumarSubcategoryLauncher is Parcelable or Serializable, and it stores or reads the value
 * on that basis. If the type is neither, each method throws UnsupportedOperationException. Reading
 * throws IllegalArgumentException when the key is absent or holds null, so an instance built by
 * the readers always has a non-null launcher.
 */
package kz.talrevia.tumar.impl.presentation.screen.detail.category

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class TumarSubcategoryFragmentArgs(val launcher: TumarSubcategoryLauncher) : NavArgs {
    fun toBundle(): Bundle {
        val __result = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is stored with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(TumarSubcategoryLauncher::class.java)) {
            __result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TumarSubcategoryLauncher::class.java)) {
            __result.putSerializable("launcher", this.launcher as Serializable)
        } else {
            throw UnsupportedOperationException(TumarSubcategoryLauncher::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return __result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(TumarSubcategoryLauncher::class.java)) {
            __result.set("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TumarSubcategoryLauncher::class.java)) {
            __result.set("launcher", this.launcher as Serializable)
        } else {
            throw UnsupportedOperationException(TumarSubcategoryLauncher::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TumarSubcategoryFragmentArgs {
            // Points the bundle at this class's loader so that unparcelling can find the
            // launcher's class; without it, a custom Parcelable may fail to load.
            bundle.classLoader = TumarSubcategoryFragmentArgs::class.java.classLoader
            val __launcher : TumarSubcategoryLauncher?
            if (bundle.containsKey("launcher")) {
                if (Parcelable::class.java.isAssignableFrom(TumarSubcategoryLauncher::class.java) || Serializable::class.java.isAssignableFrom(TumarSubcategoryLauncher::class.java)) {
                    // A stored null passes this cast and is rejected just below; a value of an
                    // unrelated type makes the cast throw ClassCastException.
                    __launcher = bundle.get("launcher") as TumarSubcategoryLauncher?
                    if (__launcher == null) {
                        throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(TumarSubcategoryLauncher::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key is an error, not a default, because the argument declares no
                // default value.
                throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
            }

            return TumarSubcategoryFragmentArgs(__launcher)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TumarSubcategoryFragmentArgs {
            // Same order of checks as fromBundle: key presence first, then type support, then
            // null, but with no class-loader step on this path.
            val __launcher : TumarSubcategoryLauncher?
            if (savedStateHandle.contains("launcher")) {
                if (Parcelable::class.java.isAssignableFrom(TumarSubcategoryLauncher::class.java) || Serializable::class.java.isAssignableFrom(TumarSubcategoryLauncher::class.java)) {
                    __launcher = savedStateHandle.get<TumarSubcategoryLauncher?>("launcher")
                    if (__launcher == null) {
                        throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(TumarSubcategoryLauncher::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
            }

            return TumarSubcategoryFragmentArgs(__launcher)
        }
    }
}
