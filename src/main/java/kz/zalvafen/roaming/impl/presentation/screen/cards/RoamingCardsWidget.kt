/*
 * Renders the roaming cards block in one of three forms picked from RoamingCardsDvo.state: a
 * shimmer placeholder while loading, a tappable retry row on error, or a horizontal pager of cards
 * otherwise. Data flows from RoamingCardsWidget through PagerWidget to DataStateBlock, which
 * builds one CardWidget per entry of roamingCards and one CardResourceWidget per resource of each
 * card. The small mapping functions further down turn OperatorType and each resource's type and
 * state into text, colors, elevation and progress-bar visibility, so the two operator looks differ
 * only through those mappings and LocalAppTheme. Card taps report both the card and its page index
 * to the caller.
 */
package kz.zalvafen.roaming.impl.presentation.screen.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.shimmerEffect
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.roaming.api.domain.model.RoamingCardStatus
import kz.zalvafen.roaming.api.domain.model.RoamingResourceState
import kz.zalvafen.roaming.api.domain.model.RoamingResourceType
import kz.zalvafen.roaming.api.presentation.model.RoamingCardDvo
import kz.zalvafen.roaming.api.presentation.model.RoamingCardsDvo
import kz.zalvafen.roaming.api.presentation.model.RoamingResourceDvo
import kz.zalvafen.roaming.impl.R
import kz.zalvafen.themes.impl.v2.talrevia.TalreviaAppTheme
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

/**
 * Entry point that only forwards its arguments, so PagerWidget decides what is drawn.
 */
@Composable
internal fun RoamingCardsWidget(
    roamingCardsDvo: RoamingCardsDvo,
    operatorType: OperatorType,
    onCardClicked: (RoamingCardDvo, Int) -> Unit,
    errorText: String,
    onErrorRepeatClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    PagerWidget(
        dvo = roamingCardsDvo,
        type = operatorType,
        onCardClicked = onCardClicked,
        errorText = errorText,
        onErrorRepeatClick = onErrorRepeatClick,
        modifier = modifier
    )
}

/**
 * The loading and error blocks get fixed horizontal and vertical theme padding and ignore the
 * caller's modifier; only the data branch receives it.
 */
@Composable
@Suppress("UnstableCollections")
private fun PagerWidget(
    dvo: RoamingCardsDvo,
    type: OperatorType,
    onCardClicked: (RoamingCardDvo, Int) -> Unit,
    errorText: String,
    onErrorRepeatClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The else branch catches every state other than LOADING and ERROR, for example DATA in the
    // preview, and renders the pager.
    when (dvo.state) {
        RoamingCardsDvo.State.LOADING -> LoadingStateBlock(
            modifier = Modifier.padding(
                horizontal = LocalAppTheme.spacing.paddingL,
                vertical = LocalAppTheme.spacing.paddingS
            )
        )

        RoamingCardsDvo.State.ERROR -> ErrorStateBlock(
            errorText = errorText,
            onErrorRepeatClick = onErrorRepeatClick,
            modifier = Modifier.padding(
                horizontal = LocalAppTheme.spacing.paddingL,
                vertical = LocalAppTheme.spacing.paddingS
            )
        )

        else -> DataStateBlock(
            dvo = dvo,
            type = type,
            onCardClicked = onCardClicked,
            modifier = modifier
        )
    }
}

/**
 * The placeholder has a fixed 154dp height, and clipping before shimmerEffect keeps the shimmer
 * inside the rounded corners.
 */
@Composable
private fun LoadingStateBlock(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .testTagAsId("RoamingCardsWidgetLoadingStateBox")
            .fillMaxWidth()
            .height(154.dp)
            .clip(RoundedCornerShape(LocalAppTheme.borderRadius.borderRadiusM))
            .shimmerEffect()
    )
}

/**
 * The whole row is the retry target: onErrorRepeatClick fires on a tap anywhere in it, not only on
 * the repeat icon.
 */
@Composable
private fun ErrorStateBlock(
    errorText: String,
    onErrorRepeatClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Modifier order matters here: clip comes before clickableRipple so the ripple stays inside
    // the rounded shape, and the padding comes last so the 64dp vertical space lies inside the
    // clickable area.
    Row(
        modifier = modifier
            .testTagAsId("RoamingCardsWidgetErrorStateRow")
            .fillMaxWidth()
            .clip(RoundedCornerShape(LocalAppTheme.borderRadius.borderRadiusM))
            .clickableRipple(onClick = { onErrorRepeatClick() })
            .background(
                LocalAppTheme.colors.colorFill,
                shape = RoundedCornerShape(LocalAppTheme.borderRadius.borderRadiusM)
            )
            .padding(
                horizontal = LocalAppTheme.spacing.paddingL,
                vertical = 64.dp
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) gives the text all the width left after the icon, so a long message wraps
        // instead of pushing the icon out of the row.
        Text(
            text = errorText,
            modifier = Modifier
                .testTagAsId("RoamingCardsWidgetErrorStateText")
                .fillMaxWidth()
                .weight(1f),
            color = LocalAppTheme.colors.colorText,
            style = LocalAppTheme.typographies.mediumMedium.copy(fontWeight = FontWeight.W600)
        )

        Icon(
            painter = painterResource(R.drawable.ic_repeat),
            contentDescription = null
        )
    }
}

