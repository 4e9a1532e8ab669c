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
     * Renders CarMainScreen with mockUiState and a handler that ignores every action, so taps do
     * nothing. remember keeps one handler instance across recompositions, so the handler never
     * changes identity between them.
     */
    private var lambda87898675: @Composable () -> Unit = {
        val mockUiState = mockUiState()
        val mockCarActionHandler: (CarMainAction) -> Unit = remember { { _: CarMainAction -> } }

        CarMainScreen(
            mockUiState,
            mockCarActionHandler,
        )
    }

    /**
     * Tele2-themed variant of the mock screen.
     */
    private var lambda1376257362: @Composable () -> Unit = {
        Tele2AppTheme(lambda87898675)
    }

    /**
     * Same content as lambda87898675. It is kept as a separate instance so each theme wrapper gets
     * its own.
     */
    private var lambda1220638085: @Composable () -> Unit = {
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
    private var lambda324664402: @Composable () -> Unit = {
        TalreviaAppTheme(lambda1220638085)
    }

    // Shimmer placeholder shown while the image is loading
    private var lambda920552591: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
        Box(modifier = Modifier.height(180.dp).fillMaxWidth().shimmerEffect())
    }

    @Suppress("Unused")
    fun getLambda87898675(): @Composable () -> Unit = lambda87898675

    fun getLambda1376257362(): @Composable () -> Unit = lambda1376257362

    fun getLambda1220638085(): @Composable () -> Unit = lambda1220638085

    fun getLambda324664402(): @Composable () -> Unit = lambda324664402

    /**
     * Its type matches the loading slot of SubcomposeAsyncImage, so it can be passed there
     * directly.
     */
    fun getLambda920552591(): @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = lambda920552591
}
