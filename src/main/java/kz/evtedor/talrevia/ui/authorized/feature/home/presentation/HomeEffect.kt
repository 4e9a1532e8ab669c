/*
 * Defines the closed set of one-off effects the home screen's presentation layer can emit, such as
 * showing a snackbar, opening other screens, opening bottom sheets and browsers, or asking for
 * location permission. Each effect is either a data object with no payload or a class carrying the
 * launcher, id, URL or flag its destination needs. Every subtype inherits DebounceEffect through
 * HomeEffect, so code that accepts that type accepts any of them. Because the interface is sealed,
 * a when over HomeEffect can be exhaustive, and a new subtype must then be handled wherever such a
 * when is used as an expression.
 */
package kz.evtedor.talrevia.ui.authorized.feature.home.presentation

import kz.talrevia.highlights.api.presentation.screen.explorer.HighlightsLauncher
import kz.talrevia.tariff.api.presentation.navigation.MyTariffLauncher
import kz.zalvafen.browser.api.presentation.screen.BrowserLauncher
import kz.zalvafen.chooserefill.api.presentation.choose.ChooseRefillLauncher
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.communication.faq.api.presentation.screen.categories.FaqCategoriesLauncher
import kz.zalvafen.communication.popup.api.presentation.screen.popup.PopupLauncher
import kz.zalvafen.communications.stories.api.presentation.screen.stories.StoriesLauncher
import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.gamification.asyq.api.presentation.screen.options.AsyqOptionsLauncher
import kz.zalvafen.loyalty.events.api.presentation.screen.secret.PromoCodeLauncher
import kz.zalvafen.mfs.balance.api.presentation.model.BalanceLauncher
import kz.zalvafen.more.options.api.presentation.feature.navigation.MoreOptionsUrl
import kz.zalvafen.phone.registration.api.presentation.screen.registration.RegistrationLauncher
import kz.zalvafen.roaming.api.presentation.model.RoamingAnnouncementDvo
import kz.zalvafen.service.api.presentation.screen.detail.ServiceDetailLauncher

/**
 * Subtypes declared as plain classes compare by reference, so two effects built from equal
 * arguments are still unequal. The two data classes below compare by their launcher instead, and
 * the data objects are singletons that are always equal to themselves.
 */
sealed interface HomeEffect : DebounceEffect {
    /**
     * The message is a ResourceText rather than a String, so the receiver resolves the text;
     * snackbarType sets how the snackbar is styled.
     */
    class ShowSnackbar(
        val message: ResourceText,
        val snackbarType: SnackbarType,
    ) : HomeEffect

    class OpenPhoneRegistrationScreen(val launcher: RegistrationLauncher) : HomeEffect

    /**
     * A data object already generates a toString equal to its name. This override returns the same
     * fixed name, so logs show the bare effect name. The other parameterless objects below follow
     * this pattern.
     */
    data object OpenPromotionListScreen : HomeEffect {
        override fun toString(): String = "OpenPromotionListScreen"
    }

    class OpenServiceDetailScreen(val launcher: ServiceDetailLauncher) : HomeEffect

    data object OpenSignOutConfirmationScreen : HomeEffect {
        override fun toString(): String = "OpenSignOutConfirmationScreen"
    }

    data object OpenAuthScreen : HomeEffect {
        override fun toString(): String = "OpenAuthScreen"
    }

    data object OpenNotificationListScreen : HomeEffect {
        override fun toString(): String = "OpenNotificationListScreen"
    }

    data object OpenSupportScreen : HomeEffect {
        override fun toString(): String = "OpenSupportScreen"
    }

    data object OpenOfficesScreen : HomeEffect {
        override fun toString(): String = "OpenOfficesScreen"
    }

    data object OpenSettingsScreen : HomeEffect {
        override fun toString(): String = "OpenSettingsScreen"
    }

    data object OpenAboutAppScreen : HomeEffect {
        override fun toString(): String = "OpenAboutAppScreen"
    }

    data object OpenRefillBalanceScreen : HomeEffect {
        override fun toString(): String = "OpenRefillBalanceScreen"
    }

    data object ShowLocationPermissionDialog : HomeEffect {
        override fun toString(): String = "ShowLocationPermissionDialog"
    }

    /**
     * Carries a typed MoreOptionsUrl rather than a raw string, unlike OpenExternalBrowser.
     */
    class OpenMoreOptionsWeb(val url: MoreOptionsUrl) : HomeEffect

    /**
     * Only a flag is passed. The receiver decides what to show for a main account versus other
     * accounts.
     */
    class OpenMoreOptionsBottomSheet(val isMainAccount: Boolean) : HomeEffect

    class OpenBottomSheet(val launcher: BottomSheetLauncher) : HomeEffect

    /**
     * The URL is an unchecked String. Nothing here validates it or checks that any app can open
     * it.
     */
    class OpenExternalBrowser(val url: String) : HomeEffect

    /**
     * In-app counterpart of OpenExternalBrowser. All browser setup travels inside the launcher
     * instead of a bare URL.
     */
    class OpenBrowserScreen(val launcher: BrowserLauncher) : HomeEffect

    /**
     * offerId may be null, so whoever handles this effect must cope with a missing id rather than
     * assume one is present.
     */
    class OpenOfferDetailsScreen(val offerId: Int?) : HomeEffect

    class OpenFaq(val launcher: FaqCategoriesLauncher) : HomeEffect

    class OpenStoryScreen(val launcher: StoriesLauncher) : HomeEffect

    class OpenHighlightsScreen(val launcher: HighlightsLauncher) : HomeEffect

