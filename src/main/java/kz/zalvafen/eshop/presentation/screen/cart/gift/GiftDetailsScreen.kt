/*
 * Draws a gift's title and description in a vertically scrollable column with rounded top corners.
 * All text comes from GiftDetailsUiState, and colours, spacing and typography come from
 * LocalAppThemeV3. The only state the screen keeps is its scroll position, so it shows whatever
 * uiState it is given.
 */
package kz.zalvafen.eshop.presentation.screen.cart.gift

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.text.HtmlText
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

@Composable
fun GiftDetailsScreen(
    uiState: GiftDetailsUiState,
) {
    // The background comes before verticalScroll, so the rounded surface covers the outer bounds
    // while the content scrolls inside it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = LocalAppThemeV3.current.color.backgroundBaseConstant,
                shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
            )
            .verticalScroll(rememberScrollState())
            .testTagAsId("GiftDetailsScreen"),
        horizontalAlignment = Alignment.Start,
    ) {
        // The title's own vertical padding adds to this spacer, so the gap above the title is
        // brandSpace300 twice.
        Spacer(Modifier.height(LocalAppThemeV3.current.spacing.brandSpace300))
        Text(
            modifier = Modifier
                .testTagAsId("GiftDetailsScreenTitle")
                .padding(
                    horizontal = LocalAppThemeV3.current.spacing.brandSpace400,
                    vertical = LocalAppThemeV3.current.spacing.brandSpace300,
                ),
            text = uiState.title,
            style = LocalAppThemeV3.current.typography.titleBrandMedium,
        )
        // The description keeps the title's horizontal inset but has no vertical padding, so only
        // the title's bottom padding separates the two.
        HtmlText(
            text = uiState.description,
            modifier = Modifier
                .testTagAsId("GiftDetailsScreenDescription")
                .padding(horizontal = LocalAppThemeV3.current.spacing.brandSpace400),
        )
        Spacer(Modifier.height(LocalAppThemeV3.current.spacing.brandSpace400))
    }
}

@Preview(showBackground = true, widthDp = 320)
@Composable
private fun GiftDetailsScreenPreview() {
    // The default state holds empty strings, so the preview shows only the background and spacing.
    Tele2AppTheme {
        GiftDetailsScreen(
            uiState = GiftDetailsUiState(),
        )
    }
}
