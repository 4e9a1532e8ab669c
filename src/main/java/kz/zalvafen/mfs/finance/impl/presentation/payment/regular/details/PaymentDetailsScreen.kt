/*
 * Draws a payment details panel from a PaymentDetailsLauncher: a small handle bar, a title, then
 * one labelled value row for each field. Colours, sizes, spacing and typography all come from
 * LocalAppTheme, so the panel's look depends on the theme that encloses it. The two previews
 * render the same sample data from previewLauncher under two different themes.
 */
package kz.zalvafen.mfs.finance.impl.presentation.payment.regular.details

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme
import kz.zalvafen.core.ui.compose.widget.content.DataContent
import kz.zalvafen.core.ui.compose.widget.divider.DividerWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.themes.impl.v2.talrevia.TalreviaAppTheme
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

@Composable
internal fun PaymentDetailsScreen(launcher: PaymentDetailsLauncher) {
    // Only the top corners are rounded (sizeXS), and the bottom padding (margin2XL) is larger than
    // the top padding (paddingS).
    Column(
        modifier = Modifier.testTagAsId("PaymentDetailsScreen")
            .background(
                LocalAppTheme.colors.colorFillLight,
                shape = RoundedCornerShape(
                    topStart = LocalAppTheme.sizing.sizeXS,
                    topEnd = LocalAppTheme.sizing.sizeXS,
                ),
            ).padding(
                start = LocalAppTheme.spacing.paddingL,
                top = LocalAppTheme.spacing.paddingS,
                end = LocalAppTheme.spacing.paddingL,
                bottom = LocalAppTheme.spacing.margin2XL,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The 5dp spacer sits above the handle bar so the bar does not touch the rounded top edge.
        Spacer(Modifier.height(5.dp))
        // Draws a 36x5dp bar centred horizontally; a 100dp corner radius is far more than half of
        // 5dp, so both ends come out fully round.
        Box(
            modifier = Modifier
                .align(alignment = Alignment.CenterHorizontally)
                .height(5.dp)
                .width(36.dp)
                .background(LocalAppTheme.colors.gray5, RoundedCornerShape(100.dp))
        )

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(LocalAppTheme.spacing.paddingL),
            contentAlignment = Alignment.TopStart,
        ) {
            // Alignment.Center on this child overrides the Box's TopStart default, and the Box
            // fills the width, so the title is centred across the panel.
            Text(
                text = launcher.title,
                style = LocalAppTheme.typographies.brandH2,
                modifier = Modifier.align(Alignment.Center)
                    .testTagAsId("PaymentDetailsScreenTitle")
            )
        }

        // Every field gets paddingM spacing above and below it and a divider after it, the last
        // field included. An empty list shows only the handle bar and the title. The iconUrl of
        // each field is not read here.
        launcher.fields.forEach { item ->
            Spacer(Modifier.height(LocalAppTheme.spacing.paddingM))
            DataContent(
                title = item.title,
                value = item.value,
                modifier = Modifier.testTagAsId("PaymentDetailsScreenField")
                    .padding(horizontal = LocalAppTheme.spacing.padding2XL),
            )
            Spacer(Modifier.height(LocalAppTheme.spacing.paddingM))
            DividerWidget()
        }
    }
}

@Preview
@Composable
private fun Tele2PaymentDetailsScreenPreview() {
    // The theme wrapper supplies the LocalAppTheme values that PaymentDetailsScreen reads.
    Tele2AppTheme {
        PaymentDetailsScreen(launcher = previewLauncher())
    }
}

@Preview
@Composable
private fun TalreviaPaymentDetailsScreenPreview() {
    TalreviaAppTheme {
        PaymentDetailsScreen(launcher = previewLauncher())
    }
}

/**
 * Sample launcher with two fields and empty icon URLs, shared by both previews.
 */
internal fun previewLauncher() = PaymentDetailsLauncher(
    title = "Детали платежа",
    fields = listOf(
        PaymentDetailsLauncher.Field(
            title = "Сумма",
            value = "2 000 ₸",
            iconUrl = String.empty,
        ),
        PaymentDetailsLauncher.Field(
            title = "Комиссия",
            value = "200 ₸",
            iconUrl = String.empty,
        ),
    )
)
