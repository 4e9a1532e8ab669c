/*
 * Renders a tariff picker: a scaffold with a close toolbar, a loading-state wrapper, a scrolling
 * list of tariff cards and a button pinned at the bottom. State comes in only through
 * SelectTariffUiState, and every tap goes out as a SelectTariffAction through onAction.
 * SelectTariffScreen hands Content to LCEStateWidget, and Content draws one TariffItem per tariff,
 * highlighting the one whose id equals selectedTariffId. The highlight only moves when the caller
 * answers OnTariffSelected with a new uiState, because the screen keeps no selection of its own.
 */
package kz.zalvafen.tariff.impl.presentation.screen.select.tariff

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.material.SnackbarHostState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.badge.BadgeType
import kz.zalvafen.core.ui.compose.widget.badge.BadgeWidget
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.icon.NoBackgroundIconSize
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarScaffold
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.tariff.impl.R
import kz.zalvafen.libraries.common.presentation.extension.toFormattedPrice
import kz.zalvafen.tariff.api.domain.models.Tariff
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

/**
 * The default SnackbarHostState is remembered for the life of this composition, and a caller can
 * pass its own to show snackbars from outside, since the scaffold state is built from whichever
 * instance arrives.
 */
@Composable
fun SelectTariffScreen(
    uiState: SelectTariffUiState,
    onAction: (SelectTariffAction) -> Unit,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() }
) {
    // The nested scroll interop connection lets the scrolling column below take part in nested
    // scrolling with a View-based parent that hosts this composable.
    SnackbarScaffold(
        modifier = Modifier
            .nestedScroll(rememberNestedScrollInteropConnection())
            .testTagAsId("SelectTariffScreenScaffold"),
        scaffoldState = rememberScaffoldState(
            snackbarHostState = snackbarHostState
        ),
        topBar = {
            ToolbarWidget(
                title = stringResource(R.string.eshop_tariff_title),
                modifier = Modifier.testTagAsId("SelectTariffScreenToolbar"),
                navigationIcon = rememberVectorPainter(
                    image = Icons.Default.Close
                ),
                onBackClick = {
                    onAction(SelectTariffAction.OnClose)
                }
            )
        },
        backgroundColor = LocalAppThemeV3.color.backgroundBaseConstant,
        content = { paddingValues ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .testTagAsId("SelectTariffScreenLceState")
            ) {
                // The LCE widget's button sends the same OnClose as the toolbar close icon, so the
                // handler receives one action for both and cannot tell them apart.
                LCEStateWidget(
                    state = uiState.lceState,
                    onButtonClick = {
                        onAction(SelectTariffAction.OnClose)
                    },
                    content = {
                        Content(
                            uiState = uiState,
                            onAction = onAction
                        )
                    }
                )
            }
        }
    )
}

/**
 * The Box stacks two children: the scrolling column fills it, and the MainButton is aligned to its
 * bottom centre on top of the column rather than below it.
 */
