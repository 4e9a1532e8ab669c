/*
 * Keeps fixed composable lambdas for the offer detail screen in one object, so each is created
 * once and reused: a loading view, a details screen with default state, and two icon slots for
 * right-icon wrappers.
 */
package kz.zalvafen.gamification.offers.impl.presentation.screen.offers.detail

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import kz.zalvafen.core.ui.R
import kz.zalvafen.core.ui.compose.widget.wrapper.righticon.RightIconWrapperDefaults

internal object ComposableSingletonsOfferDetailScreen {
    val loadingContentLambda: @Composable () -> Unit = { LoadingContent() }
    /**
     * Builds the screen from a default OfferDetailUiState with an onAction that ignores every
     * action, so nothing raised here reaches a handler.
     */
    val detailsScreenLambda: @Composable () -> Unit =
        {
            DetailsScreen(
                uiState = OfferDetailUiState(), onAction = {})
        }

    /**
     * Runs with RightIconWrapperDefaults as receiver, so it can only be passed where that scope is
     * supplied.
     */
    val chevronRightIconLambda:
        @Composable RightIconWrapperDefaults.() -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.chevron_right))
    }
    /**
     * Takes the copy icon from this offers module's own resources, while the chevron above comes
     * from the core UI resources.
     */
    val copyIconLambda: @Composable RightIconWrapperDefaults.() -> Unit = {
        Icon(
            painter = painterResource(id = kz.zalvafen.gamification.offers.impl.R.drawable.ic_foryou_copy))
    }
}
