/*
 * Draws a Compose details screen for a sharing recipient from one SharingRecipientDetailsUiState
 * and reports every user interaction upward as a SharingRecipientDetailsAction through onAction.
 * The entry composable wraps everything in a snackbar host and an LCE switch: loading shows a
 * shimmer skeleton, error shows a status widget with reload, and content shows the data block. The
 * data block puts a pull-to-refresh list (banner, optional debt alert, title, subtitle, resources
 * and progress bars) in a Box. It then lays a bottom button bar and a transparent toolbar over the
 * list. debtDescription is read by several widgets: when present it removes the banner's bottom
 * gap, adds a warning alert and forces every progress bar to empty. The screen holds no state of
 * its own beyond the remembered snackbar host.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.recipient.details

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.domain.util.ext.isNull
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.alert.AlertType
import kz.zalvafen.core.ui.compose.widget.alert.AlertWidget
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.data.DataWidget
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconBackgroundColor
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.icon.NoBackgroundIconSize
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.lce.StatusStateWidget
import kz.zalvafen.core.ui.compose.widget.lce.getLCEStateStatus
import kz.zalvafen.core.ui.compose.widget.pullRefreshBox.PullRefreshBox
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarBox
import kz.zalvafen.core.ui.compose.widget.text.HtmlText
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.shimmerEffect
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.core.ui.model.button.ButtonDvo
import kz.zalvafen.fmc.sharing.impl.R
import kz.zalvafen.fmc.sharing.impl.domain.model.recipient.SharingRecipientResource
import kz.zalvafen.fmc.sharing.impl.domain.model.recipient.SharingRecipientResourceData
import kz.zalvafen.fmc.sharing.impl.domain.model.recipient.SharingRecipientResourceDetails
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

/**
 * Number of placeholder resource rows drawn by the loading skeleton.
 */
private const val SHIMMER_RECIPIENT_RESOURCES_COUNT: Int = 2
/**
 * Resource type that switches the total value to the larger accent style; compared with == in
 * SharingResourceValuesBlock, so the match is exact and case-sensitive.
 */
private const val TYPE_RESOURCE_UNLIM: String = "unlimited"
/**
 * Progress shown on every resource bar while a debt description is present.
 */
private const val DEBT_REMAIN_PROGRESS_INDICATOR: Float = 0f
/**
 * Turns a percentage into the 0..1 fraction LinearProgressIndicator expects, e.g. remainPercent 40
 * becomes 0.4.
 */
private const val PERCENTAGE_DIVISOR: Float = 100f

/**
 * Stateless entry point: the caller owns uiState and handles actions, and may pass its own
 * SnackbarHostState to show messages; otherwise one is remembered across recompositions of this
 * call.
 */
@Composable
fun SharingRecipientDetailsScreen(
    uiState: SharingRecipientDetailsUiState,
    operatorType: OperatorType,
    onAction: (SharingRecipientDetailsAction) -> Unit,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
) {
    // Intercepts system back and sends OnBackPressed instead of the default pop. Each state's
    // toolbar sends the same action, so hardware back and toolbar back take one path.
    BackHandler { onAction(SharingRecipientDetailsAction.OnBackPressed) }

    // LCEStateWidget picks the loading, error or content slot from uiState.lceState. Its own
    // button and the error widget's reload button both send OnReloadPage. The error slot receives
    // the status extracted by getLCEStateStatus().
    SnackbarBox(
        snackbarHostState = snackbarHostState,
        modifier = Modifier
            .fillMaxWidth()
            .navigationBarsPadding()
            .testTagAsId("SharingRecipientDetailsScreenSnackbarBox"),
        content = {
        LCEStateWidget(
            state = uiState.lceState,
            loadingContent = {
                LoadingStateWidget(
                    modifier = Modifier
                        .testTagAsId("SharingRecipientDetailsScreenLoadingStateWidget")
                        .fillMaxSize(),
                    onAction = onAction,
                )
            },
            onButtonClick = { onAction(SharingRecipientDetailsAction.OnReloadPage) },
            errorContent = {
                ErrorStateWidget(
                    status = uiState.lceState.getLCEStateStatus(),
                    onAction = onAction,
                    modifier = Modifier
                        .fillMaxSize()
                        .background(LocalAppThemeV3.color.backgroundBaseConstant),
                )
            },
            content = {
                DataStateBlock(
                    modifier = Modifier.testTagAsId("SharingRecipientDetailsScreenContent"),
                    state = uiState,
                    operatorType = operatorType,
                    onAction = onAction,
                )
            },
        )
        },
    )
}