@Composable
private fun Content(
    uiState: SelectTariffUiState,
    onAction: (SelectTariffAction) -> Unit
) {

    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = LocalAppThemeV3.spacing.brandSpace400)
    ) {
        // The bottom padding comes after verticalScroll, so it is part of the scrolled content.
        // That leaves empty space at the end of the list so the last card can scroll clear of the
        // overlaid button.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(bottom = LocalAppThemeV3.sizing.brandSize1800)
                .testTagAsId("SelectTariffScreenContentColumn"),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.select_tariff_page_title),
                modifier = Modifier
                    .testTagAsId("SelectTariffScreenTitle")
                    .padding(
                        start = LocalAppThemeV3.spacing.brandSpace400,
                        top = LocalAppThemeV3.spacing.brandSpace600,
                        end = LocalAppThemeV3.spacing.brandSpace400,
                        bottom = LocalAppThemeV3.spacing.brandSpace300
                    ),
                style = LocalAppThemeV3.typography.titleBrandMedium
            )
            Text(
                text = stringResource(R.string.select_tariff_page_description),
                modifier = Modifier
                    .testTagAsId("SelectTariffScreenSubtitle")
                    .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
                color = LocalAppThemeV3.color.textBaseTertiary,
                style = LocalAppThemeV3.typography.bodyRegularLarge
            )
            Spacer(Modifier.height(LocalAppThemeV3.spacing.brandSpace600))
            // Cards are composed eagerly with forEach, not lazily. An empty list leaves only the
            // title, subtitle and button. Matching is by id, so a selectedTariffId that matches no
            // tariff highlights nothing, and repeated ids would highlight several cards.
            uiState.tariffs.forEach { tariff ->
                TariffItem(
                    tariff = tariff,
                    isSelected = tariff.id == uiState.selectedTariffId,
                    onAction = onAction
                )
            }
        }
        // The action carries no tariff id, so the handler must use the selection it already holds
        // in uiState.
        MainButton(
            text = stringResource(R.string.dialog_select_tariff_button_text),
            onClick = {
                onAction(SelectTariffAction.OnMainButtonClicked)
            },
            modifier = Modifier
                .testTagAsId("SelectTariffScreenMainButton")
                .padding(
                    horizontal = LocalAppThemeV3.spacing.brandSpace400,
                    vertical = LocalAppThemeV3.spacing.brandSpace400,
                )
                .align(Alignment.BottomCenter)
        )
    }
}

