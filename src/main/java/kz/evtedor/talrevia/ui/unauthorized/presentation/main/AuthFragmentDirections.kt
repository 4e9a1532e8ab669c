/*
 * Builds NavDirections values for the navigation actions that leave the auth screen. Most
 * factories wrap a fixed action ID in ActionOnlyNavDirections and pass no arguments. The Wi-Fi
 * auth route instead returns a private data class whose arguments getter packs three values into a
 * Bundle.
 */
package kz.evtedor.talrevia.ui.unauthorized.presentation.main

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import kz.evtedor.talrevia.R

/**
 * The private constructor blocks instances, so callers reach the factories only through the
 * companion.
 */
class AuthFragmentDirections private constructor() {
  private data class ActionAuthFragmentToWifiAuthNavGraph(
    public val WIFIROUTERMSISDNNUMBER: String,
    public val mbbModel: String,
    public val ISUSERAUTHORIZED: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.action_authFragment_to_wifi_auth_nav_graph

    /**
     * Each read builds a new Bundle whose keys differ from the property names, so the destination
     * must read these exact strings.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("WIFI_ROUTER_MSISDN_NUMBER", this.WIFIROUTERMSISDNNUMBER)
        result.putString("mbbModel", this.mbbModel)
        // The flag is always written, so an omitted argument still reaches the destination as an
        // explicit false.
        result.putBoolean("IS_USER_AUTHORIZED", this.ISUSERAUTHORIZED)
        return result
      }
  }

  public companion object {
    /**
     * This is the only factory that takes arguments; leaving out iSUSERAUTHORIZED sends false.
     */
    public fun actionAuthFragmentToWifiAuthNavGraph(
      wIFIROUTERMSISDNNUMBER: String,
      mbbModel: String,
      iSUSERAUTHORIZED: Boolean = false
    ): NavDirections = ActionAuthFragmentToWifiAuthNavGraph(wIFIROUTERMSISDNNUMBER, mbbModel,
        iSUSERAUTHORIZED)

    /**
     * ActionOnlyNavDirections supplies only the action ID and an empty argument Bundle.
     */
    public fun actionAuthFragmentToEnterPasswordFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_authFragment_to_enterPasswordFragment)

    public fun actionAuthFragmentToDetailsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_authFragment_to_detailsFragment)

    public fun actionAuthFragmentToPinCodeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_authFragment_to_pinCodeFragment)

    public fun actionAuthFragmentToLanguageFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_authFragment_to_languageFragment)

    public fun actionToOfficesMapFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_offices_map_fragment)

    public fun actionToRegisterNumberFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_registerNumberFragment)

    public fun actionToRegisterNumberDocTypeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_registerNumberDocTypeFragment)

    public fun toHelp(): NavDirections = ActionOnlyNavDirections(R.id.toHelp)

    public fun toEshopDevices(): NavDirections = ActionOnlyNavDirections(R.id.toEshopDevices)

    public fun toEshopNumbers(): NavDirections = ActionOnlyNavDirections(R.id.toEshopNumbers)
  }
}
