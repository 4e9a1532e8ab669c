/*
 * Draws a centered, full-width header for a result screen from a nullable ScreenDvo: an optional
 * icon, a title and an optional subtitle, stacked top to bottom with theme spacing between them.
 * Every read goes through a safe call, so a null dvo still renders a header, with only an empty
 * title left.
 */
package kz.zalvafen.eshop.presentation.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.result.api.presentation.model.ScreenDvo

@Composable
@Suppress("kotlin:S3776")
fun ResultStateHeaderWidget(
    dvo: ScreenDvo?
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = LocalAppThemeV3.spacing.brandSpace400,
                vertical = LocalAppThemeV3.spacing.brandSpace600,
            ),
        verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace400),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon shows only when iconUrl is non-null and non-empty. A null dvo yields null here,
        // so isNullOrEmpty is true and the image is skipped.
        if (dvo?.iconUrl.isNullOrEmpty().not()) {
            AsyncImage(
                model = dvo?.iconUrl,
                modifier = Modifier
                    .size(72.dp)
                    .testTagAsId("SuccessStateWidgetIcon"),
                contentDescription = null
            )
        }

        // The title is always drawn. A null dvo or null title becomes an empty string, so the
        // title slot and its padding stay in the column.
        Text(
            modifier = Modifier
                .padding(vertical = LocalAppThemeV3.spacing.brandSpace300)
                .testTagAsId("SuccessStateWidgetTitle"),
            text = dvo?.title.orEmpty(),
            textAlign = TextAlign.Center,
            color = LocalAppThemeV3.color.textBaseDefault,
            style = LocalAppThemeV3.typography.titleBrandMedium,
        )

        // The subtitle is left out only for a null dvo or null subtitle. An empty string still
        // produces a Text and its arrangement spacing.
        dvo?.subtitle?.let {
            Text(
                modifier = Modifier.testTagAsId("SuccessStateWidgetSubtitle"),
                text = it,
                textAlign = TextAlign.Center,
                color = LocalAppThemeV3.color.textBaseSecondary,
                style = LocalAppThemeV3.typography.bodyRegularLarge,
            )
        }
    }
}
