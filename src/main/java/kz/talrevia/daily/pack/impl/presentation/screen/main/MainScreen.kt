/*
 * Draws the daily pack screen from a MainUiState snapshot and reports every user event back
 * through onAction as a MainAction value, so all state lives with the caller. A snackbar scaffold
 * holds a toolbar, an optional button bar and a body. In the body, LCEStateWidget picks shimmer
 * placeholders, an error view with a retry button, or the content. The content shows a header,
 * resource blocks and expandable additional-info items. The only state kept here is the scroll
 * positions and the default snackbar host state. A blocking progress dialog is composed beside the
 * scaffold and is driven by a single flag.
 */
package kz.talrevia.daily.pack.impl.presentation.screen.main

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import kz.talrevia.core.ui.compose.ext.parse
import kz.talrevia.core.ui.compose.widget.loading.BlockingProgressDialog
import kz.talrevia.daily.pack.impl.R
import kz.talrevia.daily.pack.impl.domain.model.DailyPackInfo
import kz.talrevia.daily.pack.impl.presentation.model.BottomBarDvo
import kz.talrevia.daily.pack.impl.presentation.model.HeaderInfoDvo
import kz.talrevia.daily.pack.impl.presentation.model.ResourceDetailsDvo
import kz.talrevia.daily.pack.impl.presentation.model.ResourceInfoDvo
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.badge.BadgeWidget
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType
import kz.zalvafen.core.ui.compose.widget.divider.DividerWidget
import kz.zalvafen.core.ui.compose.widget.faq.FaqWidget
import kz.zalvafen.core.ui.compose.widget.icon.ColoredIconSize
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconBackgroundColor
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.pullRefreshBox.PullRefreshBox
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarScaffold
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.shimmerEffect
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

/**
 * Number of placeholder boxes in the loading view. Each box is 100dp tall plus its bottom spacing,
 * so six boxes come to 600dp plus six spacings.
 */
private const val SHIMMER_ITEM_COUNT = 6

/**
 * snackbarHostState defaults to an instance remembered in this composition. A caller that wants to
 * show snackbars must pass its own instance, because the default one cannot be reached from
 * outside.
 */
@Composable
internal fun MainScreen(
    uiState: MainUiState,
    onAction: (MainAction) -> Unit,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
) {
    // The bottomBar slot draws nothing when uiState.bottomBar is null, so a screen with no buttons
    // needs no special case.
    SnackbarScaffold(
        modifier = Modifier.fillMaxSize(),
        scaffoldState = rememberScaffoldState(snackbarHostState = snackbarHostState),
        topBar = {
            ToolbarWidget(
                title = stringResource(id = R.string.daily_pack_header),
                modifier = Modifier.testTagAsId("DailyPackMainScreenToolbar"),
                onBackClick = { onAction(MainAction.OnBackClick) },
                elevation = 0.dp
            )
        },
        bottomBar = {
            uiState.bottomBar?.let { bottomBar ->
                DailyPackMainBottomBar(
                    dvo = bottomBar,
                    onAction = onAction
                )
            }
        },
        backgroundColor = LocalAppThemeV3.current.color.backgroundBaseConstant,
        content = { paddingValues ->
            Box(
                modifier = Modifier.padding(paddingValues)
            ) {
                // Retry from the error view sends OnRefreshPageAfterError. Pull-to-refresh in the
                // content sends OnRefreshPage instead, so the handler can tell the two apart.
                LCEStateWidget(
                    state = uiState.lceState,
                    loadingContent = { DailyPackMainLoadingStateWidget() },
                    onButtonClick = { onAction(MainAction.OnRefreshPageAfterError) }
                ) {
                    DailyPackMainContentStateWidget(
                        uiState = uiState,
                        onAction = onAction
                    )
                }
            }
        }
    )

    // Composed after the scaffold at the same level, so it is drawn over the whole screen, top and
    // bottom bars included. Its visibility depends only on isBlockingProgressDialogVisible.
    BlockingProgressDialog(visible = uiState.isBlockingProgressDialogVisible)
}

