/*
 * Defines the one-off effects that the tariff conditions screen emits: navigation to other screens
 * and snackbars. Each effect is a DebounceEffect. The object effects carry no data. The class
 * effects carry the connection info, launcher or message that the receiving side needs to act.
 */
package kz.talrevia.tariff.impl.presentation.screen.conditions.tariff

import kz.talrevia.tariff.impl.presentation.screen.tariff.connection.TariffConnectionInfoDvo
import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.nbm.tariff.contract.api.presentation.screen.check.TariffContractCheckLauncher
import kz.zalvafen.nbm.tariff.contract.api.presentation.screen.terms.TariffContractTermsLauncher
import kz.zalvafen.success.api.presentation.screen.success.launcher.SuccessLauncher

sealed interface TariffConditionsEffect : DebounceEffect {

    data object OpenHomeScreen : TariffConditionsEffect

    data object OpenPreviousScreen : TariffConditionsEffect

    /**
     * This is a plain class, not a data class, so two effects with equal info compare as different
     * by identity.
     */
    class OpenConnectionScreen(val tariffConnectionInfo: TariffConnectionInfoDvo) : TariffConditionsEffect

    class OpenTariffContractCheck(val launcher: TariffContractCheckLauncher) : TariffConditionsEffect

    class OpenTariffContractStart(val launcher: TariffContractTermsLauncher) : TariffConditionsEffect

    class OpenSuccessPage(val launcher: SuccessLauncher) : TariffConditionsEffect

    data object OpenChildAccountRestrictionScreen : TariffConditionsEffect

    /**
     * Both the message and its SnackbarType are required, with no defaults, so every snackbar
     * effect must supply them.
     */
    class ShowSnackbar(
        val message: ResourceText,
        val snackbarType: SnackbarType,
    ) : TariffConditionsEffect
}
