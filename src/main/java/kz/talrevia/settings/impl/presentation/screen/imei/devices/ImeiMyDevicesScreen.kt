/*
 * Draws the IMEI "my devices" screen from an ImeiMyDevicesUiState and sends every user input back
 * as an ImeiMyDevicesAction through onAction. The screen keeps no state of its own apart from the
 * remembered scaffold and snackbar state. The toolbar shows back navigation and an info icon that
 * appears only when the state allows it. The body sits inside an LCE widget. Its content shows
 * either a pull-to-refresh list of devices or an empty state. The bottom bar holds the register
 * buttons only when the device list is non-empty. Pull-to-refresh and the LCE retry button both
 * send the same OnPageRefresh action.
 */
package kz.talrevia.settings.impl.presentation.screen.imei.devices

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest

import kz.talrevia.settings.impl.R
import kz.talrevia.settings.impl.domain.model.imei.attached.ImeiMyDevices
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.icon.NoBackgroundIconSize
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.pullRefreshBox.PullRefreshBox
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarScaffold
import kz.zalvafen.core.ui.compose.widget.state.empty.EmptyState
import kz.zalvafen.core.ui.compose.widget.state.empty.EmptyStateBtnData
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.compose.widget.wrapper.righticon.RightIconWrapper
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

/**
 * Stateless entry point: it renders uiState as given and reports user intents through onAction.
 * The snackbarHostState parameter defaults to a remembered instance, so a caller that needs to
 * show snackbars must pass its own instance and show them on it.
 */
@Composable
fun ImeiMyDevicesScreen(
    uiState: ImeiMyDevicesUiState,
    onAction: (ImeiMyDevicesAction) -> Unit,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
) {
    // The scaffold state wraps the given host state, so snackbars shown on that host appear inside
    // this scaffold.
    val scaffoldState = rememberScaffoldState(
        snackbarHostState = snackbarHostState,
    )
    SnackbarScaffold(
        scaffoldState = scaffoldState,
        topBar = {
            ToolbarWidget(
                title = stringResource(id = R.string.settings_my_devices_toolbar),
                onBackClick = { onAction(ImeiMyDevicesAction.OnCloseClicked) },
                modifier = Modifier.testTagAsId("MyDevicesToolbar"),
                actions = {
                    if (uiState.isInfoIconVisible) {
                        // Rendered only while isInfoIconVisible is true, and tinted with the
                        // theme's default icon color. A tap sends OnInfoClicked.
                        IconWidget(
                            painter = rememberVectorPainter(Icons.Outlined.Info),
                            background = IconBackground.NoBackground(NoBackgroundIconSize.Small),
                            colorFilter = ColorFilter.tint(LocalAppThemeV3.color.iconBaseDefault),
                            onClick = { onAction(ImeiMyDevicesAction.OnInfoClicked) },
                            modifier = Modifier.testTagAsId("MyDevicesInfoIcon"),
                        )
                    }
                },
            )
        },
        bottomBar = {
            if (uiState.devices.isNotEmpty()) {
                // The bottom bar is filled only when devices exist. With an empty list, the empty
                // state shows its own register button instead, so the register action shows up in
                // exactly one place for either list state.
                RegisterButton(uiState, onAction)
            }
        },
        backgroundColor = LocalAppThemeV3.color.backgroundBaseConstant,
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            // The second positional argument is an empty lambda. The retry button reloads through
            // the same OnPageRefresh action as pull-to-refresh.
            LCEStateWidget(
                state = uiState.lceState,
                {},
                onButtonClick = { onAction(ImeiMyDevicesAction.OnPageRefresh) },
            ) {
                // The device list or empty state goes in the widget's content slot, so whether it
                // shows depends on lceState.
                MyDevicesContent(uiState, onAction)
            }
        }
    }
}

