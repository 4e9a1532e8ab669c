/*
 * Declares the closed set of one-shot effects the call logs screen can emit: navigating back or
 * closing, opening filter, item menu, contacts-request and transcript sheets through their
 * launchers, showing a snackbar, and asking for contacts permission.
 */
package kz.zalvafen.calllogs.impl.presentation.screen.call.logs

import kz.zalvafen.calllogs.impl.presentation.screen.call.filter.RecordFilterLauncher
import kz.zalvafen.calllogs.impl.presentation.screen.call.menu.RecordMenuLauncher
import kz.zalvafen.calllogs.impl.presentation.screen.transcription.TranscriptionLauncher
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType

/**
 * Being sealed, every effect is listed here, so an exhaustive when over CallLogsEffect must change
 * whenever one is added.
 */
sealed interface CallLogsEffect : DebounceEffect {

    data class NavigateBackToRootDestination(val destination: Int) : CallLogsEffect

    data class OpenFilter(val launcher: RecordFilterLauncher) : CallLogsEffect

    data class OpenItemMenu(val launcher: RecordMenuLauncher) : CallLogsEffect

    /**
     * Parameterless effects are data objects, so every emission shares one instance with readable
     * toString.
     */
    data object CloseScreen : CallLogsEffect

    data class ShowSnackbar(val message: String, val snackbarType: SnackbarType) : CallLogsEffect

    data class OpenContactsRequest(val launcher: BottomSheetLauncher) : CallLogsEffect

    data class OpenTranscript(val launcher: TranscriptionLauncher) : CallLogsEffect

    data object RequestContactsPermission : CallLogsEffect
}
