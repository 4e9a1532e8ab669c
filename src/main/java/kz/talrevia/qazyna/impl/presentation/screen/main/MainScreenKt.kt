/*
 * Renders the main screen from an immutable MainUiState and reports each tap, refresh and
 * error-button press upward as a MainAction through one callback; the screen's data lives entirely
 * in the state it is given. MainScreen wraps everything in a snackbar scaffold and lets
 * LCEStateWidget pick the loading, error or content slot from state.lceState, with the content
 * slot inside a pull-to-refresh box. Each section widget switches on its own SectionState, showing
 * shimmer placeholders while loading and real content once loaded, and loaded sections are framed
 * by SectionWidget. Error slots are turned into a status description by getLCEStatus, which gives
 * roaming failures their own texts, image and button.
 */
package kz.talrevia.qazyna.impl.presentation.screen.main

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kz.talrevia.qazyna.impl.R
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.icon.NoBackgroundIconSize
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.pullRefreshBox.PullRefreshBox
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarScaffold
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import kz.talrevia.qazyna.impl.presentation.screen.main.MainUiState.Section
import kz.zalvafen.core.ui.extension.shimmerEffect
import kz.zalvafen.gamecenter.api.presentation.widget.MiniGameCenterWidgetProvider
import org.koin.compose.koinInject
import kz.zalvafen.loyalty.events.api.presentation.screen.secret.widget.PromoCodeWidgetProvider
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import kz.zalvafen.core.ui.compose.widget.button.small.SmallButton
import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview
import kz.talrevia.qazyna.impl.domain.exception.NotAvailableInRoamingException
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LoadingStateWidget
import kz.zalvafen.core.ui.compose.widget.lce.ResourceImage
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.lce.StatusStateWidget
import kz.zalvafen.core.ui.compose.widget.lce.getLCEStateStatus
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

private const val HALF_BANNER = .6f
private const val PERSONAL_OFFERS_COLUMN_COUNT = 2

// Main screen: toolbar with the offers history action, LCE state widget and pull-to-refresh content.
@Composable
internal fun MainScreen(
  state: MainUiState,
  onAction: (MainAction) -> Unit,
  snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
) {
  // Resolved once here so the same title string can be handed to both the toolbar and the Content
  // call below.
  val toolbarTitle = stringResource(R.string.qazyna)
  // The background and status bar padding sit on the scaffold itself, so the toolbar and every LCE
  // slot share them; the snackbar host state is remembered by default but can be passed in by a
  // caller that needs to show snackbars.
  SnackbarScaffold(
    modifier = Modifier
      .fillMaxSize()
      .background(LocalAppThemeV3.color.backgroundBaseConstant)
      .statusBarsPadding(),
    scaffoldState = rememberScaffoldState(snackbarHostState = snackbarHostState),
    topBar = {
      ToolbarWidget(
        title = toolbarTitle,
        modifier = Modifier.testTagAsId("MainScreenToolbar"),
        actions = {
          if (state.lceState is LCEState.Content) {
            // The history action is only composed while lceState is Content, so it is hidden
            // during loading and on error. remember(onAction) keeps one click lambda instance
            // until onAction changes, so recompositions do not hand the icon a new lambda each
            // time.
            IconWidget(
              modifier = Modifier.testTagAsId("OffersHistoryButton"),
              painter = painterResource(R.drawable.remaining_time),
              background = IconBackground.NoBackground(NoBackgroundIconSize.Small),
              colorFilter = ColorFilter.tint(LocalAppThemeV3.color.iconBaseDefault),
              onClick = remember(onAction) {
                { onAction(MainAction.OnOffersHistoryClicked) }
              },
            )
          }
        },
        elevation = 0.dp,
      )
    },
  ) { paddingValues ->
    Box(
      modifier = Modifier
        .padding(paddingValues)
        .testTagAsId("MainScreenLCEStateWidget"),
      contentAlignment = Alignment.TopStart,
    ) {
      // loadingContent is an empty lambda here. Error slots are drawn by MainErrorWidget, and any
      // status button press is wrapped in OnLCEButtonClicked.
      LCEStateWidget(
        state = state.lceState,
        loadingContent = {
        },
        onButtonClick = remember(onAction) {
          { onAction(MainAction.OnLCEButtonClicked(it)) }
        },
        errorContent = {
          MainErrorWidget(state.lceState, onAction)
        },
        content = {
          val isPullToRefresh = state.isPullToRefresh
          PullRefreshBox(
            isRefreshing = isPullToRefresh,
            onRefresh = remember(onAction) {
              {
                // The spinner is driven only by state.isPullToRefresh, so it keeps showing until
                // the state holder clears that flag after handling this action.
                onAction(MainAction.OnRefreshClicked(true))
              }
            },
          ) {
            // The refreshable body receives the full state, the action callback and the already
            // resolved toolbar title.
            Content(state, onAction, toolbarTitle)
          }
        },
      )
    }
  }
}

