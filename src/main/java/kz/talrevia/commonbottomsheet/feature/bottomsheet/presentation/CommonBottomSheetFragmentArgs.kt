/*
 * Carries the launcher argument of the bottom sheet destination and converts it to and from a
 * Bundle or a SavedStateHandle under the key "launcher". Each direction checks the launcher class
 * at runtime, tries Parcelable first and then Serializable, and rejects a class that implements
 * neither. Reading back throws unless the key is present and its value is non-null.
 */
package kz.talrevia.commonbottomsheet.feature.bottomsheet.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class CommonBottomSheetFragmentArgs(
    val launcher: CommonBottomSheetLauncher
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a launcher that implements both is stored
        // with putParcelable. The branch depends only on the class, never on the instance.
        if (Parcelable::class.java.isAssignableFrom(CommonBottomSheetLauncher::class.java)) {
            result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CommonBottomSheetLauncher::class.java)) {
            result.putSerializable("launcher", this.launcher as Serializable)
        } else {
            // Reached only when the launcher class implements neither interface; nothing is
            // written to the bundle in that case.
            throw UnsupportedOperationException(
                CommonBottomSheetLauncher::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }

        return result
    }

    /**
     * Mirrors toBundle with the same type checks and the same key, but stores the launcher in a
     * new SavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(CommonBottomSheetLauncher::class.java)) {
            result["launcher"] = this.launcher as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(CommonBottomSheetLauncher::class.java)) {
            result["launcher"] = this.launcher as Serializable
        } else {
            throw UnsupportedOperationException(
                CommonBottomSheetLauncher::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }

        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CommonBottomSheetFragmentArgs {
            // Sets the bundle's class loader to this class's loader so the launcher can be
            // unparceled with the app's own classes.
            bundle.setClassLoader(CommonBottomSheetFragmentArgs::class.java.classLoader)
            // The checks run in a fixed order: a missing key, then an unsupported launcher type,
            // then a null value. Each failure throws; no default value is ever returned.
            if (!bundle.containsKey("launcher")) {
                throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(CommonBottomSheetLauncher::class.java) && !Serializable::class.java.isAssignableFrom(
                    CommonBottomSheetLauncher::class.java
                )
            ) {
                throw UnsupportedOperationException(
                    CommonBottomSheetLauncher::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            } else {
                // The nullable cast lets a null value through to the explicit check below, while a
                // stored value of any other type throws ClassCastException here.
                val launcher = bundle.get("launcher") as CommonBottomSheetLauncher?
                if (launcher == null) {
                    throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.")
                } else {
                    return CommonBottomSheetFragmentArgs(launcher)
                }
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CommonBottomSheetFragmentArgs {
            // Uses the same order of checks as fromBundle, applied to the handle's keys.
            if (!savedStateHandle.contains("launcher")) {
                throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(CommonBottomSheetLauncher::class.java) && !Serializable::class.java.isAssignableFrom(
                    CommonBottomSheetLauncher::class.java
                )
            ) {
                throw UnsupportedOperationException(
                    CommonBottomSheetLauncher::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            } else {
                // The value is read as Any? and then cast, so a null entry reaches the null check
                // while a wrongly typed one fails with ClassCastException.
                val launcher = savedStateHandle.get<Any?>("launcher") as CommonBottomSheetLauncher?
                if (launcher == null) {
                    throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value")
                } else {
                    return CommonBottomSheetFragmentArgs(launcher)
                }
            }
        }
    }
}
