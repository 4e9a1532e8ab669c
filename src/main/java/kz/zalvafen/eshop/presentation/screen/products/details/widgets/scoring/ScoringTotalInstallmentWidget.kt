/*
 * Shows an installment offer summary: a divider, then one row with the monthly payment in a badge
 * and the period text on the left, and the total price at the right edge. All three values arrive
 * as ready-made strings, so nothing is computed here. Spacing, text styles and colours come from
 * the current theme, and every element's test tag starts with testTagPrefix.
 */
package kz.zalvafen.eshop.presentation.screen.products.details.widgets.scoring

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.badge.BadgeType
import kz.zalvafen.core.ui.compose.widget.badge.BadgeWidget
import kz.zalvafen.core.ui.extension.testTagAsId

/**
 * Tags are testTagPrefix plus a fixed suffix, so two instances given the same prefix on one screen
 * get identical tags.
 */
@Composable
fun ScoringTotalInstallmentWidget(
    monthlyPayment: String,
    installmentPeriod: String,
    totalPrice: String,
    testTagPrefix: String
) {
    Column(
        Modifier.testTagAsId("${testTagPrefix}ScoringTotalInstallmentWidget"),
        Arrangement.Top,
        Alignment.Start
    ) {
        // Uses the same brandSpace400 horizontal inset as the row below, so the line and the row
        // content share left and right edges.
        Divider(
            Modifier
                .padding(top = LocalAppThemeV3.current.spacing.brandSpace200)
                .padding(horizontal = LocalAppThemeV3.current.spacing.brandSpace400)
                .testTagAsId("${testTagPrefix}Divider")
        )
        // With fillMaxWidth, SpaceBetween puts the installment group at the start and the total
        // price flush at the end.
        Row(
            Modifier
                .padding(top = LocalAppThemeV3.current.spacing.brandSpace200)
                .padding(horizontal = LocalAppThemeV3.current.spacing.brandSpace400)
                .testTagAsId("${testTagPrefix}TotalPriceRow")
                .fillMaxWidth(),
            Arrangement.SpaceBetween,
            Alignment.CenterVertically
        ) {
            // weight(1f) gives this group only the width left after the unweighted total price is
            // measured, so a long period text shrinks before the price does.
            Row(
                Modifier
                    .weight(1f)
                    .testTagAsId("${testTagPrefix}InstallmentRow"),
                Arrangement.Start,
                Alignment.CenterVertically,
            ) {
                BadgeWidget(
                    modifier = Modifier
                        .wrapContentSize()
                        .testTagAsId("${testTagPrefix}InstallmentBadge"),
                    text = monthlyPayment,
                    type = BadgeType.bnpl,
                )
                // The brandSpace100 start padding keeps the period text apart from the badge.
                Text(
                    text = installmentPeriod,
                    modifier = Modifier
                        .padding(start = LocalAppThemeV3.current.spacing.brandSpace100)
                        .testTagAsId("${testTagPrefix}InstallmentPeriod"),
                    style = LocalAppThemeV3.current.typography.bodyRegularSmall,
                    color = LocalAppThemeV3.current.color.textBaseTertiary
                )
            }
            Text(
                modifier = Modifier
                    .testTagAsId("${testTagPrefix}TotalPrice"),
                text = totalPrice,
                style = LocalAppThemeV3.current.typography.bodyAccentLarge,
                color = LocalAppThemeV3.current.color.textBaseDefault
            )
        }
    }
}
