/*
 * Composables for the check screen. LoadingContent centres a loading ResultState with the check
 * title and text. CheckScreenPreview renders CheckScreen with a default CheckUiState, which starts
 * in Loading with no buttons, and with an action handler that does nothing.
 */
package kz.zalvafen.nbm.tariff.contract.impl.presentation.screen.check

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import kz.zalvafen.core.ui.compose.widget.state.result.ResultState
import kz.zalvafen.core.ui.compose.widget.state.result.ResultStateType
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.nbm.tariff.contract.impl.R

@Composable
private fun LoadingContent() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // CheckScreenLoading is the tag that UI tests can look up to find the loading state.
        ResultState(
            type = ResultStateType.Loading,
            title = stringResource(R.string.check_loading_title),
            description = stringResource(R.string.check_loading_text),
            modifier = Modifier.testTagAsId("CheckScreenLoading")
        )
    }
}

@Composable
private fun EmptyContent() {
}

@Composable
private fun CheckScreenPreview() {
    CheckScreen(
        uiState = CheckUiState(),
        onAction = { }
    )
}
