package kz.zalvafen.roaming.impl.presentation.screen.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.roaming.impl.presentation.screen.detail.model.ServicePriceDvo

/**
 * Price block: optional operator icon, then the price over its description, start-aligned in one
 * row.
 */
@Composable
private fun PriceWidget(
    dvo: ServicePriceDvo,
    type: OperatorType,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only Tele2 shows the icon and its gap, so for Talrevia the price text starts flush at the
        // row's start.
        if (type == OperatorType.Tele2) {
            // A null contentDescription makes accessibility services skip the icon; the price text
            // carries the meaning.
            AsyncImage(
                modifier = Modifier
                    .testTagAsId("ServiceDetailScreenPriceWidgetAsyncImage")
                    .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadiusIconViewMedium))
                    .size(36.dp),
                model = dvo.icon,
                contentDescription = null
            )

            Spacer(modifier = Modifier.width(LocalAppThemeV3.spacing.brandSpace200))
        }
        Column (
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier
                    .testTagAsId("ServiceDetailScreenPriceWidgetPrice"),
                text = dvo.price,
                color = LocalAppThemeV3.color.textBaseDefault,
                style = when(type) {
                    OperatorType.Talrevia -> LocalAppThemeV3.typography.titleBrandSmall
                    OperatorType.Tele2 -> LocalAppThemeV3.typography.bodyRegularMedium
                }
            )
            Text(
                modifier = Modifier
                    .testTagAsId("ServiceDetailScreenPriceWidgetDescription"),
                text = dvo.description,
                color = LocalAppThemeV3.color.textBaseTertiary,
                style = LocalAppThemeV3.typography.bodyRegularSmall
            )
        }
    }
}

/**
 * index only goes into the test tags, keeping them unique per item in a list.
 */
@Composable
private fun ResourceWidgetItem(
    index: Int,
    icon: String,
    title: String,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Order matters: size fixes the outer box, background fills all of it, then padding insets
        // the icon by brandSpace100. Padding before background would shrink the tile.
        AsyncImage(
            modifier = Modifier
                .testTagAsId("ServiceDetailScreenResourceWidgetItem_${index}_AsyncImage")
                .size(LocalAppThemeV3.sizing.brandSize800)
                .background(
                    color = LocalAppThemeV3.color.backgroundBaseDefault,
                    shape = RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius200)
                )
                .padding(LocalAppThemeV3.spacing.brandSpace100),
            model = icon,
            contentDescription = title
        )
        Spacer(modifier = Modifier.width(LocalAppThemeV3.spacing.brandSpace200))
        Text(
            modifier = Modifier
                .testTagAsId("ServiceDetailScreenResourceWidgetItem_${index}_Text"),
            text = title,
            color = LocalAppThemeV3.color.textBaseDefault,
            style = LocalAppThemeV3.typography.bodyAccentMedium
        )
    }
}
