/*
 * Stores composable lambdas for previews of CarMainScreen under the Tele2 and Talrevia themes,
 * plus a shimmer placeholder for image loading. Each lambda is built once when the object is first
 * used, and getters hand it out. Each theme wrapper passes its own content lambda into the theme.
 * Each content lambda builds mock state with mockUiState() and a no-op action handler.
 */
package kz.zalvafen.mfs.credit.car.impl.presentation.screen.main

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import kz.zalvafen.core.ui.extension.shimmerEffect
import kz.zalvafen.themes.impl.v2.talrevia.TalreviaAppTheme
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

@Suppress("all")
object ComposableSingletonsCarMainScreenKt {
    /**
     * remember keeps the same no-op handler instance across recompositions, so CarMainScreen is
     * not handed a new lambda on each pass.
     */
    private var tele2PreviewContent: @Composable () -> Unit = {
        val mockUiState = mockUiState()
        val mockCarActionHandler: (CarMainAction) -> Unit = remember { { _: CarMainAction -> } }

        CarMainScreen(
            mockUiState,
            mockCarActionHandler,
        )
    }

    /**
     * The field is read when the wrapper runs, not when it is declared.
     */
    private var tele2Preview: @Composable () -> Unit = {
        Tele2AppTheme(tele2PreviewContent)
    }

    /**
     * Same content as tele2PreviewContent. It is kept as a separate instance so each theme wrapper gets
     * its own.
     */
    private var talreviaPreviewContent: @Composable () -> Unit = {
        val mockUiState = mockUiState()
        val mockCarActionHandler: (CarMainAction) -> Unit = remember { { _: CarMainAction -> } }

        CarMainScreen(
            mockUiState,
            mockCarActionHandler
        )
    }

    /**
     * Talrevia-themed variant of the mock screen.
     */
    private var talreviaPreview: @Composable () -> Unit = {
        TalreviaAppTheme(talreviaPreviewContent)
    }

    // Shimmer placeholder shown while the image is loading
    private var imageLoadingShimmer: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
        Box(modifier = Modifier.height(180.dp).fillMaxWidth().shimmerEffect())
    }

    /**
     * The getters return the stored instances, so every caller shares one lambda instead of
     * creating a new one per call.
     */
    @Suppress("Unused")
    fun getTele2PreviewContent(): @Composable () -> Unit = tele2PreviewContent

    fun getTele2Preview(): @Composable () -> Unit = tele2Preview

    fun getTalreviaPreviewContent(): @Composable () -> Unit = talreviaPreviewContent

    fun getTalreviaPreview(): @Composable () -> Unit = talreviaPreview

    /**
     * The receiver fits Coil's SubcomposeAsyncImage loading slot. The Loading state argument is
     * ignored, and a fixed 180.dp, full-width shimmer box is drawn.
     */
    fun getImageLoadingShimmer(): @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = imageLoadingShimmer
}
