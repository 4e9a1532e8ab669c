/*
 * Sealed set of navigation commands the history screen emits: going back, or opening the transfer
 * main screen or the calendar through the launcher each one carries; all are DebounceEffect
 * subtypes.
 */
package kz.talrevia.resource.transfer.impl.presentation.screen.history

import kz.talrevia.resource.transfer.api.presentation.screen.main.ResourceTransferMainLauncher
import kz.zalvafen.calendar.api.presentation.screen.CalendarLauncher
import kz.zalvafen.core.ui.compose.mvi.DebounceEffect

sealed interface ResourceTransferHistoryEffect : DebounceEffect {
  data object OpenPreviousScreen : ResourceTransferHistoryEffect

  class OpenResourceTransferMainScreen(val launcher: ResourceTransferMainLauncher) :
        ResourceTransferHistoryEffect

  class OpenCalendarScreen(val launcher: CalendarLauncher) : ResourceTransferHistoryEffect
}