/**
 * Skeleton that mirrors the data layout so the page keeps its shape when data arrives: a
 * banner-height block with a toolbar over it, title and subtitle bars, then placeholder resource
 * rows. Back still works here because the toolbar sends OnBackPressed.
 */
@Composable
private fun LoadingStateWidget(
    modifier: Modifier = Modifier,
    onAction: (SharingRecipientDetailsAction) -> Unit,
) {
    Column(modifier = modifier) {
        // Box stacks the toolbar on top of the banner placeholder instead of below it.
        Box {
            // 180dp matches BannerWidget's fixed height, so the content below starts at the same
            // offset in both states.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(height = 180.dp)
                    .shimmerEffect(),
            )
            // Only the toolbar column gets status bar padding; the shimmer block beneath it does
            // not.
            Column(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .fillMaxWidth()
                    .statusBarsPadding(),
            ) {
                // Title is empty because the header text only exists once content has loaded; the
                // transparent background keeps the shimmer visible behind it.
                ToolbarWidget(
                    title = String.empty,
                    onBackClick = { onAction(SharingRecipientDetailsAction.OnBackPressed) },
                    modifier = Modifier.testTagAsId("SharingRecipientDetailsScreenLoadingToolbarWidget"),
                    elevation = 0.dp,
                    backgroundColor = Color.Transparent,
                    contentColor = LocalAppThemeV3.color.iconBaseDefault,
                )
            }
        }

        Column(modifier = Modifier.padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)) {
            Spacer(Modifier.height(height = LocalAppThemeV3.sizing.brandSize400))

            // Title placeholder with a fixed 222x22dp size, shared with the row text placeholders
            // below.
            Spacer(
                modifier = Modifier
                    .size(
                        width = 222.dp,
                        height = 22.dp,
                    )
                    .clip(RoundedCornerShape(size = LocalAppThemeV3.borderRadius.brandBorderRadius200))
                    .shimmerEffect(),
            )

            Spacer(modifier = Modifier.height(height = LocalAppThemeV3.spacing.brandSpace200))

            // Subtitle placeholder spans the full width and takes its height from a spacing token.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(height = LocalAppThemeV3.spacing.brandSpace300)
                    .clip(RoundedCornerShape(size = LocalAppThemeV3.borderRadius.brandBorderRadius200))
                    .shimmerEffect(),
            )

            Spacer(modifier = Modifier.height(height = 12.dp))

            // With the count of 2, this draws two icon-plus-text rows.
            repeat(SHIMMER_RECIPIENT_RESOURCES_COUNT) {
                // Row padding and spacing copy the shape of a resource row: a square icon
                // placeholder followed by a text bar.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = LocalAppThemeV3.spacing.brandSpace300),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(space = LocalAppThemeV3.spacing.brandSpace400),
                ) {
                    Spacer(
                        modifier = Modifier
                            .size(size = LocalAppThemeV3.sizing.brandSize1200)
                            .clip(RoundedCornerShape(size = LocalAppThemeV3.borderRadius.brandBorderRadius200))
                            .shimmerEffect(),
                    )

                    Spacer(
                        modifier = Modifier
                            .size(
                                width = 222.dp,
                                height = 22.dp,
                            )
                            .clip(RoundedCornerShape(size = LocalAppThemeV3.borderRadius.brandBorderRadius200))
                            .shimmerEffect(),
                    )
                }
            }
        }
    }
}

/**
 * Error body with a back-capable toolbar over the status widget; the toolbar is aligned TopStart
 * inside the full-size Box.
 */
