package kz.talrevia.resource.transfer.impl.presentation.screen.conditions

import androidx.compose.runtime.Composable

internal object ComposableSingletonsResourceTransferConditionsScreen {
    //-----------------------------------------------------------------------------------------------------------------------
    // #Region lambda Shimmer
    //-----------------------------------------------------------------------------------------------------------------------
    val `lambda-1973608514`: @Composable () -> Unit = {
        ResourceTransferConditionsShimmerWidget()
    }
// #EndRegion lambda Shimmer

    //-----------------------------------------------------------------------------------------------------------------------
    // #Region lambda Content
    //-----------------------------------------------------------------------------------------------------------------------
    val `lambda2072639552`: @Composable () -> Unit = {
        val state = ResourceTransferConditionsUiState()
        ResourceTransferConditionsScreen(
            state,
            {}
        )
    }
// #EndRegion lambda Content
}
