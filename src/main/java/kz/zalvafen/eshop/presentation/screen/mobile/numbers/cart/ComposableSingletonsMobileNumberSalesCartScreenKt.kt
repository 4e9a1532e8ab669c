/*
 * Holds one preview composable that draws the cart screen in its content state, with eSIM marked
 * supported, a fixed contact phone and every action ignored.
 */
package kz.zalvafen.eshop.presentation.screen.mobile.numbers.cart

import androidx.compose.runtime.Composable
import kz.zalvafen.core.ui.compose.widget.lce.LCEState

internal object `ComposableSingletons$MobileNumberSalesCartScreenKt` {

	internal val mobileNumberSalesCartScreenPreview: @Composable () -> Unit = @Composable {
		MobileNumberSalesCartScreen(
			state = MobileNumberSalesCartUiState(
				lceState = LCEState.Content,
				isEsimSupported = true,
				contactPhone = "77777777777",
			),
			onAction = { },
		)
	}
}
