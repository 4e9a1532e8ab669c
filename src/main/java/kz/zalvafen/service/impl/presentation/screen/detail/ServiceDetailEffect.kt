/*
 * One-off commands that the service detail logic emits for the UI to carry out: closing the
 * screen, opening another feature, or showing a snackbar. Every effect is a DebounceEffect.
 * Effects that open another module's screen carry a ready-made launcher from that module. The
 * remaining objects carry no data.
 */
package kz.zalvafen.service.impl.presentation.screen.detail

import kz.zalvafen.browser.api.presentation.screen.BrowserLauncher
import kz.zalvafen.chooserefill.api.presentation.choose.ChooseRefillLauncher
import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.ringtone.api.presentation.screen.list.RingtoneListLauncher
import kz.zalvafen.ringtone.api.presentation.screen.main.RingtonesLauncher
import kz.zalvafen.service.api.presentation.screen.operation.ServiceOperationLauncher

internal sealed interface ServiceDetailEffect : DebounceEffect {
    /**
     * Effects without arguments are data objects, so they compare equal and print by name. Effects
     * with payloads are plain classes and compare by identity.
     */
    data object CloseScreen : ServiceDetailEffect
    data object OpenChangeTariff : ServiceDetailEffect
    class OpenVasRingtones(val launcher: RingtonesLauncher) : ServiceDetailEffect
    class OpenVasRingtoneList(val launcher: RingtoneListLauncher) : ServiceDetailEffect
    data object OpenVasContacts : ServiceDetailEffect
    data object OpenVasCallLogs : ServiceDetailEffect
    class OpenBrowser(val launcher: BrowserLauncher) : ServiceDetailEffect
    class OpenMFSRefillBalance(val launcher: ChooseRefillLauncher) : ServiceDetailEffect
    /**
     * Pairs the message as a ResourceText, rather than a raw string, with its SnackbarType.
     */
    class ShowSnackbar(
        val message: ResourceText,
        val snackbarType: SnackbarType
    ) : ServiceDetailEffect

    class OpenServiceOperationBottomSheet(val launcher: ServiceOperationLauncher) :
        ServiceDetailEffect
}
