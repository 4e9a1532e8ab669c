/*
 * Draws a progress banner in one of three states: a shimmering placeholder while loading, a
 * tappable error row that asks for a retry, or a card built from an AlgaBanner.StepsCard.
 * AlgaBanner chooses the state from its two flags, and a private block draws each state.
 * DataStateBlock passes the card's percent and info text to AlgaProgress, which draws the labelled
 * bar. All spacing, radii, colours and text styles come from LocalAppTheme.
 */
package kz.talrevia.alga.feature.banner.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import kz.talrevia.alga.R
import kz.talrevia.alga.feature.banner.domain.models.AlgaBanner
import kz.talrevia.core.ui.compose.ext.shimmerEffect
import kz.talrevia.core.ui.compose.theme.AppTheme
import kz.zalvafen.core.ui.compose.theme.LocalAppTheme
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.shadow

@Composable
fun AlgaBanner(
  card: AlgaBanner.StepsCard?,
  errorStateVisible: Boolean,
  loadingStateVisible: Boolean,
  errorText: String,
  onErrorRepeatClick: () -> Unit,
  onClick: () -> Unit,
  modifier: Modifier = Modifier
) {
  // The branch order sets priority: loading beats error, and error beats data. For example, if
  // both flags are true, only the shimmer is shown and the error text is never drawn.
  when {
    // Loading and error get their outer padding here. The data branch gets the caller's modifier
    // unchanged because DataStateBlock adds the same padding itself.
    loadingStateVisible -> LoadingStateBlock(
      modifier = modifier.padding(
        horizontal = LocalAppTheme.spacing.paddingL,
        vertical = LocalAppTheme.spacing.paddingS
      )
    )
    errorStateVisible -> ErrorStateBlock(
      errorText = errorText,
      onErrorRepeatClick = onErrorRepeatClick,
      modifier = modifier.padding(
        horizontal = LocalAppTheme.spacing.paddingL,
        vertical = LocalAppTheme.spacing.paddingS
      )
    )
    else -> DataStateBlock(
      card = card,
      onClick = onClick,
      modifier = modifier
    )
  }
}


@Composable
private fun LoadingStateBlock(
  modifier: Modifier = Modifier
) {
  // The fixed 72dp height keeps the placeholder visible even though the box has no content. The
  // clip comes before shimmerEffect so the shimmer stays inside the rounded corners.
  Box(
    modifier = modifier
      .fillMaxWidth()
      .height(72.dp)
      .clip(RoundedCornerShape(LocalAppTheme.borderRadius.borderRadiusM))
      .shimmerEffect()
  )
}

