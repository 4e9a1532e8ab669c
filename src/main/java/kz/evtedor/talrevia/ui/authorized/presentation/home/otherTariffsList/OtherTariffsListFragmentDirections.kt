/*
 * Builds the NavDirections for each navigation action that leaves the other-tariffs list screen.
 * Four actions carry no arguments and wrap only an action id in ActionOnlyNavDirections. The web
 * view action wraps a WebViewDataModel in a private data class, which packs the model into a
 * Bundle when the navigation library reads its arguments. The private constructor leaves the
 * companion factories as the only entry points.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.otherTariffsList

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.model.WebViewDataModel

class OtherTariffsListFragmentDirections private constructor() {
  private data class ActionOtherTariffsListFragmentToMoreInfoWebViewFragment(
    public val webViewData: WebViewDataModel
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_otherTariffsListFragment_to_moreInfoWebViewFragment

    /**
     * A new Bundle is built on each read. The key "webViewData" must match the argument name the
     * destination reads. Parcelable is checked before Serializable. If the model is neither, the
     * exception is thrown when the arguments are read, not when the directions object is created.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(WebViewDataModel::class.java)) {
          result.putParcelable("webViewData", this.webViewData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WebViewDataModel::class.java)) {
          result.putSerializable("webViewData", this.webViewData as Serializable)
        } else {
          throw UnsupportedOperationException(WebViewDataModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionOtherTariffsListFragmentToPersonalTariffFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_otherTariffsListFragment_to_personalTariffFragment)

    public fun actionOtherTariffsListFragmentToNewPersonalTariffFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_otherTariffsListFragment_to_newPersonalTariffFragment)

    public fun actionOtherTariffsListFragmentToAuthorized(): NavDirections =
        ActionOnlyNavDirections(R.id.action_otherTariffsListFragment_to_authorized)

    public fun actionOtherTariffsListFragmentToMyTariffNavGraph(): NavDirections =
        ActionOnlyNavDirections(R.id.action_otherTariffsListFragment_to_my_tariff_nav_graph)

    /**
     * The private type is returned as NavDirections, so callers can reach webViewData only through
     * arguments.
     */
    public fun actionOtherTariffsListFragmentToMoreInfoWebViewFragment(webViewData: WebViewDataModel): NavDirections =
        ActionOtherTariffsListFragmentToMoreInfoWebViewFragment(webViewData)
  }
}
