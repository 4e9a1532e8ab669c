/*
 * Renders the tariff resource screen from a MyTariffResourceUiState and reports user intents
 * upward through a single onAction callback. The public entry point wraps everything in a Scaffold
 * with a toolbar. LCEStateWidget then picks between a shimmer placeholder, an error state with a
 * retry button, and the real content, depending on uiState.lceState. The content stacks up to four
 * blocks, and each block is shown only when its part of the state has data: the total with a
 * progress bar, unlimited resource icons in a grid, a list of inner resources, and clickable
 * additional options. All images are loaded asynchronously as SVG through Coil, and every visible
 * element carries a test tag for UI tests.
 */
package kz.talrevia.tariff.impl.presentation.screen.resource

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import kz.talrevia.core.ui.compose.annotated.string.getHighlightedAnnotatedString
import kz.talrevia.tariff.impl.presentation.screen.resource.model.AdditionalOptionUiModel
import kz.talrevia.tariff.impl.presentation.screen.resource.model.InnerResourceUiModel
import kz.talrevia.tariff.impl.presentation.screen.resource.model.TotalUiModel
import kz.talrevia.tariff.impl.presentation.screen.resource.model.UnlimitedResourcesUiModel
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.compose.widget.wrapper.righticon.RightIconWrapper
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.shimmerEffect
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3
import kotlin.math.ceil

/**
 * Number of icon slots per row in the unlimited resources grid; the row count and each slot's flat
 * index are both derived from it.
 */
private const val COLUMN_COUNT = 8

/**
 * Index of the shimmer placeholder that opens the first group and so gets the larger top gap.
 */
private const val FIRST_SHIMMER_BOX = 0

/**
 * Index of the shimmer placeholder that opens the second group, again with the larger top gap.
 */
private const val FOURTH_SHIMMER_BOX = 3

/**
 * Turns a percentage such as 75 into the fraction 0.75 that LinearProgressIndicator expects.
 */
private const val PERCENTAGE_DIVISOR = 100f

/**
 * Number of 70dp placeholder boxes drawn below the 40dp header bar while loading.
 */
private const val SHIMMER_ITEM_COUNT = 5

/**
 * Screen entry point; it holds no state of its own, so everything shown comes from uiState and
 * every interaction is forwarded as a MyTariffResourceAction.
 */
@Composable
internal fun MyTariffResourceScreen(
    uiState: MyTariffResourceUiState,
    onAction: (MyTariffResourceAction) -> Unit
) {
  // The toolbar's back arrow sends OnBackClick, and elevation 0 keeps the bar flush with the
  // constant base background.
  Scaffold(
      modifier = Modifier.fillMaxSize(),
      backgroundColor = LocalAppThemeV3.color.backgroundBaseConstant,
      topBar = {
        ToolbarWidget(
            modifier = Modifier.testTagAsId("MyTariffResourceScreenToolbar"),
            title = uiState.title,
            onBackClick = { onAction(MyTariffResourceAction.OnBackClick) },
            elevation = 0.dp)
      }) { paddings ->
        Box(
            modifier = Modifier.padding(paddings).fillMaxWidth(),
            contentAlignment = Alignment.TopStart) {
              // Given the loading content, a retry callback that sends OnRefreshPageAfterError,
              // and the real content; uiState.lceState decides which of them is displayed.
              LCEStateWidget(
                  state = uiState.lceState,
                  loadingContent = { MyTariffResourceLoadingStateWidget() },
                  onButtonClick = { onAction(MyTariffResourceAction.OnRefreshPageAfterError) },
                  content = { MyTariffResourceContent(state = uiState, onAction = onAction) })
            }
      }
}

/**
 * Lays out the loaded blocks in a fixed order: total, unlimited resources, inner resources, then
 * additional options.
 */