@Composable
private fun DailyPackMainLoadingStateWidget(
    modifier: Modifier = Modifier,
) {
    // Vertical scroll keeps all placeholder boxes reachable on screens shorter than the stacked
    // boxes.
    Column(
        modifier = modifier
            .testTagAsId("DailyPackMainLoadingStateWidget")
            .fillMaxSize()
            .verticalScroll(state = rememberScrollState())
            .padding(
                horizontal = LocalAppThemeV3.current.spacing.brandSpace400
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The index is added to the test tag so each box gets its own id, from
        // "DailyPackMainLoadingStateShimmerBox+0" to "+5". Modifier order matters here. Because
        // the bottom padding comes before height, each box takes 100dp plus the padding. Because
        // clip comes before shimmerEffect, the shimmer stays inside the rounded corners and leaves
        // the padding unpainted.
        repeat(SHIMMER_ITEM_COUNT) { index ->
            Box(
                modifier = Modifier
                    .testTagAsId("DailyPackMainLoadingStateShimmerBox+$index")
                    .padding(bottom = LocalAppThemeV3.current.spacing.brandSpace400)
                    .fillMaxWidth()
                    .height(100.dp)
                    .clip(RoundedCornerShape(LocalAppThemeV3.current.borderRadius.brandBorderRadius200))
                    .shimmerEffect()
            )
        }
    }
}

/**
 * Shows the loaded data inside a pull-to-refresh container. Nullable sections are simply skipped
 * when their value is null.
 */
@Composable
private fun DailyPackMainContentStateWidget(
    uiState: MainUiState,
    onAction: (MainAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The refresh indicator follows uiState.refreshing. The handler of OnRefreshPage must set it
    // back to false, or the spinner stays visible.
    PullRefreshBox(
        isRefreshing = uiState.refreshing,
        modifier = modifier
            .testTagAsId("DailyPackMainContentPullRefreshBox")
            .fillMaxSize(),
        onRefresh = { onAction(MainAction.OnRefreshPage) }
    ) {
        Column(
            modifier = Modifier
                .testTagAsId("DailyPackMainContentStateWidget")
                .fillMaxSize()
                .verticalScroll(state = rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val uriHandler = LocalUriHandler.current

            // The header and its divider appear together, and only when headerInfo is non-null.
            uiState.headerInfo?.let { headerInfo ->
                DailyPackageMainHeader(dvo = headerInfo)

                DividerWidget()
            }

            // No divider is added here because each resource block ends with its own.
            uiState.resourceBlockList.forEach { resourceDvo ->
                DailyPackageResourceBlock(dvo = resourceDvo)
            }

            // The whole additional-info section depends on the title. If additionalInfoTitle is
            // null, no items are drawn, even when additionalInfoList is non-empty.
            uiState.additionalInfoTitle?.let { additionalInfoTitle ->
                Text(
                    text = additionalInfoTitle,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = LocalAppThemeV3.current.spacing.brandSpace400)
                        .padding(top = LocalAppThemeV3.current.spacing.brandSpace500)
                        .testTagAsId("DailyPackageMainAdditionalInfoTitle"),
                    color = LocalAppThemeV3.current.color.textBaseTertiary,
                    style = LocalAppThemeV3.current.typography.bodyRegularMedium
                )

                // Expansion comes from infoDvo.isExpanded, and a click only sends the item through
                // OnAdditionalInfoItemClick. The item opens or closes only when the state owner
                // emits a new list with the flag changed. Every item, the last one included, is
                // followed by a divider.
                uiState.additionalInfoList.forEach { infoDvo ->
                    FaqWidget(
                        question = infoDvo.title,
                        answer = infoDvo.description,
                        isExpanded = infoDvo.isExpanded,
                        onClick = { onAction(MainAction.OnAdditionalInfoItemClick(infoDvo)) },
                    )

                    DividerWidget()
                }
            }
        }
    }
}

/**
 * Header row with the title and subtitle on the left and a state badge on the right.
 */
@Composable
private fun DailyPackageMainHeader(
    dvo: HeaderInfoDvo,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .testTagAsId("DailyPackageMainHeaderRow")
            .fillMaxWidth()
            .padding(horizontal = LocalAppThemeV3.current.spacing.brandSpace400)
            .padding(
                top = LocalAppThemeV3.current.spacing.brandSpace100,
                bottom = LocalAppThemeV3.current.spacing.brandSpace300
            ),
        horizontalArrangement = Arrangement.spacedBy(
            space = LocalAppThemeV3.current.spacing.brandSpace100
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) makes the text column take all the width the badge leaves. Long titles wrap,
        // and the badge keeps its natural size at the end of the row.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(weight = 1f),
            verticalArrangement = Arrangement.spacedBy(
                space = LocalAppThemeV3.current.spacing.brandSpace050
            ),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text= dvo.title,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTagAsId("DailyPackageMainHeaderTitle"),
                color = LocalAppThemeV3.current.color.textBaseDefault,
                style = LocalAppThemeV3.current.typography.titleBrandSmall
            )

            // The subtitle is styled by dvo.type. INSUFFICIENT gets the negative colour and the
            // accent style, as in the preview. Every other type gets the tertiary colour and the
            // regular style.
            Text(
                text= dvo.subtitle,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTagAsId("DailyPackageMainHeaderSubtitle"),
                color = if (dvo.type == DailyPackInfo.Type.INSUFFICIENT)
                    LocalAppThemeV3.current.color.textNegativeDefault
                else
                    LocalAppThemeV3.current.color.textBaseTertiary,
                style = if (dvo.type == DailyPackInfo.Type.INSUFFICIENT)
                    LocalAppThemeV3.current.typography.bodyAccentSmall
                else
                    LocalAppThemeV3.current.typography.bodyRegularSmall
            )
        }

        // The badge colours are hex strings carried in the state, for example titleColor "#522F47"
        // and backgroundColor "#FFFAFE" in the preview. They are turned into Compose colours with
        // Color.parse.
        BadgeWidget(
            text = dvo.state.title,
            textColor = Color.parse(value = dvo.state.titleColor),
            backgroundColor = Color.parse(value = dvo.state.backgroundColor),
            modifier = Modifier.testTagAsId("DailyPackageMainHeaderBadgeWidget")
        )
    }
}

