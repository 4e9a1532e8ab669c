/*
 * Lists the one-off effects the detailing screen emits for its host to carry out. Most of them ask
 * for navigation and hold the launcher needed to open the target, and the rest show a snackbar or
 * close the screen. Every one extends DebounceEffect and is internal, unlike the public
 * DetailingAction.
 */
package kz.zalvafen.detailing.impl.presentation.screen.details

import kz.zalvafen.calendar.api.presentation.screen.CalendarLauncher
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.detailing.impl.presentation.navigation.DetailingSendToNewEmailLauncher
import kz.zalvafen.detailing.impl.presentation.screen.cost.detail.DetailingCostDetailLauncher

internal sealed interface DetailingEffect : DebounceEffect {

    class OpenCalendar(val launcher: CalendarLauncher) : DetailingEffect
    class OpenOnboardingBottomSheet(val launcher: BottomSheetLauncher) : DetailingEffect
    class SendDetailingReport(val launcher: BottomSheetLauncher) : DetailingEffect
    class OpenCostDetail(val launcher: DetailingCostDetailLauncher) : DetailingEffect
    class SendNewEmail(val launcher: DetailingSendToNewEmailLauncher) : DetailingEffect
    /**
     * Carries the finished text along with a SnackbarType, and no resource lookup happens here.
     */
    class ShowSnackBar(val message: String, val type: SnackbarType) : DetailingEffect

    data object CloseScreen : DetailingEffect
    /**
     * Unlike the other bottom-sheet effects, this one holds no launcher, so whoever handles it
     * must supply the sheet itself.
     */
    data object ShowMainUserAccessBottomSheet : DetailingEffect
}
