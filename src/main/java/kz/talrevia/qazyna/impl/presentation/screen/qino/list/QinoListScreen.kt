/*
 * Renders a Compose list of Qino banners and sends every user intent through the single onAction
 * callback instead of handling it locally. QinoListScreen builds a toolbar and an LCE state widget
 * from QinoListUiState. Back presses become OnCloseClicked, the LCE button becomes
 * OnRefreshClicked, and a tap on a row becomes OnItemClicked carrying that banner. Content lays
 * the banners out in a LazyColumn, and QinoItemWidget draws each one as a badged image beside its
 * title and optional description.
 */
package kz.talrevia.qazyna.impl.presentation.screen.qino.list

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import kz.talrevia.qazyna.impl.domain.model.Qino
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.badge.BadgeType
import kz.zalvafen.core.ui.compose.widget.badge.BadgeWidget
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

@Composable
internal fun QinoListScreen(
    uiState: QinoListUiState,
    onAction: (QinoListAction) -> Unit,
) {
    // While this screen is in composition, BackHandler intercepts the system back press, so
    // closing is decided by whoever handles OnCloseClicked rather than by default back navigation.
    BackHandler {
        onAction(QinoListAction.OnCloseClicked)
    }

    Scaffold(
        topBar = {
            ToolbarWidget(
                title = uiState.title,
                modifier = Modifier.testTagAsId("QinoListToolbar"),
                elevation = 0.dp,
            )
        },
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .padding(paddingValues)
                .testTagAsId("QinoListContent"),
            contentAlignment = Alignment.TopStart,
        ) {
            // lceState decides which slot is shown. The trailing lambda is the content slot, and
            // the button callback is routed to refresh.
            LCEStateWidget(
                state = uiState.lceState,
                loadingContent = {
                    for (i in 0..10) {
                        QinoItemWidget(
                            Qino.Banner(
                                importantInfo = "Qino.qino",
                                imgUrl = "",
                                title = "Звёзды Болливуда в эфире Qino",
                                description = "Насладитесь фильмами hi bollywood бесплатно!",
                                eventLink = "",
                            ),
                        ) { }
                    }
                },
                onButtonClick = { onAction(QinoListAction.OnRefreshClicked) },
            ) {
                // The whole state is passed in, but Content reads only its items.
                Content(
                    state = uiState,
                    onAction = onAction,
                )
            }
        }
    }
}

@Composable
private fun Content(state: QinoListUiState, onAction: (QinoListAction) -> Unit) {
    LazyColumn(
        modifier = Modifier.testTagAsId("QinoListLazyColumn"),
        contentPadding = PaddingValues(
            horizontal = LocalAppThemeV3.spacing.brandSpace400,
            vertical = LocalAppThemeV3.spacing.brandSpace300,
        ),
        verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace300),
    ) {
        // Rows are composed lazily as they scroll into view, and no key is given, so rows are
        // identified by their position. Each click sends the banner object itself in
        // OnItemClicked.
        items(state.items) { banner ->
            QinoItemWidget(
                banner = banner,
                onClick = { onAction(QinoListAction.OnItemClicked(banner)) },
            )
        }
    }
}

@Composable
private fun QinoItemWidget(
    banner: Qino.Banner,
    onClick: () -> Unit,
) {
    // The ripple click is on the whole row, so the image and the text form one tap target.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickableRipple(onClick = onClick)
            .testTagAsId("QinoItemWidget"),
        horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace300),
        verticalAlignment = Alignment.Top,
    ) {
        // A Box stacks its children in declaration order, so the badge is drawn over the image's
        // top-left corner, inset by 8dp.
        Box {
            // Crop scales the image to fill the fixed 140x160 dp area and trims the overflow, and
            // clip then rounds the corners of the cropped result. A null contentDescription makes
            // accessibility services skip the image.
            AsyncImage(
                modifier = Modifier
                    .size(140.dp, 160.dp)
                    .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius200))
                    .testTagAsId("QinoItemImage"),
                model = banner.imgUrl,
                contentDescription = null,
                contentScale = ContentScale.Crop
            )
            BadgeWidget(
                modifier = Modifier
                    .padding(8.dp)
                    .testTagAsId("QinoItemBadge"),
                text = banner.importantInfo,
                type = BadgeType.Magenta,
            )
        }
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace100),
        ) {
            // The title and the description are each capped at three lines and end with an
            // ellipsis when longer.
            Text(
                modifier = Modifier.testTagAsId("QinoItemTitle"),
                style = LocalAppThemeV3.typography.bodyAccentLarge,
                color = LocalAppThemeV3.color.textBaseDefault,
                maxLines = 3,
                overflow = TextOverflow.Ellipsis,
                text = banner.title,
            )
            // Description is nullable. When it is null, no second Text is composed, so the
            // column's spacing leaves no gap below the title.
            banner.description?.let { description ->
                Text(
                    modifier = Modifier.testTagAsId("QinoItemDescription"),
                    style = LocalAppThemeV3.typography.bodyRegularMedium,
                    color = LocalAppThemeV3.color.textBaseTertiary,
                    maxLines = 3,
                    overflow = TextOverflow.Ellipsis,
                    text = description,
                )
            }
        }
    }
}

@Preview
@Composable
private fun QinoListScreenPreview() {
    TalreviaAppThemeV3 {
    }
}
