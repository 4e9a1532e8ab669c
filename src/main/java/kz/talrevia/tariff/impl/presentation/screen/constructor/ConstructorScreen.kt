/*
 * Renders the tariff constructor screen: a toolbar, a scrolling list of single-choice tile rows
 * and multi-choice switch cards, and an optional bottom bar with the tariff summary and a main
 * button. All data comes in through ConstructorUiState, and every user gesture goes out as a
 * ConstructorAction through the one onAction callback. The screen therefore keeps no selection
 * state of its own, and tiles and switches change only when a new state with updated flags is
 * passed in. lceState goes to LCEStateWidget together with a shimmer skeleton for the loading
 * slot, a refresh action for its button, and the content. A blocking progress dialog is driven by
 * its own flag.
 */
package kz.talrevia.tariff.impl.presentation.screen.constructor

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import kz.talrevia.core.ui.compose.widget.loading.BlockingProgressDialog
import kz.talrevia.tariff.impl.R
import kz.talrevia.tariff.impl.presentation.ext.formatWithCurrency
import kz.talrevia.tariff.impl.presentation.screen.constructor.model.BottomBarDvo
import kz.talrevia.tariff.impl.presentation.screen.constructor.model.ConstructorDvo
import kz.talrevia.tariff.impl.presentation.widget.info.TariffInfoBlockWidget
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.badge.BadgeType
import kz.zalvafen.core.ui.compose.widget.badge.BadgeWidget
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarScaffold
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.shimmerEffect
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

/**
 * Horizontal step in dp between stacked unlimited-service icons. The icon at index i starts at i *
 * 16 dp, so the first three start at 0, 16 and 32 dp.
 */
private const val ADDITIONAL_PADDING_VALUE = 16
/**
 * Number of 84 dp placeholder rows drawn below the thin bar in the loading skeleton.
 */
private const val BOTTOM_SHIMMER_ITEM_COUNT = 5
/**
 * Number of 80 dp placeholder rows drawn at the top of the loading skeleton.
 */
private const val TOP_SHIMMER_ITEM_COUNT = 2

/**
 * Entry point of the screen. snackbarHostState defaults to a remembered instance, but a caller can
 * pass its own to show snackbars from outside. It is wrapped in a remembered scaffold state for
 * SnackbarScaffold.
 */
@Composable
fun ConstructorScreen(
    uiState: ConstructorUiState,
    onAction: (ConstructorAction) -> Unit,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
) {
    // backgroundBaseConstant is also the colour of the bottom bar's price row, so that row matches
    // the page behind the content.
    SnackbarScaffold(
        modifier = Modifier.fillMaxSize(),
        scaffoldState = rememberScaffoldState(snackbarHostState = snackbarHostState),
        topBar = {
            ToolbarWidget(
                title = stringResource(id = R.string.change_tariff),
                modifier = Modifier.testTagAsId("ConstructorScreenToolbarWidget"),
                onBackClick = { onAction(ConstructorAction.OnBackClick) },
                elevation = 0.dp,
            )
        },
        bottomBar = {
            uiState.bottomBar?.let {
                // The bottom bar slot stays empty while uiState.bottomBar is null, so no price or
                // button appears until the state supplies one.
                ConstructorBottomBar(dvo = it, onAction = onAction)
            }
        },
        backgroundColor = LocalAppThemeV3.color.backgroundBaseConstant
    ) { paddings ->
        Box(
            modifier = Modifier.padding(paddings),
            contentAlignment = Alignment.TopStart
        ) {
            // The loading slot is the shimmer skeleton, and the button callback only sends
            // OnRefreshPageAfterError, so retry logic belongs to whoever handles actions. The
            // trailing lambda is the content slot.
            LCEStateWidget(
                state = uiState.lceState,
                loadingContent = { ConstructorLoadingContent() },
                onButtonClick = { onAction(ConstructorAction.OnRefreshPageAfterError) }
            ) {
                ConstructorContent(state = uiState, onAction = onAction)
            }
        }
    }

    // Called outside the scaffold and apart from lceState, so its visibility depends only on
    // isBlockingProgressDialogVisible.
    BlockingProgressDialog(visible = uiState.isBlockingProgressDialogVisible)
}

