/*
 * Renders a bottom-sheet screen for connecting a ringtone. A rounded container switches between a
 * shimmer skeleton and the real content, depending on the UI state's LCE state. The content shows
 * a header, a banner with the selected ringtone's artwork, title and artist, a horizontal row of
 * service option cards, and a primary/secondary button pair. The screen keeps no state of its own:
 * every user interaction goes up through onAction, and the highlighted option is worked out on
 * each recomposition by comparing each option with the state's selected option. The operator type
 * in the state decides which of two card styles draws each option.
 */
package kz.zalvafen.ringtone.impl.presentation.screen.plug

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.group.GroupButton
import kz.zalvafen.core.ui.compose.widget.button.group.GroupButtonItem
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.image.ImageSize
import kz.zalvafen.core.ui.compose.widget.image.ImageWidget
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapper
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapperDefaults
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.shimmerEffect
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.ringtone.impl.R
import kz.zalvafen.ringtone.impl.domain.model.Artist
import kz.zalvafen.ringtone.impl.domain.model.Ringtone
import kz.zalvafen.ringtone.impl.presentation.model.ServiceButtonDvo
import kz.zalvafen.themes.impl.v2.talrevia.TalreviaAppTheme
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

/**
 * Width fraction of the second text placeholder in the loading skeleton, so it reads as a shorter
 * subtitle line. At 0.3 it takes 30 percent of the width offered to it, below the full-width title
 * line.
 */
private const val SHIMMER_WIDTH_FRACTION = 0.3f

/**
 * Entry point that takes the whole UI state and a single action callback. It owns only the outer
 * shape and background; what appears inside is left to LCEStateWidget.
 */
@Suppress("LongMethod")
@Composable
internal fun PlugRingtoneScreen(
    uiState: PlugRingtoneUiState,
    onAction: (PlugRingtoneAction) -> Unit,
) {
    // Only the top two corners are rounded, matching a sheet that rises from the bottom edge; the
    // bottom corners stay square.
    val bottomSheetWidgetUIShapes: Shape = RoundedCornerShape(
        topStart = LocalAppThemeV3.borderRadius.brandBorderRadius300,
        topEnd = LocalAppThemeV3.borderRadius.brandBorderRadius300
    )

    // Clip is applied before background so the background colour, and anything the children draw,
    // is cut to the rounded top corners. Swapping the two would paint square corners behind the
    // curve.
    Box(
        modifier = Modifier
            .testTagAsId(tag = "PlugRingtoneScreenLCEStateWidget")
            .clip(bottomSheetWidgetUIShapes)
            .background(LocalAppThemeV3.color.backgroundBaseConstant)
        ,
        contentAlignment = Alignment.TopStart,
    ) {
        // The loading slot gets the skeleton defined below, and the widget's button callback
        // becomes a refresh action. Content is passed as the trailing lambda, so the real layout
        // is composed only when this widget chooses to show its content.
        LCEStateWidget(
            state = uiState.lceState,
            loadingContent = { LoadingBottomSheetWidget() },
            onButtonClick = { onAction(PlugRingtoneAction.OnRefreshClicked) },
        ) {
            Content(
                state = uiState,
                onAction = onAction,
            )
        }
    }
}

/**
 * Lays out the loaded screen from top to bottom. Every value comes from the state and clicks only
 * emit actions, so a change shows only after the caller passes in a new state.
 */