/**
 * Placeholder for a vertical list section: a shimmering title bar followed by two loading item
 * rows.
 */
@Composable
internal fun VerticalContentShimmerWidget(
    isFirst: Boolean,
) {
    ShimmerSectionWidget(isFirst) {
        // Two placeholder rows are drawn whatever the real item count will be, since none is known
        // while loading.
        repeat(2) {
            // isLoading = true makes the shared item widget draw its loading look instead of real
            // data.
            BrandshopItemWidget(
                isLoading = true,
                modifier = Modifier
                    .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
            )
        }
    }
}

/**
 * Placeholder for a banner section, sized like a real banner so the layout does not jump when
 * content arrives.
 */
@Composable
internal fun BannerContentShimmerWidget(
    isFirst: Boolean,
) {
    ShimmerSectionWidget(isFirst) {
        // Fills the width and derives height from the 340:144 ratio; for example, a 340 dp wide
        // box is 144 dp tall, and a 170 dp wide one is 72 dp tall.
        Box(
            Modifier
                .fillMaxWidth()
                .aspectRatio(340f / 144f)
                .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius200))
                .shimmerEffect(),
        )
    }
}

/**
 * Shared frame for shimmer placeholders: puts a fake title bar above the caller's content inside a
 * SectionWidget card.
 */
@Composable
internal fun ShimmerSectionWidget(
    isFirst: Boolean,
    content: @Composable ColumnScope.() -> Unit,
) {
    // isFirst is forwarded unchanged, so a placeholder gets the same card shape as the section it
    // stands in for.
    SectionWidget(
        isFirst,
        {
            Column(
                modifier = Modifier
                    .testTagAsId("ShimmerSectionWidget")
                    .padding(LocalAppThemeV3.spacing.brandSpace400),
                verticalArrangement = Arrangement.Top,
            ) {
                // A fixed 250 by 16 dp shimmering bar stands in for the section title text.
                Box(
                    modifier = Modifier
                        .width(250.dp)
                        .height(16.dp)
                        .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius100))
                        .shimmerEffect(),
                )
                Spacer(Modifier.height(LocalAppThemeV3.spacing.brandSpace100))
                // Runs in the Column's scope, so caller content stacks below the title bar with
                // the column's padding.
                content()
            }
        },
        null,
        null,
    )
}

/**
 * Draws the Qazyna section: a banner shimmer while loading, one widget per sub-section when
 * loaded, and nothing for any other state.
 */
@Composable
internal fun QazynaSectionWidget(
    qazynaSection: Section.QazynaSection,
    onClick: (MainAction) -> Unit,
    isFirstWidget: Boolean,
) {
    if (qazynaSection.state is Section.SectionState.Loading) {
        BannerContentShimmerWidget(
            isFirst = isFirstWidget,
        )
    } else if (qazynaSection.state is Section.SectionState.Content) {
        // isLast is true for just the final sub-section, and only when this section is the first
        // widget. For example, with three sub-sections and isFirstWidget true, indexes 0 and 1 get
        // false and index 2 gets true; with isFirstWidget false, all three get false.
        qazynaSection.subSections.forEachIndexed { index, subSection ->
            val isLast = index == qazynaSection.subSections.lastIndex && isFirstWidget
            // Study is the only sub-section type handled by this when.
            when (subSection) {
                is Section.QazynaSection.SubSection.Study -> {
                    // isLast becomes StudySectionWidget's visible flag, which is passed on as
                    // roundedTop.
                    StudySectionWidget(subSection, onClick, isLast)
                }
            }
        }
    }
}


