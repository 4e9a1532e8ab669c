/*
 * Keeps the fixed composable lambdas of the promo codes list screen in one object, so each is
 * created once and shared. They are the toolbar, the all-promo-codes grid header, and a preview
 * that renders PromoCodesScreen with its default state.
 */
package kz.zalvafen.loyalty.events.impl.presentation.screen.secret.list

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.loyalty.events.impl.R

internal object ComposableSingletonsPromoCodesScreenKt {

    @JvmField
    val toolbar: @Composable () -> Unit = { // PromoCodesScreen.kt
        ToolbarWidget(
            title = stringResource(id = R.string.secret_promocodes),
            modifier = Modifier.testTagAsId("PromoCodesScreenToolbar"),
            elevation = 0.dp,
        )
    }

    /**
     * Has a LazyGridItemScope receiver, so it can only be called as lazy grid item content. Its
     * bottom padding comes from the theme spacing.
     */
    @JvmField
    val allPromoCodesTitle: @Composable LazyGridItemScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.all_promo_code),
            style = LocalAppThemeV3.typography.titleAccent,
            color = LocalAppThemeV3.color.textBaseDefault,
            modifier = Modifier
                .testTagAsId("PromoCodesScreenAllPromoCode")
                .padding(bottom = LocalAppThemeV3.spacing.brandSpace400),
        )
    }

    /**
     * The preview passes an empty onAction, so interactions in it do nothing.
     */
    @JvmField
    val promoCodesScreenPreview: @Composable () -> Unit = {
        PromoCodesScreen(
            uiState = PromoCodesUiState(),
            onAction = {},
        )
    }
}