/**
 * One resource block: an icon and title row, one row per resource detail, and a closing divider.
 */
@Composable
private fun DailyPackageResourceBlock(
    dvo: ResourceInfoDvo,
    modifier: Modifier = Modifier,
) {
    // spacedBy puts brandSpace400 between the title row, each detail row and the divider. The top
    // padding adds the same gap between consecutive blocks.
    Column(
        modifier = modifier
            .testTagAsId("DailyPackageResourceBlockColumn")
            .fillMaxWidth()
            .padding(top = LocalAppThemeV3.current.spacing.brandSpace400),
        verticalArrangement = Arrangement.spacedBy(
            space = LocalAppThemeV3.current.spacing.brandSpace400
        ),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = LocalAppThemeV3.current.spacing.brandSpace400),
            horizontalArrangement = Arrangement.spacedBy(
                space = LocalAppThemeV3.current.spacing.brandSpace400
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is loaded asynchronously by Coil from dvo.icon. SvgDecoder.Factory is
            // registered so SVG sources, like the .svg URLs in the preview, can be decoded.
            IconWidget(
                painter = rememberAsyncImagePainter(
                    model = ImageRequest.Builder(context = LocalContext.current)
                        .data(data = dvo.icon)
                        .decoderFactory(SvgDecoder.Factory())
                        .build()
                ),
                background = IconBackground.Square(
                    color = IconBackgroundColor.DEFAULT,
                    size = ColoredIconSize.Medium
                ),
                modifier = Modifier.testTagAsId("DailyPackageResourceBlockIconWidget")
            )

            Text(
                text = dvo.title,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTagAsId("DailyPackageResourceBlockTitle"),
                color = LocalAppThemeV3.current.color.textBaseDefault,
                style = LocalAppThemeV3.current.typography.bodyAccentLarge
            )
        }

        // Details keep the order of dvo.resources. An empty list leaves just the title row and the
        // divider.
        dvo.resources.forEach { resourceDetailItem ->
            TitleWithValueResourceDetailItem(dvo = resourceDetailItem)
        }

        // The divider belongs to the block, so the last block also ends with one before any
        // additional-info title.
        DividerWidget()
    }
}

/**
 * A detail row with the title on the left and, on the right, either a value icon or the value
 * text, never both.
 */
@Composable
private fun TitleWithValueResourceDetailItem(
    dvo: ResourceDetailsDvo,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .testTagAsId("TitleWithValueResourceDetailsItemRow")
            .fillMaxWidth()
            .padding(horizontal = LocalAppThemeV3.current.spacing.brandSpace400),
        horizontalArrangement = Arrangement.spacedBy(
            space = LocalAppThemeV3.current.spacing.brandSpace400),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets the title take the free width and pushes the value to the right edge.
        Text(
            text = dvo.title,
            modifier = Modifier
                .testTagAsId("TitleWithValueResourceDetailsItemTitle")
                .fillMaxWidth()
                .weight(weight = 1f),
            color = LocalAppThemeV3.current.color.textBaseDefault,
            style = LocalAppThemeV3.current.typography.bodyRegularMedium,
        )

        // The icon replaces the text whenever valueIcon is neither null nor empty, and dvo.value
        // is then not shown. The preview passes valueIcon = "", so its rows take the else branch
        // and show text such as "36 мин".
        if (dvo.valueIcon.isNullOrEmpty().not()) {
            // The image has a fixed size of brandSize600, and ContentScale.Crop fills that square
            // even when the source has a different aspect ratio.
            Image(
                painter = rememberAsyncImagePainter(
                    model = ImageRequest.Builder(context = LocalContext.current)
                        .data(data = dvo.valueIcon)
                        .decoderFactory(SvgDecoder.Factory())
                        .build()
                ),
                contentDescription = null,
                modifier = Modifier
                    .size(LocalAppThemeV3.current.sizing.brandSize600)
                    .testTagAsId("TitleWithValueResourceDetailsItemValueIcon"),
                contentScale = ContentScale.Crop
            )
        }
        else {
            Text(
                text = dvo.value,
                modifier = Modifier.testTagAsId("TitleWithValueResourceDetailsItemValue"),
                color = LocalAppThemeV3.current.color.textBaseDefault,
                style = LocalAppThemeV3.current.typography.bodyAccentMedium,
            )
        }
    }
}