/**
 * Draws the game center banner section, using a shimmer while loading and nothing for states other
 * than Loading and Content.
 */
@Composable
internal fun GameCenterBannerWidget(
    gameCenterSection: Section.GameCenterSection,
    onClick: (MainAction) -> Unit,
    isFirstWidget: Boolean,
) {
    if (gameCenterSection.state is Section.SectionState.Loading) {
        BannerContentShimmerWidget(isFirst = isFirstWidget,)
    } else if (gameCenterSection.state is Section.SectionState.Content) {
        // The SectionWidget frame is still drawn when gameCenterBanner is null; only its content
        // lambda then draws nothing.
        SectionWidget(
            isFirstWidget,
            {
                gameCenterSection.gameCenterBanner?.let { banner ->
                    val miniGameCenterWidgetProvider =
                        koinInject<MiniGameCenterWidgetProvider>()
                    // The provider is resolved from Koin at composition time, so this screen
                    // depends only on the provider interface. Clicks are reported as
                    // OnGameBannerClicked, with the lambda remembered per onClick instance.
                    miniGameCenterWidgetProvider.MiniGameCenterWidget(
                        banner = banner,
                        onClick = remember(onClick) {
                            { onClick(MainAction.OnGameBannerClicked) }
                        },
                        modifier = Modifier
                            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
                        false,
                    )
                }
            },
            null,
            null,
            false,
        )
    }
}

/**
 * Study card: a title row whose go-to action opens the study section, and a rounded banner with
 * header, description and a button.
 */
@Composable
private fun StudySectionWidget(
    study: MainUiState.Section.QazynaSection.SubSection.Study,
    onAction: (MainAction) -> Unit,
    visible: Boolean,
) {
    // visible controls only whether the card's top is rounded; the card is composed either way.
    SectionWidget(
        roundedTop = visible,
        title = study.name,
        onGoToClick = { onAction(MainAction.OnGoStudySectionClicked) },
        content = {
            Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace400))
            val context = LocalContext.current
            Column(
                modifier = Modifier
                    .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius200))
                    .paint(
                        painter = rememberAsyncImagePainter(
                            ImageRequest.Builder(context)
                                .data(study.bannerUrl)
                                .crossfade(true)
                                .build(),
                        ),
                        contentScale = ContentScale.Crop,
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Header and description use the constant text color because they sit over the
                // banner image, which is loaded asynchronously by Coil, cropped to fill the
                // rounded column and cross-faded in.
                Text(
                    text = study.header,
                    style = LocalAppThemeV3.typography.bodyAccentLarge,
                    color = LocalAppThemeV3.color.textBaseConstant,
                    modifier = Modifier
                        .testTagAsId("MainScreenStudySectionTitle")
                        .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                        .padding(top = 39.dp),
                )
                // The description is limited to 60 percent of the column width, so long text wraps
                // within the left part of the banner.
                Text(
                    text = study.description,
                    style = LocalAppThemeV3.typography.bodyRegularMedium,
                    color = LocalAppThemeV3.color.textBaseConstant,
                    modifier = Modifier
                        .testTagAsId("MainScreenStudySectionText")
                        .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                        .padding(top = 1.dp)
                        .fillMaxWidth(0.6f),
                )

                Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace300))

                // The button sends OnStudyClicked, a different action from
                // OnGoStudySectionClicked, which the section title's go-to control sends.
                SmallButton(
                    text = stringResource(id = R.string.qazyna_3),
                    onClick = { onAction(MainAction.OnStudyClicked) },
                    modifier = Modifier
                        .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                        .testTagAsId("MainScreenStudySectionButton"),
                )

                Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace400))
            }
        },
    )
}

/**
 * Events section: a horizontal shimmer while loading, a scrolling row of promo code cards when
 * loaded, and nothing for other states.
 */