@Composable
private fun MyTariffResourceContent(
    state: MyTariffResourceUiState,
    onAction: (MyTariffResourceAction) -> Unit,
    modifier: Modifier = Modifier
) {

  // spacedBy inserts brandSpace800 between whichever blocks are actually composed, so a skipped
  // block leaves no extra gap.
  Column(
      modifier = modifier.fillMaxSize().testTagAsId("MyTariffResourceContentColumn"),
      horizontalAlignment = Alignment.Start,
      verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace800)) {
        // The total widget needs both a title and a remaining value; if either string is empty,
        // the whole widget, including its progress bar, is omitted.
        if (state.total.title.isNotEmpty() && state.total.remaining.isNotEmpty()) {
          MyTariffResourceTotalWidget(model = state.total)
        }

        // A null unlimitedResources skips the block entirely; a non-null model is drawn even if
        // its resource list is empty.
        state.unlimitedResources?.let { UnlimitedResourcesBlock(model = it) }

        if (state.innerResources.isNotEmpty()) InnerResourcesBlock(state.innerResources)
        // Additional options are composed unconditionally, and an empty list simply produces no
        // rows.
        AdditionalOptionsBlock(list = state.additionalOptions, onAction = onAction)
      }
}

/**
 * Stacks one InnerResourceItem per model, in list order, with no spacing between items beyond each
 * item's own padding.
 */
@Composable
private fun InnerResourcesBlock(
    innerResources: ImmutableList<InnerResourceUiModel>,
    modifier: Modifier = Modifier
) {
  Column(
      modifier = modifier.fillMaxWidth().testTagAsId("InnerResourcesBlockColumn"),
      horizontalAlignment = Alignment.Start,
      verticalArrangement = Arrangement.Top) {
        // Each item's tag is the literal text "InnerResourceItem + " followed by the model id,
        // because the plus sign sits inside the string template.
        innerResources.forEach { model ->
          InnerResourceItem(
              modifier = Modifier.testTagAsId("InnerResourceItem + ${model.id}"), model = model)
        }
      }
}

/**
 * One inner resource row: a title on the left, and on the right either an icon or a
 * remaining/total text, with an optional expiration line below.
 */
@Composable
private fun InnerResourceItem(model: InnerResourceUiModel, modifier: Modifier = Modifier) {
  Column(
      modifier =
          modifier
              .fillMaxWidth()
              .padding(
                  horizontal = LocalAppThemeV3.spacing.brandSpace400,
                  vertical = LocalAppThemeV3.spacing.brandSpace300),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace400)) {
              // weight(1f) lets the title take all width left after the value on the right, so
              // long titles wrap instead of pushing the value off screen.
              Text(
                  modifier =
                      Modifier.testTagAsId("InnerResourceItemText").fillMaxWidth().weight(1f),
                  text = model.title,
                  color = LocalAppThemeV3.color.textBaseDefault,
                  style = LocalAppThemeV3.typography.bodyRegularLarge,
              )

              // A non-blank valueIcon takes priority, and the remaining/total text is then not
              // shown at all.
              if (!model.valueIcon.isNullOrEmpty()) {
                androidx.compose.foundation.Image(
                    modifier =
                        Modifier.testTagAsId("InnerResourceItemValueIcon")
                            .size(LocalAppThemeV3.sizing.brandSize600),
                    contentDescription = null,
                    painter =
                        rememberAsyncImagePainter(
                            ImageRequest.Builder(LocalContext.current)
                                .data(model.valueIcon)
                                .decoderFactory(SvgDecoder.Factory())
                                .build()))
              } else {
                // The total is passed as the text to highlight in the tertiary color and small
                // style, so in "5 GB/10 GB" the total part can be styled apart from the remaining
                // part.
                Text(
                    modifier = Modifier.testTagAsId("InnerResourceItemValueText"),
                    text =
                        getHighlightedAnnotatedString(
                            text =
                                if (model.remaining.isNotEmpty() && model.total.isNotEmpty()) {
                                  "${model.remaining}/${model.total}"
                                } else {
                                  // If either remaining or total is empty, an empty string is
                                  // shown rather than a dangling "5 GB/" or "/10 GB".
                                  String.empty
                                },
                            textOnHighlight = model.total,
                            highlightedWordsColor = LocalAppThemeV3.color.textBaseTertiary,
                            textStyle = LocalAppThemeV3.typography.bodyRegularSmall,
                        ),
                    color = LocalAppThemeV3.color.textBaseDefault,
                    style = LocalAppThemeV3.typography.bodyRegularLarge,
                )
              }
            }

        // The expiration line is added only when expirationDate is non-null, and it takes the full
        // width under the title row.
        model.expirationDate?.let {
          Text(
              modifier = Modifier.testTagAsId("InnerResourceItemExpirationDate").fillMaxWidth(),
              text = it,
              color = LocalAppThemeV3.color.textBaseTertiary,
              style = LocalAppThemeV3.typography.bodyRegularMedium,
          )
        }
      }
}

