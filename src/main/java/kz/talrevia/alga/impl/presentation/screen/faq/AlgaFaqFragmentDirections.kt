/*
 * Builds the navigation actions for the FAQ screen by handing each call, with its launcher if any,
 * to the matching AlgaNavGraphDirections function and returning its NavDirections unchanged.
 */
package kz.talrevia.alga.impl.presentation.screen.faq

import androidx.navigation.NavDirections
import kz.talrevia.alga.impl.AlgaNavGraphDirections
import kz.talrevia.alga.impl.presentation.screen.details.AlgaDetailsLauncher
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher

/**
 * The private constructor blocks instances, so callers use the companion functions only.
 */
class AlgaFaqFragmentDirections private constructor() {

    companion object {

        fun toBottomSheet(
            launcher: BottomSheetLauncher,
        ): NavDirections = AlgaNavGraphDirections.toBottomSheet(launcher)

        fun toAlgaDetailsScreen(
            launcher: AlgaDetailsLauncher,
        ): NavDirections = AlgaNavGraphDirections.toAlgaDetailsScreen(launcher)

        /**
         * This action passes no launcher argument.
         */
        fun toRefillBalanceScreen(): NavDirections = AlgaNavGraphDirections.toRefillBalanceScreen()
    }
}
