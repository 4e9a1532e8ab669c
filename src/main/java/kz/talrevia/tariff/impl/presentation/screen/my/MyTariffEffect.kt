/*
 * Defines every one-off action the my-tariff logic can emit: opening other screens, bottom sheets
 * and the browser, going back or home, and showing a snackbar. Members with no input are
 * singletons, and the rest carry either a launcher supplied by another feature module or the texts
 * and ids the target screen displays. Every member also implements DebounceEffect.
 */
package kz.talrevia.tariff.impl.presentation.screen.my

import kz.talrevia.daily.pack.api.presentation.model.DailyPackBottomSheetDvo
import kz.talrevia.tariff.api.domain.model.MyTariffStatus
import kz.talrevia.tariff.api.presentation.navigation.MyTariffResourceLauncher
import kz.talrevia.tariff.impl.presentation.screen.my.model.TipDvo
import kz.talrevia.tumar.api.presentation.navigation.TumarStatisticBannerLauncher
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.obm.offer.api.presentation.screen.offer.OfferLauncher
import kz.zalvafen.payment.api.presentation.screen.calendar.main.PaymentCalendarLauncher
import kz.zalvafen.success.api.presentation.screen.success.launcher.SuccessLauncher

/**
 * Being sealed, a when over MyTariffEffect can be exhaustive, so adding a member makes every
 * exhaustive when in consuming code fail to compile until it handles the new case.
 */
sealed interface MyTariffEffect : DebounceEffect {
    /**
     * Plain class, not a data class, so equality is by reference: two OpenBrowserScreen values
     * with the same title and url are not equal.
     */
    class OpenBrowserScreen(val title: String, val url: String) : MyTariffEffect

    class OpenOfferScreen(val launcher: OfferLauncher) : MyTariffEffect

    class OpenSuccessPage(val launcher: SuccessLauncher) : MyTariffEffect

    data object OpenPreviousScreen : MyTariffEffect

    data object OpenHomeScreen : MyTariffEffect

    class OpenBottomSheet(val launcher: BottomSheetLauncher) : MyTariffEffect

    class OpenPackReconnectionScreen(val bottomSheetDvo: DailyPackBottomSheetDvo) : MyTariffEffect

    /**
     * tipsDvo is nullable, so whoever handles this effect must treat null separately from an empty
     * list.
     */
    class OpenTariffReconnectionScreen(val title: String, val description: String,
                                       val tipsDvo: List<TipDvo>?,
                                       val primaryButtonText: String,
                                       val secondaryButtonText: String) : MyTariffEffect

    /**
     * Has exactly the same fields as OpenServiceDisconnectionScreen, so only the effect's type
     * tells a handler whether reconnection or disconnection was requested.
     */
    class OpenServiceReconnectionScreen(val title: String, val description: String,
                                        val primaryButtonText: String,
                                        val secondaryButtonText: String,
                                        val serviceId: String) : MyTariffEffect

    data object OpenResourceTransfer : MyTariffEffect

    data object OpenAlgaScreen : MyTariffEffect

    data object OpenTariffListScreen : MyTariffEffect

    data object OpenAuthScreen : MyTariffEffect

    data object OpenCountRestrictionScreen : MyTariffEffect

    data object OpenChildAccountRestrictionScreen : MyTariffEffect

    class OpenInsufficientFundsScreen(val title: String, val description: String,
                                      val primaryButtonText: String
    ) : MyTariffEffect

    /**
     * Carries the current MyTariffStatus alongside the id, so the conditions screen gets both
     * values from this single effect.
     */
    class OpenConditionsScreen(val id: String, val status: MyTariffStatus) : MyTariffEffect

    data object OpenBalancePage : MyTariffEffect

    data object OpenReplenishBalanceScreen : MyTariffEffect

    data object OpenMyServiceScreen : MyTariffEffect

    data object OpenTvInfoScreen : MyTariffEffect

    data object OpenTumarScreen : MyTariffEffect

    data object OpenAllServiceScreen : MyTariffEffect

    class OpenTumarStatistics(val launcher: TumarStatisticBannerLauncher) : MyTariffEffect

    data object OpenRoamingMainScreen : MyTariffEffect

    data object OpenDailyPackScreen : MyTariffEffect

    class OpenMyTariffResourceScreen(val launcher: MyTariffResourceLauncher) : MyTariffEffect

    class OpenPaymentCalendar(val launcher: PaymentCalendarLauncher) : MyTariffEffect

    /**
     * The message is a ResourceText rather than a String, so the handler resolves the final text.
     */
    class ShowSnackbar(val message: ResourceText,
                       val snackbarType: SnackbarType) : MyTariffEffect

    data object OpenSignOutConfirmationScreen : MyTariffEffect

    data object OpenSharingDonorScreen : MyTariffEffect

    data object OpenSharingRecipientScreen : MyTariffEffect

    data object OpenDetailingScreen : MyTariffEffect

    data object OpenManageNumbersScreen : MyTariffEffect

    class OpenServiceDisconnectionScreen(val title: String, val description: String,
                                         val primaryButtonText: String,
                                         val secondaryButtonText: String,
                                         val serviceId: String) : MyTariffEffect

    /**
     * Declared as a plain object, not a data object, so its toString is the default
     * class-name-and-hash form; it is still a single instance compared by identity.
     */
    object OpenTariffContractDetails : MyTariffEffect

    data object OpenAddingNewBoundAccountScreen : MyTariffEffect

    /**
     * attachedAccounts is non-null but may be empty, while authWifiRouterNumber may be null and
     * must be checked by the handler.
     */
    class OpenAddingWifiRouterScreen(val attachedAccounts: List<String>,
        val authWifiRouterNumber: String?
    ) : MyTariffEffect

    data object OpenSafeScreen : MyTariffEffect

    /**
     * imageUrl is the only nullable field here; the title, description and both button texts are
     * always present.
     */
    class OpenTariffChangingConfirmationScreen(
        val imageUrl: String?,
        val title: String,
        val description: String,
        val primaryButtonText: String,
        val secondaryButtonText: String,
    ) : MyTariffEffect
}
