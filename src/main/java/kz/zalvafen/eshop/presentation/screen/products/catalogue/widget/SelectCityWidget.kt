/*
 * Shows the catalogue's prompt to choose a city: a centered title, a subtitle and a secondary
 * button. The widget keeps no state. Its one interaction is the button, which sends
 * EshopProductCatalogueAction.OnOpenSelectCityScreen to the caller's onAction, so the handler of
 * that action decides what happens next.
 */
package kz.zalvafen.eshop.presentation.screen.products.catalogue.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.eshop.R
import kz.zalvafen.eshop.presentation.screen.products.catalogue.EshopProductCatalogueAction

/**
 * onAction runs only when the button is clicked, once per click, and never while the widget is
 * being composed.
 */
@Composable
internal fun SelectCityWidget(onAction: (EshopProductCatalogueAction) -> Unit) {
    // This column has no extra top padding, unlike EshopProductsOutOfStockWidget. Its content is
    // centered exactly within the space left after the horizontal insets.
    Column(
        modifier = Modifier
            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
            .fillMaxSize()
            .testTagAsId("ProductCatalogueSelectCity"),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title uses the same theme color and typography as the out-of-stock title, so both
        // catalogue placeholders look alike.
        Text(
            text = stringResource(R.string.eshop_product_catalogue_select_city_title),
            color = LocalAppThemeV3.color.emptyStateTextTitle,
            style = LocalAppThemeV3.typography.titleBrandMedium,
            modifier = Modifier.testTagAsId("ProductCatalogueSelectCityTitle")
        )

        // The subtitle has centered wrapped lines and sits brandSpace300 below the title, matching
        // the spacing of the out-of-stock subtitle.
        Text(
            text = stringResource(R.string.eshop_product_catalogue_select_city_subtitle),
            color = LocalAppThemeV3.color.emptyStateTextSubTitle,
            style = LocalAppThemeV3.typography.bodyRegularLarge,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .padding(top = LocalAppThemeV3.spacing.brandSpace300)
                .testTagAsId("ProductCatalogueSelectCitySubTitle")
        )

        // The Secondary button sits brandSpace600 below the subtitle. Its test tag lets UI tests
        // click it and check that OnOpenSelectCityScreen is sent.
        MainButton(
            text = stringResource(R.string.eshop_product_catalogue_select_city_button_text),
            onClick = {
                onAction.invoke(EshopProductCatalogueAction.OnOpenSelectCityScreen)
            },
            type = MainButtonType.Secondary,
            modifier = Modifier
                .padding(top = LocalAppThemeV3.spacing.brandSpace600)
                .testTagAsId("ProductCatalogueSelectCityButton")
        )
    }
}
