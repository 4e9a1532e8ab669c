/*
 * Holds two composable lambdas for the OTP screen, each created once through
 * composableLambdaInstance with a fixed integer key. The first shows a loading widget tagged for
 * UI tests. The second renders OtpScreen as a preview, with a sample message and an action handler
 * that ignores every action.
 */
package kz.zalvafen.otp.impl.presentation.screen.otp

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import kz.zalvafen.core.ui.compose.widget.lce.LoadingStateWidget
import kz.zalvafen.core.ui.extension.testTagAsId

@Suppress("ktlint:standard:property-naming")
internal object ComposableSingletonsOtpScreenKt {
	/**
	 * Actual type `@[Composable] () -> Unit`
	 */
	internal val loadingState = composableLambdaInstance(
		2123864911,
		false,
		@Composable {
			LoadingStateWidget(
				Modifier.testTagAsId("OtpScreenLoading"),
			)
		},
	)

	/**
	 * Actual type `@[Composable] () -> Unit`
	 */
	@Suppress("ktlint")
	internal val otpScreenPreview = composableLambdaInstance(
		1135979772,
		false,
		@Composable {
			val previewUiState = OtpUiState(
				message = "СМС код был отправлен на номер +7 (777) 7777777",
			)
			// remember keeps the same no-op handler across recompositions, so OtpScreen receives a
			// stable onAction.
			val onAction = remember {
				{ action: OtpAction -> Unit }
			}
			OtpScreen(
				uiState = previewUiState,
				onAction = onAction
			)
		},
	)
}