@Composable
private fun ErrorStateBlock(
  errorText: String,
  onErrorRepeatClick: () -> Unit,
  modifier: Modifier = Modifier
) {
  // Clipping before clickableRipple keeps the pressed ripple inside the rounded shape. The
  // background then repeats the same shape for the fill.
  modifier
    .fillMaxWidth()
    .clip(RoundedCornerShape(LocalAppTheme.borderRadius.borderRadiusM))
    .let {
      // The click handler is on the whole row, so a tap anywhere on the error block calls
      // onErrorRepeatClick, not just a tap on the icon.
      Row(
        it
          .clickableRipple { onErrorRepeatClick() }
          .background(
            color = LocalAppTheme.colors.colorFill,
            shape = RoundedCornerShape(LocalAppTheme.borderRadius.borderRadiusM)
          )
          .padding(
            horizontal = LocalAppTheme.spacing.paddingL,
            vertical = LocalAppTheme.spacing.padding2XL
          ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
      ) {
        // The weight(1f) gives the text all the width left over, which pushes the repeat icon to
        // the row's end edge.
        Text(
          text = errorText,
          modifier = Modifier
            .fillMaxWidth()
            .weight(1f),
          color = LocalAppTheme.colors.colorText,
          style = LocalAppTheme.typographies.mediumMedium.copy(
            fontWeight = FontWeight.W600
          )
        )
        // The icon has no content description, so accessibility services announce only the error
        // text.
        Icon(painter = painterResource(id = R.drawable.ic_repeat), contentDescription = null)
      }
    }
}

@Composable
private fun DataStateBlock(
  card: AlgaBanner.StepsCard?,
  onClick: () -> Unit,
  modifier: Modifier = Modifier
) {
  // When card is null, this block emits nothing. With both flags false and no card, the banner
  // takes up no space at all.
  card?.let {
    // This padding sits in the modifier handed to Card, outside its shape and background, so it
    // works as an outer margin. Elevation is zero, so the only shadow is the themed one added
    // here.
    modifier
      .shadow(LocalAppTheme.boxShadow.normal)
      .padding(
        horizontal = LocalAppTheme.spacing.paddingL,
        vertical = LocalAppTheme.spacing.paddingS
      )
      .let { mod ->
        Card(
          onClick = onClick,
          modifier = mod,
          shape = RoundedCornerShape(LocalAppTheme.borderRadius.borderRadiusM),
          backgroundColor = LocalAppTheme.colors.colorFillLight,
          elevation = 0.dp
        ) {
          Column(
            modifier = Modifier
              .fillMaxWidth()
              .padding(LocalAppTheme.spacing.paddingL),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
          ) {
            Row(
              modifier = Modifier.fillMaxWidth(),
              horizontalArrangement = Arrangement.spacedBy(LocalAppTheme.spacing.paddingL),
              verticalAlignment = Alignment.CenterVertically
            ) {
              // The image keeps its own size with ContentScale.Fit. The text column next to it
              // fills the rest of the row.
              Image(
                painter = painterResource(id = R.drawable.img_talrevia_air),
                contentDescription = null,
                contentScale = ContentScale.Fit
              )
              Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(LocalAppTheme.spacing.paddingXS)
              ) {
                Text(
                  text = it.title,
                  modifier = Modifier.fillMaxWidth(),
                  color = LocalAppTheme.colors.colorText,
                  style = LocalAppTheme.typographies.mediumMedium
                )

                Text(
                  text = it.stepText,
                  modifier = Modifier
                    .fillMaxWidth(),
                  color = LocalAppTheme.colors.colorText,
                  style = LocalAppTheme.typographies.smallRegular
                )
              }
            }
            Spacer(modifier = Modifier.height(LocalAppTheme.sizing.sizeXS))
            // Only the card's percent and its info title and message reach the progress section.
            AlgaProgress(
              percent = it.percent,
              title = it.info.title,
              message = it.info.message,
              modifier = Modifier.fillMaxWidth()
            )
          }
        }
      }
  }
}


/**
 * Draws a title on the left and a muted message on the right, above a full-width progress bar.
 */
@Composable
fun AlgaProgress(
  percent: Int,
  title: String,
  message: String,
  modifier: Modifier = Modifier
) {
  Column(
    modifier = modifier,
    verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    Row(
      horizontalArrangement = androidx.compose.foundation.layout.Arrangement.Start,
      verticalAlignment = Alignment.Top
    ) {
      // Weighting the title pushes the message to the row's end edge and makes a long title give
      // way to the message.
      Text(
        text = title,
        modifier = Modifier.weight(1f),
        color = LocalAppTheme.colors.colorText,
        style = LocalAppTheme.typographies.mediumRegular
      )
      Text(
        text = message,
        color = LocalAppTheme.colors.colorTextTertiary,
        style = LocalAppTheme.typographies.mediumRegular
      )
    }
    Spacer(Modifier.height(8.dp))
    // The percent is turned into a fraction of 100. For example, 45 gives 0.45, so the bar is 45%
    // filled. The bar's ends are rounded to 4dp.
    LinearProgressIndicator(
      progress = percent / 100f,
      modifier = Modifier
        .clip(RoundedCornerShape(4.dp))
        .fillMaxWidth(),
      color = LocalAppTheme.colors.colorTextPositive,
      backgroundColor = LocalAppTheme.colors.gray13.copy(alpha = .15f)
    )
  }
}

@Preview(showBackground = true)
@Composable
private fun AlgaBannerPreview() {
  AppTheme {


  }
}
