package kz.talrevia.account.management.impl.presentation.screen.menu

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

// Shared composable lambda that renders the menu screen with a no-op action handler.
object `ComposableSingletons$LinkedNumbersMenuScreenKt` {
	/**
	 * remember keeps one no-op handler across recompositions instead of allocating a new lambda
	 * each time.
	 */
	internal val linkedNumbersMenuScreenPreview: @Composable () -> Unit = {
		LinkedNumbersMenuScreen(
			action = remember(
				calculation = {
					{ action: LinkedNumbersMenuAction -> }
				},
			)
		)
	}
}
