/*
 * Holds two composable lambdas that render EditHolderScreen for preview. Each builds fresh mock
 * state from mockUiState() on every composition and hands the screen a handler that ignores all
 * actions. The two share no state.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.order.holder.edit

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.remember

// Preview content: the screen rendered with mock state and a no-op action handler.
@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletons$EditHolderScreenKt` {
	internal var tele2PreviewContent: Function2<Composer, Int, Unit> = composableLambdaInstance(
		34887455,
		false,
		@Composable {
			val uiState: EditHolderUiState = mockUiState()
			// remember keeps one empty lambda across recompositions, so the screen gets a stable
			// handler.
			val onAction: (EditHolderAction) -> Unit = remember { { } }
			EditHolderScreen(uiState, onAction)
		},
	) as Function2<Composer, Int, Unit>
		/**
		 * Only this object can reassign the lambda; everything else reads it.
		 */
		private set

	internal var talreviaPreviewContent: Function2<Composer, Int, Unit> = composableLambdaInstance(
		764807199,
		false,
		@Composable {
			val uiState: EditHolderUiState = mockUiState()
			val onAction: (EditHolderAction) -> Unit = remember { { } }
			EditHolderScreen(uiState, onAction)
		},
	) as Function2<Composer, Int, Unit>
		private set
}
