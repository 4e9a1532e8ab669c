/*
 * Draws a rounded card that shows the user's current ringtone, driven by a MyRingtoneUiState and
 * reporting taps through onAction. MyRingtoneScreen passes uiState.lceState to LCEStateWidget,
 * which gets LoadingBottomSheetWidget as its loading content and draws Content in its content
 * slot. Content picks between a description text and RingtoneBanner depending on whether
 * currentRingtone is null, and picks the main button label the same way. The button sends
 * OnCloseScreen in both cases. The preview functions render one filled-in state under the default
 * theme and under two other app theme wrappers.
 */
package kz.zalvafen.ringtone.impl.presentation.screen.my

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.image.ImageSize
import kz.zalvafen.core.ui.compose.widget.image.ImageWidget
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.lce.StatusStateWidget
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapper
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapperDefaults
import kz.zalvafen.core.ui.extension.shimmerEffect
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.ringtone.impl.R
import kz.zalvafen.ringtone.impl.domain.model.Artist
import kz.zalvafen.ringtone.impl.domain.model.Ringtone
import kz.zalvafen.themes.impl.v2.talrevia.TalreviaAppTheme
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

@Composable
internal fun MyRingtoneScreen(
    uiState: MyRingtoneUiState,
    onAction: (action: MyRingtoneAction) -> Unit
) {
    // The clip comes before the background, so the background is painted inside the rounded shape.
    // Swapping the two would paint square corners.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300))
            .background(LocalAppThemeV3.color.backgroundBaseConstant)
            .testTagAsId("MyRingtoneScreeLCEStateWidget"),
        contentAlignment = Alignment.TopStart
    ) {
        // The loading lambda supplies the shimmer skeleton, and the widget's button callback is
        // mapped to OnRefreshClicked. The trailing lambda is the content slot.
        LCEStateWidget(
            state = uiState.lceState,
            loadingContent = { LoadingBottomSheetWidget() },
            onButtonClick = { onAction.invoke(MyRingtoneAction.OnRefreshClicked) },
        ) {
                Content(uiState, onAction)
            }
        }
    }


@Composable
private fun Content(
    uiState: MyRingtoneUiState,
    onAction: (action: MyRingtoneAction) -> Unit
) {
    Column(
        modifier = Modifier
            .background(LocalAppThemeV3.color.backgroundBaseConstant)
            .fillMaxWidth()
            .padding(
                top = LocalAppThemeV3.spacing.brandSpace400,
                bottom = LocalAppThemeV3.spacing.brandSpace200
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = uiState.title,
            color = LocalAppThemeV3.color.textBaseDefault,
            modifier = Modifier
                .padding(
                    horizontal = LocalAppThemeV3.spacing.brandSpace400,
                    vertical = LocalAppThemeV3.spacing.brandSpace300
                )
                .testTagAsId("MyRingtoneScreeTitle"),
            style = LocalAppThemeV3.typography.titleBrandMedium
        )
        // A null currentRingtone is the empty case: the description takes the banner's place. The
        // button label below reads the same field, so the text and the label always switch
        // together. Keep the two checks matching if either one changes.
        if (uiState.currentRingtone == null) {
            Text(
                text = uiState.description,
                style = LocalAppThemeV3.typography.bodyRegularLarge,
                color = LocalAppThemeV3.color.textBaseSecondary,
                modifier = Modifier
                    .padding(
                        start = LocalAppThemeV3.spacing.brandSpace400,
                        end = LocalAppThemeV3.spacing.brandSpace400,
                        bottom = LocalAppThemeV3.spacing.brandSpace400
                    )
                    .testTagAsId("MyRingtoneScreeDescription")
            )
        } else {
            // This branch runs only when currentRingtone is non-null, so RingtoneBanner can take a
            // non-null Ringtone.
            RingtoneBanner(uiState.currentRingtone)
        }
        // Only the label depends on whether a ringtone exists. Either label closes the screen with
        // the same action.
        MainButton(
            text = if (uiState.currentRingtone == null) uiState.emptyStateButtonTitle else uiState.buttonTitle,
            onClick = { onAction.invoke(MyRingtoneAction.OnCloseScreen) },
            modifier = Modifier
                .padding(
                    start = LocalAppThemeV3.spacing.brandSpace400,
                    end = LocalAppThemeV3.spacing.brandSpace400,
                    bottom = LocalAppThemeV3.spacing.brandSpace400
                )
                .testTagAsId("MyRingtoneScreeMainButton")
        )
    }
}