/**
 * Lays out every resource block in one scrolling Column: all single-choice groups first, then all
 * multi-choice groups, each in list order. Because this is a plain Column with verticalScroll
 * rather than a lazy list, all blocks are composed at once.
 */
@Composable
private fun ConstructorContent(
    state: ConstructorUiState,
    onAction: (ConstructorAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Top gap before the first block. Each block adds its own bottom padding, so no spacing is
        // set between blocks here.
        Spacer(modifier = Modifier.size(LocalAppThemeV3.spacing.brandSpace100))

        // Блоки с тарификацией, выбираемые по принципу single choice
        state.constructor.selectableResources.forEach { resources ->
            SelectableResourcesBlock(resources = resources, onAction = onAction)
        }

        // Блоки с тарификацией, выбираемые по принципу multi choice
        state.constructor.switchableResources.forEach { resources ->
            SwitchableResourcesBlock(resources = resources, onAction = onAction)
        }
    }
}

/**
 * One single-choice group: a title and a horizontally scrolling row of tiles. Nothing is resolved
 * here; each tile sends both its group and itself, which leaves selection logic to the action
 * handler.
 */
@Composable
private fun SelectableResourcesBlock(
    resources: ConstructorDvo.SelectableResources,
    onAction: (ConstructorAction) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = LocalAppThemeV3.spacing.brandSpace400),
        verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace300),
        horizontalAlignment = Alignment.Start
    ) {
        // The title gets its own horizontal padding because the row below uses contentPadding
        // instead. Padding the whole Column would stop tiles from scrolling out to the screen
        // edge.
        Text(
            modifier = Modifier
                .testTagAsId("SelectableResourcesBlockTitleText")
                .fillMaxWidth()
                .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
            text = resources.title,
            color = LocalAppThemeV3.color.textBaseDefault,
            style = LocalAppThemeV3.typography.bodyAccentLarge
        )

        // contentPadding insets the first and last tile by brandSpace400 while still letting
        // scrolled tiles move through that margin.
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = LocalAppThemeV3.spacing.brandSpace400),
            horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace300)
        ) {
            // No key is passed, so tiles are identified by their position rather than by id.
            items(resources.resources) { resource ->
                ConstructorTile(
                    resources = resources, resource = resource, onAction = onAction
                )
            }
        }
    }
}

/**
 * Fixed 73 by 80 dp tile showing either an icon or a title, with a price underneath. Its highlight
 * border follows resource.isSelected only, so a click changes nothing visibly until new state
 * arrives.
 */
