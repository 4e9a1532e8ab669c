/*
 * Draws the bottom sheet from a CommonBottomSheetUiState: an optional banner image, then a title,
 * a subtitle and a vertical list of buttons. The screen keeps no state of its own. Each button
 * click goes upward through onAction as OnButtonClicked, carrying that button's action, which may
 * be null.
 */
package kz.talrevia.commonbottomsheet.feature.bottomsheet.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage
import coil.request.ImageRequest

import kz.talrevia.core.ui.compose.theme.AppTheme
import kz.zalvafen.core.ui.compose.theme.LocalAppTheme
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType

/**
 * Only the button at this index is drawn as Primary and every later one as Secondary, so list
 * order decides emphasis.
 */
private const val FIRST_BUTTON_INDEX = 0

@Composable
fun CommonBottomSheetScreen(
  uiState: CommonBottomSheetUiState,
  onAction: (CommonBottomSheetAction) -> Unit
) {
  // The background comes before the padding, so the fill and rounded top corners reach the
  // column's outer edge while the content is inset. The larger bottom padding leaves room below
  // the last button.
  Column(
    modifier = Modifier
      .background(
        color = LocalAppTheme.colors.colorFillLight,
        shape = RoundedCornerShape(
          topStart = LocalAppTheme.sizing.sizeXS,
          topEnd = LocalAppTheme.sizing.sizeXS
        )
      )
      .padding(horizontal = LocalAppTheme.spacing.paddingL)
      .padding(top = LocalAppTheme.spacing.paddingL, bottom = LocalAppTheme.spacing.margin3XL),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    // A null banner draws no image and leaves no gap, so the title sits at the top. When present,
    // the image is cropped to the full width, with its height held between 128 and 156 dp.
    uiState.banner?.let { banner ->
      AsyncImage(
        model = ImageRequest.Builder(LocalContext.current).data(banner).crossfade(true).build(),
        contentDescription = null,
        modifier = Modifier
          .fillMaxWidth()
          .requiredHeightIn(min = 128.dp, max = 156.dp)
          .clip(RoundedCornerShape(LocalAppTheme.borderRadius.borderRadiusM)),
        contentScale = ContentScale.Crop
      )
    }
    Text(
      text = uiState.title,
      modifier = Modifier.padding(vertical = LocalAppTheme.spacing.paddingM),
      color = LocalAppTheme.colors.colorText,
      style = LocalAppTheme.typographies.brandH2
    )
    Text(
      text = uiState.subtitle,
      color = LocalAppTheme.colors.colorTextSecondary,
      style = LocalAppTheme.typographies.mediumRegular
    )
    Spacer(modifier = Modifier.height(LocalAppTheme.spacing.padding2XL))
    // A null or empty list draws no buttons. With three buttons, index 0 is Primary and indexes 1
    // and 2 are Secondary.
    uiState.buttons?.forEachIndexed { index, item ->
      MainButton(
        text = item.text,
        onClick = { onAction(CommonBottomSheetAction.OnButtonClicked(item.action)) },
        type = if (index == FIRST_BUTTON_INDEX) MainButtonType.Primary else MainButtonType.Secondary,
        enabled = item.enabled
      )
      // The spacer follows every button, the last one too, so its gap adds to the column's bottom
      // padding.
      Spacer(modifier = Modifier.height(LocalAppTheme.spacing.marginS))
    }
  }
}

@Preview
@Composable
private fun CommonBottomSheetScreenPreview() {
  AppTheme {
    CommonBottomSheetScreen(
      uiState = CommonBottomSheetUiState(
        title = "Data Management Issue",
        subtitle = "Your number is blocked for data plan management plan management due to failed payments. Pay now to remove it instantly or contact configuration.",
        banner = null,
        buttons = listOf()
      ),
      onAction = {}
    )
  }
}
