/*
 * Defines the one-off commands the order screen can emit: close the screen, open the result,
 * edit-person or period screen, or show a snackbar.
 */
package kz.zalvafen.mfs.credit.broker.impl.presentation.screen.order

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.mfs.credit.broker.impl.presentation.screen.period.BrokerPeriodLauncher
import kz.zalvafen.mfs.edit.person.api.presentation.screen.edit.EditPersonLauncher
import kz.zalvafen.result.api.presentation.launcher.ResultLauncher

sealed interface BrokerOrderEffect : DebounceEffect {
    data object CloseScreen : BrokerOrderEffect
    /**
     * Each open-screen effect carries the launcher that the matching BrokerOrderNavigator method
     * takes.
     */
    data class OpenResultScreen(val launcher: ResultLauncher) : BrokerOrderEffect
    data class OpenEditPersonScreen(val launcher: EditPersonLauncher) : BrokerOrderEffect
    data class OpenPeriodScreen(val launcher: BrokerPeriodLauncher) : BrokerOrderEffect
    /**
     * The snackbar type is sent with the text, so the type is chosen where the effect is created.
     */
    data class ShowSnackbar(val message: ResourceText, val snackbarType: SnackbarType) : BrokerOrderEffect
}
