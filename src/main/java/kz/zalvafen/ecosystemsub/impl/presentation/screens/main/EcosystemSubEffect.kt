/*
 * Defines the one-shot effects the main ecosystem subscription screen emits as a closed set of
 * cases. The fragment's handleEffect turns each case into one side effect: navigation through a
 * launcher or to a fixed screen, showing a snackbar, starting Yandex login, sending a reload
 * result, or closing the screen. Cases that carry a launcher pass it unchanged to the matching
 * navigator call.
 */
package kz.zalvafen.ecosystemsub.impl.presentation.screens.main

import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.ecosystemsub.impl.presentation.screens.connection.YandexConnectionLauncher
import kz.zalvafen.ecosystemsub.impl.presentation.screens.service.details.SubServiceDetailsLauncher
import kz.zalvafen.ecosystemsub.impl.presentation.screens.service.info.SubServiceInfoLauncher
import kz.zalvafen.ecosystemsub.impl.presentation.screens.settings.SubscriptionSettingsLauncher

internal sealed interface EcosystemSubEffect : DebounceEffect {

    data class OpenYandexConnectionScreen(val launcher: YandexConnectionLauncher) : EcosystemSubEffect

    data class OpenSubscriptionSettingsScreen(val launcher: SubscriptionSettingsLauncher) : EcosystemSubEffect

    data class OpenServiceInfoScreen(val launcher: SubServiceInfoLauncher) : EcosystemSubEffect

    data class OpenServiceDetailsScreen(val launcher: SubServiceDetailsLauncher) : EcosystemSubEffect

    data object OpenQuizScreen : EcosystemSubEffect

    data object OpenLoyaltyScreen : EcosystemSubEffect

    data object OpenReplenishBalanceScreen : EcosystemSubEffect

    data object AuthorizeYandexAccount : EcosystemSubEffect

    /**
     * The fragment answers this by sending RefreshMainEcosystemSubResult under the
     * "MAIN_NAVIGATION_KEY" result key.
     */
    data object OnSendNavigationReloadResult : EcosystemSubEffect

    data object CloseScreen : EcosystemSubEffect

    data class OpenBottomSheetScreen(val launcher: BottomSheetLauncher) : EcosystemSubEffect

    /**
     * The name of type is given to the snackbar host as its action label, so the screen's snackbar
     * host can use it to pick a style.
     */
    data class ShowSnackbarMessage(
        val message: String,
        val type: SnackbarType,
    ) : EcosystemSubEffect
}