@Composable
internal fun ConstructorTile(
    resources: ConstructorDvo.SelectableResources,
    resource: ConstructorDvo.SelectableResources.Resource,
    onAction: (ConstructorAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Modifier order matters here. Background paints the rounded shape. Clip then confines the
    // click ripple to that shape. Clickable comes before padding, so the whole tile reacts to
    // taps. The border is drawn before the inner padding insets the content.
    Column(
        modifier = modifier
            .testTagAsId("ConstructorTile+${resource.id}")
            .size(width = 73.dp, height = 80.dp)
            .background(
                LocalAppThemeV3.color.backgroundBaseDefault,
                RoundedCornerShape(
                    LocalAppThemeV3.borderRadius.brandBorderRadius300
                )
            )
            .clip(
                RoundedCornerShape(
                    LocalAppThemeV3.borderRadius.brandBorderRadius300
                )
            )
            .clickable {
                // Passes the whole group with the tapped resource. Tapping an already selected
                // tile sends the same action again, since nothing here checks isSelected.
                onAction(
                    ConstructorAction.OnSelectableResourceItemClick(
                        resources, resource
                    )
                )
            }
            .border(
                1.dp,
                if (resource.isSelected) LocalAppThemeV3.color.borderAccentDefault else LocalAppThemeV3.color.borderBaseTertiary,
                RoundedCornerShape(
                    LocalAppThemeV3.borderRadius.brandBorderRadius300
                )
            )
            .padding(
                horizontal = LocalAppThemeV3.spacing.brandSpace200,
                vertical = LocalAppThemeV3.spacing.brandSpace400
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A non-null valueIcon replaces the title entirely; the icon and the title are never shown
        // together.
        if (resource.valueIcon != null) {
            // The icon is loaded asynchronously through Coil with an SVG decoder and has no
            // content description, so accessibility services treat it as decorative.
            Image(
                modifier = Modifier
                    .testTagAsId("ConstructorTileInfinity")
                    .size(LocalAppThemeV3.sizing.brandSize600),
                painter = rememberAsyncImagePainter(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(resource.valueIcon)
                        .decoderFactory(SvgDecoder.Factory())
                        .build()
                ),
                contentDescription = null
            )
        } else {
            Text(
                modifier = Modifier
                    .testTagAsId("ConstructorTileTitleText")
                    .fillMaxWidth(),
                text = resource.title,
                color = LocalAppThemeV3.color.textBaseDefault,
                textAlign = TextAlign.Center,
                style = LocalAppThemeV3.typography.titleBrandSmall,
            )
        }

        // The price is shown in every case, formatted by formatWithCurrency, below either the icon
        // or the title.
        Text(
            modifier = Modifier
                .testTagAsId("ConstructorTilePriceText")
                .fillMaxWidth(),
            text = resource.price.formatWithCurrency(),
            color = LocalAppThemeV3.color.textBaseTertiary,
            textAlign = TextAlign.Center,
            style = LocalAppThemeV3.typography.bodyRegularSmall
        )
    }
}

/**
 * One multi-choice group: a title followed by one card per resource, each with its own switch.
 * Unlike the selectable block, horizontal padding sits on the whole Column, so the title and cards
 * share one inset. The two padding calls add up, giving both bottom and side padding.
 */
@Composable
private fun SwitchableResourcesBlock(
    resources: ConstructorDvo.SwitchableResources,
    onAction: (ConstructorAction) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .testTagAsId("SwitchableResourcesBlock")
            .fillMaxWidth()
            .padding(bottom = LocalAppThemeV3.spacing.brandSpace400)
            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
        verticalArrangement = Arrangement.spacedBy(
            LocalAppThemeV3.spacing.brandSpace300
        ),
        horizontalAlignment = Alignment.Start
    ) {
        // No padding of its own is needed because the enclosing Column already insets it.
        Text(
            modifier = Modifier
                .testTagAsId("SwitchableResourcesBlockTitle")
                .fillMaxWidth(),
            text = resources.title,
            color = LocalAppThemeV3.color.textBaseDefault,
            style = LocalAppThemeV3.typography.bodyAccentLarge
        )

        // Cards are emitted with forEach in list order, so every card is composed even when it is
        // off screen.
        resources.resources.forEach { resource ->
            SwitchableResourceCard(
                resources = resources, resource = resource, onAction = onAction
            )
        }
    }
}

/**
 * Card with a text column on the left and a switch on the right. The column takes weight(1f), so
 * it gets all the width the switch leaves. Its end gap comes from the Row's spacing and the
 * switch's horizontal padding, not from padding of its own.
 */
@Composable
private fun SwitchableResourceCard(
    resources: ConstructorDvo.SwitchableResources,
    resource: ConstructorDvo.SwitchableResources.Resource,
    onAction: (ConstructorAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // One shape is shared by the background and the border so their corners match. The Row itself
    // is not clipped.
    val shape = RoundedCornerShape(8.dp)
    Row(
        modifier = modifier
            .testTagAsId("SwitchableResourceCard")
            .fillMaxWidth()
            .background(color = LocalAppThemeV3.color.backgroundBaseDefault, shape = shape)
            .border(
                width = 1.dp,
                color = LocalAppThemeV3.color.borderBaseTertiary,
                shape = shape
            ),
        horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace100),
        verticalAlignment = Alignment.Top,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(vertical = LocalAppThemeV3.spacing.brandSpace400)
                .padding(start = LocalAppThemeV3.spacing.brandSpace400),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The header test tag includes resource.id, so cards in one list can be told apart in
            // UI tests.
            SwitchableResourceCardHeader(
                resource = resource,
                modifier = Modifier.testTagAsId("SwitchableResourceCardHeader+${resource.id}")
            )

            // Each optional part below (promotion badge, subtitle, icon strip) is skipped when
            // absent, so a card can shrink to just its header.
            resource.promotion?.let { promotion ->
                BadgeWidget(
                    modifier = Modifier
                        .testTagAsId("SwitchableResourceCardPromotionBadge")
                        .padding(top = LocalAppThemeV3.spacing.brandSpace100),
                    text = promotion,
                    type = BadgeType.Green
                )
            }

            resource.subtitle?.let { subtitle ->
                Text(
                    modifier = Modifier
                        .testTagAsId("SwitchableResourceCardSubtitleText")
                        .fillMaxWidth(),
                    text = subtitle,
                    color = LocalAppThemeV3.color.textBaseSecondary,
                    style = LocalAppThemeV3.typography.bodyRegularMedium
                )
            }

            // An empty icon list emits nothing, so no empty Box adds height to the card.
            if (resource.unlimitedServiceIcons.isNotEmpty()) {
                SwitchableResourceUnlimitedServicesBlock(
                    list = resource.unlimitedServiceIcons,
                    modifier = Modifier.testTagAsId("SwitchableResourceUnlimitedServicesBlock+${resource.id}")
                )
            }
        }

        // The switch is controlled. checked comes from resource.isSwitched, and onCheckedChange
        // only reports the requested value with its group and resource. For example, tapping a
        // switch that is off sends true, but it stays drawn off until a state with isSwitched set
        // arrives.
        Switch(
            modifier = Modifier
                .padding(
                    horizontal = LocalAppThemeV3.spacing.brandSpace200,
                    vertical = LocalAppThemeV3.spacing.brandSpace050
                )
                .testTagAsId("SwitchableResourceCardSwitch+${resource.id}"),
            checked = resource.isSwitched,
            onCheckedChange = {
                onAction(
                    ConstructorAction.OnSwitchableResourceItemClick(
                        resources, resource, it
                    )
                )
            },
            colors = SwitchDefaults.colors(
                checkedThumbColor = LocalAppThemeV3.color.coreTeleportColorGreen6,
                checkedTrackColor = LocalAppThemeV3.color.coreTeleportColorGreen2,
                uncheckedThumbColor = LocalAppThemeV3.color.coreTeleportColorGray1,
                uncheckedTrackColor = LocalAppThemeV3.color.coreTeleportColorGray5,
            )
        )
    }
}

