/*
 * Renders a list of blocked domains as a Compose screen that draws only what its ui state holds
 * and reports every gesture through one action callback. TumarBlacklistScreen wraps the page in a
 * snackbar scaffold with a toolbar and an optional bottom bar of buttons. Its body passes through
 * an LCE widget, which draws Content only in the content state. Content adds pull-to-refresh
 * around either a lazy list of domain rows or an empty state built from the title, subtitle and
 * icon URL. Back, retry, refresh, delete and add are each sent to onAction as a
 * TumarBlacklistAction.
 */
package kz.talrevia.tumar.impl.presentation.screen.blacklist.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import coil.compose.rememberAsyncImagePainter

import kz.talrevia.tumar.impl.R
import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.icon.NoBackgroundIconSize
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.pullRefreshBox.PullRefreshBox
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarScaffold
import kz.zalvafen.core.ui.compose.widget.state.empty.EmptyState
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapper
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapperDefaults
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

/**
 * The snackbar host state defaults to one remembered for this composition. A caller that needs to
 * show snackbars from outside must pass in the state it controls.
 */
@Composable
internal fun TumarBlacklistScreen(
    uiState: TumarBlacklistUiState,
    onAction: (TumarBlacklistAction) -> Unit,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() }
) {
    val backgroundColor = LocalAppThemeV3.color.backgroundBaseConstant
    SnackbarScaffold(
        scaffoldState = rememberScaffoldState(
            snackbarHostState = snackbarHostState
        ),
        topBar = {
            ToolbarWidget(
                title = stringResource(R.string.tumar_blacklist_page_toolbar),
                modifier = Modifier.testTagAsId("TumarBlacklistToolbarWidget"),
                onBackClick = { onAction(TumarBlacklistAction.OnBackClicked) },
                elevation = 0.dp,
            )
        },
        bottomBar = {
            if (uiState.buttons.isNotEmpty()) {
                // The bottom bar is composed only when there is at least one button, so an empty
                // button list leaves the scaffold with no bottom bar.
                TumarBlacklistBottomBar(uiState, onAction)
            }
        },
        backgroundColor = backgroundColor
    ) {
        // Applying the scaffold's inner padding keeps the list and empty state from being drawn
        // under the toolbar or the bottom bar.
        Box(modifier = Modifier.padding(it)) {
            // The loading slot is an empty lambda, so nothing is drawn while loading. The error
            // button sends OnRefreshPageAfterError, an action separate from the pull gesture's
            // OnRefreshPage.
            LCEStateWidget(
                state = uiState.lceState,
                loadingContent = { },
                onButtonClick = { onAction(TumarBlacklistAction.OnRefreshPageAfterError) },
                content = { Content(uiState, onAction) }
            )
        }
    }
}

@Composable
private fun Content(uiState: TumarBlacklistUiState, onAction: (TumarBlacklistAction) -> Unit) {
    // The refreshing flag from the state drives the refresh indicator, and a pull sends
    // OnRefreshPage.
    PullRefreshBox(
        isRefreshing = uiState.refreshing,
        modifier = Modifier
            .testTagAsId("TumarBlacklistPullRefreshBox")
            .fillMaxSize(),
        onRefresh = { onAction(TumarBlacklistAction.OnRefreshPage) }
    ) {
        // The empty state is also placed inside the refresh box, so the user can still pull to
        // refresh when no domains are listed.
        if (uiState.domains.isNotEmpty()) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .testTagAsId("TumarBlacklistLazyColumn")
            ) {
                // Rows are given no key, and each row receives only the domain string of its
                // entry.
                items(uiState.domains) {
                    Items(domains = it.domain, onAction)
                }
            }
        } else {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                EmptyState(
                    title = uiState.title,
                    subtitle = uiState.subtitle,
                    icon = {
                        IconWidget(
                            painter = rememberAsyncImagePainter(uiState.iconUrl),
                            background = IconBackground.NoBackground(NoBackgroundIconSize.XXLarge)
                        )
                    }
                )
            }
        }
    }
}

/**
 * Draws one banner row for a domain, with a close icon at the right edge. The onClick given to
 * RightIcon is empty, so only the ripple click on the icon itself starts a deletion.
 */
@Composable
internal fun Items(domains: String, onAction: (TumarBlacklistAction) -> Unit) {
    BannerWrapper(
        item = DataContentItem(domains),
        color = BannerWrapperDefaults.Color.Inverse,
        modifier = Modifier.padding(
            start = LocalAppThemeV3.spacing.brandSpace400,
            end = LocalAppThemeV3.spacing.brandSpace400,
            bottom = LocalAppThemeV3.spacing.brandSpace200
        ),
        content = {
        RightIcon(onClick = { }) {
            IconWidget(
                painter = painterResource(R.drawable.close_line),
                background = IconBackground.NoBackground(NoBackgroundIconSize.XSmall),
                modifier = Modifier
                    .clickableRipple {
                        // The domain string is the only thing sent to identify the row. Two rows
                        // that hold the same domain therefore send identical delete actions.
                        onAction(TumarBlacklistAction.OnDomainDeleteClicked(domains))
                    }
            )
        }
        },
    )
}

@Composable
private fun TumarBlacklistBottomBar(
    uiState: TumarBlacklistUiState,
    onAction: (TumarBlacklistAction) -> Unit
) {
    Column(
        modifier = Modifier
            .testTagAsId("TumarBlacklistBottomBarColumn"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Every button sends OnAddDomainButtonClicked, whatever its action value. That value only
        // changes the test tag; for example, a button with action "add" is tagged
        // TumarBlacklistBottomBarColumn+add.
        uiState.buttons.map { button ->
            MainButton(
                text = button.title,
                onClick = {
                    onAction(TumarBlacklistAction.OnAddDomainButtonClicked)
                },
                modifier = Modifier
                    .padding(
                        start = LocalAppThemeV3.spacing.brandSpace400,
                        end = LocalAppThemeV3.spacing.brandSpace400,
                        bottom = LocalAppThemeV3.spacing.brandSpace400,
                    )
                    .testTagAsId("TumarBlacklistBottomBarColumn+${button.action}"),
                type = MainButtonType.Primary,
            )
        }
    }
}

/**
 * Previews the empty case: no domains, one primary button and the LCE state set to Content. Both
 * the empty state and the bottom bar are therefore drawn.
 */
@Preview(showBackground = true)
@Composable
private fun TumarBlacklistScreenPreview() {
    TalreviaAppThemeV3 {
        TumarBlacklistScreen(
            uiState = TumarBlacklistUiState(
                title = "Нет активных подключений",
                subtitle = "К вашему номеру нет подключений. Чтобы проверить недавно подключенную услугу попробуйте обновить страницу",
                iconUrl = "",
                domains = ImmutableList(listOf()),
                buttons = ImmutableList(listOf(Button("Добавить", "add", Button.Type.PRIMARY, true, Button.ActionType.NATIVE, "add"))),
                refreshing = false,
                lceState = LCEState.Content
            ),
            onAction = {}
        )
    }
}
