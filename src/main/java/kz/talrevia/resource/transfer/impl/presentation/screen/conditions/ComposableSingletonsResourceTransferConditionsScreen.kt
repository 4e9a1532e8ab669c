/*
 * Holds two fixed composable lambdas for the transfer conditions screen. One draws the loading
 * shimmer widget. The other renders the screen with a default ResourceTransferConditionsUiState
 * and an empty lambda as its second argument, so it works as a preview. As object properties, both
 * lambdas are created once and reused on every call.
 */
package kz.talrevia.resource.transfer.impl.presentation.screen.conditions

import androidx.compose.runtime.Composable

internal object ComposableSingletonsResourceTransferConditionsScreen {
    //-----------------------------------------------------------------------------------------------------------------------
    // #Region lambda Shimmer
    //-----------------------------------------------------------------------------------------------------------------------
    val loadingShimmer: @Composable () -> Unit = {
        ResourceTransferConditionsShimmerWidget()
    }
// #EndRegion lambda Shimmer

    //-----------------------------------------------------------------------------------------------------------------------
    // #Region lambda Content
    //-----------------------------------------------------------------------------------------------------------------------
    val conditionsScreenPreview: @Composable () -> Unit = {
        val state = ResourceTransferConditionsUiState()
        ResourceTransferConditionsScreen(
            state,
            {}
        )
    }
// #EndRegion lambda Content
}
