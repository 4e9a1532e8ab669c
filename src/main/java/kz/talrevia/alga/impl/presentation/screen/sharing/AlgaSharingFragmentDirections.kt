/*
 * Lists the navigation actions that leave the sharing screen. Each one delegates to
 * AlgaNavGraphDirections and passes its launcher through unchanged.
 */
package kz.talrevia.alga.impl.presentation.screen.sharing

import androidx.navigation.NavDirections
import kz.talrevia.alga.impl.AlgaNavGraphDirections
import kz.talrevia.alga.impl.presentation.screen.details.AlgaDetailsLauncher
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher

/**
 * The private constructor means these actions are reached only through the companion functions.
 */
internal class AlgaSharingFragmentDirections private constructor() {

	companion object {

		fun toBottomSheet(

			launcher : BottomSheetLauncher
		) : NavDirections = AlgaNavGraphDirections.toBottomSheet(

			launcher = launcher
		)

		fun toAlgaDetailsScreen(

			launcher : AlgaDetailsLauncher
		) : NavDirections = AlgaNavGraphDirections.toAlgaDetailsScreen(

			launcher = launcher
		)

		fun toRefillBalanceScreen() : NavDirections = AlgaNavGraphDirections.toRefillBalanceScreen()
	}
}