@Composable
internal fun EventsSectionWidget(
    events: MainUiState.Section.Events,
    onAction: (MainAction) -> Unit,
    visible: Boolean,
) {
    val state = events.state
    // The state is read into a local first so the when can smart-cast on it.
    when (state) {
        is MainUiState.Section.SectionState.Loading -> HorizontalContentShimmerWidget(visible)
        is MainUiState.Section.SectionState.Content -> {
            SectionWidget(
                roundedTop = visible,
                title = stringResource(id = R.string.secret_promocodes),
                onGoToClick = { onAction(MainAction.OnGoEventsSectionClicked) },
                content = {
                    val items = events.events
                    LazyRow(
                        modifier = Modifier
                            .testTagAsId("MainScreenEventsSectionLazyRow")
                            .fillMaxWidth(),
                        contentPadding = PaddingValues(
                            start = LocalAppThemeV3.spacing.brandSpace400,
                            end = LocalAppThemeV3.spacing.brandSpace400,
                            top = LocalAppThemeV3.spacing.brandSpace400,
                            bottom = 0.dp,
                        ),
                    ) {
                        // Each event gets a separator before its card. The trailing content
                        // padding plus each card's end padding decide the gap at the row's end.
                        items(
                            items = items,
                        ) { item ->
                            SeparatorWidget()
                            // The provider is looked up from Koin inside each item's composition.
                            val widgetProvider = koinInject<PromoCodeWidgetProvider>()
                            // Cards are fixed at 146 by 166 dp. A click sends OnPromocodeClicked
                            // with that event's eventCode, so the handler can tell which card was
                            // tapped.
                            widgetProvider.PromoCodeWidget(
                                event = item,
                                onClick = { onAction(MainAction.OnPromocodeClicked(item.eventCode)) },
                                modifier = Modifier
                                    .padding(end = LocalAppThemeV3.spacing.brandSpace200)
                                    .width(146.dp)
                                    .height(166.dp),
                                color = LocalAppThemeV3.color.backgroundBaseDefault,
                                contentColor = LocalAppThemeV3.color.textBaseSecondary,
                            )
                        }
                    }
                }
            )
        }
        else -> {}
    }
}

/**
 * Error slot content: maps an Error state to a status description and forwards its button presses
 * as OnLCEButtonClicked.
 */
@Composable
private fun MainErrorWidget(
    statusState: LCEState,
    onAction: (MainAction) -> Unit,
) {
    // Other LCE states draw nothing here, which also lets the code below treat statusState as
    // LCEState.Error.
    if (statusState !is LCEState.Error) return

    val content = getLCEStatus(lceState = statusState)

    StatusStateWidget(
        content,
        { button ->
            onAction(MainAction.OnLCEButtonClicked(button))
        }
    )

}

/**
 * Full-size loading indicator that passes 40 dp, a gray theme color and 3 dp positionally to the
 * shared LoadingStateWidget.
 */
@Composable
fun QazynaLoadingStateWidget(
    modifier: Modifier = Modifier,
) {
    LoadingStateWidget(
        modifier.fillMaxSize(),
        40.dp,
        LocalAppThemeV3.color.coreTeleportColorGray6,
        3.dp,
    )
}

// Roaming errors carry their own texts and image; other errors use the common mapping.
fun getLCEStatus(lceState: LCEState.Error): LCEState.Status {
    // The exception's own title, subtitle, image URL and button text are shown as given. Its
    // single button carries the action string "open_main_action", which reaches onAction inside
    // OnLCEButtonClicked when pressed.
    return when (val t = lceState.throwable) {
        is NotAvailableInRoamingException -> LCEState.Status(
            ResourceText.String(t.title),
            ResourceText.String(t.subtitle),
            ResourceImage.Url(t.imageUrl),
            immutableListOf(
                LCEState.Status.Button(
                    text = ResourceText.String(t.buttonText),
                    action = "open_main_action"
                )
            )
        )
        else -> lceState.throwable.getLCEStateStatus()
    }
}

/**
 * Two previews render the same screen in the default and the night UI mode.
 */
@Composable
@Preview(showSystemUi = true)
@Preview(showSystemUi = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
private fun MainScreenPreview() {
    TalreviaAppThemeV3 {
        // Uses the default MainUiState and a no-op action callback, so the preview shows whatever
        // the default lceState selects.
        MainScreen(MainUiState(), {})
    }
}
