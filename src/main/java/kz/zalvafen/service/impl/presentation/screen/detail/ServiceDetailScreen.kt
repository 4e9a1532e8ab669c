/*
 * ServiceDetailScreen layers a snackbar host, a toolbar, a pull-to-refresh box and a
 * load/content/error state widget. It draws Content only once a selected detail exists. Content
 * seeds its two scroll states from the positions held in uiState, then streams every later change
 * back through onAction. Below the toolbar sits a scrolling column of service info and widgets,
 * with the button group fixed under it outside the scroll. Every user event leaves as a
 * ServiceDetailAction, and the composables keep no state beyond remembered scroll states.
 */
package kz.zalvafen.service.impl.presentation.screen.detail

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.alert.AlertWidget
import kz.zalvafen.core.ui.compose.widget.button.group.GroupButton
import kz.zalvafen.core.ui.compose.widget.button.group.GroupButtonItem
import kz.zalvafen.core.ui.compose.widget.chips.ChipWidget
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.pullRefreshBox.PullRefreshBox
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarBox
import kz.zalvafen.core.ui.compose.widget.text.HtmlText
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.service.impl.presentation.model.ServiceDetailDvo
import kz.zalvafen.service.impl.presentation.screen.detail.widget.WidgetContent

/**
 * The details of one service: its banner, status, price, description, resources, conditions and
 * widgets, with the connect and disconnect buttons at the bottom. When the service has variants,
 * a row of chips switches between them. Scroll positions go back to the view model, so the
 * screen reopens where it was left.
 */
@Composable
internal fun ServiceDetailScreen(
    uiState: ServiceDetailUiState,
    onAction: (ServiceDetailAction) -> Unit,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
) {
    // The default host is remembered, so a caller that passes none still gets one host that lives
    // across recompositions.
    SnackbarBox(
        snackbarHostState = snackbarHostState,
        content = {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(LocalAppThemeV3.color.backgroundBaseDefault)
                    .testTagAsId("ServiceDetailScreen"),
            ) {
                // The title falls back to empty text while no detail is selected.
                ToolbarWidget(
                    title = uiState.selectedServiceDetail?.title.orEmpty(),
                    modifier = Modifier.testTagAsId("ServiceDetailToolbar"),
                    onBackClick = { onAction(ServiceDetailAction.OnBackClicked) },
                    elevation = 0.dp,
                )
                // A pull sends OnRefreshed(true). The indicator follows uiState.isRefreshing, so
                // it stops only when the state turns that flag off.
                PullRefreshBox(
                    isRefreshing = uiState.isRefreshing,
                    onRefresh = { onAction(ServiceDetailAction.OnRefreshed(isRefreshing = true)) },
                    modifier = Modifier.fillMaxSize(),
                ) {
                    // An error-screen button sends its action, or empty text when it has none. If
                    // selectedServiceDetail is null, the content slot draws nothing.
                    LCEStateWidget(
                        state = uiState.lceState,
                        onButtonClick = { button ->
                            onAction(ServiceDetailAction.OnErrorScreenButtonClicked(button.action.orEmpty()))
                        },
                        modifier = Modifier.fillMaxSize(),
                        content = {
                            uiState.selectedServiceDetail?.let { detail ->
                                Content(uiState = uiState, detail = detail, onAction = onAction)
                            }
                        },
                    )
                }
            }
        },
    )
}

/**
 * Draws one selected variant. uiState supplies the variant list, the button loading flag and the
 * saved scroll positions, and detail supplies everything shown.
 */
