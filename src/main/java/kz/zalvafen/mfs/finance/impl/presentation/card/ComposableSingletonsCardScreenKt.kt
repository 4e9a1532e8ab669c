/*
 * Keeps the card screen's composable lambdas as single shared instances: a card icon and a preview
 * of the screen in its default state.
 */
package kz.zalvafen.mfs.finance.impl.presentation.card

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.icon.NoBackgroundIconSize
import kz.zalvafen.mfs.finance.impl.R

internal object ComposableSingletonsCardScreenKt {

    /**
     * Draws the credit card drawable with no background at the XXLarge icon size.
     */
    internal val cardIcon: @Composable () -> Unit = {
        IconWidget(
            painter = painterResource(R.drawable.ic_mfs_credit_card_new),
            background = IconBackground.NoBackground(NoBackgroundIconSize.XXLarge),
        )
    }

    /**
     * The default state is an empty card list with loading on, and actions are ignored, so the
     * preview only renders.
     */
    internal val cardScreenPreview: @Composable () -> Unit = {
        CardScreen(
            state = CardUiState(),
            onAction = {},
        )
    }
}