@Suppress("LongMethod")
@Composable
private fun Content(
    state: PlugRingtoneUiState,
    onAction: (PlugRingtoneAction) -> Unit,
) {
    // The painter is remembered across recompositions and loads the selected ringtone's image.
    // With no selected ringtone the data is null, and a failed load falls back to the vertical
    // placeholder drawable. Its state is read in the banner to drive the shimmer on the artwork.
    val painter = rememberAsyncImagePainter(
        model = ImageRequest
            .Builder(LocalContext.current)
            .data(state.selectedRingtone?.imageUrl)
            .crossfade(true)
            .error(R.drawable.ringtone_vertical_placeholder)
            .build(),
    )

    // This Column sets only vertical padding. Each child sets its own horizontal inset (the title
    // through padding, the row through contentPadding), so the service cards can scroll to the
    // screen edges.
    Column(
        modifier = Modifier
            .testTagAsId(tag = "RingtoneExpandedPlayerScreen")
            .background(LocalAppThemeV3.color.backgroundBaseConstant)
            .fillMaxWidth()
            .padding(
                vertical = LocalAppThemeV3.spacing.brandSpace400,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The header is capped at one ellipsised line, so a long title cannot push the banner
        // down.
        Text(
            modifier = Modifier
                .testTagAsId(tag = "PlugRingtoneScreenTitle")
                .padding(
                    horizontal = LocalAppThemeV3.spacing.brandSpace400,
                    vertical = LocalAppThemeV3.spacing.brandSpace300
                ),
            text = state.headerTitle,
            color = LocalAppThemeV3.color.textBaseDefault,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalAppThemeV3.typography.titleBrandMedium,
        )

        // Title and subtitle fall back to empty text when there is no selected ringtone or artist,
        // so the banner still composes with blank labels. The artwork shimmers while the painter
        // state is Loading; once the state leaves Loading, the flag turns false and the image or
        // the error placeholder shows.
        BannerWrapper(
            modifier = Modifier.testTagAsId(tag = "PlugRingtoneScreenRingtoneBanner"),
            item = DataContentItem(
                title = state.selectedRingtone?.title.orEmpty(),
                subTitle = state.selectedRingtone?.artist?.title.orEmpty(),
            ),
            color = BannerWrapperDefaults.Color.Default,
            content = {
                Data(startContent = {
                    ImageWidget(
                        modifier = Modifier
                            .testTagAsId(tag = "PlugRingtoneScreenRingtoneImage")
                            .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300))
                            .shimmerEffect(isLoading = painter.state is AsyncImagePainter.State.Loading),
                        painter = painter,
                        size = ImageSize.XS,
                    )
                })
            },
        )

        // Horizontal scroll of service options. contentPadding lines the first and last card up
        // with the header while still letting cards scroll under the screen edge.
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .testTagAsId(tag = "PlugRingtoneScreenServiceButtonsLazyRow"),
            horizontalArrangement = Arrangement.spacedBy(
                space = LocalAppThemeV3.spacing.brandSpace100
            ),
            contentPadding = PaddingValues(
                horizontal = LocalAppThemeV3.spacing.brandSpace400
            ),
        ) {

            // A card counts as selected when it equals the state's selected option under ==, so
            // highlighting depends on ServiceButtonDvo's equality. In the preview, the selected
            // option is a separate instance with the same id, title and description as the first
            // item, and that card is highlighted only if equality compares those values.
            items(state.serviceButtons) { item ->
                val isSelected = state.selectedServiceButton == item

                // The operator type picks the card style. Both branches emit the same action with
                // only the item's id, so whatever handles OnChangeServiceButton must map the id
                // back to an option and update selectedServiceButton for the highlight to move.
                when (state.operatorType) {
                    OperatorType.Talrevia -> TalreviaButtonWidget(
                        dvo = item,
                        isSelected = isSelected,
                        onClick = { onAction(PlugRingtoneAction.OnChangeServiceButton(item.id)) }
                    )

                    OperatorType.Tele2 -> Tele2ServiceButtonWidget(
                        dvo = item,
                        isSelected = isSelected,
                        onClick = { onAction(PlugRingtoneAction.OnChangeServiceButton(item.id)) }
                    )
                }
            }
        }

        // Both buttons forward the action string held in the state rather than a fixed value, so
        // what each button does is decided by whoever builds the state. Only the primary button
        // shows a loading indicator, driven by isButtonLoading.
        GroupButton(
            modifier = Modifier.testTagAsId(tag = "PlugRingtoneScreenGroupButton"),
            primaryButton = GroupButtonItem(
                text = state.primaryButtonTitle,
                isLoading = state.isButtonLoading,
                onClick = {
                    onAction(
                        PlugRingtoneAction.OnButtonGroupButtonClicked(
                            action = state.primaryButtonAction
                        ),
                    )
                }
            ),
            secondaryButton = GroupButtonItem(
                text = state.secondaryButtonTitle,
                onClick = {
                    onAction(
                        PlugRingtoneAction.OnButtonGroupButtonClicked(
                            action = state.secondaryButtonAction
                        ),
                    )
                }
            )
        )
    }
}

/**
 * Service option card with the title and description in a left-aligned column; selection changes
 * only its animated background colour.
 */
