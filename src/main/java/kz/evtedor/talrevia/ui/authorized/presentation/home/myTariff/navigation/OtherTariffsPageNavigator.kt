/*
 * Turns OtherTariffsPageNavigateOption values into NavController actions from the other-tariffs
 * list. The web-detail handler packs its model into a Bundle under WEB_VIEW_DATA, the same key the
 * web view fragment reads back.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.navigation

import android.os.Bundle
import androidx.navigation.NavController
import java.io.Serializable
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.model.WebViewDataModel
import timber.log.Timber

class OtherTariffsPageNavigator(
    private val navController: NavController
) {

    /**
     * The when is exhaustive over the sealed class, so a new option will not compile until it is
     * handled here.
     */
    fun navigate(option: OtherTariffsPageNavigateOption) {
        when(option) {
            OtherTariffsPageNavigateOption.NavigationBackToPreviousPage ->
                onBackToPreviousPage()
            is OtherTariffsPageNavigateOption.NavigationToWebViewDetailPage ->
                onWebViewDetailPage(option.data)
        }
    }

    private fun onBackToPreviousPage() {
        navController.navigate(R.id.action_otherTariffsListFragment_to_my_tariff_nav_graph)
    }

    private fun onWebViewDetailPage(data: WebViewDataModel) {
        val bundle = Bundle().apply {
            // If the model type is not Serializable, only an error is logged, and navigation still
            // proceeds with an empty bundle.
            if (Serializable::class.java.isAssignableFrom(WebViewDataModel::class.java)) {
                putSerializable(WEB_VIEW_DATA, data)
            }else{
                Timber.tag("TALREVIA_TIMBER_TAG")
                    .e("OtherTariffsPageNavigator: ${WebViewDataModel::class.java.name} must implement Serializable in onWebViewDetailPage method")
            }
        }

        navController.navigate(R.id.action_otherTariffsListFragment_to_moreInfoWebViewFragment, bundle)
    }

    companion object {
        const val WEB_VIEW_DATA = "webViewData"
    }
}
