/*
 * Top-level composable lambdas for the international calls screen: the loading content, the two
 * list section headers, the search field icons and a preview. Each value is built once, so the
 * same lambda instance is handed to every caller. Headers and icons take spacing, colors and
 * typography from LocalAppThemeV3, so they follow whatever theme surrounds them.
 */
package kz.zalvafen.international.calls.impl.presentation.screen.calls

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.international.calls.impl.R
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

internal val loadingContent: @Composable () -> Unit = {
    LoadingStateContent()
}

/**
 * LazyItemScope receiver means this is meant to be emitted as an item inside a lazy list, heading
 * the popular entries; it differs from allTitle only in its string.
 */
internal val popularTitle: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.intcalls_popular),
        modifier = Modifier.padding(LocalAppThemeV3.spacing.brandSpace400),
        color = LocalAppThemeV3.color.textBaseTertiary,
        style = LocalAppThemeV3.typography.bodyAccentLarge,
    )
}

internal val allTitle: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.intcalls_all),
        modifier = Modifier.padding(LocalAppThemeV3.spacing.brandSpace400),
        color = LocalAppThemeV3.color.textBaseTertiary,
        style = LocalAppThemeV3.typography.bodyAccentLarge,
    )
}

/**
 * Padding is applied before size, so the 24dp icon sits inside 15dp on each side, taking 54dp in
 * total; a null content description marks it as decorative for accessibility.
 */
internal val searchLeadingIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.Search,
        contentDescription = null,
        modifier = Modifier
            .padding(15.dp)
            .size(24.dp),
        tint = LocalAppThemeV3.color.iconViewIconDefault,
    )
}

/**
 * Unlike the search icon it has no padding, so it takes only 24dp.
 */
internal val clearTrailingIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.Clear,
        contentDescription = null,
        modifier = Modifier.size(24.dp),
        tint = LocalAppThemeV3.color.iconViewIconDefault,
    )
}

// Preview content: the screen in the loaded state with a no-op action handler
internal val previewScreenContent: @Composable () -> Unit = {
    InternationalCallsScreen(
        uiState = InternationalCallsUiState(lceState = LCEState.Content),
        onAction = {},
    )
}

/**
 * Wraps the loaded-state preview in Tele2AppTheme so the theme values read above are supplied.
 */
internal val previewScreen: @Composable () -> Unit = {
    Tele2AppTheme(
        content = previewScreenContent,
    )
}