@Suppress("LongMethod")
@Composable
internal fun Tele2ServiceButtonWidget(
    dvo: ServiceButtonDvo,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    // Selection is shown by background colour on this card. The Talrevia card instead keeps one
    // background and animates its border.
    val serviceBackgroundColor =
        if (isSelected) LocalAppThemeV3.color.backgroundInformativeSecondary else LocalAppThemeV3.color.backgroundBaseDefault

    // animateColorAsState fades from the old colour to the new one whenever isSelected flips,
    // instead of jumping.
    val backgroundColor by animateColorAsState(serviceBackgroundColor, label =  "ServiceButtonBackgroundColor")

    // Modifier order matters here. Clip comes first so the ripple and background both follow the
    // rounded shape. Background comes before padding so the colour fills the padded area, and
    // clickable sits outside padding so the whole card, padding included, takes taps.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300))
            .clickableRipple(onClick = onClick)
            .background(backgroundColor)
            .padding(LocalAppThemeV3.spacing.brandSpace400)
            .testTagAsId(tag = "ServiceButtonWidget"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            modifier = Modifier
                .testTagAsId("ServiceButtonWidgetTitle"),
            text = dvo.title,
            color = LocalAppThemeV3.color.textBaseDefault,
            style = LocalAppThemeV3.typography.titleBrandSmall
        )

        Text(
            modifier = Modifier
                .testTagAsId("ServiceButtonWidgetDescription"),
            text = dvo.description,
            color = LocalAppThemeV3.color.textAccentDefault,
            style = LocalAppThemeV3.typography.bodyAccentMedium
        )
    }
}

/**
 * Service option card with a centred title and description; selection changes only the animated
 * border, on a fixed background.
 */
@Suppress("LongMethod")
@Composable
internal fun TalreviaButtonWidget(
    dvo: ServiceButtonDvo,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    // An unselected card gets a transparent border rather than no border. The border is therefore
    // always drawn and only its colour changes, which lets the animated outline fade in and out.
    val borderColor =
        if (isSelected) LocalAppThemeV3.color.borderAccentDefault else Color.Transparent

    val animatedBorderColor by animateColorAsState(borderColor, label = "ServiceButtonBorderColor")

    // The 1 dp border comes before clickable and background in the chain, so it spans the whole
    // card and is drawn over the fixed background. Clip and border use the same corner radius so
    // the outline follows the clipped edge.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300))
            .border(
                width = 1.dp,
                color = animatedBorderColor, // Адаптивный цвет
                shape = RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300)
            )
            .clickableRipple(onClick = onClick)
            .background(LocalAppThemeV3.color.backgroundBaseDefault)
            .padding(LocalAppThemeV3.spacing.brandSpace400)
            .testTagAsId(tag = "ServiceButtonWidget"),
        verticalArrangement = Arrangement.spacedBy(
            LocalAppThemeV3.spacing.brandSpace050
        ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            modifier = Modifier
                .testTagAsId("ServiceButtonWidgetTitle"),
            text = dvo.title,
            color = LocalAppThemeV3.color.textBaseDefault,
            style = LocalAppThemeV3.typography.titleBrandSmall
        )

        Text(
            modifier = Modifier
                .testTagAsId("ServiceButtonWidgetDescription"),
            text = dvo.description,
            color = LocalAppThemeV3.color.textBaseTertiary,
            style = LocalAppThemeV3.typography.bodyRegularMedium
        )
    }
}

/**
 * Skeleton shown while loading. It follows the content layout block by block (header, banner with
 * artwork and two text lines, service cards, two buttons) using shimmer boxes, so the sheet has a
 * comparable shape before the content replaces it.
 */
