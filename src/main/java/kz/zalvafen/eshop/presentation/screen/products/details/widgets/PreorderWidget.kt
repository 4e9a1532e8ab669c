/*
 * Shows a full-width preorder banner with the preorder description text, but only when the UI
 * state carries preorder info. The banner background comes from that info's color string.
 */
package kz.zalvafen.eshop.presentation.screen.products.details.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.eshop.presentation.screen.products.details.ProductDetailsUiState

@Composable
fun PreorderWidget(
    uiState: ProductDetailsUiState
) {
    // Returns early and emits nothing when preorderInfo is null, so no empty box is laid out.
    val preorder = uiState.preorderInfo ?: return
    // An unparsable or missing color falls back to a transparent background
    val background = runCatching { Color(android.graphics.Color.parseColor(preorder.color)) }
        .getOrDefault(Color.Transparent)

    // Fills the width so the background spans the whole row; the test tags give UI tests stable
    // ids for the box and its text.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(background)
            .testTagAsId("ProductDetailsScreenPreorderWidget"),
        contentAlignment = Alignment.TopStart
    ) {
        // Text color and style come from the theme, so only the background and the description
        // vary with the preorder info.
        Text(
            text = preorder.description,
            modifier = Modifier
                .padding(
                    horizontal = LocalAppThemeV3.spacing.brandSpace400,
                    vertical = LocalAppThemeV3.spacing.brandSpace300
                )
                .testTagAsId("ProductDetailsScreenPreorderWidgetText"),
            color = LocalAppThemeV3.color.alertViewInfoTextTitle,
            style = LocalAppThemeV3.typography.bodyRegularMedium
        )
    }
}
