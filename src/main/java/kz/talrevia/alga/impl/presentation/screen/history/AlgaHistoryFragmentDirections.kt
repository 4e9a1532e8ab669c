/*
 * Gives the history screen its navigation targets; each factory delegates to the shared nav graph
 * directions and returns NavDirections for a bottom sheet, the details screen or balance refill.
 */
package kz.talrevia.alga.impl.presentation.screen.history

import androidx.navigation.NavDirections
import kz.talrevia.alga.impl.AlgaNavGraphDirections
import kz.talrevia.alga.impl.presentation.screen.details.AlgaDetailsLauncher
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher

/**
 * The private constructor leaves only the companion's factories reachable.
 */
class AlgaHistoryFragmentDirections private constructor() {
    companion object {
        fun toBottomSheet(launcher: BottomSheetLauncher): NavDirections =
            AlgaNavGraphDirections.toBottomSheet(launcher)

        fun toAlgaDetailsScreen(launcher: AlgaDetailsLauncher): NavDirections =
            AlgaNavGraphDirections.toAlgaDetailsScreen(launcher)

        fun toRefillBalanceScreen(): NavDirections = AlgaNavGraphDirections.toRefillBalanceScreen()
    }
}
