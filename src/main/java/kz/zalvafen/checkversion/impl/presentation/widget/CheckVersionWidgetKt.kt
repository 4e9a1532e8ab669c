/*
 * Shows the update prompt as an embeddable composable driven directly by a CheckVersionInfo
 * instead of the view model. It builds a CheckVersionUiState and routes the screen's two button
 * actions to the given callbacks. The state is rebuilt on every recomposition, and isForce is
 * always true.
 */
package kz.zalvafen.checkversion.impl.presentation.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kz.zalvafen.checkversion.api.domain.model.CheckVersionInfo
import kz.zalvafen.checkversion.impl.presentation.feature.checkversion.CheckVersionAction
import kz.zalvafen.checkversion.impl.presentation.feature.checkversion.CheckVersionScreen
import kz.zalvafen.checkversion.impl.presentation.feature.checkversion.CheckVersionUiState

@Composable
fun CheckVersionWidget(
    info: CheckVersionInfo,
    onUpdateClick: () -> Unit,
    onSecondaryClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
) {
    val state = CheckVersionUiState(
        title = info.title,
        description = info.description,
        primaryButtonText = info.primaryButton,
        secondaryButtonText = info.secondaryButton.takeIf {
            // The text is kept only when both the text and its callback exist. For example, the
            // text "Later" with a null onSecondaryClick yields null secondary text.
            it != null && onSecondaryClick != null
        },
        isForce = true,
    )

    // A secondary tap with no callback does nothing, because onSecondaryClick is invoked only when
    // it is not null.
    CheckVersionScreen(
        uiState = state,
        onAction = { action ->
            when (action) {
                is CheckVersionAction.OnPrimaryButtonClicked -> onUpdateClick()
                is CheckVersionAction.OnSecondaryButtonClicked -> onSecondaryClick?.invoke()
            }
        },
        modifier = modifier,
    )
}