/**
 * Draws the pager of cards plus an optional row of dots. The caller's modifier is applied only to
 * that dot row through then(modifier), after the row's own width and padding, so it has no effect
 * when the dots are hidden.
 */
@Composable
@Suppress("UnstableCollections")
private fun DataStateBlock(
    dvo: RoamingCardsDvo,
    type: OperatorType,
    onCardClicked: (RoamingCardDvo, Int) -> Unit,
    modifier: Modifier = Modifier
) {
    // The pager starts at dvo.currentPage and reads its page count from roamingCards, so the count
    // and the list indexed by page come from the same source.
    @Suppress("ParamsComparedByRef")
    val pagerState = rememberPagerState(
        initialPage = dvo.currentPage,
        pageCount = { dvo.roamingCards.size },
    )
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each page index is also passed to CardWidget, which hands it back through onCardClicked
        // and uses it in test tags.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.testTagAsId("RoamingCardsPager"),
        ) { page ->
            CardWidget(dvo.roamingCards[page], page, type, onCardClicked)
        }
        // Page indicator dots are shown only when there is more than one card
        if (pagerState.pageCount > PAGER_INDICATOR_REQUIRED_COUNT) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = LocalAppTheme.spacing.paddingL)
                    .testTagAsId("RoamingCardsPagerIndicator")
                    .then(modifier),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // Each page gets one 8dp circle with 4dp padding on each side. The dot whose index
                // equals pagerState.currentPage takes the primary color; for example, with three
                // cards on page 1 the middle dot is highlighted.
                repeat(pagerState.pageCount) { index ->
                    Box(
                        modifier = Modifier
                            .padding(horizontal = 4.dp)
                            .clip(CircleShape)
                            .background(
                                if (pagerState.currentPage == index) {
                                    LocalAppTheme.colors.colorPrimaryBase
                                } else {
                                    LocalAppTheme.colors.gray5
                                },
                            )
                            .size(8.dp)
                            .testTagAsId("RoamingCardsPagerIndicatorPage$index")
                    )
                }
            }
        }
    }
}

/**
 * Draws one card: a title with a forward arrow, a row of resources, a divider, and a status or
 * warning line. A tap anywhere on the card calls onCardClicked with this card and its page index
 * i.
 */