@Composable
private fun RingtoneBanner(ringtone: Ringtone) {
    // Coil's ImageRequest.Builder needs an Android Context, which is taken from the composition.
    val context: Context = LocalContext.current
    // The painter loads ringtone.imageUrl asynchronously and fades the image in when it arrives.
    // If loading fails, it shows the vertical placeholder drawable instead. The painter's state is
    // read below to switch the shimmer on and off, so the image area recomposes as loading
    // progresses.
    val painter = rememberAsyncImagePainter(
        ImageRequest.Builder(context)
            .data(ringtone.imageUrl)
            .crossfade(true)
            .error(R.drawable.ringtone_vertical_placeholder)
            .build()
    )
    // subTitle falls back to "" when the ringtone has no artist. For example, artist = null gives
    // the ringtone title with an empty subtitle.
    BannerWrapper(
        item = DataContentItem(
            title = ringtone.title,
            subTitle = ringtone.artist?.title ?: ""
        ),
        color = BannerWrapperDefaults.Color.Default,
        content = {
            Data(
                startContent = {
                    ImageWidget(
                        painter,
                        ImageSize.XS,
                        modifier = Modifier
                            .testTagAsId("MyRingtoneScreenRingtoneImage")
                            .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300))
                            // Shimmer is shown while the cover image is loading
                            .shimmerEffect(painter.state is AsyncImagePainter.State.Loading)
                    )
                }
            )
        },
        modifier = Modifier
            .testTagAsId("MyRingtoneScreenRingtoneBanner")
            .padding(bottom = LocalAppThemeV3.spacing.brandSpace400)
    )
}

/**
 * Skeleton shown while the state is loading. From top to bottom it has a title-height bar, three
 * 20dp text bars separated by 6dp spacers, and a button-sized block. The third text bar is only
 * 30% wide, so it reads as a short last line.
 */
@Composable
internal fun LoadingBottomSheetWidget() {
    Column(
        modifier = Modifier
            .testTagAsId("MyRingtoneLoadingBottomSheetWidget")
            .background(LocalAppThemeV3.color.backgroundBaseConstant)
            .fillMaxWidth()
            .padding(
                start = LocalAppThemeV3.spacing.brandSpace400,
                top = LocalAppThemeV3.spacing.brandSpace400,
                end = LocalAppThemeV3.spacing.brandSpace400,
                bottom = LocalAppThemeV3.spacing.brandSpace200
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The vertical padding is applied before the clip and height, so it sits outside the
        // shimmer bar. The bar itself is brandSize800 tall, and the padding is added above and
        // below it.
        Box(
            modifier = Modifier
                .padding(vertical = LocalAppThemeV3.spacing.brandSpace300)
                .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius200))
                .fillMaxWidth()
                .height(LocalAppThemeV3.sizing.brandSize800)
                .shimmerEffect()
        )
        Spacer(modifier = Modifier.height(SPACER_SIZE))
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius200))
                .fillMaxWidth()
                .height(SHIMMER_BOX_HEIGHT)
                .shimmerEffect()
        )
        Spacer(modifier = Modifier.height(SPACER_SIZE))
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius200))
                .fillMaxWidth()
                .height(SHIMMER_BOX_HEIGHT)
                .shimmerEffect()
        )
        Spacer(modifier = Modifier.height(SPACER_SIZE))
        // fillMaxWidth(0.3f) takes 30% of the width left after the column's start and end padding.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius200))
                .fillMaxWidth(SHIMMER_WIDTH_FRACTION)
                .height(SHIMMER_BOX_HEIGHT)
                .shimmerEffect()
        )
        // The gap before the button block uses the larger spacing token instead of SPACER_SIZE,
        // which separates the text group from the action.
        Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace400))
        // This block uses the button corner radius token and the brandSize1200 height, so it
        // stands in for the main button's area.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadiusButton))
                .fillMaxWidth()
                .height(LocalAppThemeV3.sizing.brandSize1200)
                .shimmerEffect()
        )
    }
}

/**
 * Shared sizes for the three text-line shimmer bars and the gaps between them.
 */
private val SHIMMER_BOX_HEIGHT = 20.dp
private const val SHIMMER_WIDTH_FRACTION = .3f
private val SPACER_SIZE = 6.dp

/**
 * The preview fixes lceState to Content and sets a ringtone that has an artist. As a result, the
 * banner branch and the regular button label are drawn, not the empty-state description.
 */
@Preview(showSystemUi = true)
@Composable
internal fun MyRingtoneScreenPreview() {
    MyRingtoneScreen(
        uiState = MyRingtoneUiState(
            lceState = LCEState.Content,
            title = "Моя Мелодия",
            currentRingtone = Ringtone(
                id = "2",
                title = "It I Tell You",
                imageUrl = String.empty,
                melodyUrl = String.empty,
                artist = Artist(
                    id = 3,
                    title = "Beverly Pills",
                    imageUrl = String.empty,
                )
            )
        ),
        onAction = {}
    )
}

/**
 * Reuses the base preview inside another app theme wrapper, so the same layout can be compared
 * across themes without duplicating the state.
 */
@Preview(showSystemUi = true, name = "Tele2")
@Composable
private fun Tele2MyRingtoneScreenPreview() {
     Tele2AppTheme {
         MyRingtoneScreenPreview()
     }
}

/**
 * Same base preview again, this time wrapped in a second theme.
 */
@Preview(showSystemUi = true, name = "Talrevia")
@Composable
private fun TalreviaMyRingtoneScreenPreview() {
    TalreviaAppTheme {
        MyRingtoneScreenPreview()
    }
}
