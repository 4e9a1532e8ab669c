/*
 * Renders a sharing information banner from a nullable SharingInfoState, styled per OperatorType.
 * Loading shows a shimmering placeholder, and Success builds a clickable row with a remote image,
 * a title, a coloured description and a chevron. The private helpers are composables because they
 * read theme values from LocalAppThemeV3, so they can only be called during composition. A click
 * packs the Success data into a SharingInfoClickDvo for the caller.
 */
package kz.zalvafen.fmc.sharing.impl.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.ui.compose.annotated.string.getHighlightedAnnotatedString
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.content.DataContentDefaults
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.icon.ColoredIconSize
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconBackgroundColor
import kz.zalvafen.core.ui.compose.widget.wrapper.righticon.RightIconWrapper
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.shimmerEffect
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.fmc.sharing.api.presentation.model.SharingInfoClickDvo
import kz.zalvafen.fmc.sharing.api.presentation.model.SharingInfoState

@Composable
fun SharingInfoWidget(
    state: SharingInfoState?,
    operatorType: OperatorType,
    modifier: Modifier = Modifier,
    onBannerClick: (SharingInfoClickDvo) -> Unit
) {
    // A null state, and any state other than Loading or Success, falls into the else branch and
    // draws nothing, so the banner takes no space.
    when (state) {
        is SharingInfoState.Loading -> Spacer(
            modifier = modifier
                .testTagAsId("SharingInfoLoading")
                .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                .fillMaxWidth()
                .height(60.dp)
                .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius200))
                .shimmerEffect()
        )

        is SharingInfoState.Success -> {
            // The horizontal padding comes before the operator modifier, so the background and
            // clip sit inside the padding. Because clickableRipple is appended later, after the
            // clip, the ripple stays within the rounded shape.
            val contentModifier = modifier
                .testTagAsId("SharingInfoWidget")
                .fillMaxSize()
                .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                .then(getContentModifier(operatorType))

            // Keyed on state and onBannerClick, the same lambda instance is kept across
            // recompositions until either of them changes. A new Success value therefore produces
            // a click that reports the new data.
            val onClick = remember(state, onBannerClick) {
                {
                    // The data's paymentStatus is reported under the name isPaid. Action and
                    // isDonor pass through unchanged.
                    onBannerClick(
                        SharingInfoClickDvo(
                            action = state.data.action,
                            isPaid = state.data.paymentStatus,
                            isDonor = state.data.isDonor
                        )
                    )
                }
            }

            // The title is used as given. The description is first run through
            // getColoredDescription so its colour reflects donor and payment flags.
            val data = DataContentItem(
                title = DataContentDefaults.TextItem(state.data.title),
                description = DataContentDefaults.TextItem(
                    getColoredDescription(
                        state.data.description,
                        state.data.isDonor,
                        state.data.paymentStatus
                    )
                ),
            )

            RightIconWrapper(
                item = data,
                modifier = contentModifier.clickableRipple(onClick = onClick),
                startContent = {
                    Box(
                        modifier = Modifier
                            .testTagAsId("SharingInfoWidgetImage")
                            .size(48.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // Coil loads state.data.image through a request built with the current
                        // Context. crossfade(true) fades the picture in once it arrives, inside
                        // the fixed 48dp box.
                        it.Image(
                            painter = rememberAsyncImagePainter(
                                ImageRequest.Builder(LocalContext.current)
                                    .data(state.data.image)
                                    .crossfade(true)
                                    .build()
                            )
                        )
                    }
                },
                rightIcon = {
                    Icon(
                        painter = rememberVectorPainter(Icons.Default.ChevronRight),
                        background = getIconBackground(operatorType)
                    )
                },
                style = LocalAppThemeV3.typography.bodyRegularMedium,
            )
        }

        else -> Unit
    }
}

/**
 * The when has no else branch, so adding a value to OperatorType stops this from compiling until
 * that value gets its own background and corner radius.
 */
@Composable
private fun getContentModifier(operatorType: OperatorType): Modifier = when (operatorType) {
    // The same rounded shape is used for both the background and the clip, so content and ripple
    // follow the painted corners.
    OperatorType.Tele2 -> Modifier
        .background(
            LocalAppThemeV3.color.backgroundInformativeSecondary,
            RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300)
        )
        .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300))

    // This branch uses a different colour and the smaller brandBorderRadius100 corner, again
    // applied to both background and clip.
    OperatorType.Talrevia -> Modifier
        .background(
            LocalAppThemeV3.color.coreTeleportColorMagenta2,
            RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius100)
        )
        .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius100))
}

/**
 * The whole description is passed as the text to highlight. Only the colour varies: it is the
 * subtitle colour if either flag is true and the negative colour if both are false. For example,
 * isDonor false with paymentStatus true gives the subtitle colour, while false with false gives
 * textNegativeDefault.
 */
@Composable
private fun getColoredDescription(
    description: String,
    isDonor: Boolean,
    paymentStatus: Boolean
) = description.getHighlightedAnnotatedString(
    highlightedText = description,
    highlightedColor = if (isDonor || paymentStatus) LocalAppThemeV3.color.dataContentTextSubTitle
    else LocalAppThemeV3.color.textNegativeDefault
)

/**
 * The chevron background follows the operator: a round background for Tele2 and a square one for
 * Talrevia, both in the inverse colour at medium size.
 */
@Composable
private fun getIconBackground(operatorType: OperatorType): IconBackground = when (operatorType) {
    OperatorType.Tele2 -> IconBackground.Round(IconBackgroundColor.INVERSE, ColoredIconSize.Medium)
    OperatorType.Talrevia -> IconBackground.Square(
        IconBackgroundColor.INVERSE,
        ColoredIconSize.Medium
    )
}
