/*
 * Renders the FAQ categories screen from a FaqCategoriesUiState and sends every user event out as
 * a FaqCategoriesAction through the single onAction callback. FaqCategoriesScreen passes the
 * state's lceState to LCEStateWidget, which shows either the shimmer placeholder from Loading or
 * the Content list, and whose button callback sends OnPageRefreshed. Content builds a lazy list:
 * the banner top bar first, then a divider, then one row per category. These composables keep no
 * state of their own, so data only comes in through uiState and changes only go out through
 * onAction.
 */
package kz.zalvafen.communication.faq.impl.presentation.screen.categories

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import coil.compose.rememberAsyncImagePainter

import kz.evtedor.talrevia.R as AppR
import kz.zalvafen.communication.faq.impl.R
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme
import kz.zalvafen.communication.faq.impl.presentation.screen.categories.FaqCategoriesAction.OnCategoryClicked
import kz.zalvafen.communication.faq.impl.presentation.screen.categories.FaqCategoriesAction.OnCloseClicked
import kz.zalvafen.communication.faq.impl.presentation.screen.categories.FaqCategoriesAction.OnPageRefreshed
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.wrapper.righticon.RightIconWrapper
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.shimmerEffect
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.themes.impl.v2.talrevia.TalreviaAppTheme

/**
 * Number of shimmer rows Loading draws while categories are loading.
 */
const val LOADING_REPEAT_NUMBER = 8

/**
 * State and callback pass unchanged into Content, so any new action must be handled by whoever
 * supplies onAction.
 */
@Composable
internal fun FaqCategoriesScreen(uiState: FaqCategoriesUiState, onAction: (FaqCategoriesAction) -> Unit) {
    LCEStateWidget(
        state = uiState.lceState,
        loadingContent = { Loading() },
        onButtonClick = { onAction(OnPageRefreshed) },
    ) {
        Content(uiState, onAction)
    }
}

@Composable
private fun Content(state: FaqCategoriesUiState, onAction: (FaqCategoriesAction) -> Unit) {
    // Only the navigation bar inset is applied here, so the banner can reach under the status bar
    // while the last rows stay above the navigation bar.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding(),
    ) {
        item { FaqTopBar(state, onAction) }
        item {
            Divider(
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .testTagAsId("FaqCategoriesScreenFaqContentDivider"),
                color = LocalAppTheme.colors.colorBorder,
            )
        }
        // Rows are not given a key, so list items are matched by position. A tap sends
        // OnCategoryClicked carrying the whole category object. The category id is used only to
        // build each row's test tag. Each row's icon is loaded asynchronously from category.icon.
        items(state.categories) { category ->
            RightIconWrapper(
                item = DataContentItem(title = category.title),
                modifier = Modifier
                    .clickableRipple {
                        onAction(OnCategoryClicked(category))
                    }
                    .testTagAsId("FaqCategoriesScreenRightIconWrapper_${category.id}"),
                startContent = {
                    it.Icon(painter = rememberAsyncImagePainter(category.icon))
                },
            )
        }
    }
}

@Composable
private fun FaqTopBar(state: FaqCategoriesUiState, onAction: (FaqCategoriesAction) -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .testTagAsId("FaqCategoriesScreenTopBarBox"),
    ) {
        // The banner loads asynchronously from bannerImg. It is then cropped to fill the full
        // width at a fixed 180dp height.
        val painter = rememberAsyncImagePainter(model = state.bannerImg)

        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(180.dp)
                .testTagAsId("FaqCategoriesScreenTopBarImage"),
            contentScale = ContentScale.Crop,
        )

        // The button is declared after the Image in the Box, so it is drawn over the banner at the
        // top-start corner. statusBarsPadding moves it below the status bar, because the list
        // itself does not pad for that inset.
        IconButton(
            onClick = { onAction(OnCloseClicked) },
            modifier = Modifier.statusBarsPadding(),
        ) {
            Icon(
                painter = painterResource(id = AppR.drawable.ic_faq_close),
                contentDescription = null,
                tint = LocalAppTheme.colors.colorFillLight,
                modifier = Modifier.size(16.dp),
            )
        }
    }
}

@Composable
private fun Loading() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .testTagAsId("FaqCategoriesScreenLoading"),
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(height = 20.dp)
                .padding(12.dp)
                .shimmerEffect()
                .testTagAsId("FaqCategoriesScreenLoadingBox"),
        )

        // Each pass adds a 14dp gap and then a row at least 50dp tall. With 8 rows that is 8 × (14
        // + 50) = 512dp below the header placeholder.
        repeat(LOADING_REPEAT_NUMBER) {
            Spacer(modifier = Modifier.height(14.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTagAsId("FaqCategoriesScreenLoadingRow"),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Padding comes before shimmerEffect, so the shimmer covers only the inner 50 −
                // 2×12 = 26dp square.
                Box(
                    modifier = Modifier
                        .size(50.dp)
                        .padding(12.dp)
                        .shimmerEffect()
                        .testTagAsId("FaqCategoriesScreenLoader1"),
                )
                // This box fills whatever width is left after the 50dp square. Its shimmer is 24dp
                // tall and inset 12dp on each side.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(24.dp)
                        .padding(horizontal = 12.dp)
                        .shimmerEffect()
                        .testTagAsId("FaqCategoriesScreenLoader1"),
                )
            }
        }
    }
}

/*
 * Previews
 * */
@Preview
@Composable
private fun FaqCategoriesScreenPreview() {
    TalreviaAppTheme {
    }
}