/**
 * Header summary: the title and remaining amount on one line, and below them a progress bar filled
 * according to remainPercent.
 */
@Composable
private fun MyTariffResourceTotalWidget(model: TotalUiModel, modifier: Modifier = Modifier) {
  Column(
      modifier =
          modifier
              .fillMaxWidth()
              .testTagAsId("MyTariffResourceTotalWidget")
              .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
              .padding(top = LocalAppThemeV3.spacing.brandSpace200),
      horizontalAlignment = Alignment.Start,
      verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace200)) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
          // weight(1f) pushes the remaining text to the right end of the row.
          Text(
              modifier =
                  Modifier.fillMaxWidth().testTagAsId("MyTariffResourceTotalWidgetTitle").weight(1f),
              text = model.title,
              color = LocalAppThemeV3.color.textBaseDefault,
              style = LocalAppThemeV3.typography.bodyAccentMedium,
          )
          Text(
              modifier = Modifier.testTagAsId("MyTariffResourceTotalWidgetRemaining"),
              text = model.remaining,
              color = LocalAppThemeV3.color.textBaseDefault,
              style = LocalAppThemeV3.typography.bodyAccentMedium,
          )
        }
        // Clipping to a rounded shape gives the progress bar rounded ends.
        LinearProgressIndicator(
            modifier =
                Modifier.testTagAsId("MyTariffResourceTotalWidgetLinearProgressIndicator")
                    .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius200))
                    .fillMaxWidth(),
            progress = model.remainPercent / PERCENTAGE_DIVISOR,
            color = LocalAppThemeV3.color.borderAccentDefault,
            backgroundColor = LocalAppThemeV3.color.backgroundBaseTertiary)
      }
}

/**
 * Renders each additional option as a clickable row with a title, a subtitle and an icon on the
 * right.
 */
@Composable
private fun AdditionalOptionsBlock(
    list: ImmutableList<AdditionalOptionUiModel>,
    onAction: (MyTariffResourceAction) -> Unit,
    modifier: Modifier = Modifier
) {
  Column(
      modifier = modifier.fillMaxWidth().testTagAsId("AdditionalOptionsBlockColumn"),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start) {
        // A click sends OnAdditionalOptionItemClick carrying the whole model, and the test tag is
        // built from model.action.
        list.forEach { model ->
          RightIconWrapper(
              modifier =
                  Modifier.testTagAsId("AdditionalOptionsBlockRightIconWrapper + ${model.action}")
                      .clickableRipple(
                          onClick = { onAction(MyTariffResourceAction.OnAdditionalOptionItemClick(model)) }),
              rightIcon = {
                Icon(
                    painter =
                        rememberAsyncImagePainter(
                            ImageRequest.Builder(LocalContext.current)
                                .data(model.icon)
                                .decoderFactory(SvgDecoder.Factory())
                                .build()))
              },
              item = DataContentItem(title = model.title, subTitle = model.subtitle))
        }
      }
}

/**
 * Shows unlimited resource icons as a grid of COLUMN_COUNT columns, followed by an optional
 * expiration date and an optional alert.
 */
