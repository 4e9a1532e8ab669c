/*
 * Holds single shared composable lambdas for the country choose screen: a loading widget with a
 * fixed tag, search and clear icons tinted with the theme's gray7, and a preview of
 * CountryChooseScreen. Each is an object property, so callers always get the same lambda instance.
 */
package kz.zalvafen.roaming.impl.presentation.screen.country

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

internal object `ComposableSingletons$CountryChooseScreenKt` {
    internal val loadingWidget: @Composable () -> Unit = {
        LoadingWidget(
            modifier = Modifier.testTagAsId("CountryChooseScreenLoadingWidget")
        )
    }

    /**
     * The 15.dp padding around the 24.dp icon makes it take 54.dp each way, while clearIcon has no
     * padding and stays at 24.dp; a null contentDescription means accessibility services get no
     * label.
     */
    internal val searchIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Search,
            contentDescription = null,
            modifier = Modifier
                .padding(15.dp)
                .size(24.dp),
            tint = LocalAppTheme.colors.gray7
        )
    }

    internal val clearIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Clear,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = LocalAppTheme.colors.gray7
        )
    }

    /**
     * Renders the screen with a default CountryChooseState and an action handler that does
     * nothing, and remember keeps that handler the same across recompositions.
     */
    internal val tele2PreviewContent: @Composable () -> Unit = {
        val state = CountryChooseState()
        val onAction = remember<(CountryChooseAction) -> Unit> {
            {}
        }

        CountryChooseScreen(
            uiState = state,
            onAction = onAction
        )
    }

    /**
     * This must stay below tele2PreviewContent, since object properties initialise in declaration
     * order.
     */
    internal val tele2Preview: @Composable () -> Unit = {
        Tele2AppTheme(tele2PreviewContent)
    }
}
