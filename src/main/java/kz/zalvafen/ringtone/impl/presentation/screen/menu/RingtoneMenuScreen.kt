/*
 * Shows a ringtone menu as a vertically scrolling list of banner rows, one per menu item in the UI
 * state, on a background shaped and colored from the V3 app theme. RingtoneMenuScreen passes each
 * item and its position to MenuBlockWidget. MenuBlockWidget shows the item's title as a banner
 * with an icon loaded from the item's image URL. It reports clicks back up as an OnMenuItemClicked
 * action carrying that item. Previews build a one-item state and render the screen plain and
 * inside two other app themes.
 */
package kz.zalvafen.ringtone.impl.presentation.screen.menu

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview

import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest

import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.icon.ColoredIconSize
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconBackgroundColor
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapper
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapperDefaults
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.ringtone.impl.presentation.model.MenuItemDvo
import kz.zalvafen.themes.impl.v2.talrevia.TalreviaAppTheme
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

/**
 * Stateless screen: it reads everything from uiState and sends every user event through onAction.
 */
@Composable
internal fun RingtoneMenuScreen(
    uiState: RingtoneMenuUiState,
    onAction: (RingtoneMenuAction) -> Unit,
) {
    // Only the top two corners get the theme radius, and the bottom stays square. Padding comes
    // after background in the chain, so the vertical space sits inside the colored shape.
    LazyColumn(
        modifier = Modifier
            .testTagAsId("RingtoneMenuScreen")
            .background(
                color = LocalAppThemeV3.color.backgroundBaseConstant,
                shape = RoundedCornerShape(
                    topStart = LocalAppThemeV3.borderRadius.brandBorderRadius300,
                    topEnd = LocalAppThemeV3.borderRadius.brandBorderRadius300,
                )
            )
            .fillMaxWidth()
            .padding(vertical = LocalAppThemeV3.spacing.brandSpace400),
        content = remember(uiState, onAction) {
            {
                // The list body is remembered on uiState and onAction, so it is rebuilt only when
                // one of them changes. Each row's click lambda is likewise kept per onAction and
                // item.
                itemsIndexed(uiState.menuItems) { index, item ->
                    MenuBlockWidget(
                        item = item,
                        index = index,
                        onClick = remember(onAction, item) {
                            { onAction(RingtoneMenuAction.OnMenuItemClicked(item)) }
                        },
                    )
                }
            }
        },
    )
}

@Composable
internal fun MenuBlockWidget(
    item: MenuItemDvo,
    index: Int,
    onClick: () -> Unit,
) {
    // The tag comes from the position, so the third item gets MenuBlock_2 whatever its content.
    val modifier = Modifier.testTagAsId("MenuBlock_${index}")
    BannerWrapper(
        DataContentItem(title = item.title),
        BannerWrapperDefaults.Color.Default,
        {
            // The row's click goes to RightIcon together with the icon content; the last argument
            // is an empty lambda.
            RightIcon(
                onClick,
                {
                    // The icon's tag uses the item's link rather than its index, so items sharing
                    // a link share a tag. Coil loads imgUrl with a request built from the current
                    // Context.
                    IconWidget(
                        modifier = Modifier.testTagAsId("MenuBlockIcon_${item.link}"),
                        painter = rememberAsyncImagePainter(
                            model = ImageRequest.Builder(LocalContext.current)
                                .data(item.imgUrl)
                                .build(),
                        ),
                        background = IconBackground.Square(
                            color = IconBackgroundColor.DEFAULT,
                            size = ColoredIconSize.Large,
                        ),
                    )
                },
                {},
            )
        },
        modifier = modifier,
    )
}

@Preview
@Composable
internal fun RingtoneMenuScreenPreview() {
    // Sample state with a single item, enough to show one banner row.
    val state = RingtoneMenuUiState(
        menuItems = immutableListOf(
            MenuItemDvo(
                title = "Перейти к исполнителю",
                imgUrl = "https://cdn.example/images/lifestyle/vas/ringtone/see-artist.png",
                link = String.empty
            )
        )
    )
    // The no-op handler is remembered, so the same instance reaches the screen on each
    // recomposition and its remembered list body is kept.
    val onAction = remember { { _: RingtoneMenuAction -> } }

    RingtoneMenuScreen(
        uiState = state,
        onAction = onAction
    )
}

@Preview
@Composable
private fun Tele2RingtoneMenuScreenPreview() {
    // Wraps the default preview so the same sample can be compared under this theme.
    Tele2AppTheme {
        RingtoneMenuScreenPreview()
    }
}

@Preview
@Composable
private fun TalreviaRingtoneMenuScreenPreview() {
    // Renders the same preview inside the Talrevia theme.
    TalreviaAppTheme {
        RingtoneMenuScreenPreview()
    }
}