@Composable
private fun ErrorStateWidget(
    onAction: (SharingRecipientDetailsAction) -> Unit,
    modifier: Modifier = Modifier,
    status: LCEState.Status? = null,
) {
    // A null status draws nothing at all, not even the toolbar, leaving only the system back
    // handler to leave the screen.
    if (status != null) {
        Box(modifier = modifier) {
            ToolbarWidget(
                title = String.empty,
                onBackClick = { onAction(SharingRecipientDetailsAction.OnBackPressed) },
                modifier = Modifier
                    .testTagAsId("SharingRecipientDetailsScreenErrorToolbarWidget")
                    .align(Alignment.TopStart)
                    .statusBarsPadding(),
                elevation = 0.dp,
                backgroundColor = Color.Transparent,
                contentColor = LocalAppThemeV3.color.iconBaseDefault,
            )

            // Retry uses OnReloadPage, the same action as the LCE widget's button, not the
            // pull-to-refresh action.
            StatusStateWidget(
                state = status,
                onButtonClick = { onAction(SharingRecipientDetailsAction.OnReloadPage) },
            )
        }
    }
}

/**
 * Content state. The list, the button bar and the toolbar are siblings in one Box, so later
 * children draw over earlier ones: buttons over the list bottom, toolbar over the banner.
 */
@Composable
private fun DataStateBlock(
    state: SharingRecipientDetailsUiState,
    operatorType: OperatorType,
    onAction: (SharingRecipientDetailsAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Pull gesture sends OnRefreshPage, which is separate from OnReloadPage. The indicator follows
    // state.refreshing, so it stays visible until the state clears that flag.
    PullRefreshBox(
        modifier = modifier
            .testTagAsId("SharingRecipientDetailsScreenPullRefreshBox")
            .fillMaxSize()
            .navigationBarsPadding(),
        isRefreshing = state.refreshing,
        onRefresh = { onAction(SharingRecipientDetailsAction.OnRefreshPage) },
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            // The fixed 140dp bottom padding ends the list's viewport above the overlaid button
            // bar. It does not change with the number of buttons.
            LazyColumn(
                modifier = Modifier
                    .testTagAsId("SharingRecipientDetailsScreenContentLazyColumn")
                    .fillMaxSize()
                    .padding(bottom = 140.dp),
            ) {
                // Banner is always the first item, even before the debt alert.
                item {
                    BannerWidget(
                        banner = state.banner,
                        modifier = Modifier
                            .testTagAsId("SharingRecipientDetailsScreenBannerWidget")
                            .padding(
                                bottom = if (state.debtDescription.isNull()) {
                                    LocalAppThemeV3.spacing.brandSpace400
                                } else {
                                    0.dp
                                },
                            ),
                    )
                }

                // The alert item is only added when debtDescription is non-null; otherwise the
                // list has one item fewer.
                state.debtDescription?.let { description ->
                    item {
                        AlertWidget(
                            text = description,
                            modifier = Modifier.testTagAsId("SharingDonorDetailsScreenAlertWidget"),
                            type = AlertType.Warning,
                        )
                    }
                }

                // All text and resource rows sit in one lazy item, so they are composed together
                // rather than lazily per resource. debtDescription is passed down to control the
                // progress bars.
                item {
                    ContentInfoWidget(
                        title = state.title,
                        subtitle = state.subtitle,
                        resources = state.resources,
                        resourcesData = state.resourcesData,
                        modifier = Modifier.testTagAsId("SharingRecipientDetailsScreenContentInfoWidget"),
                        debtDescription = state.debtDescription,
                    )
                }
            }
            // BoxScope extension, so it can only be called inside this Box; it aligns itself to
            // the bottom.
            ButtonsWidget(
                buttons = state.buttons,
                onAction = onAction,
            )
            // Drawn last so it sits over the banner. Its title comes from state.header, and the
            // info icon sends OnInfoClicked.
            ToolbarWidget(
                title = state.header,
                onBackClick = { onAction(SharingRecipientDetailsAction.OnBackPressed) },
                actions = {
                    IconWidget(
                        painter = painterResource(R.drawable.ic_fwaa_info),
                        background = IconBackground.NoBackground(
                            size = NoBackgroundIconSize.Small,
                        ),
                        modifier = Modifier
                            .testTagAsId("SharingRecipientDetailsScreenInfoIconButton")
                            .size(size = LocalAppThemeV3.sizing.brandSize600),
                        colorFilter = ColorFilter.tint(
                            color = when (operatorType) {
                                // The operator type in the first branch gets a white info icon,
                                // while every other type uses the theme icon colour. The matching
                                // when for contentColor below must be kept in step with this one.
                                OperatorType.Tele2 -> Color.White
                                else -> LocalAppThemeV3.color.iconBaseDefault
                            },
                        ),
                        onClick = { onAction(SharingRecipientDetailsAction.OnInfoClicked) },
                    )
                },
                modifier = Modifier
                    .testTagAsId("SharingRecipientDetailsScreenToolbarWidget")
                    .statusBarsPadding(),
                elevation = 0.dp,
                backgroundColor = Color.Transparent,
                contentColor = when (operatorType) {
                    // Same split as the icon tint: white toolbar content for the first branch's
                    // operator type, a theme gray for all others.
                    OperatorType.Tele2 -> Color.White
                    else -> LocalAppThemeV3.color.coreTeleportColorGray12
                },
            )
        }
    }
}