@Composable
@OptIn(ExperimentalMaterialApi::class)
@Suppress("UnstableCollections")
private fun CardWidget(
    dvo: RoamingCardDvo,
    i: Int,
    type: OperatorType,
    onCardClicked: (RoamingCardDvo, Int) -> Unit,
) {
    // The padding sits in the modifier, outside the card's shape and background, so it spaces the
    // card from the screen edges and from neighboring pages; elevation comes from
    // getCardElevation.
    Card(
        modifier = Modifier
            .testTagAsId("RoamingCard$i")
            .fillMaxWidth()
            .padding(
                start = LocalAppTheme.spacing.paddingL,
                top = LocalAppTheme.spacing.paddingS,
                end = LocalAppTheme.spacing.paddingL,
                bottom = LocalAppTheme.spacing.paddingS
            ),
        shape = RoundedCornerShape(LocalAppTheme.borderRadius.borderRadiusM),
        elevation = getCardElevation(type),
        onClick = { onCardClicked(dvo, i) },
        backgroundColor = LocalAppTheme.colors.colorFillLight
    ) {
        Column(
            modifier = Modifier
                .testTagAsId("RoamingCardColumn")
                .fillMaxWidth()
                .padding(LocalAppTheme.spacing.paddingL),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) keeps the arrow icon at the end of the row however long the title is.
                Text(
                    text = dvo.title,
                    modifier = Modifier
                        .testTagAsId("RoamingCardTitleText")
                        .weight(1f),
                    color = LocalAppTheme.colors.colorText,
                    style = getCardTitleTypographies(type),
                )

                Icon(
                    painter = painterResource(id = kz.zalvafen.core.ui.R.drawable.ic_arrow_forward),
                    tint = getIconColor(type),
                    contentDescription = String.empty,
                )
            }

            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Every resource gets weight(1f), so the row is split into equal columns; with two
                // resources, each takes half the width left after the spacer.
                dvo.resources.forEachIndexed { index, resource ->
                    CardResourceWidget(
                        title = getResourceTitle(resource),
                        titleColor = getResourceTitleColor(resource),
                        progress = resource.remainPercent,
                        progressIndicatorColor = getProgressColor(resource.state, type),
                        progressBarVisible = isProgressVisible(resource.type),
                        index = index,
                        modifier = Modifier
                            .testTagAsId("RoamingCardResource$index")
                            .weight(1f)
                            .padding(top = LocalAppTheme.spacing.paddingM)
                    )

                    // A spacer goes only between neighbors: with two resources lastIndex is 1, so
                    // index 0 gets one and index 1 does not. An empty list draws nothing.
                    if (index < dvo.resources.lastIndex) {
                        Spacer(modifier = Modifier.width(LocalAppTheme.spacing.paddingM))
                    }
                }
            }

            Divider(modifier = Modifier.padding(top = LocalAppTheme.spacing.paddingM))

            // A non-empty statusText wins and is shown in the tertiary color; otherwise
            // warningText is shown in the negative color, under the same test tag.
            if (dvo.statusText.isNotEmpty()) {
                // The appended newline with maxLines = 2 makes a one-line message still take two
                // lines of height. A message that already wraps to two lines becomes three and is
                // cut back to two, so this text block keeps the same height on every card.
                Text(
                    text = dvo.statusText + "\n",
                    modifier = Modifier
                        .testTagAsId("RoamingCardStatusText$i")
                        .padding(top = LocalAppTheme.spacing.paddingS),
                    color = LocalAppTheme.colors.colorTextTertiary,
                    maxLines = 2,
                    style = LocalAppTheme.typographies.xSmallRegular
                )
            } else {
                Text(
                    text = dvo.warningText + "\n",
                    modifier = Modifier
                        .testTagAsId("RoamingCardStatusText$i")
                        .padding(top = LocalAppTheme.spacing.paddingS),
                    color = LocalAppTheme.colors.colorTextNegative,
                    maxLines = 2,
                    style = LocalAppTheme.typographies.xSmallRegular
                )
            }
        }
    }
}

/**
 * Shows one resource as a title and a 4dp bar. progress is a percentage divided by
 * PROGRESS_DIVIDER_VALUE, so 40 becomes 0.4f of the bar.
 */
@Composable
private fun CardResourceWidget(
    title: String,
    titleColor: Color,
    progress: Int,
    progressIndicatorColor: Color,
    progressBarVisible: Boolean,
    index: Int,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            modifier = Modifier.testTagAsId("RoamingCardResourceTitle$index"),
            color = titleColor,
            style = LocalAppTheme.typographies.brandH2
        )

        if (progressBarVisible) {
            LinearProgressIndicator(
                progress = progress.toFloat() / PROGRESS_DIVIDER_VALUE,
                modifier = Modifier
                    .testTagAsId("RoamingCardResourceIndicator$index")
                    .fillMaxWidth()
                    .padding(top = LocalAppTheme.spacing.paddingXS)
                    .height(4.dp),
                color = progressIndicatorColor,
                backgroundColor = LocalAppTheme.colors.colorFillSecondary,
                strokeCap = StrokeCap.Round
            )
        } else {
            // When the bar is hidden, a spacer with the same top padding and height takes its
            // place, so resources with and without bars stay equally tall in the row.
            Spacer(
                modifier = Modifier
                    .padding(top = LocalAppTheme.spacing.paddingXS)
                    .height(4.dp)
            )
        }
    }
}

/**
 * Numeric types show remaining and remainResource joined by a space; for example, 20 and "мин"
 * give "20 мин". TITLE_AND_VALUE shows value alone, and UNKNOWN shows nothing. The when lists
 * every type with no else, so a new type must be handled here before this compiles.
 */
private fun getResourceTitle(resource: RoamingResourceDvo): String {
    return when (resource.type) {
        RoamingResourceType.LIMITED,
        RoamingResourceType.WITHOUT_THRESHOLD -> resource.remaining.toString() + " " + resource.remainResource

        RoamingResourceType.TITLE_AND_VALUE -> resource.value
        RoamingResourceType.UNKNOWN -> String.empty
    }
}

/**
 * Only INACTIVE resources are greyed out with gray5; ACTIVE and UNKNOWN both use the normal text
 * color.
 */
