/*
 * Renders the Yandex connection screen and picks one of two layouts from the single isYandexLinked
 * flag in YandexConnectionUiState. Both layouts only read the state: image URL, title, subtitle,
 * buttons and loading flag. Every button press is wrapped in
 * YandexConnectionAction.OnButtonClicked and passed to onAction, so any change reaches the screen
 * only as a new uiState from the caller. Spacing, corner radii, colours and text styles all come
 * from LocalAppThemeV3, so the look depends on which V3 theme wraps the screen.
 */
package kz.zalvafen.ecosystemsub.impl.presentation.screens.connection

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.shimmerEffect
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.ecosystemsub.impl.presentation.screens.main.DynamicButtonsWidget
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3

/**
 * This entry point is stateless and recomposes whenever the caller passes a new uiState. The two
 * layouts sit in separate if/else branches, so when isYandexLinked flips, the state remembered in
 * the old branch is dropped. That includes its scroll position and image painter, and the new
 * branch starts fresh.
 */
@Composable
internal fun YandexConnectionScreen(
    uiState: YandexConnectionUiState,
    onAction: (YandexConnectionAction) -> Unit,
) {
    if (uiState.isYandexLinked) {
        YandexConnectedContent(
            uiState = uiState,
            onAction = onAction,
        )
    } else {
        YandexNotConnectedContent(
            uiState = uiState,
            onAction = onAction,
        )
    }
}

@Composable
private fun YandexNotConnectedContent(
    uiState: YandexConnectionUiState,
    onAction: (YandexConnectionAction) -> Unit,
) {
    // The scroll position is remembered, so it survives recompositions caused by state updates
    // such as isLoading toggling.
    val scroll = rememberScrollState()
    // The painter loads imgUrl asynchronously. Its state is read below to show the shimmer while
    // the image is still loading.
    val imagePainter: AsyncImagePainter = rememberAsyncImagePainter(
        model = uiState.imgUrl
    )

    // Modifier order matters here. verticalScroll wraps the whole column. clip comes before
    // background, so the fill takes the rounded top corners. padding comes last, so it insets the
    // children without shrinking the filled background.
    Column(
        modifier = Modifier
            .verticalScroll(scroll)
            .testTagAsId("YandexConnectionScreenContent")
            .clip(
                shape = RoundedCornerShape(
                    topStart = LocalAppThemeV3.borderRadius.brandBorderRadius300,
                    topEnd = LocalAppThemeV3.borderRadius.brandBorderRadius300,
                )
            )
            .background(LocalAppThemeV3.color.backgroundBaseConstant)
            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
    ) {
        // This is a full-width banner with a fixed height of 128 dp. Crop fills the banner
        // whatever the image's aspect ratio. The shimmer flag is true only while the painter state
        // is Loading, so it turns false on success and also on error.
        Image(
            painter = imagePainter,
            modifier = Modifier
                .padding(
                    top = LocalAppThemeV3.spacing.brandSpace400,
                )
                .testTagAsId("YandexNotConnectedContentImage")
                .fillMaxWidth()
                .height(128.dp)
                .clip(
                    RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300)
                )
                .shimmerEffect(imagePainter.state is AsyncImagePainter.State.Loading),
            contentDescription = null,
            contentScale = ContentScale.Crop,
        )

        // The title keeps the default start alignment, unlike the centred title in the connected
        // layout.
        Text(
            text = uiState.title,
            modifier = Modifier
                .testTagAsId("YandexNotConnectedContentTitle")
                .padding(
                    vertical = LocalAppThemeV3.spacing.brandSpace300
                ),
            color = LocalAppThemeV3.color.textBaseDefault,
            style = LocalAppThemeV3.typography.titleBrandMedium,
        )

        Text(
            text = uiState.subtitle,
            modifier = Modifier
                .testTagAsId("YandexNotConnectedContentDescription")
                .padding(bottom = LocalAppThemeV3.spacing.brandSpace400),
            color = LocalAppThemeV3.color.textBaseSecondary,
            style = LocalAppThemeV3.typography.bodyRegularLarge,
        )

        // The buttons come from the state rather than being fixed here. The clicked value is
        // passed unchanged inside OnButtonClicked, and isLoading is forwarded to the widget as is.
        DynamicButtonsWidget(
            buttons = uiState.buttons,
            onButtonClicked = { onAction(YandexConnectionAction.OnButtonClicked(it)) },
            isLoading = uiState.isLoading,
            modifier = Modifier.padding(bottom = LocalAppThemeV3.spacing.brandSpace400)
        )
    }
}

/**
 * This uses the same outer scrolling, rounded container as the not-connected layout. Here the
 * content is centred and shows a small 72 dp image instead of a banner.
 */
@Composable
private fun YandexConnectedContent(
    uiState: YandexConnectionUiState,
    onAction: (YandexConnectionAction) -> Unit,
) {
    // The painter is set up the same way, but its loading state is never read, so this layout
    // shows no shimmer placeholder.
    val imagePainter: AsyncImagePainter = rememberAsyncImagePainter(
        model = uiState.imgUrl
    )

    val scroll = rememberScrollState()
    Column(
        modifier = Modifier
            .verticalScroll(scroll)
            .testTagAsId("YandexConnectionScreenContent")
            .clip(
                shape = RoundedCornerShape(
                    topStart = LocalAppThemeV3.borderRadius.brandBorderRadius300,
                    topEnd = LocalAppThemeV3.borderRadius.brandBorderRadius300,
                )
            )
            .background(LocalAppThemeV3.color.backgroundBaseConstant)
            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
    ) {
        // The inner column centres the image and both texts and adds the larger 600 vertical
        // spacing. The buttons sit outside this column, so its centring and vertical padding do
        // not apply to them.
        Column(
            modifier = Modifier.padding(vertical = LocalAppThemeV3.spacing.brandSpace600),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = imagePainter,
                modifier = Modifier
                    .padding(bottom = LocalAppThemeV3.spacing.brandSpace400)
                    .testTagAsId("YandexConnectedContentImage")
                    .size(72.dp),
                contentDescription = null,
                contentScale = ContentScale.Crop,
            )

            Text(
                text = uiState.title,
                modifier = Modifier
                    .testTagAsId("YandexConnectedContentTitle")
                    .padding(vertical = LocalAppThemeV3.spacing.brandSpace300),
                color = LocalAppThemeV3.color.textBaseDefault,
                style = LocalAppThemeV3.typography.titleBrandMedium,
                textAlign = TextAlign.Center,
            )

            // This horizontal padding adds to the outer column's padding, so the centred
            // description wraps in a narrower area than the title.
            Text(
                text = uiState.subtitle,
                modifier = Modifier
                    .testTagAsId("YandexConnectedContentDescription")
                    .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
                color = LocalAppThemeV3.color.textBaseSecondary,
                style = LocalAppThemeV3.typography.bodyRegularLarge,
                textAlign = TextAlign.Center,
            )
        }

        // The buttons are wired exactly as in the not-connected layout, so both states send button
        // clicks through the same action.
        DynamicButtonsWidget(
            buttons = uiState.buttons,
            onButtonClicked = { onAction(YandexConnectionAction.OnButtonClicked(it)) },
            isLoading = uiState.isLoading,
            modifier = Modifier.padding(bottom = LocalAppThemeV3.spacing.brandSpace400)
        )
    }
}

@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun Tele2YandexConnectionScreenPreview() {
    Tele2AppThemeV3 {
    }
}

@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun TalreviaYandexConnectionScreenPreview() {
    TalreviaAppThemeV3 {
    }
}
