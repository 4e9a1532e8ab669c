/*
 * Renders a paged list of study topics as cards, each showing its learned and total word counts,
 * an optional status line and a progress bar. StudyThemeScreen collects the paging flow from the
 * UI state and invalidates the paging source on every resume. It then hands the same
 * LazyPagingItems to PagerContent, together with a shimmer placeholder for loading and the Content
 * list. Content emits one ThemeWidget per loaded topic through ContentList and appends a spinner
 * row while the next page loads. Card taps and back presses are forwarded to onAction as
 * StudyThemeAction values.
 */
package kz.talrevia.qazyna.impl.presentation.screen.study.theme

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemsIndexed
import kz.talrevia.qazyna.impl.R
import kz.talrevia.qazyna.impl.domain.model.Topic
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.content.DataContentDefaults
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.data.DataWidget
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.LoadingStateWidget
import kz.zalvafen.core.ui.compose.widget.wrapper.righticon.RightIconWrapper
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

/**
 * Number of empty placeholder rows that StudyThemeShimmer adds after ContentList's own leading
 * empty item.
 */
private const val SHIMMER_COUNT = 5

@Composable
internal fun StudyThemeScreen(
    uiState: StudyThemeUiState,
    onAction: (StudyThemeAction) -> Unit,
) {
    // This one LazyPagingItems instance feeds both PagerContent and Content, so both read the same
    // load states and item count.
    val pagingItems = uiState.pagingData.collectAsLazyPagingItems()

    // Reload the topics every time the screen comes back to the foreground
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        // Because of the safe call, nothing happens while no source exists. Invalidating makes the
        // Paging library drop this source and load fresh data from a new one.
        uiState.pagingSource?.invalidate()
    }

    Scaffold(
        topBar = {},
    ) { paddingValues ->
        PagerContent(
            lazyPagingItems = pagingItems,
            onBack = {
                onAction(StudyThemeAction.OnCloseClicked)
            },
            content = {
                Content(
                    onAction = onAction,
                    items = pagingItems,
                )
            },
            emptyLCEState = LCEState.Content,
            modifier = Modifier
                .padding(paddingValues),
            loading = { StudyThemeShimmer() },
        )
    }
}

@Composable
private fun Content(
    onAction: (StudyThemeAction) -> Unit,
    items: LazyPagingItems<Topic>,
) {
    ContentList {
        itemsIndexed(items) { index, item ->
            if (item != null) {
                ThemeWidget(
                    topic = item,
                    onClick = {
                        onAction(
                            StudyThemeAction.OnItemClicked(item)
                        )
                    }
                )
                // Puts a gap only between cards. With itemCount 3, spacers follow indexes 0 and 1
                // but not 2. Because itemCount grows as pages arrive, the old last card gains its
                // spacer once more items load.
                if (index != items.itemCount - 1)
                    Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace300))
            }
        }

        // Only an in-progress append adds the trailing spinner row. NotLoading and Error states
        // add nothing at the end of the list.
        when (items.loadState.append) {
            is LoadState.Loading -> {
                item { LoadingItem() }
            }

            else -> {}
        }
    }
}

@Composable
private fun ContentList(content: LazyListScope.() -> Unit) {
    LazyColumn(
        modifier = Modifier.testTagAsId("StudyThemeScreenLazyColumn"),
        contentPadding = PaddingValues(
            horizontal = LocalAppThemeV3.spacing.brandSpace400,
            vertical = LocalAppThemeV3.spacing.brandSpace300,
        ),
    ) {
        // Every list built here starts with this empty item, the shimmer included, so real content
        // always begins at the LazyColumn's second position.
        item { }
        content()
    }
}