@Composable
private fun getResourceTitleColor(dvo: RoamingResourceDvo): Color {
    return when (dvo.state) {
        RoamingResourceState.ACTIVE -> LocalAppTheme.colors.colorText
        RoamingResourceState.INACTIVE -> LocalAppTheme.colors.gray5
        RoamingResourceState.UNKNOWN -> LocalAppTheme.colors.colorText
    }
}

/**
 * Sets the card title style per operator: Tele2 uses mediumMedium and Talrevia uses brandH3.
 */
@Composable
private fun getCardTitleTypographies(type: OperatorType): TextStyle {
    return when (type) {
        OperatorType.Tele2 -> LocalAppTheme.typographies.mediumMedium
        OperatorType.Talrevia -> LocalAppTheme.typographies.brandH3
    }
}

/**
 * Tele2 cards are flat, and Talrevia cards get a 4dp shadow.
 */
@Composable
private fun getCardElevation(type: OperatorType): Dp {
    return when (type) {
        OperatorType.Tele2 -> 0.dp
        OperatorType.Talrevia -> 4.dp
    }
}

/**
 * Sets the tint of the forward arrow next to the card title for each operator.
 */
@Composable
private fun getIconColor(type: OperatorType): Color {
    return when (type) {
        OperatorType.Tele2 -> LocalAppTheme.colors.colorIcon
        OperatorType.Talrevia -> LocalAppTheme.colors.colorIconSecondary
    }
}

/**
 * Bars show only for LIMITED and WITHOUT_THRESHOLD, the same types that get a numeric title in
 * getResourceTitle; the other types get the placeholder spacer instead.
 */
private fun isProgressVisible(type: RoamingResourceType): Boolean =
    when (type) {
        RoamingResourceType.LIMITED,
        RoamingResourceType.WITHOUT_THRESHOLD -> true
        RoamingResourceType.TITLE_AND_VALUE,
        RoamingResourceType.UNKNOWN -> false
    }

/**
 * For ACTIVE resources the fill color depends on the operator. INACTIVE and UNKNOWN use
 * colorFillSecondary, the same color as the bar's track in CardResourceWidget, so their fill does
 * not stand out from the track.
 */
@Composable
private fun getProgressColor(state: RoamingResourceState, type: OperatorType) = when (state) {
    RoamingResourceState.ACTIVE -> when (type) {
        OperatorType.Tele2 -> LocalAppTheme.colors.green5
        OperatorType.Talrevia -> LocalAppTheme.colors.colorBorderBrand
    }
    RoamingResourceState.INACTIVE -> LocalAppTheme.colors.colorFillSecondary
    RoamingResourceState.UNKNOWN -> LocalAppTheme.colors.colorFillSecondary
}

/**
 * Each preview wraps the shared screen in its operator theme, so LocalAppTheme resolves to that
 * operator's values while the mapping functions receive the matching type.
 */
@Preview
@Composable
private fun Tele2RoamingCardsPreview() {
    Tele2AppTheme {
        PreviewScreen(type = OperatorType.Tele2)
    }
}

@Preview
@Composable
private fun TalreviaRoamingCardsPreview() {
    TalreviaAppTheme {
        PreviewScreen(type = OperatorType.Talrevia)
    }
}

/**
 * The sample data has one card with two LIMITED resources and currentPage 0. With a single card
 * the dot row is hidden, so the bottom padding passed in as modifier is not applied.
 */
@Composable
@Suppress("ModifierMissing", "MagicNumber")
private fun PreviewScreen(type: OperatorType) {
    RoamingCardsWidget(
        errorText = "Error text",
        roamingCardsDvo = RoamingCardsDvo(
            RoamingCardsDvo.State.DATA,
            immutableListOf(
                RoamingCardDvo(
                    RoamingCardStatus.ROAMING_WITHOUT_SERVICE,
                    "ProСтраны", String.empty,
                    "Пакет активен до 31 марта",
                    String.empty,
                    immutableListOf(
                        RoamingResourceDvo(
                            RoamingResourceState.ACTIVE, RoamingResourceType.LIMITED,
                            100, "1024", "МБ", String.empty
                        ),
                        RoamingResourceDvo(
                            RoamingResourceState.ACTIVE, RoamingResourceType.LIMITED,
                            100, "20", "мин", String.empty
                        ),
                    )
                ),
            ),
            0
        ),
        operatorType = type,
        onCardClicked = { _, _ -> },
        onErrorRepeatClick = { },
        modifier = Modifier.padding(bottom = 16.dp)
    )
}

/**
 * Turns a 0–100 remainPercent into the 0..1 fraction the progress bar takes.
 */
private const val PROGRESS_DIVIDER_VALUE = 100
/**
 * The dot row appears only when the page count is greater than this, that is, from two cards up.
 */
private const val PAGER_INDICATOR_REQUIRED_COUNT = 1
