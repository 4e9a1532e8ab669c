/*
 * Turns navigation requests from the more-info web view screen into NavController actions. Going
 * back does not pop the stack. Instead it reads the destination just beneath the current one and
 * fires the matching action, back to the tariff screen or to the other-tariffs list. For any other
 * origin it only writes a debug log and leaves the user where they are.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.navigation

import androidx.navigation.NavController
import kz.evtedor.talrevia.R
import timber.log.Timber

class MyTariffMoreInfoWebViewPageNavigator(
    private val navController: NavController
) {

    fun navigate(option: MyTariffMoreInfoWebViewPageNavigateOption) {
        when (option) {
            is MyTariffMoreInfoWebViewPageNavigateOption.NavigationBackToPreviousPage -> {
                onBackToPreviousPage()
            }
        }
    }

    private fun onBackToPreviousPage() {
        // This is null when there is no entry below, and that case falls through to the logging
        // branch.
        val fromId: Int? = navController.previousBackStackEntry?.destination?.id

        when (fromId) {
            R.id.myTariffFragment -> {
                navController.navigate(R.id.action_moreInfoWebViewFragment_to_myTariffFragment)
            }
            R.id.otherTariffsListFragment -> {
                navController
                    .navigate(R.id.action_moreInfoWebViewFragment_to_otherTariffsListFragment)
            }
            else -> {
                // Nothing navigates here, so the back request is silently dropped apart from this
                // log line.
                Timber.tag("TALREVIA_TIMBER_TAG").d(
                    "${javaClass.canonicalName}: unknown navController" +
                        "\n destination id: ${navController.previousBackStackEntry?.destination?.id}" +
                        "\n destination name: ${navController.previousBackStackEntry?.destination?.displayName}"
                )
            }
        }
    }
}
