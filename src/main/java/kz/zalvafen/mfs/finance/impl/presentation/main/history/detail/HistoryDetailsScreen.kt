/*
 * Renders the detail sheet for one history transaction with Jetpack Compose. HistoryDetailsScreen
 * hands uiState.state to LCEStateWidget, which chooses between the LoadingContent skeleton and
 * Content. Content stacks these parts top to bottom: a drag handle, a header with a remote image,
 * an optional QR code, the amount, the info rows and the action buttons. Data flows only downward
 * from HistoryDetailsUiState, and taps return only as HistoryDetailsAction values passed to
 * onAction. Each element gets a test tag through testTagAsId, and tags in repeated rows carry the
 * row index so every tag stays unique.
 */
package kz.zalvafen.mfs.finance.impl.presentation.main.history.detail

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.mfs.common.presentation.model.history.HistoryDetailsUi
import kz.zalvafen.core.ui.compose.widget.icon.ColoredIconSize
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconBackgroundColor
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.lce.toStringCompose
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarBox
import kz.zalvafen.core.ui.extension.shimmerEffect
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.mfs.finance.impl.presentation.qr.QrCodeGenerator
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3

/**
 * The default SnackbarHostState is wrapped in remember, so it survives recomposition. A caller
 * that passes its own instance keeps a handle to show messages on this screen.
 */
@Composable
fun HistoryDetailsScreen(
    uiState: HistoryDetailsUiState,
    onAction: (HistoryDetailsAction) -> Unit,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() }
) {
    // The host state and the whole LCE content are given to SnackbarBox together, so the loading
    // and loaded views share one snackbar host.
    SnackbarBox(snackbarHostState, {
        // The second argument is the slot for the loading state. The trailing lambda is the slot
        // for loaded data, and only that slot reads the rest of uiState.
        LCEStateWidget(
            uiState.state,
            { LoadingContent() }
        ) {
            Content(uiState, onAction)
        }
    })
}

/**
 * The skeleton copies Content's frame: the same fill colour, rounded top corners and paddingL.
 * This keeps the sheet's outline steady when loading ends.
 */
@Composable
fun LoadingContent(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = LocalAppTheme.colors.colorFillLight,
                shape = RoundedCornerShape(
                    topStart = LocalAppTheme.borderRadius.borderRadiusM,
                    topEnd = LocalAppTheme.borderRadius.borderRadiusM
                )
            )
            .padding(all = LocalAppTheme.spacing.paddingL)
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // This 40dp shimmering circle has the same size as the header's AsyncImage.
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .clip(CircleShape)
                    .shimmerEffect()
            )
            // Padding comes before height and clip, so the paddingM gap sits outside the shimmer.
            // The bar starts after the circle and fills the rest of the row.
            Box(
                modifier = Modifier
                    .padding(start = LocalAppTheme.spacing.paddingM)
                    .height(40.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(LocalAppTheme.borderRadius.borderRadiusS))
                    .shimmerEffect()
            )
        }
        // The skeleton always draws four placeholder lines, whatever number of info items later
        // loads.
        repeat(4) {
            Box(
                modifier = Modifier
                    .padding(top = LocalAppTheme.spacing.paddingL)
                    .height(24.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(LocalAppTheme.borderRadius.borderRadiusS))
                    .shimmerEffect()
            )
        }
    }
}

/**
 * verticalScroll comes before background and padding, so both belong to the scrolled content and
 * move with it. No top padding is set, because the drag handle's own vertical padding fills that
 * gap.
 */
