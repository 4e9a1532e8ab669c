/*
 * Builds the navigation actions the terms screen can take. toIin wraps the launcher in a private
 * NavDirections that puts it in its arguments bundle under the key "launcher". toResult and
 * toBrowser hand off to the directions shared by the start graph. The private constructor leaves
 * the companion functions as the only entry points.
 */
package kz.zalvafen.nbm.tariff.contract.impl.presentation.screen.terms

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.zalvafen.browser.api.presentation.screen.BrowserLauncher
import kz.zalvafen.nbm.tariff.contract.impl.R
import kz.zalvafen.nbm.tariff.contract.impl.TariffContractStartNavGraphDirections
import kz.zalvafen.nbm.tariff.contract.impl.presentation.screen.iin.approve.IinLauncher
import kz.zalvafen.result.api.presentation.launcher.ResultLauncher

class TermsFragmentDirections private constructor() {
    private data class ToIin(
        val launcher: IinLauncher
    ) : NavDirections {
        override val actionId: Int = R.id.toIin

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                // The check is on the declared IinLauncher class, not on the passed object, so
                // every call takes the same branch. Parcelable is chosen when the type implements
                // both.
                if (Parcelable::class.java.isAssignableFrom(IinLauncher::class.java)) {
                    bundle.putParcelable("launcher", this.launcher as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(IinLauncher::class.java)) {
                    bundle.putSerializable("launcher", this.launcher as Serializable)
                } else {
                    // Reached only if IinLauncher is neither Parcelable nor Serializable, and then
                    // on every read of arguments.
                    throw UnsupportedOperationException(
                        IinLauncher::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return bundle
            }
    }

    companion object {
        fun toIin(launcher: IinLauncher): NavDirections = ToIin(launcher = launcher)

        fun toResult(launcher: ResultLauncher): NavDirections =
            TariffContractStartNavGraphDirections.toResult(launcher = launcher)

        fun toBrowser(launcher: BrowserLauncher): NavDirections =
            TariffContractStartNavGraphDirections.toBrowser(launcher = launcher)
    }
}
