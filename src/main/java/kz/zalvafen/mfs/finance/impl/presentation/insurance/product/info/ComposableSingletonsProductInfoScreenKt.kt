/*
 * Holds reusable composable lambdas as single stored instances: a loading placeholder, a shimmer
 * box shown while an async image loads, and two preview bodies that render ProductInfoScreen from
 * mockUiState().
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.product.info

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme
import kz.zalvafen.core.ui.extension.shimmerEffect

internal object ComposableSingletonsProductInfoScreenKt {
    /**
     * Wraps LoadingContent in one stored lambda, so every use passes the same instance.
     */
    internal val loadingContent: @Composable () -> Unit = { LoadingContent() }

    /**
     * Ignores the Loading state argument. The box spans the full width at a fixed 102 dp height.
     * It is clipped to the theme's small border radius before shimmerEffect, so the shimmer stays
     * inside the rounded shape.
     */
    internal val imageLoadingShimmer: @Composable (SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit) =
        { _ ->
            Box(
                modifier =
                Modifier
                    .fillMaxWidth()
                    .height(102.dp)
                    .clip(RoundedCornerShape(LocalAppTheme.borderRadius.borderRadiusS))
                    .shimmerEffect(),
            )
        }

    /**
     * The action handler is a no-op, so buttons in this preview do nothing.
     */
    internal val tele2PreviewContent: @Composable () -> Unit = {
        ProductInfoScreen(
            uiState = mockUiState(),
            onAction = {},
        )
    }

    /**
     * Same body as the preceding preview; both render identical content.
     */
    internal val talreviaPreviewContent: @Composable () -> Unit = {
        ProductInfoScreen(
            uiState = mockUiState(),
            onAction = {},
        )
    }
}
