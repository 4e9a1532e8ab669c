/*
 * Holds a composable lambda that draws the recipient details screen in its loading state.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.recipient.details

import androidx.compose.runtime.Composable
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.ui.compose.widget.lce.LCEState

@Suppress("NonSkippableComposable", "unused")
internal object ComposableSingletonsSharingRecipientDetailsScreen {

    /**
     * Draws the screen with a fixed title, LCEState.Loading, operator Tele2 and an empty callback,
     * so no data source is needed.
     */
    val sharingRecipientDetailsScreenLambda: @Composable (() -> Unit) =
        {
            SharingRecipientDetailsScreen(
                uiState = SharingRecipientDetailsUiState(
                    title = "Делитесь ресурсами",
                    lceState = LCEState.Loading
                ),
                operatorType = OperatorType.Tele2,
                {}
            )
        }
}
