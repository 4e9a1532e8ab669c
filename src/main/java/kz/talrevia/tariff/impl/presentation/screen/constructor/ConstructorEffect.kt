/*
 * Defines the one-off effects of the constructor screen: showing a snackbar with a message and
 * type, or opening another screen, where the success page and the connection screen get their data
 * from the effect's field. Being sealed and internal, the set is closed and visible only inside
 * this module.
 */
package kz.talrevia.tariff.impl.presentation.screen.constructor

import kz.talrevia.tariff.impl.presentation.screen.tariff.connection.TariffConnectionInfoDvo
import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.success.api.presentation.screen.success.launcher.SuccessLauncher

internal sealed interface ConstructorEffect : DebounceEffect {
    class ShowSnackbar(
        val message: ResourceText,
        val snackbarType: SnackbarType,
    ) : ConstructorEffect

    class OpenSuccessPage(
        val launcher: SuccessLauncher,
    ) : ConstructorEffect

    class OpenConnectionScreen(
        val tariffConnectionInfo: TariffConnectionInfoDvo,
    ) : ConstructorEffect

    data object OpenAuthScreen : ConstructorEffect

    data object OpenChildAccountRestrictionScreen : ConstructorEffect

    data object OpenHomeScreen : ConstructorEffect

    data object OpenPreviousScreen : ConstructorEffect
}
