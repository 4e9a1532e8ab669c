package kz.zalvafen.core.ui.compose.widget.lce

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Shows the screen part that matches [state]: [loadingContent] while loading, a status screen
 * for an error or a status (its buttons report to [onButtonClick]), and [content] once there is
 * content. The overlay loading state keeps [content] on screen under a blocking spinner. An
 * [errorContent], when given, is drawn for an error in place of the status screen.
 */
@Composable
fun LCEStateWidget(
    state: LCEState,
    loadingContent: @Composable () -> Unit = ComposableSingletonsLCEStateWidget.defaultLoadingStateWidget,
    onButtonClick: ((LCEState.Status.Button) -> Unit)? = null,
    modifier: Modifier = Modifier,
    errorContent: (@Composable () -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    Box(modifier = modifier) {
        when (state) {
            LCEState.Loading -> loadingContent()

            LCEState.ExtendedLoading.LoadingOverlayState -> {
                content()
                LoadingOverlayStateWidget()
            }

            is LCEState.ExtendedLoading.LoadingWithTextState -> LoadingWithTextStateWidget(state)

            is LCEState.Error -> errorContent?.invoke() ?: StatusStateWidget(
                state = state.throwable.getLCEStateStatus(),
                onButtonClick = onButtonClick,
            )

            is LCEState.Status -> StatusStateWidget(
                state = state,
                onButtonClick = onButtonClick,
            )

            LCEState.Content -> content()
        }
    }
}
