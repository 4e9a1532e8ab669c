/*
 * Implements the sharing feature's outward navigation on one NavController. Actions that leave the
 * app (system app settings, text sharing) start activities from the controller's context. In-app
 * destinations navigate to other nav graphs and pass launcher objects as arguments. When leaving
 * the screen, postNavigationResult may first post a refresh result for the home screen and then
 * pops back.
 */
package kz.evtedor.talrevia.ui.navigation

import android.content.Context
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import kz.evtedor.talrevia.AuthorizedDirections
import kz.evtedor.talrevia.R
import kz.talrevia.home.api.presentation.navigation.HOME_NAVIGATION_KEY
import kz.talrevia.tariff.api.presentation.screen.list.TariffListLauncher
import kz.zalvafen.chooserefill.api.presentation.choose.ChooseRefillLauncher
import kz.zalvafen.core.domain.config.AppConfigProvider
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.core.ui.utils.intent.getSendTextIntent
import kz.zalvafen.core.ui.utils.intent.getSystemAppSettingsIntent
import kz.zalvafen.fmc.sharing.api.presentation.navigation.SharingExternalNavigator

class DefaultSharingExternalNavigator(
    private val navController: NavController,
    private val appConfigProvider: AppConfigProvider,
    private val navigationResultManager: NavigationResultManager,
) : SharingExternalNavigator {

    override fun goToAppSettings(context: Context) {
        // The intent is built from the application id given by AppConfigProvider, so it targets
        // this app's own settings page.
        navController.context.startActivity(getSystemAppSettingsIntent(appConfigProvider.applicationId))
    }

    override fun postNavigationResult() {
        // HOME_REFRESH is sent only when the entry being returned to is the home (labelled "Home"),
        // under the key that the home listens to, before navigateUp while this screen is still on top.
        if (navController.previousBackStackEntry?.destination?.label == "Home") {
            navigationResultManager.sendResult(result = "HOME_REFRESH", key = HOME_NAVIGATION_KEY)
        }
        // Runs whether or not the refresh result was sent, so returning to any entry other than
        // home still pops this screen.
        navController.navigateUp()
    }

    override fun openInviteShareScreen(title: String, message: String) {
        // The message becomes the shared text and title is passed to the intent builder alongside
        // it.
        navController.context.startActivity(message.getSendTextIntent(title = title))
    }

    override fun openEshopNumberSalesScreen() {
        navController.navigate(R.id.eshop_mobile_numbers_nav_graph)
    }

    override fun openChangeTariffScreen(categoryCode: String) {
        // The category code becomes the tab code of the tariff list, packed under the "launcher"
        // key the tariff graph reads.
        navController.navigate(R.id.tariff_list_nav_graph, bundleOf("launcher" to TariffListLauncher(tabCode = categoryCode)))
    }


    override fun openMfsChooseRefillScreen() {
        // The launcher carries the sharing donor graph as the place to return to, and a page name
        // for the refill flow.
        navController.navigate(AuthorizedDirections.toChooseRefillNavGraph(ChooseRefillLauncher(
            destinationToReturn = R.id.sharing_donor_nav_graph,
            fromPageName = "SHARING_DONOR_PAGE"
        )))
    }
}
