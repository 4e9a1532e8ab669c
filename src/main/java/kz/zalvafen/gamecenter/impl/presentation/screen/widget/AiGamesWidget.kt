/*
 * Renders a block of games as an optional title above a horizontally scrolling row of tappable
 * cards. AiGamesWidget takes the block, shows its title only when it is non-empty, and composes
 * one GameCard per entry of data.games inside a LazyRow. Each card's tap is sent back through
 * onGameClick with that card's own game, so the caller decides what happens next. Sizes, colors,
 * shapes and text styles all come from LocalAppThemeV3, icons load asynchronously through Coil,
 * and each element carries a test tag.
 */
package kz.zalvafen.gamecenter.impl.presentation.screen.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.gamecenter.api.domain.model.AiGamesBlock

// Card width in dp.
private const val GAME_CARD_WIDTH = 120

/**
 * The modifier applies only to the outer Column. With an empty games list, the row is still
 * composed but shows no cards.
 */
@Composable
fun AiGamesWidget(
    data: AiGamesBlock,
    onGameClick: (AiGamesBlock.Game) -> Unit,
    modifier: Modifier = Modifier,
) {
    // spacedBy adds the brandSpace400 gap only between children that are present, so when the
    // title is skipped no gap appears above the row.
    Column(
        modifier = modifier
            .testTagAsId("AiGamesWidget")
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace400),
        horizontalAlignment = Alignment.Start
    ) {
        // Header — conditional so an empty title doesn't render an empty Text node.
        if (data.title.isNotEmpty()) {
            Text(
                modifier = Modifier
                    .testTagAsId("AiGamesWidgetTitle")
                    .padding(horizontal = LocalAppThemeV3.spacing.brandSpace300),
                text = data.title,
                color = LocalAppThemeV3.color.textBaseDefault,
                style = LocalAppThemeV3.typography.titleAccent,
            )
        }

        // The horizontal contentPadding insets the first and last cards from the screen edges,
        // while scrolled cards can still move through that padded area.
        LazyRow(
            modifier = Modifier
                .testTagAsId("AiGamesWidgetRow")
                .fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = LocalAppThemeV3.spacing.brandSpace400),
            horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace400),
        ) {
            // No key is given, so items are identified by position. The lambda captures this game
            // so each card reports its own entry.
            items(data.games) { game ->
                GameCard(
                    game = game,
                    onClick = { onGameClick(game) }
                )
            }
        }
    }
}

@Composable
private fun GameCard(
    game: AiGamesBlock.Game,
    onClick: () -> Unit,
) {
    // Modifier order matters here: clip comes before background and clickableRipple, so both the
    // fill and the ripple follow the rounded shape. Padding comes last, so the whole card, padding
    // included, responds to taps. Width is fixed at 120dp and height follows the content.
    Column(
        modifier = Modifier
            .testTagAsId("AiGamesWidgetCard")
            .width(GAME_CARD_WIDTH.dp)
            .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius400))
            .background(LocalAppThemeV3.color.backgroundBaseConstant)
            .clickableRipple(onClick = onClick)
            .padding(LocalAppThemeV3.spacing.brandSpace200),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Icon.
        val ctx = LocalContext.current
        // fillMaxWidth with aspectRatio(1f) makes a square as wide as the card's inner width,
        // which is 120dp minus twice brandSpace200. Crop fills that square without letterboxing.
        // The null contentDescription leaves the image out of accessibility, so the title text
        // below stands for the card.
        AsyncImage(
            modifier = Modifier
                .testTagAsId("AiGamesWidgetCardIcon")
                .fillMaxWidth()
                .aspectRatio(1f)
                .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300)),
            model = ImageRequest.Builder(ctx)
                .data(game.iconUrl)
                .crossfade(true)
                .build(),
            contentDescription = null,
            contentScale = ContentScale.Crop,
        )
        // Together with the title's top padding, this makes the gap between icon and title equal
        // to brandSpace200 plus brandSpace100.
        Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace200))
        // Game title.
        Text(
            modifier = Modifier
                .testTagAsId("AiGamesWidgetCardTitle")
                .padding(top = LocalAppThemeV3.spacing.brandSpace100),
            text = game.displayName,
            color = LocalAppThemeV3.color.textBaseDefault,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalAppThemeV3.typography.bodyAccentSmall,
        )
        // The title and genre are each limited to one ellipsized line, so long text cannot make a
        // card taller than its neighbours.
        Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace050))

        // Game genre.
        Text(
            modifier = Modifier.testTagAsId("AiGamesWidgetCardGenre"),
            text = game.genre,
            color = LocalAppThemeV3.color.textBaseSecondary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalAppThemeV3.typography.bodyRegularSmall,
        )
    }
}