/**
 * Bottom bar listing every button from dvo.buttons, one below another.
 */
@Composable
private fun DailyPackMainBottomBar(
    dvo: BottomBarDvo,
    onAction: (MainAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The background matches the scaffold background, so content scrolling behind the bar does not
    // show through its padding.
    Column(
        modifier = modifier
            .testTagAsId("DailyPackMainBottomBar")
            .fillMaxWidth()
            .background(color = LocalAppThemeV3.current.color.backgroundBaseConstant)
            .padding(
                horizontal = LocalAppThemeV3.current.spacing.brandSpace400,
                vertical = LocalAppThemeV3.current.spacing.brandSpace300
            ),
        verticalArrangement = Arrangement.spacedBy(
            space = LocalAppThemeV3.current.spacing.brandSpace200
        ),
        horizontalAlignment = Alignment.Start
    ) {
        // The test tag ends with the button's action, for example
        // "DailyPackMainBottomBarButton+UNKNOWN". Two buttons with the same action therefore share
        // a tag. The click passes the whole button object, confirmationBottomSheet included, so
        // the handler decides what happens next.
        dvo.buttons.forEach { button ->
            MainButton(
                modifier = Modifier.testTagAsId("DailyPackMainBottomBarButton+${button.action}"),
                text = button.title,
                type = button.type,
                onClick = { onAction(MainAction.OnBottomBarButtonClick(button = button)) }
            )
        }
    }
}

//region Previews
@Preview
@Composable
private fun MainScreenPreview() {
    // The theme wrapper is required because every composable above reads LocalAppThemeV3. The
    // sample state shows the content branch with an INSUFFICIENT header, two resource blocks using
    // text values, no additional-info title and one bottom button.
    TalreviaAppThemeV3 {
        MainScreen(
            uiState = MainUiState(
                lceState = LCEState.Content,
                isBlockingProgressDialogVisible = false,
                refreshing = false,
                headerInfo = HeaderInfoDvo(
                    title = "Плата за день: 500 тг + 57 тг",
                    subtitle = "Сумма пакета зависит от объема используемых ресурсов",
                    type = DailyPackInfo.Type.INSUFFICIENT,
                    state = DailyPackInfo.State(
                        title = "В работе",
                        titleColor = "#522F47",
                        backgroundColor = "#FFFAFE"
                    )
                ),
                resourceBlockList = ImmutableList(
                    listOf(
                        ResourceInfoDvo(
                            title = "Звонки",
                            icon = "https://files.example/icon.svg",
                            resources = ImmutableList(
                                listOf(
                                    ResourceDetailsDvo(
                                        title = "На сеть TELE2",
                                        value = "36 мин",
                                        valueIcon = ""
                                    ),
                                    ResourceDetailsDvo(
                                        title = "Остальное",
                                        value = "31 мин",
                                        valueIcon = ""
                                    )
                                )
                            )
                        ),
                        ResourceInfoDvo(
                            title = "Сообщения",
                            icon = "https://files.example/icon.svg",
                            resources = ImmutableList(
                                listOf(
                                    ResourceDetailsDvo(
                                        title = "На сеть TELE2",
                                        value = "35 сообщ",
                                        valueIcon = ""
                                    ),
                                    ResourceDetailsDvo(
                                        title = "Остальное",
                                        value = "22 сообщ",
                                        valueIcon = ""
                                    )
                                )
                            )
                        )
                    )
                ),
                bottomBar = BottomBarDvo(
                    buttons = ImmutableList(
                        listOf(
                            BottomBarDvo.Button(
                                title = "Перейти в Letme",
                                type = MainButtonType.Primary,
                                action = DailyPackInfo.Button.Action.UNKNOWN,
                                confirmationBottomSheet = null
                            )
                        )
                    )
                )
            ),
            onAction = {}
        )
    }
}
//endregion