@Composable
private fun Content(
    uiState: HistoryDetailsUiState,
    onAction: (HistoryDetailsAction) -> Unit
) {
    Column(
        modifier = Modifier
            .testTagAsId("HistoryDetailsScreenColumn")
            .verticalScroll(rememberScrollState())
            .background(
                color = LocalAppTheme.colors.colorFillLight,
                shape = RoundedCornerShape(
                    topStart = LocalAppTheme.borderRadius.borderRadiusM,
                    topEnd = LocalAppTheme.borderRadius.borderRadiusM
                )
            )
            .padding(
                start = LocalAppTheme.spacing.paddingL,
                end = LocalAppTheme.spacing.paddingL,
                bottom = LocalAppTheme.spacing.paddingL
            )
    ) {
        // The handle is a 32 by 4 dp grey bar. Padding comes before size, so the paddingS above
        // and below it stays transparent and does not enlarge the bar.
        Box(
            modifier = Modifier
                .testTagAsId("HistoryDetailsScreenDrag")
                .align(Alignment.CenterHorizontally)
                .padding(vertical = LocalAppTheme.spacing.paddingS)
                .size(width = 32.dp, height = 4.dp)
                .background(
                    LocalAppTheme.colors.gray5,
                    RoundedCornerShape(LocalAppTheme.borderRadius.borderRadiusXS)
                )
        )
        // The header's paddingS top padding adds to the handle's bottom padding of the same size.
        Header(
            modifier = Modifier
                .testTagAsId("HistoryDetailsScreenHeader")
                .padding(top = LocalAppTheme.spacing.paddingS),
            title = uiState.title,
            subTitle = uiState.subTitle,
            imageLink = uiState.imageLink
        )
        Divider(modifier = Modifier.padding(top = LocalAppTheme.spacing.paddingL))
        // The QR block is composed only when qrCode has at least one non-whitespace character. An
        // empty or blank string skips it completely, so the generator is never called for it.
        if (uiState.qrCode.isNotBlank()) {
            QrWidget(
                modifier = Modifier
                    .testTagAsId("HistoryDetailsScreenQrCode")
                    .align(Alignment.CenterHorizontally)
                    .padding(top = LocalAppTheme.spacing.paddingM),
                qrCode = uiState.qrCode
            )
        }
        // The amount arrives as a ready-made string. Only its colour is mapped here, from
        // amountColor through getComposeColor().
        Text(
            modifier = Modifier
                .testTagAsId("HistoryDetailsScreenAmount")
                .align(Alignment.CenterHorizontally)
                .padding(vertical = LocalAppTheme.spacing.padding2XL),
            text = uiState.amount,
            color = uiState.amountColor.getComposeColor(),
            style = LocalAppTheme.typographies.brandH1
        )
        // A divider goes only between rows. For three items, indices 0 to 2 with lastIndex 2,
        // dividers follow rows 0 and 1 but not row 2. An empty list draws no rows and no dividers.
        uiState.infoItems.forEachIndexed { index, item ->
            InfoItem(item, index)
            if (index != uiState.infoItems.lastIndex) Divider(modifier = Modifier.padding(vertical = LocalAppTheme.spacing.paddingS))
        }
        // ActionButtonsRow can return without composing anything, so its padding2XL top gap shows
        // only when there is a button.
        ActionButtonsRow(
            uiState = uiState,
            onAction = onAction,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = LocalAppTheme.spacing.padding2XL)
        )
    }
}

@Composable
private fun Header(title: String, subTitle: String, imageLink: String, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The image is loaded from imageLink with a Coil request built on the current Context. It
        // is cropped to fill a 40dp square and centred vertically against the two text lines. Its
        // content description is null, so accessibility services skip it.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current).data(imageLink).build(),
            contentDescription = null,
            modifier = Modifier
                .testTagAsId("HistoryDetailsScreenImage")
                .size(40.dp)
                .align(Alignment.CenterVertically),
            contentScale = ContentScale.Crop
        )
        Column(
            modifier = Modifier
                .padding(start = LocalAppTheme.spacing.paddingM)
        ) {
            Text(
                modifier = Modifier
                    .testTagAsId("HistoryDetailsScreenTitle"),
                text = title,
                color = LocalAppTheme.colors.colorText,
                style = LocalAppTheme.typographies.mediumMedium
            )
            Text(
                modifier = Modifier
                    .testTagAsId("HistoryDetailsScreenSubTitle")
                    .padding(top = LocalAppTheme.spacing.paddingXS),
                text = subTitle,
                color = LocalAppTheme.colors.colorTextTertiary,
                style = LocalAppTheme.typographies.smallRegular
            )
        }
    }
}

@Composable
private fun QrWidget(qrCode: String, modifier: Modifier = Modifier) {
    // The remember call is keyed on qrCode, so the bitmap is encoded again only when the string
    // changes, not on every recomposition.
    val bitmap = remember(qrCode) {
        QrCodeGenerator.encodeStringAsBitmap(qrCode)
    }
    Image(
        modifier = modifier,
        bitmap = bitmap.asImageBitmap(),
        contentDescription = null
    )
}

