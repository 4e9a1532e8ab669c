/*
 * Holds ready-made composable lambdas: one draws the shared Qazyna loading widget with a test tag,
 * the other draws the enter-promocode screen.
 */
package kz.talrevia.qazyna.impl.presentation.screen.promocode.enter

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kz.talrevia.qazyna.impl.presentation.screen.main.QazynaLoadingStateWidget
import kz.zalvafen.core.ui.extension.testTagAsId

object EnterPromocodeScreenLambdas {
    val loadingLambda: @Composable () -> Unit = {
        QazynaLoadingStateWidget(
            modifier = Modifier.testTagAsId(tag = "EnterPromocodeLoading")
        )
    }

    /**
     * Renders the screen with a default EnterPromocodeUiState and an action handler that ignores
     * every action.
     */
    val screenLambda: @Composable () -> Unit = {
        EnterPromocodeScreen(
            uiState = EnterPromocodeUiState(),
            onAction = {}
        )
    }
}