/**
 * The title takes weight(1f), so the price keeps its natural width at the end of the row. A long
 * title wraps within the remaining space instead of pushing the price out.
 */
@Composable
private fun SwitchableResourceCardHeader(
    resource: ConstructorDvo.SwitchableResources.Resource,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            modifier = Modifier
                .testTagAsId("SwitchableResourceCardHeaderTitleText")
                .fillMaxWidth()
                .weight(1f),
            text = resource.title,
            color = LocalAppThemeV3.color.textBaseDefault,
            style = LocalAppThemeV3.typography.bodyAccentLarge
        )

        Text(
            modifier = Modifier.testTagAsId("SwitchableResourceCardHeaderPriceText"),
            text = resource.price.formatWithCurrency(),
            color = LocalAppThemeV3.color.textBaseDefault,
            style = LocalAppThemeV3.typography.bodyAccentLarge
        )
    }
}

/**
 * Draws the icon URIs as one overlapping strip; each is loaded through Coil with an SVG decoder.
 */
@Composable
private fun SwitchableResourceUnlimitedServicesBlock(
    list: ImmutableList<String>,
    modifier: Modifier = Modifier,
) {
    // Box draws its children in composition order, so each later icon is painted over the one
    // before it wherever the icon size exceeds the 16 dp step.
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // Иконки накладываются друг на друга со сдвигом вправо
        list.forEachIndexed { index, iconUri ->
            Image(
                modifier = Modifier
                    .testTagAsId("SwitchableResourceUnlimitedServicesBlock+$index")
                    .padding(start = (index * ADDITIONAL_PADDING_VALUE).dp)
                    .size(LocalAppThemeV3.sizing.brandSize600),
                painter = rememberAsyncImagePainter(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(iconUri)
                        .decoderFactory(SvgDecoder.Factory())
                        .build()
                ),
                contentDescription = null
            )
        }
    }
}

