/*
 * Keeps composable lambdas for the tariff conditions screen as values on a singleton object. Each
 * value is created once and then reused by the lazy list items, the loading state and the preview.
 * The three spacer lambdas take a LazyItemScope, so they fit the item content slot of a lazy list.
 * The other two take no parameters.
 */
package kz.talrevia.tariff.impl.presentation.screen.conditions.tariff

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3

@Suppress("FunctionNaming", "LambdaCapture", "ktlint:standard:function-naming")
object ComposableSingletonsTariffConditionsScreenKt {
    /**
     * Item content that only adds empty space, sized in both dimensions by the theme's
     * brandSpace200 spacing.
     */
    val `spacer200Item` = @Composable { it: LazyItemScope ->
        Spacer(
            modifier = Modifier.size(LocalAppThemeV3.spacing.brandSpace200),
        )
    }

    val `spacer400Item` = @Composable { it: LazyItemScope ->
        Spacer(
            modifier = Modifier.size(LocalAppThemeV3.spacing.brandSpace400),
        )
    }

    /**
     * Builds the same brandSpace400 spacer as spacer400Item, but is held as a separate instance.
     */
    val `spacer400Item_` = @Composable { it: LazyItemScope ->
        Spacer(
            modifier = Modifier.size(LocalAppThemeV3.spacing.brandSpace400),
        )
    }

    val loadingStateContent = @Composable {
        TariffConditionsLoadingState()
    }

    /**
     * Renders the screen with a default-built TariffConditionsUiState and an onAction that ignores
     * every action.
     */
    val previewContent = @Composable {
        TariffConditionsScreen(
            uiState = TariffConditionsUiState(),
            onAction = {},
        )
    }
}
