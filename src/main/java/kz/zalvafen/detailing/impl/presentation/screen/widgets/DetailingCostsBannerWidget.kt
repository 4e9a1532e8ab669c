/*
 * Draws one day of cost history as a rounded card: a date heading, then one clickable row per
 * cost. Each row maps a cost's fields onto a DataContentItem and loads its icon from a URL through
 * Coil with an SVG decoder. Tapping a row sends DetailingAction.OnHistoryCostClicked with a
 * DetailingCostDetailLauncher built from that cost and the day's date. Whoever handles onAction
 * decides what happens next.
 */
package kz.zalvafen.detailing.impl.presentation.screen.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow

import coil.compose.rememberAsyncImagePainter
import coil.decode.SvgDecoder
import coil.request.ImageRequest

import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.content.DataContentDefaults.TextItem
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapperDefaults
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapper
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.detailing.impl.domain.model.DetailingCostsHistory
import kz.zalvafen.detailing.impl.presentation.screen.cost.detail.DetailingCostDetailLauncher
import kz.zalvafen.detailing.impl.presentation.screen.details.DetailingAction

/**
 * Holds no state of its own: it reads only its parameters and theme values, and reports clicks
 * through onAction rather than navigating itself.
 */
@Composable
fun DetailingCostsBannerWidget(
    day: DetailingCostsHistory.Days,
    onAction: (DetailingAction) -> Unit,
) {
    // The order of modifiers matters here: padding comes before clip and background, so the outer
    // inset stays transparent and only the inner area gets rounded corners and the constant
    // background color.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = LocalAppThemeV3.spacing.brandSpace400,
                end = LocalAppThemeV3.spacing.brandSpace400,
                bottom = LocalAppThemeV3.spacing.brandSpace300
            )
            .clip(
                RoundedCornerShape(
                    LocalAppThemeV3.borderRadius.brandBorderRadius300,
                )
            )
            .background(
                color = LocalAppThemeV3.color.backgroundBaseConstant
            )
            .testTagAsId("DetailingScreenHistoryDayBlock"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The heading shows day.date as is, with no formatting, and the same string is later
        // passed to the launcher as its day.
        Text(
            modifier = Modifier
                .testTagAsId("DetailingScreenHistoryDayTitle")
                .padding(
                    start = LocalAppThemeV3.spacing.brandSpace400,
                    end = LocalAppThemeV3.spacing.brandSpace400,
                    top = LocalAppThemeV3.spacing.brandSpace300,
                ),
            style = LocalAppThemeV3.typography.bodyAccentLarge,
            text = day.date
        )
        // Emits one BannerWrapper per cost, in list order; if costs is empty, the card holds only
        // the date heading.
        for (cost in day.costs) {
            // Name and description are cut to one line with an ellipsis, while time and amount use
            // the TextItem defaults.
            BannerWrapper(
                item = DataContentItem(
                    title = TextItem(cost.name, TextOverflow.Ellipsis, 1),
                    subTitle = TextItem(cost.time),
                    value = TextItem(cost.description, TextOverflow.Ellipsis, 1),
                    subValue = TextItem(cost.amount)
                ),
                modifier = Modifier
                    .clickableRipple {
                        // The launcher takes cost.description as its cost field and adds type and
                        // mfsId. The detail screen thus gets every value shown in the row plus the
                        // day's date and these identifiers.
                        onAction.invoke(
                            DetailingAction.OnHistoryCostClicked(
                                launcher = DetailingCostDetailLauncher(
                                    amount = cost.amount,
                                    cost = cost.description,
                                    day = day.date,
                                    time = cost.time,
                                    name = cost.name,
                                    type = cost.type,
                                    mfsId = cost.mfsId
                                )
                            )
                        )
                    }
                    .testTagAsId("DetailingScreenHistoryBannerWrapper"),
                color = BannerWrapperDefaults.Color.Default,
                content = {
                    Data(startContent = {
                        Icon(
                            painter = rememberAsyncImagePainter(
                                ImageRequest.Builder(LocalContext.current)
                                    .data(cost.iconUrl)
                                    .decoderFactory(SvgDecoder.Factory())
                                    .build()
                            )
                        )
                    })
                }
            )
        }
    }
}
