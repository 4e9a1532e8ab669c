package kz.zalvafen.roaming.impl.presentation.screen.form.talrevia

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme
import kz.zalvafen.core.ui.compose.widget.lce.StatusStateWidget
import kz.zalvafen.core.ui.compose.widget.pullRefreshBox.PullRefreshBox
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarScaffold
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.roaming.impl.R

// Roaming screen: top bar, error status or pull-to-refresh content with the current country and main info.
@Composable
fun RoamingScreen(
    uiState: RoamingTalreviaScreenUiState,
    onAction: (RoamingTalreviaScreenAction) -> Unit,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() }
) {
    // Disabled, so a system back press never reaches this handler and OnBackPressed is sent only
    // from the toolbar back button.
    BackHandler(enabled = false) {
        onAction(RoamingTalreviaScreenAction.OnBackPressed)
    }

    SnackbarScaffold(
        scaffoldState = rememberScaffoldState(snackbarHostState = snackbarHostState),
        topBar = {
            ToolbarWidget(
                title = if (uiState.status == null) {
                    // The title shows only while status is null; with any status set, even during
                    // a refresh, the bar stays blank.
                    stringResource(R.string.roaming)
                } else {
                    String.empty
                },
                modifier = Modifier.testTagAsId("RoamingScreenTopBar"),
                onBackButtonClick = {
                    onAction(RoamingTalreviaScreenAction.OnBackPressed)
                },
                elevation = 0.dp
            )
        },
        backgroundColor = LocalAppTheme.colors.colorFillLight
    ) {
        Box(
            modifier = Modifier
                .padding(it)
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // Copied to a local so the null check below smart-casts it to a non-null value for
            // StatusStateWidget.
            val status = uiState.status
            // A refresh takes priority over a status: while refreshing, the content and spinner
            // show even if an old status is still set.
            if (!uiState.refreshing && status != null) {
                // Retrying from the status widget sends OnRefreshPageAfterError, a different
                // action from the pull gesture's OnRefreshPage.
                StatusStateWidget(
                    status = status,
                    onRefresh = { onAction(RoamingTalreviaScreenAction.OnRefreshPageAfterError) }
                )
            } else {
                PullRefreshBox(
                    refreshing = uiState.refreshing,
                    onRefresh = { onAction(RoamingTalreviaScreenAction.OnRefreshPage) },
                    modifier = Modifier
                        .testTagAsId("RoamingScreenPullRefreshBox")
                        .fillMaxSize()
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .verticalScroll(rememberScrollState()),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Country data comes from two fields: countryNow from mainInfo and
                        // currentCountry from the top-level state.
                        CurrentCountryWidget(
                            modifier = Modifier.testTagAsId("RoamingScreenCurrentCountryWidget"),
                            userInRoamingNow = uiState.userInRoamingNow,
                            countryNow = uiState.mainInfo.countryNow,
                            currentCountry = uiState.currentCountry
                        )
                        RoamingMainInfoBlock(
                            modifier = Modifier.testTagAsId("RoamingScreenMainInfoBlock"),
                            state = uiState,
                            onAction = onAction
                        )
                    }
                }
            }
        }
    }
}

private const val MAX_FRACTION_80 = 0.8F

private const val MAX_FRACTION_90 = 0.9F

private const val SERVICES_COUNT_ON_SCREEN = 2
