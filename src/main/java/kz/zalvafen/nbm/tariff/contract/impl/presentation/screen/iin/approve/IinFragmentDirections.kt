/*
 * Builds the navigation actions that leave the IIN approval screen. The companion factories are
 * the only entry points: the sign action is built here, while the result and browser actions come
 * from the start graph's directions unchanged. The navigation component reads the sign action's id
 * and then its arguments, which pack the launcher into a Bundle under the key "launcher".
 */
package kz.zalvafen.nbm.tariff.contract.impl.presentation.screen.iin.approve

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.zalvafen.browser.api.presentation.screen.BrowserLauncher
import kz.zalvafen.nbm.tariff.contract.impl.R
import kz.zalvafen.nbm.tariff.contract.impl.TariffContractStartNavGraphDirections
import kz.zalvafen.nbm.tariff.contract.impl.presentation.screen.sign.SignLauncher
import kz.zalvafen.result.api.presentation.launcher.ResultLauncher

class IinFragmentDirections private constructor() {
  private data class ToSign(
    val launcher: SignLauncher
  ) : NavDirections {
    override val actionId: Int = R.id.toSign

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check runs on the declared class SignLauncher, not on the runtime object, so every
        // call takes the same branch, and Parcelable wins when both interfaces apply.
        if (Parcelable::class.java.isAssignableFrom(SignLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if(Serializable::class.java.isAssignableFrom(SignLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          // This is thrown only when the arguments are read during navigation, not when toSign
          // builds the object.
          throw UnsupportedOperationException(SignLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    public fun toSign(launcher: SignLauncher): NavDirections = ToSign(launcher)

    /**
     * These factories pass the calls on, so their action ids and argument keys are set by
     * TariffContractStartNavGraphDirections.
     */
    public fun toResult(launcher: ResultLauncher): NavDirections =
        TariffContractStartNavGraphDirections.toResult(launcher)

    public fun toBrowser(launcher: BrowserLauncher): NavDirections =
        TariffContractStartNavGraphDirections.toBrowser(launcher)
  }
}
