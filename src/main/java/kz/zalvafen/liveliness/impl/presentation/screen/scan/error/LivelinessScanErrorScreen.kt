/*
 * Shows the liveliness scan error screen as a vertical column: a result block with the scan-error
 * icon and the title and description from the UI state, then a main button labelled with the
 * state's button text. The composable holds no state of its own; the caller passes the state in
 * and receives OnButtonClicked through onAction on each tap.
 */
package kz.zalvafen.liveliness.impl.presentation.screen.scan.error

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.state.result.ResultState
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.liveliness.impl.R

@Composable
internal fun LivelinessScanErrorScreen(
    uiState: LivelinessScanErrorUiState,
    onAction: (LivelinessScanErrorAction) -> Unit,
) {

    // Height wraps the content instead of filling the screen. Background colour and vertical
    // padding both come from LocalAppThemeV3, so they follow the current theme.
    Column(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .background(LocalAppThemeV3.current.color.backgroundBaseConstant)
            .padding(vertical = LocalAppThemeV3.current.spacing.brandSpace400),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {

        ResultState(
            painter = painterResource(R.drawable.ic_scan_error),
            title = uiState.title,
            description = uiState.description,
            modifier = Modifier.testTagAsId("LivelinessScanErrorScreenResultState"),
        )

        // Only the button gets horizontal padding, so the result block above spans the full width
        // of the column.
        MainButton(
            text = uiState.buttonText,
            onClick = { onAction(LivelinessScanErrorAction.OnButtonClicked) },
            modifier = Modifier
                .testTagAsId("livelinessScanErrorScreenGroupButton")
                .padding(horizontal = LocalAppThemeV3.current.spacing.brandSpace400),
        )
    }
}
