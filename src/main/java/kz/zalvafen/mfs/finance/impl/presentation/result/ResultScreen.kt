/*
 * Renders a full-screen operation result: a status block with an optional icon, a title and a
 * description, then optional label/value rows, an optional switch, an optional tappable banner and
 * one or two bottom buttons. ResultScreen builds the scrolling scaffold and passes the
 * ResultUiState to ResultContent, which decides from that state which optional sections to draw.
 * Every tap, switch toggle and system back press becomes a ResultAction sent to the single
 * onAction callback, so the caller handles them. The isFailure and isContentCentered flags decide
 * how free vertical space is shared. Three previews show success, failure and waiting layouts.
 */
package kz.zalvafen.mfs.finance.impl.presentation.result

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme
import kz.zalvafen.core.ui.compose.widget.button.group.GroupButton
import kz.zalvafen.core.ui.compose.widget.button.group.GroupButtonItem
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.divider.DividerWidget
import kz.zalvafen.core.ui.compose.widget.state.result.ResultState
import kz.zalvafen.core.ui.compose.widget.state.result.ResultStateType
import kz.zalvafen.core.ui.compose.widget.wrapper.righticon.RightIconWrapper
import kz.zalvafen.core.ui.compose.widget.wrapper.selection.SelectionWrapper
import kz.zalvafen.core.ui.compose.widget.wrapper.selection.SelectionWrapperType
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.mfs.finance.impl.presentation.model.result.ResultItemUi
import kz.zalvafen.mfs.finance.impl.presentation.navigation.result.ResultNavigation
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

/**
 * The state is read again on every recomposition, and onAction receives every user event, so the
 * caller owns all navigation and state changes.
 */
@Composable
internal fun ResultScreen(
    state: ResultUiState,
    onAction: (ResultAction) -> Unit,
) {
    // Catches the system back gesture while this screen is composed and reports it as
    // OnBackPressed, so the caller decides where back leads instead of the destination being
    // popped directly.
    BackHandler {
        onAction(ResultAction.OnBackPressed)
    }
    // The scaffold paints colorBorderInfo, but the column paints colorFillLight over its whole
    // area, so the scaffold color shows only where the scaffold paddings leave the column
    // uncovered.
    Scaffold(
        backgroundColor = LocalAppTheme.colors.colorBorderInfo,
        content = { scaffoldContentPaddings ->
            Column(
                Modifier
                    .padding(paddingValues = scaffoldContentPaddings)
                    .fillMaxSize()
                    .background(color = LocalAppTheme.colors.colorFillLight)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = if (state.isFailure) Arrangement.SpaceBetween else Arrangement.Top,
                content = {
                    Spacer(Modifier.height(LocalAppTheme.spacing.marginL))
                    ResultContent(state, onAction)
                },
            )
        },
    )
}

/**
 * Declared on ColumnScope so it can use Modifier.weight. The call order here is the top-to-bottom
 * order on screen: optional top spacer, status block, rows, switch, banner, then the button area.
 */
@Composable
private fun ColumnScope.ResultContent(
    state: ResultUiState,
    onAction: (ResultAction) -> Unit,
) {
    // The weighted spacer competes with the weighted button Box for leftover height. When
    // isFailure is false, both weights are 1f, so 200dp of free space becomes 100dp above the
    // status block and 100dp in the button area.
    if (state.isContentCentered) {
        Spacer(Modifier.weight(1f))
    }

    // A null iconResId gives a null painter, so the status block is drawn without an icon. The
    // test tag lets UI tests find it.
    ResultState(
        painter = state.iconResId?.let { painterResource(id = it) },
        title = state.title,
        description = state.subTitle,
        modifier = Modifier.testTagAsId("ResultScreenState"),
    )

    // An empty list skips ResultItems entirely, so no spacers, rows or dividers are drawn.
    if (state.resultItems.isNotEmpty()) {
        ResultItems(state)
    }
    // SwitcherItem reads the switcher from state again rather than receiving this non-null value,
    // so it relies on this null check having passed.
    state.switcher?.let {
        SwitcherItem(state = state, onAction = onAction)
    }
    // The non-null banner is passed on, so its click can report that same banner object back in
    // OnBannerClick.
    state.banner?.let {
        BannerItem(banner = it, onAction = onAction)
    }

    // Wraps the buttons in a Box so they can be aligned to the Box's bottom edge.
    Box(
        modifier =
            Modifier
                .padding(vertical = LocalAppTheme.spacing.paddingL)
                .then(
                    if (state.isFailure) {
                        // In failure mode the Box only wraps its content. The column's
                        // SpaceBetween arrangement then places it as the last item at the bottom.
                        Modifier
                    } else {
                        // Otherwise the Box takes a weighted share of the remaining height, and
                        // the buttons sit at its bottom while the content above stays at the top.
                        Modifier.weight(1f)
                    },
                ),
    ) {
        // The primary button always comes from firstBtn. Only the action kind is sent, not the
        // ResultBtn, so the caller must look up the button's navigation in its own state.
        GroupButton(
            primaryButton = GroupButtonItem(
                text = state.firstBtn.title,
                onClick = { onAction(ResultAction.OnPrimaryButtonClicked) },
            ),
            secondaryButton = state.secondBtn?.let {
                // A null secondBtn passes null for the secondary button, so only the primary one
                // is given.
                GroupButtonItem(
                    text = it.title,
                    onClick = { onAction(ResultAction.OnSecondaryButtonClicked) },
                )
            },
            modifier =
                Modifier
                    .testTagAsId("ResultScreenGroupButton")
                    .align(Alignment.BottomCenter),
        )
    }
}

