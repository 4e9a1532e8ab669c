/*
 * Static navigation directions from the more-info web view back to the other-tariffs list, using
 * an action that takes no arguments.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.webview

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import kz.evtedor.talrevia.R

class MyTariffMoreInfoWebViewFragmentDirections private constructor() {
    companion object {
        fun actionMoreInfoWebViewFragmentToOtherTariffsListFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_moreInfoWebViewFragment_to_otherTariffsListFragment)
    }
}