@Composable
private fun Content(
    uiState: ServiceDetailUiState,
    detail: ServiceDetailDvo,
    onAction: (ServiceDetailAction) -> Unit,
) {
    val spacing = LocalAppThemeV3.spacing
    // The initial value is used only when the state is first created. Later changes to
    // uiState.contentScrollPosition do not move the scroll.
    val scrollState = rememberScrollState(initial = uiState.contentScrollPosition.value)
    // The index and offset likewise seed the list state only once. For example, index 2 and offset
    // 40 reopen with the third item scrolled 40 px past its top.
    val widgetsScrollState = rememberLazyListState(
        initialFirstVisibleItemIndex = uiState.widgetsScrollPosition.index,
        initialFirstVisibleItemScrollOffset = uiState.widgetsScrollPosition.offset,
    )
    // Keyed on scrollState, this effect starts once and runs until Content leaves composition.
    LaunchedEffect(scrollState) {
        // snapshotFlow emits only when the scroll value differs from the last one. Each value goes
        // to ContentScrollCollector, built with onAction.
        snapshotFlow { scrollState.value }.collect(ContentScrollCollector(onAction))
    }
    // This is a separate effect, so the widget position is collected independently of the body
    // scroll.
    LaunchedEffect(widgetsScrollState) {
        snapshotFlow {
            // Index and offset are read together, so a change in either yields one pair. Moving
            // from (0, 120) to (1, 0) emits a single (1, 0).
            widgetsScrollState.firstVisibleItemIndex to widgetsScrollState.firstVisibleItemScrollOffset
        }.collect(WidgetsScrollCollector(onAction))
    }

    // weight(1f) gives the scrolling body all height the buttons leave. GroupButton keeps its own
    // height at the bottom and stays visible while the body scrolls.
    Column(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(scrollState)
                .testTagAsId("ServiceDetailContent"),
            verticalArrangement = Arrangement.spacedBy(spacing.brandSpace300),
        ) {
            // The banner is skipped when its URL is empty, so no blank 200 dp strip appears.
            if (detail.bannerIconUrl.isNotEmpty()) {
                // Crop fills the full width at the fixed height and cuts off whatever overflows.
                Image(
                    painter = rememberAsyncImagePainter(detail.bannerIconUrl),
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(BANNER_HEIGHT.dp)
                        .testTagAsId("ServiceDetailBanner"),
                )
            }
            // Only these text blocks get horizontal padding. The banner above and the widgets
            // below are laid out without it.
            Column(
                modifier = Modifier.padding(horizontal = spacing.brandSpace400),
                verticalArrangement = Arrangement.spacedBy(spacing.brandSpace200),
            ) {
                // Chips appear only with two or more variants. One variant shows no switcher.
                if (uiState.serviceDetails.size > 1) {
                    // The chip row scrolls sideways on its own remembered state, which is never
                    // reported through onAction.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .horizontalScroll(rememberScrollState()),
                        horizontalArrangement = Arrangement.spacedBy(spacing.brandSpace200),
                    ) {
                        // A chip's label prefers the variant's scrollInfo title and falls back to
                        // its main title. The chip is selected when its id equals the shown
                        // detail's id, and a tap sends that variant's id.
                        uiState.serviceDetails.forEach { variant ->
                            ChipWidget(
                                name = variant.scrollInfo?.title ?: variant.title,
                                selected = variant.id == detail.id,
                                onClick = { onAction(ServiceDetailAction.OnScrollInfoItemClicked(variant.id)) },
                                modifier = Modifier.testTagAsId("ServiceDetailVariant${variant.id}"),
                            )
                        }
                    }
                }
                Text(
                    text = detail.title,
                    style = LocalAppThemeV3.typography.titleBrandSmall,
                    color = LocalAppThemeV3.color.textBaseDefault,
                    modifier = Modifier.testTagAsId("ServiceDetailTitle"),
                )
                // The status line is left out when its text is empty.
                if (detail.statusInfo.text.isNotEmpty()) {
                    Text(
                        text = detail.statusInfo.text,
                        style = LocalAppThemeV3.typography.bodyRegularMedium,
                        color = LocalAppThemeV3.color.textBaseTertiary,
                        modifier = Modifier.testTagAsId("ServiceDetailStatus"),
                    )
                }
                // The alert appears only when detail.alert is non-null.
                detail.alert?.let { alert ->
                    AlertWidget(
                        text = alert.title,
                        type = alert.type,
                        modifier = Modifier.testTagAsId("ServiceDetailAlert"),
                    )
                }
                // The price row is drawn only when servicePrice is non-null.
                detail.servicePrice?.let { price ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // An empty icon URL drops the icon, but the text column below keeps its
                        // start padding.
                        if (price.icon.isNotEmpty()) {
                            Image(
                                painter = rememberAsyncImagePainter(price.icon),
                                contentDescription = null,
                                modifier = Modifier.size(ICON_SIZE.dp),
                            )
                        }
                        Column(modifier = Modifier.padding(start = spacing.brandSpace200)) {
                            Text(
                                text = price.price,
                                style = LocalAppThemeV3.typography.titleBrandSmall,
                                color = LocalAppThemeV3.color.textBaseDefault,
                                modifier = Modifier.testTagAsId("ServiceDetailPrice"),
                            )
                            // Unlike the status line, price.description is drawn even when empty.
                            Text(
                                text = price.description,
                                style = LocalAppThemeV3.typography.bodyRegularMedium,
                                color = LocalAppThemeV3.color.textBaseTertiary,
                            )
                        }
                    }
                }
                if (detail.description.isNotEmpty()) {
                    // A link tap is not opened here. Its URL is sent as OnHtmlUrlClicked.
                    HtmlText(
                        text = detail.description,
                        modifier = Modifier.testTagAsId("ServiceDetailDescription"),
                        onLinkClick = { url -> onAction(ServiceDetailAction.OnHtmlUrlClicked(url)) },
                    )
                }
                // One row per resource, in list order. An empty list draws nothing.
                detail.resources.forEach { resource ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // An empty icon URL drops only the icon. The row and its text stay.
                        if (resource.icon.isNotEmpty()) {
                            Image(
                                painter = rememberAsyncImagePainter(resource.icon),
                                contentDescription = null,
                                modifier = Modifier.size(ICON_SIZE.dp),
                            )
                        }
                        // The start padding applies whether or not an icon precedes it.
                        Text(
                            text = resource.text,
                            style = LocalAppThemeV3.typography.bodyRegularMedium,
                            color = LocalAppThemeV3.color.textBaseDefault,
                            modifier = Modifier.padding(start = spacing.brandSpace200),
                        )
                    }
                }
                // The condition title is the tap target, and a tap sends the whole condition
                // object, not only its title.
                detail.condition?.let { condition ->
                    Text(
                        text = condition.title,
                        style = LocalAppThemeV3.typography.bodyRegularMedium,
                        color = LocalAppThemeV3.color.textAccentDefault,
                        modifier = Modifier
                            .clickableRipple { onAction(ServiceDetailAction.OnConditionButtonClicked(condition)) }
                            .testTagAsId("ServiceDetailCondition"),
                    )
                }
            }
            // Each widget is drawn in list order, and all of them share the one widgetsScrollState
            // whose position is seeded and reported above.
            detail.widgets.forEach { widget ->
                WidgetContent(
                    widget = widget,
                    widgetsScrollState = widgetsScrollState,
                    onAction = onAction,
                )
            }
        }
        // A missing primary or secondary button passes null to GroupButton. Both send
        // OnButtonClicked with their own action, and only the primary shows
        // uiState.isButtonLoading.
        GroupButton(
            primaryButton = detail.primaryButton?.let { button ->
                GroupButtonItem(
                    text = button.title,
                    onClick = { onAction(ServiceDetailAction.OnButtonClicked(button.action)) },
                    isLoading = uiState.isButtonLoading,
                )
            },
            secondaryButton = detail.secondaryButton?.let { button ->
                GroupButtonItem(
                    text = button.title,
                    onClick = { onAction(ServiceDetailAction.OnButtonClicked(button.action)) },
                )
            },
            modifier = Modifier
                .fillMaxWidth()
                .testTagAsId("ServiceDetailButtons"),
        )
    }
}

/**
 * Banner height in dp.
 */
private const val BANNER_HEIGHT = 200
/**
 * Size in dp of the price and resource icons.
 */
private const val ICON_SIZE = 24
