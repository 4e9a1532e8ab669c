/*
 * Holds the dialog's single optional `SimType` navigation argument and converts it to and from a
 * `Bundle` or a `SavedStateHandle` under the key "selectedSimType". When writing, reflection
 * checks whether `SimType` is `Parcelable` or `Serializable` to pick how to store it. When
 * reading, a missing key gives null, and a present key throws `UnsupportedOperationException` if
 * `SimType` implements neither interface. The default value is null, so the dialog can be opened
 * without arguments.
 */
package kz.zalvafen.eshop.presentation.mnp.cart.dialogs.sim

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class SelectSimTypeDialogArgs(
    val selectedSimType: SimType? = null,
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // `Parcelable` is checked first, so it wins if `SimType` implements both; if it implements
        // neither, nothing is written and reading later yields null.
        if (Parcelable::class.java.isAssignableFrom(SimType::class.java)) {
            result.putParcelable("selectedSimType", this.selectedSimType as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SimType::class.java)) {
            result.putSerializable("selectedSimType", this.selectedSimType as Serializable?)
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(SimType::class.java)) {
            result["selectedSimType"] = this.selectedSimType as Parcelable?
        } else if (Serializable::class.java.isAssignableFrom(SimType::class.java)) {
            result["selectedSimType"] = this.selectedSimType as Serializable?
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectSimTypeDialogArgs {
            // Setting the class loader lets the stored object be unmarshalled with this app's
            // classes.
            bundle.classLoader = SelectSimTypeDialogArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            val __selectedSimType =
                when {
                    // A key that is present but holds null also gives null, because the cast is to
                    // a nullable type.
                    bundle.containsKey("selectedSimType") -> {
                        if (Parcelable::class.java.isAssignableFrom(SimType::class.java) ||
                            Serializable::class.java.isAssignableFrom(SimType::class.java)
                        ) {
                            bundle.get("selectedSimType") as SimType?
                        } else {
                            // This is reached only when the key exists, so an empty bundle never
                            // throws.
                            throw UnsupportedOperationException(SimType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                        }
                    }

                    else -> {
                        null
                    }
                }
            return SelectSimTypeDialogArgs(__selectedSimType)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SelectSimTypeDialogArgs {
            @Suppress("DEPRECATION")
            val __selectedSimType =
                when {
                    // Follows the same rules as `fromBundle`: an absent key gives null, and an
                    // unsupported type throws only when the key is present.
                    savedStateHandle.contains("selectedSimType") -> {
                        if (Parcelable::class.java.isAssignableFrom(SimType::class.java) ||
                            Serializable::class.java.isAssignableFrom(SimType::class.java)
                        ) {
                            savedStateHandle.get<SimType?>("selectedSimType")
                        } else {
                            throw UnsupportedOperationException(SimType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                        }
                    }

                    else -> {
                        null
                    }
                }
            return SelectSimTypeDialogArgs(__selectedSimType)
        }
    }
}
