/*
 * Holds the product details composable lambdas as single shared instances: the chevron shown at
 * the right of terms items, and a preview that draws the screen in its loaded state inside the app
 * theme.
 */
package kz.zalvafen.eshop.presentation.screen.products.details

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.wrapper.righticon.RightIconWrapperDefaults
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

internal object `ComposableSingletons$ProductDetailsScreenKt` {
    /**
     * The icon is decorative, so it has no content description. Its tint follows the current
     * theme, and the test tag lets UI tests find it.
     */
    internal val chevronIcon: @Composable (RightIconWrapperDefaults.() -> Unit) = {
        Icon(
            modifier = Modifier.testTagAsId("ProductDetailsTermsItemRightIcon"),
            imageVector = Icons.Default.ChevronRight,
            contentDescription = null,
            tint = LocalAppThemeV3.color.iconBaseDefault,
        )
    }
    /**
     * The preview uses Content state and an action handler that does nothing.
     */
    internal val tele2PreviewContent: @Composable () -> Unit = {
        ProductDetailsScreen(ProductDetailsUiState(lceState = LCEState.Content), {})
    }
    internal val tele2Preview: @Composable () -> Unit = {
        Tele2AppTheme(tele2PreviewContent)
    }
}