/**
 * Builds one card from a Tariff: name, details icon, badges, internet and calls lines, and a price
 * anchored bottom-end. A tap on the card reports the tariff id, and a tap on the icon reports the
 * whole Tariff.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun TariffItem(
    tariff: Tariff,
    isSelected: Boolean,
    onAction: (SelectTariffAction) -> Unit
) {
    val shape = RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300)
    val borderColor = LocalAppThemeV3.color.borderBaseDefault
    // Only the selected card gets a border. Unselected cards use the empty Modifier, so the later
    // then(borderModifier) adds nothing.
    val borderModifier = if (isSelected) {
        Modifier.border(
            border = BorderStroke(
                width = 1.dp,
                color = borderColor
            ),
            shape = shape
        )
    } else {
        Modifier
    }
    // Comparing with == true also covers a null internet. A null internet skips the unlimited
    // text, and the elvis on the next branch turns it into an empty line.
    val internetResource = if (tariff.internet?.isUnLim == true) {
        stringResource(R.string.eshop_unlim)
    } else {
        tariff.internet?.getResource() ?: ""
    }
    // A paymentPeriod of 3 formats price, 3 and periodLabel with the with-period string. A period
    // of 1 (and also 0 or negative values) uses the plain string without a count. A null price
    // becomes an empty price text in both cases.
    val price = if (tariff.paymentPeriod > 1) {
        stringResource(
            R.string.eshop_tariff_price_with_period,
            tariff.price?.toFormattedPrice() ?: "",
            tariff.paymentPeriod,
            tariff.periodLabel
        )
    } else {
        stringResource(
            R.string.eshop_tariff_price,
            tariff.price?.toFormattedPrice() ?: "",
            tariff.periodLabel
        )
    }

    // Modifier order matters here. The first padding acts as an outer margin. The clip comes
    // before clickableRipple so the ripple stays inside the rounded shape. The last padding insets
    // the content. The test tag includes tariff.name, so tariffs with equal names share a tag.
    ConstraintLayout(
        modifier = Modifier
            .padding(
                start = LocalAppThemeV3.spacing.brandSpace400,
                end = LocalAppThemeV3.spacing.brandSpace400,
                bottom = LocalAppThemeV3.spacing.brandSpace300
            )
            .fillMaxWidth()
            .clip(shape)
            .clickableRipple(
                onClick = {
                    onAction(SelectTariffAction.OnTariffSelected(tariff.id))
                }
            )
            .then(borderModifier)
            .background(
                color = LocalAppThemeV3.color.backgroundBaseDefault,
                shape = shape
            )
            .padding(
                all = LocalAppThemeV3.spacing.brandSpace400
            )
            .testTagAsId("SelectTariffScreenItem${tariff.name}")
    ) {
        // Two destructurings of createRefs give the six references that the children below link to
        // each other.
        val (tariffName, tariffPrice, tariffDetailsButton) = createRefs()
        val (tariffInternet, tariffCalls, tariffLabels) = createRefs()

        IconWidget(
            painter = painterResource(R.drawable.ic_eshop_tariff_info),
            background = IconBackground.NoBackground(
                size = NoBackgroundIconSize.XSmall
            ),
            modifier = Modifier
                .constrainAs(tariffDetailsButton) {
                    // The details icon sits in the top-end corner. The name is sized against its
                    // start edge.
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                }
                .testTagAsId("SelectTariffScreenTariffDetails"),
            onClick = {
                onAction(SelectTariffAction.OnTariffDetailsClicked(tariff))
            }
        )
        Text(
            text = tariff.name,
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(tariffName) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    // fillToConstraints makes the name span exactly from the parent start to the
                    // icon's start, so a long name wraps (at most two lines) instead of running
                    // under the icon.
                    end.linkTo(tariffDetailsButton.start)
                    width = Dimension.fillToConstraints
                }
                .padding(horizontal = LocalAppThemeV3.spacing.brandSpace200)
                .testTagAsId("SelectTariffScreenItemName"),
            color = LocalAppThemeV3.color.textBaseDefault,
            maxLines = 2,
            style = LocalAppThemeV3.typography.titleBrandSmall
        )
        FlowRow(
            modifier = Modifier
                .padding(top = LocalAppThemeV3.spacing.brandSpace200)
                .fillMaxWidth()
                .constrainAs(tariffLabels) {
                    // Badges span the full card width under the name. With null or empty badges
                    // the FlowRow is empty but still keeps its top padding, so the internet line
                    // stays pushed down.
                    top.linkTo(tariffName.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .testTagAsId("ProductDetailsScreenProductBadges"),
            horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace100),
            verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace100)
        ) {
            // A null title shows as an empty badge. The badge type is looked up from the name of
            // badge.color through BadgeType.getTypeOrDefault.
            tariff.badges?.forEach { badge ->
                BadgeWidget(
                    modifier = Modifier.wrapContentSize(),
                    text = badge.title ?: "",
                    type = BadgeType.getTypeOrDefault(badge.color.name)
                )
            }
        }
        Text(
            text = internetResource,
            modifier = Modifier
                .padding(top = LocalAppThemeV3.spacing.brandSpace300)
                .constrainAs(tariffInternet) {
                    // The internet line hangs under the badges, and the calls line hangs under it.
                    // This forms the left column whose height sets the card's height.
                    top.linkTo(tariffLabels.bottom)
                    start.linkTo(parent.start)
                }
                .testTagAsId("SelectTariffScreenItemInternet"),
            color = LocalAppThemeV3.color.textBaseDefault,
            style = LocalAppThemeV3.typography.bodyRegularMedium
        )
        Text(
            text = tariff.calls?.getResource() ?: "",
            modifier = Modifier
                .padding(top = LocalAppThemeV3.spacing.brandSpace300)
                .constrainAs(tariffCalls) {
                    // A null calls value shows an empty line that still takes its top padding.
                    top.linkTo(tariffInternet.bottom)
                    start.linkTo(parent.start)
                }
                .testTagAsId("SelectTariffScreenItemCalls"),
            color = LocalAppThemeV3.color.textBaseDefault,
            style = LocalAppThemeV3.typography.bodyRegularMedium
        )
        Text(
            text = price,
            modifier = Modifier
                .constrainAs(tariffPrice) {
                    // The price is tied only to the parent's bottom and end, not to the left
                    // column. It lines up with the bottom of the card, which in turn is set by the
                    // taller left column.
                    bottom.linkTo(parent.bottom)
                    end.linkTo(parent.end)
                }
                .testTagAsId("SelectTariffScreenItemPrice"),
            color = LocalAppThemeV3.color.textBaseDefault,
            style = LocalAppThemeV3.typography.titleBrandSmall
        )
    }
}

