/*
 * Renders a payment-details panel from a DetailsUiState: a heading taken from the bottom sheet's
 * title, then a rounded card with one banner row per field. Colours, corner radii and most spacing
 * come from LocalAppThemeV3, so the output follows whichever theme wraps the call. The preview
 * wraps the screen in the Tele2 theme and feeds it mockUiState, so it can be rendered without a
 * view model.
 */
package kz.zalvafen.success.impl.presentation.screen.details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapper
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapperDefaults
import kz.zalvafen.success.api.presentation.screen.success.model.BottomSheetDvo
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3

/**
 * Stateless: everything shown is read from uiState.bottomSheet, and no callbacks are passed out.
 */
@Composable
internal fun DetailsScreen(
    uiState: DetailsUiState,
) {

    // Only the top two corners are rounded, and padding is horizontal only, so vertical spacing
    // comes entirely from the children's own padding.
    Column(
        modifier = Modifier
            .background(
                color = LocalAppThemeV3.color.backgroundBaseConstant,
                shape = RoundedCornerShape(
                    topStart = LocalAppThemeV3.borderRadius.brandBorderRadius300,
                    topEnd = LocalAppThemeV3.borderRadius.brandBorderRadius300,
                ),
            )
            .padding(
                horizontal = LocalAppThemeV3.spacing.brandSpace400,
                vertical = 0.dp,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The top gap uses a theme token but the bottom gap is a fixed 10.dp, so theme changes
        // move only the top.
        Text(
            modifier = Modifier
                .padding(
                    top = LocalAppThemeV3.spacing.brandSpace500,
                    bottom = 10.dp,
                ),
            text = uiState.bottomSheet.title,
            style = LocalAppThemeV3.typography.titleBrandMedium,
        )

        // Padding comes before background in the chain, so the grey card is drawn inside the gap.
        // If fields is empty the card has no height, and only the top and bottom spacing remains.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .padding(
                    top = LocalAppThemeV3.spacing.brandSpace200,
                    bottom = LocalAppThemeV3.spacing.brandSpace600,
                )
                .background(
                    color = LocalAppThemeV3.color.iconViewBackgroundDefault,
                    shape = RoundedCornerShape(
                        size = LocalAppThemeV3.borderRadius.brandBorderRadius300,
                    ),
                ),
        ) {
            // Rows follow list order. Each field's value becomes the banner's title and its title
            // the subtitle, combined with revert = true. The icon is loaded asynchronously from
            // iconUrl through Coil's painter, remembered per row.
            uiState.bottomSheet.fields.forEach { field ->
                BannerWrapper(
                    item = DataContentItem(
                        title = field.value,
                        revert = true,
                        subTitle = field.title,
                    ),
                    color = BannerWrapperDefaults.Color.Inverse,
                    content = {
                        RightIcon(
                            onClick = { },
                            startContent = {
                                Icon(
                                    painter = rememberAsyncImagePainter(model = field.iconUrl),
                                )
                            },
                        )
                    },
                )
            }
        }
    }
}

/**
 * Tele2AppThemeV3 supplies the theme values that DetailsScreen reads.
 */
@Preview
@Composable
private fun DetailsScreenPreviewTele2() {
    Tele2AppThemeV3 {
        DetailsScreen(
            uiState = mockUiState(),
        )
    }
}

/**
 * Fixed sample with one title and two fields, marked internal rather than private so other code in
 * the module can reuse it.
 */
internal fun mockUiState(): DetailsUiState {
    return DetailsUiState(
        bottomSheet = BottomSheetDvo(
            title = "Детали платежа",
            fields = listOf(
                BottomSheetDvo.Field(title = "Номер платежа", value = "1234567890", iconUrl = String.empty),
                BottomSheetDvo.Field(title = "Сумма", value = "26 453,86 ₸", iconUrl = String.empty),
            )
        ),
    )
}