@Composable
internal fun LoadingBottomSheetWidget() {
    // Horizontal padding sits on the outer column here, unlike in Content, because the
    // placeholders do not scroll. There is no bottom padding because the buttons block below adds
    // its own.
    Column(
        modifier = Modifier
            .testTagAsId(tag = "PlugRingtoneLoadingBottomSheetWidget")
            .background(LocalAppThemeV3.color.backgroundBaseConstant)
            .fillMaxWidth()
            .padding(
                start = LocalAppThemeV3.spacing.brandSpace400,
                top = LocalAppThemeV3.spacing.brandSpace400,
                end = LocalAppThemeV3.spacing.brandSpace400,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,

        ) {
        // Title
        Box(
            modifier = Modifier
                .padding(
                    vertical = LocalAppThemeV3.spacing.brandSpace300
                )
                .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius200))
                .fillMaxWidth()
                .height(LocalAppThemeV3.sizing.brandSize800)
                .shimmerEffect(),
        )

        // Ringtone banner
        Row(
            modifier = Modifier
                .padding(vertical = LocalAppThemeV3.spacing.brandSpace300),
            horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace400),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Image
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300))
                    .size(LocalAppThemeV3.sizing.brandSize1200)
                    .shimmerEffect(),
            )

            // Titles
            Column(
                verticalArrangement = Arrangement.spacedBy(6.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Full-width bar standing in for the ringtone title, above a shorter bar standing
                // in for the artist.
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius200))
                        .fillMaxWidth()
                        .height(20.dp)
                        .shimmerEffect()
                )

                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius200))
                        .fillMaxWidth(SHIMMER_WIDTH_FRACTION)
                        .height(20.dp)
                        .shimmerEffect()
                )
            }
        }

        // Button items
        Row(
            horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace200),
            verticalAlignment = Alignment.Top,
        ) {
            // Always two card placeholders, whatever number of service options the loaded state
            // later holds.
            repeat(2) {
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300))
                        .size(LocalAppThemeV3.sizing.brandSize1800)
                        .shimmerEffect(),
                )
            }
        }

        // Buttons group
        Column(
            modifier = Modifier
                .padding(
                    top = LocalAppThemeV3.spacing.brandSpace400,
                    bottom = LocalAppThemeV3.spacing.brandSpace200,
                ),
            verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace200),
            horizontalAlignment = Alignment.Start,
        ) {
            // Two full-width bars for the primary and secondary buttons, rounded with the button
            // radius rather than the card radius.
            repeat(2) {
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadiusButton))
                        .fillMaxWidth()
                        .height(LocalAppThemeV3.sizing.brandSize1200)
                        .shimmerEffect(),
                )
            }
        }
    }
}

/**
 * Shared sample for the previews below. It is a content state with a header, one ringtone, two
 * service options with the first selected, and both buttons, rendered with a no-op action callback
 * for whichever operator type the caller passes.
 */
@Suppress("LongMethod")
@Preview
@Composable
internal fun PlugRingtoneScreenPreview(
    type: OperatorType
) {
    // lceState is Content so the real layout renders instead of the skeleton, and isButtonLoading
    // is false so the primary button shows its title.
    PlugRingtoneScreen(
        uiState = PlugRingtoneUiState(
            operatorType = type,
            lceState = LCEState.Content,
            isButtonLoading = false,
            headerTitle = "Подключить гудок?",
            selectedRingtone = Ringtone(
                id = "2",
                title = "It I Tell You",
                artist = Artist(
                    id = 3,
                    title = "Beverly Pills",
                    imageUrl = String.empty
                ),
                melodyUrl = String.empty,
                imageUrl = String.empty,
            ),
            serviceButtons = immutableListOf(
                ServiceButtonDvo(
                    id = "1",
                    title = "30 дней",
                    description = "249 тг",
                ),
                ServiceButtonDvo(
                    id = "2",
                    title = "1 день",
                    description = "20 тг",
                ),
            ),
            selectedServiceButton = ServiceButtonDvo(
                id = "1",
                title = "30 дней",
                description = "249 тг",
            ),
            primaryButtonTitle = "Подключить",
            primaryButtonAction = "CONNECT",
            secondaryButtonTitle = "Отменить",
            secondaryButtonAction = "CANCEL",
        ),
        onAction = {},
    )
}

/**
 * Wraps the shared sample in that brand's theme and passes the matching operator type, so Content
 * draws the background-colour cards.
 */
@Preview
@Composable
private fun Tele2PlugRingtoneScreenPreview() {
    Tele2AppTheme {
        PlugRingtoneScreenPreview(type = OperatorType.Tele2)
    }
}

/**
 * Wrapped in the brand theme so the TALREVIA cards render with that brand's theme values.
 */
@Preview
@Composable
private fun TalreviaPlugRingtoneScreenPreview() {
    // The operator type matches the theme, so the when in Content takes the bordered-card branch.
    TalreviaAppTheme {
        PlugRingtoneScreenPreview(type = OperatorType.Talrevia)
    }
}