@Composable
private fun UnlimitedResourcesBlock(
    model: UnlimitedResourcesUiModel,
    modifier: Modifier = Modifier
) {
  Column(
      modifier =
          modifier
              .testTagAsId("UnlimitedResourcesBlockColumn")
              .fillMaxWidth()
              .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
      horizontalAlignment = Alignment.Start,
      verticalArrangement = Arrangement.Top) {
        // Resource icons are laid out in rows of COLUMN_COUNT items.
        val rowCount = remember(model.resources.size) { ceil(model.resources.size.toDouble() / COLUMN_COUNT).toInt() }

        // rowCount is recomputed only when the number of resources changes; for example, 10
        // resources give ceil(10 / 8) = 2 rows, and 0 resources give no rows.
        repeat(rowCount) { rowIndex ->
          Row(
              modifier = Modifier.fillMaxWidth(),
              horizontalArrangement =
                  Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace200),
              verticalAlignment = Alignment.Top,
          ) {
            // Every row walks all COLUMN_COUNT slots, and slots whose index is past the end of the
            // list are left empty.
            repeat(COLUMN_COUNT) { columnIndex ->
              val index = remember { rowIndex * COLUMN_COUNT + columnIndex }

              // With 10 resources, the second row draws only indices 8 and 9, and its other six
              // slots draw nothing.
              if (index < model.resources.size) {
                // The tag appends the resource value itself, and each icon is cropped to a square
                // of brandSize800.
                Image(
                    modifier =
                        Modifier.testTagAsId("UnlimitedResourcesImage" + model.resources[index])
                            .padding(bottom = LocalAppThemeV3.spacing.brandSpace200)
                            .size(LocalAppThemeV3.sizing.brandSize800),
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    painter =
                        rememberAsyncImagePainter(
                            ImageRequest.Builder(LocalContext.current)
                                .data(model.resources[index])
                                .decoderFactory(SvgDecoder.Factory())
                                .build()))
              }
            }
          }
        }

        // The expiration text is drawn only when the model provides one.
        model.expirationDate?.let {
          Text(
              modifier = Modifier.testTagAsId("UnlimitedResourcesExpirationDate").fillMaxWidth(),
              text = it,
              color = LocalAppThemeV3.color.textBaseTertiary,
              style = LocalAppThemeV3.typography.bodyRegularSmall,
          )
        }

        // The alert appears only when a description is present; its icon may be null and is passed
        // through unchanged.
        model.description?.let { AlertWidget(modelIcon = model.icon, description = it) }
      }
}

/**
 * A note row with a small icon on the left and the description text beside it, set off by a
 * brandSpace800 top gap.
 */
@Composable
private fun AlertWidget(modelIcon: String?, description: String, modifier: Modifier = Modifier) {
  Row(
      modifier =
          modifier
              .fillMaxWidth()
              .testTagAsId("AlertWidgetRow")
              .padding(top = LocalAppThemeV3.spacing.brandSpace800),
      verticalAlignment = Alignment.Top,
      horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace200)) {
        // The icon is loaded from modelIcon as SVG at brandSize500.
        Image(
            modifier =
                Modifier.testTagAsId("AlertWidgetIcon")
                    .size(LocalAppThemeV3.sizing.brandSize500),
            contentDescription = null,
            painter =
                rememberAsyncImagePainter(
                    ImageRequest.Builder(LocalContext.current)
                        .data(modelIcon)
                        .decoderFactory(SvgDecoder.Factory())
                        .build()))

        // weight(1f) gives the description all the width left after the icon, so it wraps beside
        // the icon.
        Text(
            modifier = Modifier.testTagAsId("AlertWidgetDescription").fillMaxWidth().weight(1f),
            text = description,
            color = LocalAppThemeV3.color.textBaseTertiary,
            style = LocalAppThemeV3.typography.bodyRegularSmall,
        )
      }
}

/**
 * Shimmer placeholder used as LCEStateWidget's loading content; it is scrollable, so it still fits
 * on short screens.
 */
@Composable
internal fun MyTariffResourceLoadingStateWidget(modifier: Modifier = Modifier) {
  Column(
      modifier =
          modifier
              .testTagAsId("MyTariffResourceLoadingStateWidget")
              .fillMaxSize()
              .verticalScroll(rememberScrollState())
              .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start) {
        // A 40dp rounded bar at the top stands in for the total widget.
        Spacer(
            modifier =
                Modifier.fillMaxWidth()
                    .height(40.dp)
                    .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius200))
                    .shimmerEffect())

        // With SHIMMER_ITEM_COUNT at 5, indices 0 to 4 get top gaps of brandSpace500, 200, 200,
        // 500 and 200, which forms a group of three boxes followed by a group of two.
        repeat(SHIMMER_ITEM_COUNT) { index ->
          // The first and fourth placeholders start a new group and get a larger top gap.
          Box(
              modifier =
                  Modifier.padding(
                          top =
                              if (index == FIRST_SHIMMER_BOX || index == FOURTH_SHIMMER_BOX) {
                                LocalAppThemeV3.spacing.brandSpace500
                              } else {
                                LocalAppThemeV3.spacing.brandSpace200
                              })
                      .fillMaxWidth()
                      .height(70.dp)
                      .clip(
                          RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius200))
                      .shimmerEffect())
        }
      }
}

