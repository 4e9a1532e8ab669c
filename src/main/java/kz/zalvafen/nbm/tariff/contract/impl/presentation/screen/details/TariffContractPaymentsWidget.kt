/*
 * Draws a tappable payments card for a tariff contract: a title row ending in a chevron, a
 * progress bar of paid against total, and optional subtitle and warning lines. The operator type
 * chooses the card's corner radius, its background and the chevron tint. All sizes, colours and
 * text styles come from LocalAppThemeV3. Each element gets its own test tag, so tests can find it
 * by id.
 */
package kz.zalvafen.nbm.tariff.contract.impl.presentation.screen.details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.icon.NoBackgroundIconSize
import kz.zalvafen.core.ui.compose.widget.image.ColorFilterProducer
import kz.zalvafen.core.ui.compose.widget.image.PainterProducer
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.nbm.tariff.contract.api.domain.model.TariffContractPayments
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3

@Composable
internal fun TariffContractPaymentsWidget(
    item: TariffContractPayments,
    onClick: () -> Unit,
    operatorType: OperatorType,
    modifier: Modifier = Modifier,
) {
    // Modifier order matters here. The clip comes before the background, so the fill follows the
    // rounded corners. The ripple comes after the clip, so it stays inside the shape. The padding
    // comes after the click handler, so the padded margin also reacts to taps.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(
                when (operatorType) {
                    // These operator switches are when expressions with no else branch, so they
                    // must be exhaustive. Adding an OperatorType value stops this file from
                    // compiling until every switch here handles it.
                    OperatorType.Talrevia -> LocalAppThemeV3.borderRadius.brandBorderRadius200
                    OperatorType.Tele2 -> LocalAppThemeV3.borderRadius.brandBorderRadius300
                }
            ))
            .background(when (operatorType) {
                OperatorType.Talrevia -> LocalAppThemeV3.color.backgroundBaseDefault
                OperatorType.Tele2 -> LocalAppThemeV3.color.backgroundBaseConstant
            })
            .clickableRipple(onClick = onClick)
            .padding(
                horizontal = LocalAppThemeV3.spacing.brandSpace400,
                vertical = LocalAppThemeV3.spacing.brandSpace300,
            )
            .testTagAsId("TariffContractPaymentsWidget"),
        verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace300),
        horizontalAlignment = Alignment.Start,
    ) {
        // The spacing of 200 only applies between the title and the chevron.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace200),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = item.title,
                modifier = Modifier
                    .testTagAsId("TariffContractPaymentsWidget_Title")
                    .weight(1f),
                style = LocalAppThemeV3.typography.bodyAccentLarge,
                color = LocalAppThemeV3.color.textBaseDefault,
            )
            val painter = rememberVectorPainter(Icons.Default.ChevronRight)
            // The chevron tint differs per operator theme
            val iconColor = when (operatorType) {
                OperatorType.Talrevia -> LocalAppThemeV3.color.iconBaseSecondary
                OperatorType.Tele2 -> LocalAppThemeV3.color.iconViewIconDefault
            }
            // The painter producer is remembered against the painter. The colour filter producer
            // is remembered against the resolved tint, so each is rebuilt only when that input
            // changes.
            IconWidget(
                painter = remember(painter) { PainterProducer { painter } },
                background = IconBackground.NoBackground(NoBackgroundIconSize.Small),
                modifier = Modifier.testTagAsId("TariffContractPaymentsWidget_Icon"),
                colorFilter = remember(iconColor) { ColorFilterProducer { ColorFilter.tint(iconColor) } },
            )
        }
        // The progress is the ratio of the two values converted to Float, for example paid 3 and
        // total 12 gives 0.25. The clip rounds the bar's ends with the smallest brand radius.
        LinearProgressIndicator(
            progress = item.paid.toFloat() / item.total.toFloat(),
            modifier = Modifier
                .testTagAsId("TariffContractPaymentsWidget_ProgressIndicator")
                .fillMaxWidth()
                .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius100)),
            color = LocalAppThemeV3.color.progressBarBackgroundBarBlue,
            backgroundColor = LocalAppThemeV3.color.progressBarBackgroundDefault,
        )
        // A null subtitle adds no child at all, so the column's spacing appears only between the
        // elements actually shown.
        item.subtitle?.let {
            Text(
                text = it,
                modifier = Modifier.testTagAsId("TariffContractPaymentsWidget_Subtitle"),
                style = LocalAppThemeV3.typography.bodyRegularMedium,
                color = LocalAppThemeV3.color.textBaseTertiary,
            )
        }
        // The warning uses the same style as the subtitle but the negative text colour, and it is
        // also skipped when null.
        item.warning?.let {
            Text(
                text = it,
                modifier = Modifier.testTagAsId("TariffContractPaymentsWidget_Warning"),
                style = LocalAppThemeV3.typography.bodyRegularMedium,
                color = LocalAppThemeV3.color.textNegativeDefault,
            )
        }
    }
}


