/*
 * Renders a horizontal strip of story thumbnails in one of three states chosen by the caller's
 * flags. StoriesGroupWidget picks the state. Loading shows a fixed number of shimmer placeholders.
 * Error shows a tappable retry card. Data loads each story's preview asynchronously with Coil into
 * StoryItem tiles. All state comes in as parameters; the only state kept here is the remembered
 * scroll position of the data row.
 */
package kz.talrevia.stories.impl.root.presentation.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import kz.talrevia.core.ui.compose.ext.shimmerEffect
import kz.talrevia.core.ui.compose.theme.AppTheme
import kz.talrevia.stories.api.R
import kz.talrevia.stories.api.root.domain.model.Story
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.theme.LocalAppTheme
import kz.zalvafen.core.ui.extension.clickableRipple

/**
 * Number of shimmer placeholders drawn while loading; it does not depend on how many stories
 * eventually arrive.
 */
private const val STORIES_COUNT = 3

@Composable
fun StoriesGroupWidget(
    stories: ImmutableList<Story>,
    errorStateVisible: Boolean,
    loadingStateVisible: Boolean,
    errorText: String,
    onStoryClick: (story: Story) -> Unit,
    onErrorRepeatClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Loading wins over error: if both flags are true the shimmer shows and errorText is ignored.
    // Stories are drawn only when both flags are false, so an empty list then yields an empty
    // padded row.
    when {
        loadingStateVisible -> LoadingStateBlock(modifier = modifier)
        errorStateVisible -> ErrorStateBlock(
            errorText = errorText,
            onErrorRepeatClick = onErrorRepeatClick,
            modifier = modifier,
        )
        else -> DataStateBlock(
            stories = stories,
            onStoryClick = onStoryClick,
            modifier = modifier,
        )
    }
}

@Composable
private fun LoadingStateBlock(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = LocalAppTheme.spacing.paddingL),
        horizontalArrangement = Arrangement.spacedBy(LocalAppTheme.spacing.paddingS),
        verticalAlignment = Alignment.Top,
    ) {
        // Each placeholder copies StoryItem's 104.dp size and corner radius, so the strip keeps
        // its height when real tiles replace the shimmer.
        repeat(STORIES_COUNT) {
            Box(
                modifier = Modifier
                    .size(104.dp)
                    .clip(
                        shape = RoundedCornerShape(LocalAppTheme.borderRadius.borderRadiusM)
                    )
                    .shimmerEffect(),
            )
        }
    }
}

@Composable
private fun ErrorStateBlock(
    errorText: String,
    onErrorRepeatClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Modifier order matters here. The outer padding comes before clip, click and background, so
    // only the inset card is tappable and filled. Clipping before clickableRipple keeps the ripple
    // inside the rounded corners. The final padding is inner spacing inside the filled card. The
    // whole card triggers retry, not just the icon.
    Row(
        modifier = modifier
            .padding(horizontal = LocalAppTheme.spacing.paddingL)
            .fillMaxWidth()
            .clip(shape = RoundedCornerShape(LocalAppTheme.borderRadius.borderRadiusM))
            .clickableRipple(onClick = { onErrorRepeatClick() })
            .background(
                color = LocalAppTheme.colors.colorFill,
                shape = RoundedCornerShape(LocalAppTheme.borderRadius.borderRadiusM)
            )
            .padding(
                horizontal = LocalAppTheme.spacing.paddingL,
                vertical = 40.dp,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // weight(1f) gives the text the width left over after the icon, so a long message wraps
        // instead of pushing the icon off the end.
        Text(
            text = errorText,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            color = LocalAppTheme.colors.colorText,
            style = LocalAppTheme.typographies.mediumMedium.copy(
                fontWeight = FontWeight.W600,
            ),
        )
        // The icon is decorative, with a null contentDescription, so accessibility services read
        // only the error text.
        Icon(
            painter = painterResource(R.drawable.ic_repeat),
            contentDescription = null,
        )
    }
}

@Composable
private fun DataStateBlock(
    stories: ImmutableList<Story>,
    onStoryClick: (story: Story) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Unlike the loading row, this row scrolls horizontally because the story count is not fixed.
    // The padding is applied after horizontalScroll, so it sits inside the scrolled content and
    // scrolls with it.
    Row(
        modifier = modifier
            .horizontalScroll(state = rememberScrollState())
            .padding(horizontal = LocalAppTheme.spacing.paddingL),
        horizontalArrangement = Arrangement.spacedBy(LocalAppTheme.spacing.paddingS),
        verticalAlignment = Alignment.Top,
    ) {
        for (story in stories) {
            // A painter is created and remembered for each story. Until story.preview finishes
            // loading, the tile shows only StoryItem's background fill.
            StoryItem(
                painter = rememberAsyncImagePainter(model = story.preview),
                onClick = { onStoryClick(story) },
            )
        }
    }
}

@Composable
@Suppress("LongMethod", "MagicNumber")
fun StoryItem(
    painter: Painter,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Clipping comes first so the background and ripple are both rounded. ContentScale.Crop fills
    // the square tile and trims any preview whose aspect ratio differs.
    Image(
        painter = painter,
        contentDescription = null,
        modifier = modifier
            .size(104.dp)
            .clip(
                shape = RoundedCornerShape(LocalAppTheme.borderRadius.borderRadiusM)
            )
            .background(
                color = LocalAppTheme.colors.colorFillDisabled,
                shape = RoundedCornerShape(LocalAppTheme.borderRadius.borderRadiusM),
            )
            .clickableRipple(onClick = onClick),
        contentScale = ContentScale.Crop,
    )
}

@Preview
@Composable
private fun StoriesGroupWidgetPreview() {
    // AppTheme is required because every block reads LocalAppTheme. With an empty list and both
    // flags false, the preview shows only the padded, empty data row.
    AppTheme {
        StoriesGroupWidget(
            stories = ImmutableList(emptyList()),
            loadingStateVisible = false,
            errorStateVisible = false,
            onStoryClick = {},
            onErrorRepeatClick = {},
            errorText = "Error",
        )
    }
}
