/*
 * Draws the header of the product catalogue and turns each tap on it into an action passed to the
 * caller's onAction callback; it keeps no state of its own. Left to right, the row holds an
 * optional back chevron, a weighted city selector, a support icon and an orders chip. The
 * isAuthorized flag picks either the chevron above or a divider below, so exactly one of the two
 * is shown. Two previews render the bar in each authorization state.
 */
package kz.zalvafen.eshop.presentation.screen.products.catalogue.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.divider.DividerWidget
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.eshop.R
import kz.zalvafen.eshop.presentation.screen.products.catalogue.EshopProductCatalogueAction
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

/**
 * The caller owns all state: selectedCity and isAuthorized are read on each recomposition, and
 * clicks only report an EshopProductCatalogueAction, so any navigation or city change happens
 * outside and comes back as new parameters.
 */
@Composable
internal fun EshopProductCatalogueTopBar(
    selectedCity: String,
    isAuthorized: Boolean,
    onAction: (EshopProductCatalogueAction) -> Unit
) {
    // The column stacks the header row above the optional divider; with Top and Start arrangement
    // the divider sits directly under the row.
    Column(
        modifier = Modifier
            .testTagAsId(tag = "EshopProductCatalogueTopBarColumn"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .padding(
                    horizontal = LocalAppThemeV3.spacing.brandSpace400,
                    vertical = LocalAppThemeV3.spacing.brandSpace200,
                )
                .fillMaxWidth()
                .testTagAsId(tag = "EshopProductCatalogueTopBarRow"),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // The chevron appears only when not authorized, which is also the one case in which
            // the bottom divider is left out; tapping it reports OnClose.
            if (!isAuthorized) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_chevron_left),
                    contentDescription = "EshopProductCatalogueTopBarBackIcon",
                    modifier = Modifier
                        .clickableRipple {
                            onAction(
                                EshopProductCatalogueAction.OnClose
                            )
                        }
                        .testTagAsId(tag = "EshopProductCatalogueTopBarBackIcon"),
                )
            }

            // This is the only weighted child of the row, so after the unweighted icons and chip
            // are measured it takes all of the leftover width: 0.7 out of a total weight of 0.7 is
            // the whole remainder.
            Row(
                modifier = Modifier
                    .padding(start = LocalAppThemeV3.spacing.brandSpace150)
                    .weight(SELECTED_CITY_SPACE_WEIGHT)
                    .clickableRipple {
                        onAction(EshopProductCatalogueAction.OnOpenSelectCityScreen)
                    }
                    .testTagAsId(tag = "EshopProductCatalogueTopBarSelectedCityRow"),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_location),
                    contentDescription = "EshopProductCatalogueTopBarLocationIcon",
                    modifier = Modifier
                        .testTagAsId(tag = "EshopProductCatalogueTopBarLocationIcon"),
                )

                Spacer(modifier = Modifier.width(LocalAppThemeV3.spacing.brandSpace200))

                // Only an empty string falls back to the "not selected" resource; a string of
                // spaces is shown as it stands.
                val selectedCityName = if (selectedCity.isEmpty()) {
                    stringResource(id = R.string.eshop_city_does_not_selected_text)
                } else {
                    selectedCity
                }

                // A single line with an ellipsis keeps a long city name inside the weighted width,
                // so it is cut off instead of pushing the support icon and the orders chip out of
                // the row.
                Text(
                    text = selectedCityName,
                    modifier = Modifier
                        .testTagAsId(tag = "EshopProductCatalogueTopBarSelectedCityName"),
                    color = LocalAppThemeV3.color.textBaseDefault,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = LocalAppThemeV3.typography.bodyAccentMedium,
                )
            }

            // The support icon has no padding of its own and sits right after the city selector;
            // tapping it reports OnSupportContactsClicked.
            Icon(
                painter = painterResource(id = R.drawable.ic_call),
                contentDescription = "EshopProductCatalogueTopBarSupportContactsIcon",
                modifier = Modifier
                    .clickableRipple {
                        onAction(EshopProductCatalogueAction.OnSupportContactsClicked)
                    }
                    .testTagAsId(tag = "EshopProductCatalogueTopBarSupportContactsIcon"),
            )

            // Modifier order matters here: the padding comes first, so the gap stays outside the
            // chip. The clip comes before the background, so the fill takes the rounded shape. The
            // click handler comes after the clip, so its ripple is bounded by the same shape.
            Box(
                modifier = Modifier
                    .padding(start = LocalAppThemeV3.spacing.brandSpace150)
                    .clip(
                        shape = RoundedCornerShape(
                            LocalAppThemeV3.borderRadius.brandBorderRadius800,
                        ),
                    )
                    .background(color = LocalAppThemeV3.color.chipsBackgroundUnselected)
                    .clickableRipple {
                        onAction(EshopProductCatalogueAction.OnOpenOrdersScreen)
                    }
                    .testTagAsId(tag = "EshopProductCatalogueTopBarMyOrdersBox"),
                contentAlignment = Alignment.TopStart,
            ) {
                Text(
                    text = stringResource(id = R.string.main_bottom_navbar_orders_text),
                    modifier = Modifier
                        .padding(
                            horizontal = LocalAppThemeV3.spacing.brandSpace400,
                            vertical = LocalAppThemeV3.spacing.brandSpace200,
                        )
                        .testTagAsId(tag = "EshopProductCatalogueTopBarMyOrdersText"),
                    color = LocalAppThemeV3.color.chipsTextUnselected,
                    style = LocalAppThemeV3.typography.bodyAccentMedium,
                )
            }
        }

        // The divider is drawn only for authorized users, in place of the back chevron.
        if (isAuthorized) {
            DividerWidget(
                modifier = Modifier
                    .padding(
                        top = LocalAppThemeV3.spacing.brandSpace200,
                    ),
            )
        }
    }
}

/**
 * Preview of the authorized state: divider shown, no chevron; the empty trailing lambda ignores
 * every action.
 */
@Preview
@Composable
private fun EshopProductCatalogueTopBarPreview() {
    Tele2AppTheme {
        EshopProductCatalogueTopBar(
            selectedCity = "Nursultan",
            isAuthorized = true,
        ) {}
    }
}

/**
 * Preview of the unauthorized state, with the back chevron and no divider below the row.
 */
@Preview
@Composable
private fun EshopProductCatalogueTopBarUnauthorizedPreview() {
    Tele2AppTheme {
        EshopProductCatalogueTopBar(
            selectedCity = "Nursultan",
            isAuthorized = false,
        ) {}
    }
}

/**
 * While the city selector is the only weighted child, any positive value here gives the same
 * layout.
 */
private const val SELECTED_CITY_SPACE_WEIGHT = 0.7f
