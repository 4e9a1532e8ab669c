/*
 * Holds a composable lambda that renders WarningScreen with fixed sample texts, for previewing the
 * screen.
 */
package kz.zalvafen.mfs.finance.impl.presentation.warning

import androidx.compose.runtime.Composable

internal object ComposableSingletonsWarningScreen {

	// Sample content of the warning screen
	val warningScreenPreview: @Composable () -> Unit = {
		WarningScreen(
			uiState = WarningUiState(
				title = "Финансы пока закрыты",
				text = "Чтобы открыть раздел, вам нужно пользоваться связью хотя бы раз в полгода",
				btnText = "Понятно"
			),
			onAction = {}
		)
	}
}
