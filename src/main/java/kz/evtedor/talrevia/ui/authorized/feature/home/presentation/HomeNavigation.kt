/*
 * Opens every destination reachable from the home screen, in one of two ways. Screens inside the
 * navigation graph are reached with NavController.navigate and a generated HomeFragmentDirections
 * action. Standalone activities are started through the showActivity extensions on the host
 * Activity, with a RIGHT animation. Arguments travel either as a string-keyed hash map of wrapped
 * values for activities or as a single launcher object for bottom sheets and the browser. The
 * methods are independent and hold no state beyond the controller and the activity taken from it,
 * so they can be called in any order.
 */
package kz.evtedor.talrevia.ui.authorized.feature.home.presentation

import android.app.Activity
import androidx.navigation.NavController
import com.belrevo.core_application.data.constants.CoreVariables
import com.belrevo.core_application.data.models.ParcelableString
import com.belrevo.core_application.presentation.model.UIActivityAnimation
import com.belrevo.core_application.utils.extensions.showActivity
import com.belrevo.core_application.utils.extensions.showActivityAndClearBackStack
import kz.talrevia.browser.api.root.presentation.feature.BrowserLauncher
import kz.talrevia.commonbottomsheet.feature.bottomsheet.presentation.CommonBottomSheetLauncher
import kz.talrevia.popup.api.feature.root.domain.models.Popup
import kz.talrevia.popup.api.feature.root.presentation.models.PopupBottomSheetLauncher
import kz.evtedor.talrevia.ui.authorized.main.presentation.ui.main.manageNumbers.ManageNumbersActivity
import kz.evtedor.talrevia.ui.authorized.presentation.AuthorizedActivity
import kz.evtedor.talrevia.ui.authorized.presentation.home.dailyPacket.DailyPacketActivity
import kz.evtedor.talrevia.ui.authorized.presentation.home.manageNumbers.addPhoneNumber.AddManagedPhoneNumberActivity
import kz.evtedor.talrevia.ui.authorized.presentation.home.model.ExtraTariffs
import kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.MyTariffActivity
import kz.evtedor.talrevia.ui.authorized.presentation.more.models.MoreTabDetailTypeARG
import kz.evtedor.talrevia.ui.authorized.presentation.more.moreOptions.MoreActivity

