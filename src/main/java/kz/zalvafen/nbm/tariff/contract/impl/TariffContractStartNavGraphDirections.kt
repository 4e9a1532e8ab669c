/*
 * Builds NavDirections for two actions, each putting its launcher into the argument Bundle under
 * the key "launcher". The outer class has a private constructor and the direction classes are
 * private, so callers can only use the companion factories. Each arguments getter checks whether
 * the launcher type is Parcelable or Serializable and stores the launcher that way, or throws if
 * it is neither.
 */
package kz.zalvafen.nbm.tariff.contract.impl

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.zalvafen.browser.api.presentation.screen.BrowserLauncher
import kz.zalvafen.result.api.presentation.launcher.ResultLauncher

class TariffContractStartNavGraphDirections private constructor() {

    private data class ToResult(
        val launcher: ResultLauncher
    ) : NavDirections {
        /**
         * The action id comes from generated resources and must match an action id in the
         * navigation graph.
         */
        override val actionId: Int = R.id.toResult

        /**
         * The warning is suppressed because the cast is only reached after the matching
         * isAssignableFrom check passes.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check uses the declared class, not the instance, so every call takes the
                // same branch; Parcelable wins when both apply.
                if (Parcelable::class.java.isAssignableFrom(ResultLauncher::class.java)) {
                    result.putParcelable("launcher", this.launcher as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ResultLauncher::class.java)) {
                    result.putSerializable("launcher", this.launcher as Serializable)
                } else {
                    // This is reached only when the launcher type implements neither interface,
                    // and it fails when the arguments are read.
                    throw UnsupportedOperationException(ResultLauncher::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ToBrowser(
        val launcher: BrowserLauncher
    ) : NavDirections {
        override val actionId: Int = R.id.toBrowser

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Same branch order as in ToResult: Parcelable first, then Serializable.
                if (Parcelable::class.java.isAssignableFrom(BrowserLauncher::class.java)) {
                    result.putParcelable("launcher", this.launcher as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BrowserLauncher::class.java)) {
                    result.putSerializable("launcher", this.launcher as Serializable)
                } else {
                    throw UnsupportedOperationException(BrowserLauncher::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun toResult(launcher: ResultLauncher): NavDirections = ToResult(launcher)

        fun toBrowser(launcher: BrowserLauncher): NavDirections = ToBrowser(launcher)
    }
}