@Composable
private fun ThemeWidget(
    topic: Topic,
    onClick: () -> Unit,
) {
    // Topics with no learned words keep the base background. Any progress, for example 1 of 20,
    // switches the card to the magenta tint.
    val backgroundColor =
        if (topic.learnedWords == 0) LocalAppThemeV3.color.backgroundBaseDefault else LocalAppThemeV3.color.coreTeleportColorMagenta1

    // When a reload moves learnedWords to or from zero, the background fades between the two
    // colours instead of jumping.
    val animatedBackgroundColor by animateColorAsState(
        label = "ThemeWidgetBgColor",
        targetValue = backgroundColor,
    )
    val modifier = Modifier
        .testTagAsId("ThemeWidget")
        .fillMaxWidth()
        .clip(shape = RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300))
        .background(color = animatedBackgroundColor)
        .clickableRipple(
            onClick = onClick
        )

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(4.dp))

        RightIconWrapper(
            item = DataContentItem(title = topic.name),
            style = LocalAppThemeV3.typography.bodyAccentLarge
        )

        DataWidget(
            item = DataContentItem(
                title = DataContentDefaults.TextItem(
                    text = buildAnnotatedString {
                        // The learned count is drawn in the accent colour with the titleAccent
                        // font metrics. The formatted resource string follows in the default
                        // style. For 3 of 10 words, a styled "3" is followed by the string
                        // formatted with 10.
                        withStyle(
                            style = SpanStyle(
                                color = LocalAppThemeV3.color.backgroundAccentDefault,
                                fontSize = LocalAppThemeV3.typography.titleAccent.fontSize,
                                fontWeight = LocalAppThemeV3.typography.titleAccent.fontWeight,
                                fontFamily = LocalAppThemeV3.typography.titleAccent.fontFamily,
                                letterSpacing = LocalAppThemeV3.typography.titleAccent.letterSpacing,
                            )
                        ) {
                            append(topic.learnedWords.toString())
                        }
                        append(
                            stringResource(
                                R.string.qazyna_6,
                                topic.totalWords
                            )
                        )
                    }
                ),
                description = if (topic.learnedWords > 0 && topic.status != null) DataContentDefaults.TextItem(
                    text = buildAnnotatedString {
                        // The description exists only when at least one word is learned and status
                        // is non-null. When isFinish() returns true, the status text is
                        // accent-coloured; otherwise it uses the inherited style.
                        if (topic.isFinish()) {
                            withStyle(
                                style = SpanStyle(
                                    color = LocalAppThemeV3.color.backgroundAccentDefault,
                                )
                            ) {
                                append(topic.status.text)
                            }
                        } else {
                            append(topic.status.text)
                        }
                    }
                ) else null
            )
        )

        val progressModifier = Modifier
            .padding(
                horizontal = LocalAppThemeV3.spacing.brandSpace400
            )
            .testTagAsId("ThemeWidgetProgress")
            .clip(shape = RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius100))
            .fillMaxWidth()

        // Float division gives the filled fraction. 3 learned of 10 total yields 0.3, and 10 of 10
        // fills the bar.
        LinearProgressIndicator(
            progress = topic.learnedWords.toFloat() / topic.totalWords,
            modifier = progressModifier,
            color = LocalAppThemeV3.color.borderAccentDefault,
            backgroundColor = LocalAppThemeV3.color.backgroundBaseTertiary
        )

        Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace400))

    }
}

@Composable
private fun StudyThemeShimmer() {
    ContentList {
        // Together with the leading empty item from ContentList, this produces six empty rows in
        // total.
        repeat(SHIMMER_COUNT) { item { } }
    }
}

@Composable
internal fun LoadingItem() {
    // Fills the available size and centres the spinner, with brandSpace400 padding on every side.
    Box(
        modifier = Modifier
            .testTagAsId("CategoryScreenLoadingItem")
            .fillMaxSize()
            .padding(
                LocalAppThemeV3.spacing.brandSpace400
            ),
        contentAlignment = Alignment.Center
    ) {
        // shadow comes before clip, so the elevation shadow draws outside the circle. The clipped
        // background then gives a 32dp round badge around a 20dp spinner.
        LoadingStateWidget(
            modifier = Modifier
                .shadow(
                    elevation = 4.dp,
                    shape = CircleShape
                )
                .size(32.dp)
                .clip(CircleShape)
                .background(LocalAppThemeV3.color.backgroundBaseDefault),
            size = 20.dp,
            color = LocalAppThemeV3.color.iconBaseSecondary,
            strokeWidth = 2.dp,
        )
    }
}

/**
 * Applies the app theme around empty content, so nothing is drawn inside it.
 */
@Composable
private fun StudyThemeScreenPreview() {
    TalreviaAppThemeV3 {
    }
}
