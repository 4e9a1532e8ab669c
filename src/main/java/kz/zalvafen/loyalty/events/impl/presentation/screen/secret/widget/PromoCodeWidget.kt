/*
 * Renders an Event as a rounded, clickable card: title and subtitle at the top, then a bottom row
 * with the event's icons on the left and a circular forward arrow on the right. The whole card is
 * a single click target that calls onClick, and each part carries a test tag for UI tests.
 */
package kz.zalvafen.loyalty.events.impl.presentation.screen.secret.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.icon.LogoIconWidget
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.loyalty.events.api.domain.model.Event
import kz.zalvafen.loyalty.events.impl.R

/**
 * Shared by title and subtitle; longer text is cut to two lines and ends with an ellipsis.
 */
private const val PROMOCODE_TEXT_MAX_LINES = 2

/**
 * backgroundColor and subTitleColor default to theme colours; the title colour is fixed.
 */
@Composable
internal fun PromoCodeWidget(
  promocode: Event,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
  backgroundColor: Color = LocalAppThemeV3.color.backgroundBaseConstant,
  subTitleColor: Color = LocalAppThemeV3.color.textBaseDefault,
) {
  // clip comes before background and the ripple, so both stay inside the rounded corners. padding
  // comes last, so the padded area is still part of the clickable surface.
  Column(
    modifier = modifier
      .testTagAsId("PromoCodeWidgetColumn")
      .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300))
      .background(backgroundColor)
      .clickableRipple(onClick = onClick)
      .padding(LocalAppThemeV3.spacing.brandSpace300),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    Text(
      text = promocode.title,
      modifier = Modifier.testTagAsId("PromoCodeWidgetTitle"),
      color = LocalAppThemeV3.color.textBaseDefault,
      overflow = TextOverflow.Ellipsis,
      maxLines = PROMOCODE_TEXT_MAX_LINES,
      style = LocalAppThemeV3.typography.bodyAccentMedium,
    )
    Text(
      text = promocode.subTitle,
      modifier = Modifier
        .testTagAsId("PromoCodeWidgetSubTitle")
        .padding(top = LocalAppThemeV3.spacing.brandSpace100),
      color = subTitleColor,
      overflow = TextOverflow.Ellipsis,
      maxLines = PROMOCODE_TEXT_MAX_LINES,
      style = LocalAppThemeV3.typography.bodyRegularSmall,
    )
    // Fills leftover height only when the caller's modifier gives the Column a bounded height,
    // pushing the icon row to the bottom; otherwise it takes no space.
    Spacer(modifier = Modifier.weight(1f))
    // SpaceBetween pins the icons to the start and the arrow to the end, and Bottom lines up their
    // lower edges.
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .testTagAsId("PromoCodeWidgetIconsRow"),
      horizontalArrangement = Arrangement.SpaceBetween,
      verticalAlignment = Alignment.Bottom,
    ) {
      Box(
        contentAlignment = Alignment.TopStart,
      ) {
        // Every icon goes into the same Box at TopStart, so they start from a shared origin; each
        // call also gets the icon's index in the list.
        promocode.icons.forEachIndexed { index, icon ->
          LogoIconWidget(
            icon,
            index,
            32,
            LocalAppThemeV3.sizing.brandSize1800,
            2,
            LocalAppThemeV3.color.borderBaseTertiary,
          )
        }
      }

      // padding is applied before size, so the 24dp circle sits above a bottom inset rather than
      // shrinking.
      Box(
        modifier = Modifier
          .testTagAsId("PromoCodeWidgetArrowIcon")
          .padding(bottom = LocalAppThemeV3.spacing.brandSpace100)
          .size(24.dp)
          .background(
            color = LocalAppThemeV3.color.textBaseConstant,
            shape = CircleShape,
          ),
        contentAlignment = Alignment.Center,
      ) {
        // A null contentDescription marks the arrow as decorative for accessibility services.
        Icon(
          painter = painterResource(R.drawable.ic_arrow_forward),
          contentDescription = null,
        )
      }
    }
  }
}