class HomeNavigation(
    private val navController: NavController,
) {
    /**
     * Cast once with a hard `as` when the object is built. If the controller's context is not an
     * Activity, constructing HomeNavigation throws ClassCastException rather than failing later.
     * The showActivity-based methods all go through this reference.
     */
    private val activity = navController.context as Activity

    fun openBalanceScreen() {
        navController.navigate(
            HomeFragmentDirections.toRefillBalanceScreen()
        )
    }

    fun openAlgaRouterScreen() {
        navController.navigate(
            HomeFragmentDirections.toAlga()
        )
    }

    fun openManageNumbersScreen() {
        activity.showActivity(
            ManageNumbersActivity::class.java,
            UIActivityAnimation.RIGHT
        )
    }

    fun openAddingPhoneNumberScreen() {
        activity.showActivity(
            AddManagedPhoneNumberActivity::class.java,
            UIActivityAnimation.RIGHT
        )
    }

    fun openTariffInfoScreen(extraTariffs: ExtraTariffs?) {
        // A null extraTariffs gives a null extras map, so MyTariffActivity starts with no extras.
        // Otherwise the value is stored under ARG_EXTRA_IS_TARIFFS_OPEN.
        val data = if (extraTariffs != null) {
            hashMapOf("ARG_EXTRA_IS_TARIFFS_OPEN" to extraTariffs)
        } else {
            null
        }

        activity.showActivity(
            MyTariffActivity::class.java,
            UIActivityAnimation.RIGHT,
            data
        )
    }

    fun openAuthScreen() {
        // Targets the login activity named in CoreVariables through the back-stack-clearing
        // extension, unlike the other activity launches here.
        activity.showActivityAndClearBackStack(CoreVariables.LOGIN_ACTIVITY)
    }

    fun openEshopChangeSimScreen() {
        navController.navigate(
            HomeFragmentDirections.toEshopChangeEsim()
        )
    }

    fun openMoreDetailsScreen(detailsType: String) {
        // The plain detailsType string is wrapped in MoreTabDetailTypeARG before it goes into the
        // extras map under ARG_MORE_TAB_TYPE.
        activity.showActivity(
            MoreActivity::class.java,
            UIActivityAnimation.RIGHT,
            data = hashMapOf(
                "ARG_MORE_TAB_TYPE" to MoreTabDetailTypeARG(detailsType)
            )
        )
    }

    fun openDailyPackageScreen(serviceType: String) {
        // serviceType is wrapped in ParcelableString rather than put into the map as a bare
        // String.
        activity.showActivity(
            DailyPacketActivity::class.java,
            UIActivityAnimation.RIGHT,
            data = hashMapOf(
                "ARG_SERVICE_TYPE" to ParcelableString(serviceType)
            )
        )
    }

    fun openEshopMainScreen() {
        navController.navigate(
            HomeFragmentDirections.toEshopNumbersMain()
        )
    }

    fun openEshopDevicesMainScreen() {
        navController.navigate(
            HomeFragmentDirections.toEshopDevicesMain()
        )
    }

    /**
     * tabId serves both as the tab manager's id and as the bottom navigation menu item id, so the
     * two id sets have to line up. For example, switchTab(5) followed by findItem(5) marks that
     * item as checked. If the host is not an AuthorizedActivity, the safe cast yields null and
     * nothing happens. If no menu item has tabId, only the tab switch takes effect.
     */
    fun openTab(tabId: Int) {
        val authorizedActivity = activity as? AuthorizedActivity
        authorizedActivity?.tabManager?.switchTab(tabId)
        authorizedActivity
            ?.bottomNavigationView
            ?.menu
            ?.findItem(tabId)
            ?.isChecked = true
    }

    fun openDetailingScreen() {
        navController.navigate(
            HomeFragmentDirections.actionHomeFragmentToDetailsFragment()
        )
    }

    fun openWifiRouterAuthorizationScreen() {
        navController.navigate(
            HomeFragmentDirections.actionHomeFragmentToWifiAuthNavGraph()
        )
    }

    /**
     * From home this screen always opens with isChangeVisible set to true, and the router number
     * is passed as phoneNumber.
     */
    fun openWifiRouterPasswordScreen(authWifiRouterNumber: String) {
        navController.navigate(
            HomeFragmentDirections.actionHomeFragmentToWifiAuthPasswordPageFragment(
                isChangeVisible = true,
                phoneNumber = authWifiRouterNumber
            )
        )
    }

    fun openSharingRecipientDetailsScreen() {
        navController.navigate(
            HomeFragmentDirections.toSharingRecipientDetails()
        )
    }

    fun openSharingDonorDetailsScreen() {
        navController.navigate(
            HomeFragmentDirections.toSharingDonorMain()
        )
    }

    fun openSupportScreen() {
        navController.navigate(
            HomeFragmentDirections.toHelp()
        )
    }

    fun openInternetSecureScreen() {
        navController.navigate(
            HomeFragmentDirections.toInternetSecure()
        )
    }

    fun openRoamingScreen() {
        navController.navigate(
            HomeFragmentDirections.actionHomeFragmentToRoamingNavGraph()
        )
    }

    fun openPopupBottomSheet(popup: Popup, navigationFragmentKey: String) {
        // Each Popup field is copied one by one into a PopupBottomSheetLauncher, plus the caller's
        // navigationFragmentKey. Any field added to Popup is not forwarded unless it is also added
        // here.
        navController.navigate(
            HomeFragmentDirections.toPopup(
                PopupBottomSheetLauncher(
                    order = popup.order,
                    code = popup.code,
                    title = popup.title,
                    description = popup.description,
                    banner = popup.banner,
                    tariff = popup.tariff,
                    url = popup.url,
                    type = popup.type,
                    buttonText = popup.buttonText,
                    serviceActive = popup.serviceActive,
                    serviceAvailable = popup.serviceAvailable,
                    navigationFragmentKey = navigationFragmentKey
                )
            )
        )
    }

    fun openBrowserScreen(
        title: String,
        url: String
    ) {
        // title and url are bundled into one BrowserLauncher, which is the destination's single
        // argument.
        navController.navigate(
            HomeFragmentDirections.toBrowserFragment(
                BrowserLauncher(
                    title = title,
                    url = url
                )
            )
        )
    }

    fun openCommonBottomSheet(
        title: String,
        subtitle: String,
        buttons: List<CommonBottomSheetLauncher.Button>?,
        bannerUrl: String? = null,
        navigationFragmentKey: String? = null
    ) {
        // bannerUrl and navigationFragmentKey default to null, and a null buttons list is passed
        // through unchanged. Note that the subtitle parameter maps to the launcher's subTitle.
        navController.navigate(
            HomeFragmentDirections.toCommonBottomSheet(
                CommonBottomSheetLauncher(
                    title = title,
                    subTitle = subtitle,
                    buttons = buttons,
                    bannerUrl = bannerUrl,
                    navigationFragmentKey = navigationFragmentKey
                )
            )
        )
    }

    fun openNewYearScreen() {
        navController.navigate(
            HomeFragmentDirections.toNewYearScreen()
        )
    }
}