/**
 * Draws one block per item: a title line, a row with an optional image and the subtitle, then a
 * divider. The index goes into each test tag, so the third item gets ResultItemTitle2,
 * ResultItemImage2 and ResultItemSubTitle2.
 */
@Composable
private fun ResultItems(state: ResultUiState) {
    // Each item, the last one included, starts with a spacer and ends with a spacer and divider,
    // so the list is closed by a divider.
    state.resultItems.forEachIndexed { index, resultItem ->
        Spacer(Modifier.height(LocalAppTheme.spacing.paddingM))

        // Clip with Int.MAX_VALUE maxLines lets long titles wrap onto as many lines as needed
        // instead of being cut to one line with an ellipsis.
        Text(
            text = resultItem.title,
            modifier =
                Modifier
                    .padding(
                        horizontal = LocalAppTheme.spacing.paddingL,
                    )
                    .testTagAsId("ResultItemTitle$index"),
            color = LocalAppTheme.colors.colorTextTertiary,
            overflow = TextOverflow.Clip,
            maxLines = Int.MAX_VALUE,
            style = LocalAppTheme.typographies.smallRegular,
        )

        Spacer(Modifier.width(LocalAppTheme.spacing.marginL))

        Row(
            modifier =
                Modifier.padding(
                    horizontal = LocalAppTheme.spacing.paddingL,
                ),
            horizontalArrangement = Arrangement.spacedBy(LocalAppTheme.spacing.paddingS),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The image is drawn only for a non-null link. Without it, the subtitle starts at the
            // row's left padding, and with it the subtitle is pushed right by 24dp plus paddingS.
            if (resultItem.imageLink != null) {
                // Coil loads the link with the current context. It is cropped to fill a fixed 24dp
                // square, and its null contentDescription leaves it without an accessibility
                // label.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current).data(resultItem.imageLink).build(),
                    contentDescription = null,
                    modifier =
                        Modifier
                            .size(24.dp)
                            .testTagAsId("ResultItemImage$index"),
                    contentScale = ContentScale.Crop,
                )
            }

            // Like the title, the subtitle wraps without a line limit, and it uses the larger
            // medium style.
            Text(
                text = resultItem.subTitle,
                modifier =
                    Modifier
                        .testTagAsId("ResultItemSubTitle$index"),
                overflow = TextOverflow.Clip,
                maxLines = Int.MAX_VALUE,
                style = LocalAppTheme.typographies.mediumRegular,
            )
        }

        // Bottom gap of the block, matching the top spacer, before the inset divider.
        Spacer(Modifier.height(LocalAppTheme.spacing.paddingM))
        DividerWidget(
            modifier =
                Modifier.padding(
                    horizontal = LocalAppTheme.spacing.paddingL,
                ),
        )
    }
}

/**
 * After the `!!`, Kotlin smart-casts state.switcher, so the isChecked access below needs no second
 * check. It throws if a caller has not checked that switcher is non-null.
 */
@Composable
private fun SwitcherItem(state: ResultUiState, onAction: (ResultAction) -> Unit) {
    // The toggle only reports the requested value. The shown checked state comes from isChecked,
    // so it changes only when the caller sends new state.
    SelectionWrapper(
        item = DataContentItem(state.switcher!!.title),
        selectionWrapperType = SelectionWrapperType.Switcher(
            checked = state.switcher.isChecked,
            onCheckedChange = { onAction(ResultAction.OnSwitcherClick(it)) },
        ),
        modifier =
            Modifier
                .testTagAsId("ResultScreenSwitcher")
                .padding(horizontal = LocalAppTheme.spacing.paddingL, vertical = 0.dp),
    )
}

/**
 * One shape is shared by the border, background and clip, so all three follow the same rounded
 * corners.
 */
