/*
 * Holds settings screen composables as top-level lambdas that are created once. The content lambda
 * renders SettingsScreen with a default SettingsUiState and a no-op action handler, so clicks
 * there do nothing. The theme lambda wraps that content in Tele2AppTheme.
 */
package kz.zalvafen.nbm.settings.impl.presentation.screen.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.nbm.settings.impl.R
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

internal val settingsContentLambda = @Composable {
    SettingsScreen(
        uiState = SettingsUiState(),
        onAction = {}
    )
}

/**
 * A flat toolbar with zero elevation, titled by the settings_title resource and tagged through
 * testTagAsId.
 */
internal val settingsToolbarLambda = @Composable {
    ToolbarWidget(
        title = stringResource(R.string.settings_title),
        modifier = Modifier.testTagAsId("SettingsScreenToolbarWidget"),
        elevation = 0.dp,
    )
}

internal val settingsThemeLambda = @Composable {
    Tele2AppTheme(settingsContentLambda)
}