/**
 * Full-width 180dp banner whose image is loaded asynchronously by Coil from the banner string. No
 * placeholder or error painter is set. contentDescription is null, so accessibility services treat
 * the image as decorative.
 */
@Composable
private fun BannerWidget(
    banner: String,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(180.dp),
    ) {
        // The painter is remembered per composition; a different banner string starts a new load.
        val bannerPainter = rememberAsyncImagePainter(banner)
        // Crop scales the image to cover the whole 180dp box, trimming whatever overflows.
        Image(
            painter = bannerPainter,
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .testTagAsId("SharingRecipientDetailsScreenBannerWidget")
                .fillMaxSize(),
        )
    }
}

/**
 * Text header followed by resource rows and progress items. Both lists are nullable, and a null
 * list draws nothing, the same as an empty one.
 */
@Composable
private fun ContentInfoWidget(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    resources: ImmutableList<SharingRecipientResource>? = immutableListOf(),
    resourcesData: ImmutableList<SharingRecipientResourceData>? = immutableListOf(),
    debtDescription: String? = null,
) {
    Column(modifier = modifier) {
        // The title is always drawn, so an empty title still takes its padded line.
        Text(
            text = title,
            modifier = Modifier
                .testTagAsId("SharingRecipientDetailsScreenContentInfoWidgetTitle")
                .fillMaxWidth()
                .padding(
                    horizontal = LocalAppThemeV3.spacing.brandSpace400,
                    vertical = LocalAppThemeV3.spacing.brandSpace200,
                ),
            color = LocalAppThemeV3.color.textBaseDefault,
            style = LocalAppThemeV3.typography.bodyAccentLarge,
        )

        // Subtitle is rendered as HTML and skipped entirely when empty, so no padded blank block
        // appears.
        if (subtitle.isNotEmpty()) {
            HtmlText(
                modifier = Modifier
                    .testTagAsId("SharingRecipientDetailsScreenContentInfoWidgetSubtitleHtmlText")
                    .fillMaxWidth()
                    .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
                text = subtitle,
                color = LocalAppThemeV3.color.textBaseDefault,
                style = LocalAppThemeV3.typography.bodyRegularMedium,
            )
        }

        // One DataWidget per resource, keeping list order. Each icon is loaded asynchronously with
        // Coil from resource.icon.
        resources?.forEach { resource ->
            DataWidget(
                item = DataContentItem(
                    title = resource.title,
                    revert = true,
                    subTitle = resource.subtitle,
                ),
                modifier = Modifier.testTagAsId("SharingRecipientDetailsScreenContentInfoWidgetResourceDataWidget"),
                startContent = {
                    Icon(
                        painter = rememberAsyncImagePainter(
                            model = resource.icon,
                            contentScale = ContentScale.Crop,
                        ),
                        iconColor = IconBackgroundColor.DEFAULT,
                    )
                },
            )
        }

        // Entries whose data is null are skipped. The type comes from the outer entry and the
        // figures come from its data.
        resourcesData?.forEach {
            it.data?.let { data ->
                SharingResourceProgressItem(
                    type = it.type,
                    data = data,
                    debtDescription = debtDescription,
                )
            }
        }
    }
}

/**
 * Stacks one MainButton per entry at the bottom of the parent Box, on an opaque constant
 * background so list content scrolling behind it is hidden.
 */
