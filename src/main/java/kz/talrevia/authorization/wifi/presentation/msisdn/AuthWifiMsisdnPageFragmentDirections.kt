/*
 * Builds the NavDirections that move from the MSISDN page to the password page. The companion
 * factory returns a private data class, so callers see only the NavDirections interface. Its
 * actionId is fixed, and its arguments getter packs the four values into a new Bundle on each
 * read.
 */
package kz.talrevia.authorization.wifi.presentation.msisdn

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.navigation.NavDirections
import kz.talrevia.authorization.R

class AuthWifiMsisdnPageFragmentDirections private constructor() {
  private data class ActionAuthWifiMsisdnPageFragmentToAuthWifiPasswordPageFragment(
    public val ISCAMEBYDEEPLINK: Boolean,
    public val WIFIROUTERMSISDNNUMBER: String,
    public val mbbModel: String,
    public val ISUSERAUTHORIZED: Boolean = false
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_authWifiMsisdnPageFragment_to_authWifiPasswordPageFragment

    public override val arguments: Bundle
      @SuppressLint("CheckResult", "Range")
      get() {
        val result = Bundle()
        // The Bundle keys are upper-case snake strings rather than the property names, except for
        // mbbModel, so the destination must read these exact keys.
        result.putBoolean("IS_CAME_BY_DEEPLINK", this.ISCAMEBYDEEPLINK)
        result.putString("WIFI_ROUTER_MSISDN_NUMBER", this.WIFIROUTERMSISDNNUMBER)
        result.putString("mbbModel", this.mbbModel)
        result.putBoolean("IS_USER_AUTHORIZED", this.ISUSERAUTHORIZED)
        return result
      }
  }

  companion object {
    public
        fun actionAuthWifiMsisdnPageFragmentToAuthWifiPasswordPageFragment(ISCAMEBYDEEPLINK:
            Boolean, WIFIROUTERMSISDNNUMBER: String, mbbModel: String, ISUSERAUTHORIZED: Boolean =
            false): NavDirections =
        ActionAuthWifiMsisdnPageFragmentToAuthWifiPasswordPageFragment(ISCAMEBYDEEPLINK,
            WIFIROUTERMSISDNNUMBER, mbbModel, ISUSERAUTHORIZED)
  }
}