/**
 * SpaceBetween pins the title to the left edge and the value to the right edge. Bottom alignment
 * keeps the last lines of both level when one of them wraps. The index goes into both test tags so
 * that every row can be found separately.
 */
@Composable
private fun InfoItem(item: HistoryDetailsUiState.InfoItem, index: Int) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Bottom
    ) {
        Text(
            modifier = Modifier.testTagAsId("HistoryDetailsScreenInfoItemTitle$index"),
            text = item.title.toStringCompose(),
            color = LocalAppTheme.colors.colorText,
            style = LocalAppTheme.typographies.mediumRegular
        )
        Text(
            modifier = Modifier.testTagAsId("HistoryDetailsScreenInfoItemTitleText$index"),
            text = item.text.toStringCompose(),
            color = LocalAppTheme.colors.colorText,
            style = LocalAppTheme.typographies.mediumRegular
        )
    }
}

@Composable
private fun ActionButtonsRow(
    uiState: HistoryDetailsUiState,
    onAction: (HistoryDetailsAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The favourite button depends on isFavorite being non-null, not on its value: both true and
    // false show the button, and only null hides it.
    val hasButtons = uiState.canRepeatTransaction || uiState.isFavorite != null
    // Returning early composes no empty Row, so the caller's top padding adds no blank space under
    // the info items.
    if (!hasButtons) return

    // The repeat button, when present, always comes before the favourite button. spacedBy puts a
    // paddingL gap only between the two, not around them.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(LocalAppTheme.spacing.paddingL),
        verticalAlignment = Alignment.Top
    ) {
        if (uiState.canRepeatTransaction) {
            ActionButton(
                icon = Icons.Default.Refresh,
                text = uiState.repeatButtonText.toStringCompose(),
                iconTestTag = "HistoryDetailsScreenRepeatTransactionButtonIcon",
                textTestTag = "HistoryDetailsScreenRepeatTransactionButtonText",
                onClick = { onAction(HistoryDetailsAction.OnRepeatTransactionClicked) }
            )
        }
        if (uiState.isFavorite != null) {
            ActionButton(
                icon = uiState.favoriteButtonIcon,
                text = stringResource(uiState.favoriteButtonTextResId),
                iconTestTag = "HistoryDetailsScreenFavoriteButtonIcon",
                textTestTag = "HistoryDetailsScreenFavoriteButtonText",
                onClick = { onAction(HistoryDetailsAction.OnFavoriteButtonClicked) }
            )
        }
    }
}

/**
 * The Column has a fixed width of 80dp, so a long label wraps and is centred instead of widening
 * the button. Only the IconWidget gets onClick; tapping the label does nothing.
 */
@Composable
private fun ActionButton(
    icon: ImageVector,
    text: String,
    iconTestTag: String,
    textTestTag: String,
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier.width(80.dp)
    ) {
        IconWidget(
            modifier = Modifier.testTagAsId(iconTestTag).align(Alignment.CenterHorizontally),
            painter = rememberVectorPainter(icon),
            background = IconBackground.Square(color = IconBackgroundColor.DEFAULT, size = ColoredIconSize.Large),
            onClick = onClick
        )
        Text(
            modifier = Modifier
                .testTagAsId(textTestTag)
                .align(Alignment.CenterHorizontally)
                .padding(top = LocalAppTheme.spacing.paddingS),
            text = text,
            color = LocalAppTheme.colors.colorTextSecondary,
            style = LocalAppTheme.typographies.xSmallRegular,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * The preview sets canRepeatTransaction to true and isFavorite to non-null, so both action buttons
 * render. It has a single info item, so no divider appears. The empty imageLink shows the header
 * without a loaded picture.
 */
@Preview()
@Composable
private fun Tele2HistoryDetailsScreenPreview() {
    Tele2AppThemeV3 {
        HistoryDetailsScreen(
            uiState = HistoryDetailsUiState(
                imageLink = "",
                title = "Tele2",
                subTitle = "За телефон",
                amount = "123 ₸",
                amountColor = HistoryDetailsUi.AmountColor.GREEN,
                infoItems = immutableListOf(
                    HistoryDetailsUiState.InfoItem(
                        title = ResourceText.String("Дата и время"),
                        text = ResourceText.String("10/12/2022, 12:00")
                    )
                ),
                canRepeatTransaction = true,
                isFavorite = true
            ),
            onAction = {}
        )
    }
}
