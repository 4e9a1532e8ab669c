/*
 * Lists the one-off events the blacklist screen reacts to: going back, opening the add or delete
 * sheets, and showing a snackbar. All of them are debounce effects.
 */
package kz.talrevia.tumar.impl.presentation.screen.blacklist.main

import kz.talrevia.tumar.api.presentation.navigation.TumarBlacklistDomainAddLauncher
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType

internal sealed interface TumarBlacklistEffect : DebounceEffect {
    data object GoBackToPreviousPage : TumarBlacklistEffect
    /**
     * Carries the launcher that opens the add-domain sheet.
     */
    class DomainAdd(val launcher: TumarBlacklistDomainAddLauncher): TumarBlacklistEffect
    class ShowSnackbar(
        val message: ResourceText,
        val snackbarType: SnackbarType
    ) : TumarBlacklistEffect
    /**
     * Carries the generic bottom sheet launcher used to confirm deleting a domain.
     */
    class DomainDelete(val launcher: BottomSheetLauncher): TumarBlacklistEffect
}
