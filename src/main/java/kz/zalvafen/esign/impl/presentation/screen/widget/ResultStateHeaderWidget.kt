/*
 * Draws a centered result-screen header from an optional ScreenDvo: an optional icon, a title and
 * an optional subtitle, with spacing, colors and type from the v3 theme. A null dvo still yields a
 * padded column with an empty title. The preview wraps it in the Tele2 theme with no icon.
 */
package kz.zalvafen.esign.impl.presentation.screen.widget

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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.result.api.presentation.model.ScreenDvo
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

@Composable
internal fun ResultStateHeaderWidget(
  dvo: ScreenDvo?,
) {
  Column(
    modifier = Modifier
      .fillMaxWidth()
      .padding(
        vertical = LocalAppThemeV3.spacing.brandSpace600,
        horizontal = LocalAppThemeV3.spacing.brandSpace400,
      ),
    verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace400),
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    // Only a non-empty icon url loads the image, so a null dvo, a null url or an empty string
    // leaves no 72 dp icon slot.
    if (!dvo?.iconUrl.isNullOrEmpty()) {
      AsyncImage(
        model = dvo?.iconUrl,
        contentDescription = null,
        modifier = Modifier
          .size(72.dp)
          .testTagAsId("ResultStateHeaderWidgetIcon"),
      )
    }
    // The title is always drawn; a missing dvo or title gives empty text that still takes its
    // vertical padding.
    Text(
      text = dvo?.title.orEmpty(),
      modifier = Modifier
        .padding(vertical = LocalAppThemeV3.spacing.brandSpace300)
        .testTagAsId("ResultStateHeaderWidgetTitle"),
      color = LocalAppThemeV3.color.textBaseDefault,
      textAlign = TextAlign.Center,
      style = LocalAppThemeV3.typography.titleBrandMedium,
    )
    // Unlike the icon, a subtitle that is empty but not null still renders a text.
    dvo?.subtitle?.let {
      Text(
        text = it,
        modifier = Modifier.testTagAsId("ResultStateHeaderWidgetSubtitle"),
        color = LocalAppThemeV3.color.textBaseSecondary,
        textAlign = TextAlign.Center,
        style = LocalAppThemeV3.typography.bodyRegularLarge,
      )
    }
  }
}

@Preview
@Composable
private fun ResultStateHeaderWidgetPreview() {
  Tele2AppTheme {
    ResultStateHeaderWidget(
      dvo = ScreenDvo(
        title = "Документы получены",
        subtitle = "Подписание прошло успешно",
        iconUrl = null,
        buttons = emptyList()
      ),
    )
  }
}