/**
 * An optional promotion strip sits above a row with the tariff summary and the main button. The
 * button action carries dvo.button back, so the handler receives the button that was actually
 * shown.
 */
@Composable
private fun ConstructorBottomBar(
    dvo: BottomBarDvo,
    onAction: (ConstructorAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.testTagAsId("ConstructorBottomBar")
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The promotion strip appears only when dvo.promotion is non-null and spans the full width
        // on a magenta background.
        dvo.promotion?.let { promotion ->
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTagAsId("ConstructorBottomBarPromotionText")
                    .background(LocalAppThemeV3.color.coreTeleportColorMagenta1)
                    .padding(
                        horizontal = LocalAppThemeV3.spacing.brandSpace400,
                        vertical = LocalAppThemeV3.spacing.brandSpace100
                    ),
                text = promotion,
                color = LocalAppThemeV3.color.coreTeleportColorMagenta6,
                textAlign = TextAlign.Center,
                style = LocalAppThemeV3.typography.bodyRegularSmall
            )
        }
        // Neither child has a weight, so their widths come from the widgets themselves, laid out
        // from the start edge.
        Row(
            modifier = Modifier
                .testTagAsId("ConstructorBottomBarPriceAndActionBlock")
                .fillMaxWidth()
                .background(LocalAppThemeV3.color.backgroundBaseConstant)
                .padding(
                    horizontal = LocalAppThemeV3.spacing.brandSpace400,
                    vertical = LocalAppThemeV3.spacing.brandSpace200
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The price is formatted here before it is passed on, so the widget receives a ready
            // string.
            TariffInfoBlockWidget(
                tariffName = dvo.tariffName,
                price = dvo.price.formatWithCurrency(),
                period = dvo.period
            )

            MainButton(
                text = dvo.button.text,
                onClick = { onAction(ConstructorAction.OnBottomBarButtonClick(dvo.button)) },
                type = dvo.button.type,
            )
        }
    }
}

/*
Скелетон загрузки экрана конструктора
 */
@Composable
internal fun ConstructorLoadingContent(
    modifier: Modifier = Modifier
) {
    // The skeleton has 2 rows of 80 dp, a 24 dp bar, then 5 rows of 84 dp, all spaced by
    // brandSpace400: 8 placeholders in total, in one scrolling column.
    Column(
        modifier = modifier
            .testTagAsId("ConstructorLoadingContent")
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
        verticalArrangement = Arrangement.spacedBy(
            LocalAppThemeV3.spacing.brandSpace400
        ),
        horizontalAlignment = Alignment.Start
    ) {
        repeat(TOP_SHIMMER_ITEM_COUNT) {
            // clip comes before shimmerEffect, so whatever the shimmer draws stays inside the
            // rounded corners.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(80.dp)
                    .clip(
                        RoundedCornerShape(
                            LocalAppThemeV3.borderRadius.brandBorderRadius200
                        )
                    )
                    .shimmerEffect()
            )
        }

        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(24.dp)
                .clip(
                    RoundedCornerShape(
                        LocalAppThemeV3.borderRadius.brandBorderRadius200
                    )
                )
                .shimmerEffect()
        )

        repeat(BOTTOM_SHIMMER_ITEM_COUNT) {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(84.dp)
                    .clip(
                        RoundedCornerShape(
                            LocalAppThemeV3.borderRadius.brandBorderRadius200
                        )
                    )
                    .shimmerEffect()
            )
        }
    }
}

/**
 * The preview shows only the loading skeleton inside the app theme, because that part needs no
 * state or actions.
 */
@Preview
@Composable
private fun ConstructorScreenPreview() {
    TalreviaAppThemeV3 {
        ConstructorLoadingContent()
    }
}