    data object OpenImeiVerificationInfo : HomeEffect {
        override fun toString(): String = "OpenImeiVerificationInfo"
    }

    data object OpenPaymentCardsScreen : HomeEffect {
        override fun toString(): String = "OpenPaymentCardsScreen"
    }

    data object OpenDetailingScreen : HomeEffect {
        override fun toString(): String = "OpenDetailingScreen"
    }

    /**
     * The field is named popupLauncher, unlike the launcher field used by the sibling classes.
     * Code that handles this effect must use that name.
     */
    class OpenPopupBottomSheet(val popupLauncher: PopupLauncher) : HomeEffect

    data object OpenInAppReviewScreen : HomeEffect {
        override fun toString(): String = "OpenInAppReviewScreen"
    }

    data object OpenEshopMainScreen : HomeEffect {
        override fun toString(): String = "OpenEshopMainScreen"
    }

    data object OpenEshopSimChangeScreen : HomeEffect {
        override fun toString(): String = "OpenEshopSimChangeScreen"
    }

    data object OpenEshopDevicesMainScreen : HomeEffect {
        override fun toString(): String = "OpenEshopDevicesMainScreen"
    }

    data object OpenResourceTransferScreen : HomeEffect {
        override fun toString(): String = "OpenResourceTransferScreen"
    }

    class OpenTariffInfoScreen(val launcher: MyTariffLauncher) : HomeEffect

    /**
     * The roaming detail target is identified only by a String serviceId. Contrast this with
     * OpenRoamingAnnouncementScreen, which carries a whole model.
     */
    class OpenRoamingDetailScreen(val serviceId: String) : HomeEffect

    data object OpenSharingRecipientDetailsScreen : HomeEffect {
        override fun toString(): String = "OpenSharingRecipientDetailsScreen"
    }

    data object OpenSharingDonorDetailsScreen : HomeEffect {
        override fun toString(): String = "OpenSharingDonorDetailsScreen"
    }

    /**
     * Both values are passed through unchanged. The list may be empty, and authWifiRouterNumber
     * may be null when no router number is available.
     */
    class OpenAddingWifiRouterScreen(
        val attachedAccounts: List<String>,
        val authWifiRouterNumber: String?
    ) : HomeEffect

    data object OpenRoamingScreen : HomeEffect {
        override fun toString(): String = "OpenRoamingScreen"
    }

    data object OpenTumarStatistics : HomeEffect {
        override fun toString(): String = "OpenTumarStatistics"
    }

    data object OpenTumarScreen : HomeEffect {
        override fun toString(): String = "OpenTumarScreen"
    }

    data object OpenAlgaRouterScreen : HomeEffect {
        override fun toString(): String = "OpenAlgaRouterScreen"
    }

    data object OpenReferralProgram : HomeEffect {
        override fun toString(): String = "OpenReferralProgram"
    }

    data object OpenAutoRefillScreen : HomeEffect {
        override fun toString(): String = "OpenAutoRefillScreen"
    }

    /**
     * order is nullable, so the handler must accept an absent position as well as a concrete one.
     */
    class OpenGameCenterBrowserScreen(val order: Int?) : HomeEffect

    data object OpenAppAdviceScreen : HomeEffect {
        override fun toString(): String = "OpenAppAdviceScreen"
    }

    data object OpenDailyPackageScreen : HomeEffect {
        override fun toString(): String = "OpenDailyPackageScreen"
    }

    data object OpenDeviceImeiScreen : HomeEffect {
        override fun toString(): String = "OpenDeviceImeiScreen"
    }

    data object OpenQinoScreen : HomeEffect {
        override fun toString(): String = "OpenQinoScreen"
    }

    data object OpenInterCalls : HomeEffect {
        override fun toString(): String = "OpenInterCalls"
    }

    data object ContactPhoneScreen : HomeEffect {
        override fun toString(): String = "ContactPhoneScreen"
    }

    data object OpenAddingNewBoundAccountScreen : HomeEffect {
        override fun toString(): String = "OpenAddingNewBoundAccountScreen"
    }

    data object OpenManageNumbersScreen : HomeEffect {
        override fun toString(): String = "OpenManageNumbersScreen"
    }

    data object OpenCountRestrictionScreen : HomeEffect {
        override fun toString(): String = "OpenCountRestrictionScreen"
    }

    data object OpenServicesTab : HomeEffect {
        override fun toString(): String = "OpenServicesTab"
    }

    class OpenPromoCode(val launcher: PromoCodeLauncher) : HomeEffect

    /**
     * Carries a prepared RoamingAnnouncementDvo, so the bottom sheet can render from this object
     * without loading it again.
     */
    class OpenRoamingAnnouncementScreen(val bottomSheetDvo: RoamingAnnouncementDvo) : HomeEffect

    data object OpenNativeSettingsScreen : HomeEffect {
        override fun toString(): String = "OpenNativeSettingsScreen"
    }

    /**
     * As a data class, two instances with equal launchers are equal. Deduplication or comparison
     * of these effects therefore depends on BalanceLauncher's own equals.
     */
    data class OpenBalanceScreen(val launcher: BalanceLauncher) : HomeEffect

    /**
     * Same value-equality behaviour as OpenBalanceScreen, here depending on ChooseRefillLauncher's
     * equals.
     */
    data class OpenChooseRefillScreen(val launcher: ChooseRefillLauncher) : HomeEffect

    /**
     * A plain class, unlike the two data classes above it, so equality is by reference even when
     * the launchers are equal.
     */
    class OpenAsyqOptionsScreen(val launcher: AsyqOptionsLauncher) : HomeEffect
}
