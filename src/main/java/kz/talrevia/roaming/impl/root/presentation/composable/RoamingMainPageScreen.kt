/*
 * Draws the roaming main page from one RoamingMainPageUiState and turns user gestures into
 * RoamingMainPageAction values passed to onAction, so the screen keeps no page data of its own.
 * The page has two independent parts: a current-country row driven by uiState.currentCountry, and
 * the remaining blocks driven by uiState.mainInfo. Each part picks skeletons while loading,
 * nothing on error, and real content otherwise. A pull-to-refresh gesture, the back paths and the
 * snackbar close button also report through onAction, and the caller must supply a new uiState for
 * anything on screen to change.
 */
package kz.talrevia.roaming.impl.root.presentation.composable

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHost
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import kz.talrevia.core.ui.compose.theme.AppTheme
import kz.talrevia.core.ui.compose.theme.LegacyAppTheme
import kz.talrevia.roaming.impl.R
import kz.talrevia.roaming.impl.root.presentation.action.RoamingMainPageAction
import kz.talrevia.roaming.impl.root.presentation.state.RoamingMainPageUiState
import kz.zalvafen.core.ui.compose.theme.LocalAppTheme
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarAction
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarWidget
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.testTagAsId

@Composable
internal fun RoamingMainPageScreen(
    uiState: RoamingMainPageUiState,
    onAction: (RoamingMainPageAction) -> Unit,
) {
    // System back sends the same action as the toolbar back button, so both back paths reach one
    // handler in the caller.
    BackHandler {
        onAction(RoamingMainPageAction.OnBackPressed)
    }
    // The scope is tied to this composable's time in composition, and the destination-country and
    // toggle clicks post their onAction calls through it instead of calling it inline.
    val coroutineScope = rememberCoroutineScope()

    // The spinner follows mainInfo.isLoading, not the gesture, so it stays up until the state
    // reports the load finished. A refresh reloads page info for the selected destination, using
    // destinationCountry.code at the time of the pull.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = uiState.mainInfo.isLoading,
        onRefresh = {
            onAction(RoamingMainPageAction.OnGetMainPageInfo(uiState.destinationCountry.code))
        },
    )
    val scaffoldState = rememberScaffoldState()
    // Keyed on snackbarInfo, so the effect restarts only when that value changes by equality, and
    // a new value cancels a snackbar still being shown. Null shows nothing. Setting an equal value
    // again does not show it a second time.
    LaunchedEffect(uiState.snackbarInfo) {
        uiState.snackbarInfo?.let {
            scaffoldState.snackbarHostState.showSnackbar(
                message = it.message,
                duration = SnackbarDuration.Short,
            )
        }
    }

    Scaffold(
        topBar = {
            ToolbarWidget(
                modifier = Modifier.testTagAsId("RoamingMainPageScreenTopBar"),
                title = stringResource(R.string.roaming),
                onBackButtonClick = {
                    onAction(RoamingMainPageAction.OnBackPressed)
                },
                elevation = 0.dp,
            )
        },
        snackbarHost = {
            SnackbarHost(hostState = scaffoldState.snackbarHostState) { data ->
                uiState.snackbarInfo?.let { snackbarInfo ->
                    SnackbarWidget(
                        modifier = Modifier
                            .testTagAsId("RoamingMainPageScreenSnackbar")
                            .padding(LocalAppTheme.spacing.paddingXS),
                        message = snackbarInfo.message,
                        style = snackbarInfo.type,
                        action = SnackbarAction.Icon(
                            painter = rememberVectorPainter(image = Icons.Default.Close),
                            onClick = {
                                data.dismiss()
                                onAction(RoamingMainPageAction.OnCloseMessage)
                            },
                        ),
                    )
                }
            }
        },
        backgroundColor = LegacyAppTheme.legacyColors.backgroundWhite,
    ) { contentPadding ->
        Box(
            modifier = Modifier
                .padding(contentPadding)
                .fillMaxSize()
                .pullRefresh(pullRefreshState)
                .verticalScroll(rememberScrollState()),
            contentAlignment = Alignment.TopStart,
        ) {
            // The two sections are checked separately, so the current-country row can show content
            // while the blocks below are still loading, or the reverse.
            Column {
                // While the current country loads, a skeleton country row is shown whether or not
                // the user is roaming, because userInRoamingNow is only checked once loading ends.
                if (uiState.currentCountry.isLoading) {
                    CountryLocation(
                        modifier = Modifier.testTagAsId(
                            "RoamingMainPageScreenCurrentCountryLoading",
                        ),
                        isLoading = true,
                    )
                } else if (uiState.currentCountry.isError) {
                    // No country info error placeholder
                } else {
                    // Once loaded, the current-country row appears only when the user is not
                    // roaming now. It is passed a null onActionClick, while the compared-country
                    // row below gets a click handler.
                    if (uiState.userInRoamingNow.not()) {
                        CountryLocation(
                            modifier = Modifier.testTagAsId(
                                "RoamingMainPageScreenCurrentCountryContent",
                            ),
                            countryNowTitle = uiState.mainInfo.countryNow,
                            currentCountryName = uiState.currentCountry.name,
                            currentCountryFlagUrl = uiState.currentCountry.iconUri,
                            onActionClick = null,
                        )
                    }
                }

                // While mainInfo loads, all five skeletons are drawn without checking the
                // visibility flags. Blocks shown during loading can therefore vanish when the
                // content arrives, for example Services when isServicesVisible turns out false.
                if (uiState.mainInfo.isLoading) {
                    CountryLocation(
                        modifier = Modifier.testTagAsId(
                            "RoamingMainPageScreenComparedCountryLoading",
                        ),
                        isLoading = true,
                    )

                    Toggle(
                        modifier = Modifier.testTagAsId(
                            "RoamingMainPageScreenToggleLoading",
                        ),
                        isLoading = true,
                    )

                    HowItWork(
                        modifier = Modifier.testTagAsId(
                            "RoamingMainPageScreenHowItWorkLoading",
                        ),
                        isLoading = true,
                    )

                    Services(
                        modifier = Modifier.testTagAsId(
                            "RoamingMainPageScreenServicesLoading",
                        ),
                        isLoading = true,
                    )

                    // Unlike the other skeletons, this call passes no isLoading argument.
                    StandardTariff(
                        modifier = Modifier.testTagAsId(
                            "RoamingMainPageScreenStandardTariffLoading",
                        ),
                    )
                } else if (uiState.mainInfo.isError) {
                    // No page info error placeholder
                } else {
                    // The compared-country row shows destinationCountry, the same country whose
                    // code the pull-to-refresh sends, and a tap emits OnDestinationCountryClicked.
                    CountryLocation(
                        modifier = Modifier.testTagAsId(
                            "RoamingMainPageScreenComparedCountryContent",
                        ),
                        countryNowTitle = uiState.mainInfo.comparedCountryBlockTitle,
                        currentCountryName = uiState.destinationCountry.name,
                        currentCountryFlagUrl = uiState.destinationCountry.iconUri,
                        onActionClick = {
                            coroutineScope.launch {
                                onAction(
                                    RoamingMainPageAction.OnDestinationCountryClicked,
                                )
                            }
                        },
                    )

                    // A null toggle still draws the block, with the switch off and an empty
                    // description. The title is the fixed roaming string, not a value from
                    // mainInfo.
                    Toggle(
                        modifier = Modifier.testTagAsId(
                            "RoamingMainPageScreenToggleContent",
                        ),
                        currentToggleState = uiState.mainInfo.toggle?.enabled
                            ?: false,
                        title = stringResource(R.string.roaming),
                        description = uiState.mainInfo.toggle?.description ?: "",
                        onToggleActionClicked = {
                            coroutineScope.launch {
                                onAction(RoamingMainPageAction.OnToggleSwitched)
                            }
                        },
                    )

                    // The visibility flags come straight from uiState and are read only in this
                    // content branch, never during loading or on error.
                    if (uiState.isToggleBlockTitleVisible) {
                        // The service id comes from the toggle's actionArgs. If toggle or
                        // actionArgs is null, the action is still sent, carrying an empty string
                        // as the id.
                        HowItWork(
                            modifier = Modifier.testTagAsId(
                                "RoamingMainPageScreenHowItWorkContent",
                            ),
                            text = uiState.mainInfo.toggleBlockTitle,
                            onClick = {
                                onAction(
                                    RoamingMainPageAction.OnServiceDetailClicked(
                                        uiState.mainInfo.toggle?.actionArgs?.serviceId
                                            ?: "",
                                    ),
                                )
                            },
                        )
                    }

                    if (uiState.isServicesVisible) {
                        // Whatever id Services passes to onServiceClicked goes straight into
                        // OnServiceDetailClicked, so both this block and the how-it-works link
                        // share one action type.
                        Services(
                            modifier = Modifier.testTagAsId(
                                "RoamingMainPageScreenServicesContent",
                            ),
                            title = uiState.mainInfo.servicesBlockTitle,
                            services = uiState.mainInfo.services,
                            onServiceClicked = {
                                onAction(
                                    RoamingMainPageAction.OnServiceDetailClicked(
                                        it,
                                    ),
                                )
                            },
                        )
                    }

                    if (uiState.isStandardTariffVisible) {
                        StandardTariff(
                            modifier = Modifier.testTagAsId(
                                "RoamingMainPageScreenStandardTariffContent",
                            ),
                            title = uiState.mainInfo.comparisonsBlockTitle,
                            comparisons = uiState.mainInfo.comparisons,
                        )
                    }

                    // The bottom gap is added only after loaded content, not after the skeletons
                    // or on error.
                    Spacer(Modifier.padding(bottom = 24.dp))
                }
            }

            // Drawn after the Column inside the same Box, so it sits over the content at the top
            // centre. Its refreshing value matches the one given to pullRefreshState, which keeps
            // the indicator and the gesture state in step.
            PullRefreshIndicator(
                modifier = Modifier
                    .testTagAsId("RoamingMainPageScreenPullRefreshIndicator")
                    .align(Alignment.TopCenter),
                refreshing = uiState.mainInfo.isLoading,
                state = pullRefreshState,
            )
        }
    }
}

/**
 * The preview opens AppTheme with an empty body, so it shows the theme only and none of this
 * screen.
 */
@Preview
@Composable
fun RoamingMainPageScreenPreview() {
    AppTheme {
    }
}
