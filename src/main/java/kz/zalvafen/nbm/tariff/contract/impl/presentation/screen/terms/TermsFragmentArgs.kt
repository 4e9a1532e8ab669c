/*
 * Converts the terms screen's one required argument, a TariffContractTermsLauncher, to and from a
 * Bundle or a SavedStateHandle under the key "launcher". Each conversion checks at runtime whether
 * the launcher type is Parcelable or Serializable and uses the matching storage call. It throws
 * UnsupportedOperationException if the type is neither. The from-methods throw
 * IllegalArgumentException when the key is missing or holds null, so callers get either a fully
 * populated args object or an exception.
 */
package kz.zalvafen.nbm.tariff.contract.impl.presentation.screen.terms

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kz.zalvafen.nbm.tariff.contract.api.presentation.screen.terms.TariffContractTermsLauncher

data class TermsFragmentArgs(
    val launcher: TariffContractTermsLauncher,
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        when {
            // Parcelable is checked first, so a type that implements both interfaces is stored as
            // Parcelable.
            Parcelable::class.java.isAssignableFrom(TariffContractTermsLauncher::class.java) ->
                putParcelable("launcher", launcher as Parcelable)

            Serializable::class.java.isAssignableFrom(TariffContractTermsLauncher::class.java) ->
                putSerializable("launcher", launcher as Serializable)

            else ->
                throw UnsupportedOperationException(
                    "${TariffContractTermsLauncher::class.java.name} must implement " +
                        "Parcelable or Serializable or must be an Enum."
                )
        }
    }

    /**
     * Uses the same type check as toBundle but stores the value in a new SavedStateHandle through
     * set.
     */
    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().apply {
        when {
            Parcelable::class.java.isAssignableFrom(TariffContractTermsLauncher::class.java) ->
                set("launcher", launcher as Parcelable)

            Serializable::class.java.isAssignableFrom(TariffContractTermsLauncher::class.java) ->
                set("launcher", launcher as Serializable)

            else ->
                throw UnsupportedOperationException(
                    "${TariffContractTermsLauncher::class.java.name} must implement " +
                        "Parcelable or Serializable or must be an Enum."
                )
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TermsFragmentArgs {
            // The class loader is set before reading so the Bundle can rebuild the launcher's own
            // class when it unparcels.
            bundle.classLoader = TermsFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("launcher")) {
                throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
            }

            // Both branches read the key with the same bundle.get call, so the check only decides
            // whether to throw. The result is cast to a nullable launcher, so a stored value of
            // another type fails here with ClassCastException.
            val launcher = when {
                Parcelable::class.java.isAssignableFrom(TariffContractTermsLauncher::class.java) ->
                    bundle.get("launcher")

                Serializable::class.java.isAssignableFrom(TariffContractTermsLauncher::class.java) ->
                    bundle.get("launcher")

                else ->
                    throw UnsupportedOperationException(
                        "${TariffContractTermsLauncher::class.java.name} must implement " +
                            "Parcelable or Serializable or must be an Enum."
                    )
            } as TariffContractTermsLauncher?

            if (launcher == null) {
                // This is reached when the key exists but holds null, a separate case from the
                // missing-key error above.
                throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.")
            }

            return TermsFragmentArgs(launcher)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TermsFragmentArgs {
            // Checking contains separates a missing key from a stored null, which is rejected
            // further down.
            if (!savedStateHandle.contains("launcher")) {
                throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
            }

            // Unlike fromBundle, no class loader is set here, and the value is read through the
            // handle's typed get.
            val launcher = when {
                Parcelable::class.java.isAssignableFrom(TariffContractTermsLauncher::class.java) ->
                    savedStateHandle.get<TariffContractTermsLauncher>("launcher")

                Serializable::class.java.isAssignableFrom(TariffContractTermsLauncher::class.java) ->
                    savedStateHandle.get<TariffContractTermsLauncher>("launcher")

                else ->
                    throw UnsupportedOperationException(
                        "${TariffContractTermsLauncher::class.java.name} must implement " +
                            "Parcelable or Serializable or must be an Enum."
                    )
            }

            if (launcher == null) {
                throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value")
            }

            return TermsFragmentArgs(launcher)
        }
    }
}