@Composable
private fun MyDevicesContent(
    uiState: ImeiMyDevicesUiState,
    onAction: (ImeiMyDevicesAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The refresh indicator follows uiState.refreshing. A pull sends OnPageRefresh and leaves it
    // to the state holder to set and clear that flag.
    PullRefreshBox(
        isRefreshing = uiState.refreshing,
        modifier = modifier.testTagAsId("MyDevicesContentBox"),
        onRefresh = { onAction(ImeiMyDevicesAction.OnPageRefresh) },
        content = {
            if (uiState.devices.isNotEmpty()) {
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .testTagAsId("MyDevicesLazyColumn")
                ) {
                    // Each device becomes one DeviceItem row, with no explicit item keys.
                    items(
                        items = uiState.devices,
                        itemContent = { device ->
                            DeviceItem(
                                device = device,
                                onAction = onAction
                            )
                        }
                    )
                }
            } else {
                // Resolves to the private overload below, which takes the whole uiState. That
                // overload then calls the library EmptyState, whose named parameters differ.
                EmptyState(uiState, onAction)
            }
        }
    )
}

@Composable
private fun EmptyState(
    uiState: ImeiMyDevicesUiState,
    onAction: (ImeiMyDevicesAction) -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .testTagAsId("EmptyStateContainer"),
        contentAlignment = Alignment.Center,
    ) {
        // The icon is loaded asynchronously by Coil from uiState.emptyStateIcon. The button label
        // is the title of the first button, or an empty string when the button list is empty. The
        // click always sends OnRegisterClicked.
        EmptyState(
            title = uiState.emptyStateTitle,
            subtitle = uiState.emptyStateSubtitle,
            modifier = Modifier.testTagAsId("MyDevicesEmptyState"),
            icon = {
                val painter = rememberAsyncImagePainter(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(uiState.emptyStateIcon)
                        .build()
                )
                IconWidget(
                    painter = painter,
                    background = IconBackground.NoBackground(
                        size = NoBackgroundIconSize.XXLarge
                    ),
                )
            },
            buttonData = EmptyStateBtnData(
                text = uiState.button.firstOrNull()?.title ?: "",
                onClick = { onAction(ImeiMyDevicesAction.OnRegisterClicked) },
                type = MainButtonType.Primary,
            ),
        )
    }
}

@Composable
private fun DeviceItem(
    device: ImeiMyDevices.Device,
    onAction: (ImeiMyDevicesAction) -> Unit,
) {
    // The subtitle joins device.subtitle and device.imei with no separator in between. The test
    // tag includes the IMEI, so rows with different IMEIs get different tags.
    RightIconWrapper(
        item = DataContentItem(
            title = device.title,
            subTitle = device.subtitle + device.imei,
        ),
        modifier = Modifier
            .testTagAsId("MyDevicesItems${device.imei}")
            .clickableRipple {
                // The whole Device object goes with the action, so the receiver gets every field
                // without having to look it up again.
                onAction(ImeiMyDevicesAction.OnDeviceClicked(device))
            },
        rightIcon = {},
    )
}

@Composable
private fun RegisterButton(
    uiState: ImeiMyDevicesUiState,
    onAction: (ImeiMyDevicesAction) -> Unit
) {
    // Horizontal and top padding use brandSpace400, and the bottom uses the smaller brandSpace200.
    // Buttons are stacked from the top and aligned to the start.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = LocalAppThemeV3.spacing.brandSpace400,
                top = LocalAppThemeV3.spacing.brandSpace400,
                end = LocalAppThemeV3.spacing.brandSpace400,
                bottom = LocalAppThemeV3.spacing.brandSpace200,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // One MainButton is drawn per entry in uiState.button. Each shows its own title but sends
        // the same OnRegisterClicked action, and all of them share one test tag.
        uiState.button.forEach {
            MainButton(
                text = it.title,
                type = MainButtonType.Primary,
                modifier = Modifier
                    .clickableRipple {
                        onAction(ImeiMyDevicesAction.OnRegisterClicked)
                    }
                    .testTagAsId("MyDevicesMainButton"),
                onClick = { onAction(ImeiMyDevicesAction.OnRegisterClicked) },
            )
        }
    }
}

@Preview
@Composable
private fun MyDevicesScreenPreview() {
    TalreviaAppThemeV3 {
    }
}