@Composable
private fun BoxScope.ButtonsWidget(
    buttons: ImmutableList<ButtonDvo.MainButton>,
    onAction: (SharingRecipientDetailsAction) -> Unit,
) {
    // Alignment needs the BoxScope receiver of this function.
    Box(
        modifier = Modifier
            .align(Alignment.BottomCenter)
            .padding(bottom = LocalAppThemeV3.spacing.brandSpace400)
            .fillMaxWidth()
            .background(color = LocalAppThemeV3.color.backgroundBaseConstant),
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // Each click sends OnButtonClick with that button's action. The test tag embeds the
            // action, so tags are distinct only when the actions are.
            buttons.forEach { mainButton ->
                MainButton(
                    text = mainButton.title,
                    onClick = { onAction(SharingRecipientDetailsAction.OnButtonClick(mainButton.action)) },
                    modifier = Modifier
                        .testTagAsId("SharingRecipientDetailsScreenMainButton_${mainButton.action}")
                        .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                        .padding(top = LocalAppThemeV3.spacing.brandSpace400),
                    type = mainButton.type,
                )
            }
        }
    }
}

/**
 * One resource row: the name and total values, then a progress bar of what remains.
 */
@Composable
private fun SharingResourceProgressItem(
    type: String,
    data: SharingRecipientResourceDetails,
    debtDescription: String? = null,
) {
    Column(
        modifier = Modifier
            .testTagAsId("SharingRecipientDetailsScreenResourceProgressItem")
            .fillMaxWidth()
            .padding(
                horizontal = LocalAppThemeV3.spacing.brandSpace400,
                vertical = LocalAppThemeV3.spacing.brandSpace200,
            ),
    ) {
        // Name, total and type feed the values row; remainPercent is used only by the bar below.
        SharingResourceValuesBlock(
            modifier = Modifier.testTagAsId("SharingRecipientDetailsScreenResourceProgressItemValuesBlock"),
            type = type,
            name = data.resourceName,
            total = data.fullResource,
        )

        // With a debt the remaining progress is shown as empty
        LinearProgressIndicator(
            progress = if (debtDescription.isNull()) {
                data.remainPercent / PERCENTAGE_DIVISOR
            } else {
                DEBT_REMAIN_PROGRESS_INDICATOR
            },
            modifier = Modifier
                .testTagAsId("SharingRecipientDetailsScreenResourceProgressItemLinearProgressIndicator")
                .padding(top = LocalAppThemeV3.spacing.brandSpace400)
                .clip(RoundedCornerShape(size = LocalAppThemeV3.borderRadius.brandBorderRadius200))
                .fillMaxWidth(),
            color = LocalAppThemeV3.color.borderAccentDefault,
            backgroundColor = LocalAppThemeV3.color.backgroundBaseTertiary,
        )
    }
}

/**
 * Name on the left, total on the right. The rows are bottom-aligned because the total may use a
 * taller text style than the name.
 */
@Composable
private fun SharingResourceValuesBlock(
    type: String,
    name: String,
    total: String,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Bottom,
    ) {
        // Weight 1 gives the name all space the total does not need, so a long name is cut to one
        // ellipsized line instead of pushing the total off-screen.
        Text(
            text = name,
            modifier = Modifier
                .testTagAsId("SharingRecipientDetailsScreenResourceValuesBlockName")
                .fillMaxWidth()
                .weight(weight = 1f),
            color = LocalAppThemeV3.color.textBaseDefault,
            style = LocalAppThemeV3.typography.bodyRegularLarge,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )

        // Only the exact type "unlimited" gets the accent title style; any other type, including
        // different casing, uses the body style.
        val titleStyle = if (type == TYPE_RESOURCE_UNLIM) {
            LocalAppThemeV3.typography.titleAccent
        } else {
            LocalAppThemeV3.typography.bodyRegularLarge
        }

        // The total has no weight, so it keeps its natural width.
        Text(
            text = total,
            modifier = Modifier.testTagAsId("SharingRecipientDetailsScreenResourceValuesBlockTotal"),
            color = LocalAppThemeV3.color.textBaseDefault,
            style = titleStyle,
        )
    }
}

/**
 * Previews are declared for four locales, each wrapped in the app theme.
 */
@Preview(locale = "kz", showBackground = true)
@Preview(locale = "kk", showBackground = true)
@Preview(locale = "ru", showBackground = true)
@Preview(locale = "en", showBackground = true)
@Composable
private fun SharingRecipientDetailsScreenPreview() {
    TalreviaAppThemeV3 {
    }
}