@Composable
private fun BannerItem(banner: ResultUiState.Banner, onAction: (ResultAction) -> Unit) {
    val shape = RoundedCornerShape(LocalAppTheme.borderRadius.borderRadiusM)
    // Separates the banner from whatever section was drawn above it.
    Spacer(Modifier.height(LocalAppTheme.spacing.marginL))
    // Modifier order matters here. Padding comes first, so the border and background are drawn
    // inside the horizontal inset, and clip comes before clickableRipple, so the ripple stays
    // within the rounded corners.
    RightIconWrapper(
        item = DataContentItem(
            title = banner.title,
            subTitle = banner.subTitle,
        ),
        modifier = Modifier
            .testTagAsId("ResultScreenBanner")
            .padding(horizontal = LocalAppTheme.spacing.paddingL)
            .then(
                Modifier.border(
                    width = 1.dp,
                    color = LocalAppTheme.colors.colorBorderInfo,
                    shape = shape,
                ),
            )
            .then(
                Modifier.background(
                    color = LocalAppTheme.colors.colorFillInfo,
                    shape = shape,
                ),
            )
            .clip(shape)
            .clickableRipple {
                // Sends the whole banner, so the handler can read its onClickNavigation.
                onAction(ResultAction.OnBannerClick(banner))
            },
    )
}

/**
 * Success layout with every optional section filled: three rows, a switch, a banner and two
 * buttons.
 */
@Composable
@Preview
private fun ResultSuccessScreenPreview() {
    // Only the third item has an imageLink, so the preview shows rows both with and without an
    // image.
    val resultItems = immutableListOf(
        ResultItemUi(
            title = "title",
            subTitle = "subTitle",
        ),
        ResultItemUi(
            title = "title",
            subTitle = "subTitle",
        ),
        ResultItemUi(
            title = "title",
            subTitle = "subTitle",
            imageLink =
            "https://cdn.example/images/mfs/pay-visa.png",
        ),
    )

    // The screen draws only the button titles; the navigation values are read by whoever handles
    // the button actions.
    val firstBtn = ResultBtn(
        title = stringResource(id = R.string.mfs_qr_rescan),
        navigation = ResultNavigation.ToScanQrPage,
    )
    val secondBtn = ResultBtn(
        title = stringResource(id = R.string.mfs_result_return_to_main),
        navigation = ResultNavigation.ToMainPage,
    )
    val switcher = ResultUiState.Switcher(
        title = "switcherTitle",
        isChecked = true,
    )

    val banner = ResultUiState.Banner(
        title = "BannerTitle",
        subTitle = "BannerSubTitle",
        onClickNavigation = ResultNavigation.ToRefillPage(destinationId = 0, inclusive = false),
    )
    val state = ResultUiState(
        title = "Title",
        subTitle = "SubTitle",
        firstBtn = firstBtn,
        resultItems = resultItems,
        secondBtn = secondBtn,
        switcher = switcher,
        banner = banner,
        iconResId = ResultStateType.Success.iconRes,
    )

    // Previews need the theme wrapper because every color, spacing and text style here is read
    // from LocalAppTheme.
    Tele2AppTheme {
        ResultScreen(
            state = state,
            onAction = {},
        )
    }
}

/**
 * Failure layout: isFailure switches the column to SpaceBetween and gives the button Box no
 * weight. There are no rows, switch or banner.
 */
@Composable
@Preview
private fun ResultServiceErrorScreenPreview() {
    val state = ResultUiState(
        title = "Title",
        subTitle = "SubTitle",
        firstBtn = ResultBtn(
            title = stringResource(id = R.string.mfs_qr_rescan),
            navigation = ResultNavigation.ToScanQrPage,
        ),
        secondBtn = ResultBtn(
            title = stringResource(id = R.string.mfs_result_return_to_main),
            navigation = ResultNavigation.ToMainPage,
        ),
        isFailure = true,
        iconResId = ResultStateType.Error.iconRes,
    )

    Tele2AppTheme {
        ResultScreen(
            state = state,
            onAction = {},
        )
    }
}

/**
 * Waiting layout with the Waiting icon and a subtitle split by an explicit newline. isFailure is
 * not set here.
 */
@Composable
@Preview
private fun ResultErrorScreenPreview() {
    val state = ResultUiState(
        title = "Перевод в обработке",
        subTitle = "Как получим ответ от банка,\nотправим тебе SMS",
        firstBtn = ResultBtn(
            title = stringResource(id = R.string.mfs_qr_rescan),
            navigation = ResultNavigation.ToScanQrPage,
        ),
        secondBtn = ResultBtn(
            title = stringResource(id = R.string.mfs_result_return_to_main),
            navigation = ResultNavigation.ToMainPage,
        ),
        iconResId = ResultStateType.Waiting.iconRes,
    )

    Tele2AppTheme {
        ResultScreen(
            state = state,
            onAction = {},
        )
    }
}
