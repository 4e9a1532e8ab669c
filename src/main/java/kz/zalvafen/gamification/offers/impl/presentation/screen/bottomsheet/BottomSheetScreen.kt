/*
 * Draws the bottom sheet content as a scrollable column with a title and an HTML-formatted
 * description, both read from BottomSheetUiState. Link taps inside the description are the only
 * input and are sent out through onAction as BottomSheetAction.OnUrlClicked, so the caller decides
 * how to open them.
 */
package kz.zalvafen.gamification.offers.impl.presentation.screen.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme
import kz.zalvafen.core.ui.compose.widget.text.HtmlText
import kz.zalvafen.core.ui.extension.testTagAsId

@Composable
internal fun BlocksBottomSheetScreen(
  uiState: BottomSheetUiState,
  onAction: (action: BottomSheetAction) -> Unit,
) {
  // Only the top corners are rounded, so the sheet meets the screen bottom flush. The background
  // comes before verticalScroll, so it stays on the viewport instead of scrolling with the
  // content.
  Column(
    modifier = Modifier
      .testTagAsId("blocksBottomSheetScreenColumn")
      .fillMaxWidth()
      .background(
        color = LocalAppTheme.colors.colorFillLight,
        shape = RoundedCornerShape(12.dp, 12.dp, 0.dp, 0.dp)
      )
      .verticalScroll(rememberScrollState()),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    // The larger top padding separates the title from the sheet's rounded edge. The test tags give
    // UI tests a stable id for each element.
    Text(
      modifier = Modifier
        .testTagAsId("blocksBottomSheetScreenTitleText")
        .fillMaxWidth()
        .padding(
          start = LocalAppTheme.spacing.paddingL,
          top = LocalAppTheme.spacing.padding2XL,
          end = LocalAppTheme.spacing.paddingL,
          bottom = LocalAppTheme.spacing.paddingM,
        ),
      text = uiState.title,
      color = LocalAppTheme.colors.colorText,
      style = LocalAppTheme.typographies.brandH2,
    )

    // The description uses one margin value on every side, unlike the title's per-side spacing.
    // Each link string from HtmlText is passed on unchanged as the url.
    HtmlText(
      modifier = Modifier
        .testTagAsId("blocksBottomSheetScreenHtmlText")
        .fillMaxWidth()
        .padding(LocalAppTheme.spacing.marginL),
      text = uiState.description,
      color = LocalAppTheme.colors.colorTextSecondary,
      style = LocalAppTheme.typographies.mediumRegular,
      onLinkClick = { link ->
        onAction(BottomSheetAction.OnUrlClicked(url = link))
      }
    )
  }
}
