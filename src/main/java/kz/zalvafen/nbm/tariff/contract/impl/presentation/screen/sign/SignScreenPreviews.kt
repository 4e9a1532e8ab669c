/*
 * Compose previews for the sign screen: SignScreen drawn from a default SignUiState with a no-op
 * action handler, plus a standalone toolbar.
 */
package kz.zalvafen.nbm.tariff.contract.impl.presentation.screen.sign

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.nbm.tariff.contract.impl.R

/**
 * Actions are ignored, so the preview needs no view model.
 */
@Preview
@Composable
private fun SignScreenPreviewContent() {
    SignScreen(
        uiState = SignUiState(),
        onAction = {},
    )
}

/**
 * Uses the test tag SignScreenToolbar for test lookup and zero elevation.
 */
@Composable
private fun SignToolbarContent() {
    ToolbarWidget(
        title = stringResource(R.string.sign_toolbar_text),
        modifier = Modifier.testTagAsId("SignScreenToolbar"),
        elevation = 0.dp,
    )
}

@Composable
private fun SignScreenEmptyContent() {
}
