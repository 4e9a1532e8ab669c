package kz.talrevia.qazyna.impl.presentation.screen.main

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kz.talrevia.qazyna.impl.R
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.icon.NoBackgroundIconSize
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.pullRefreshBox.PullRefreshBox
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarScaffold
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.testTagAsId

private const val HALF_BANNER = .6f
private const val PERSONAL_OFFERS_COLUMN_COUNT = 2

// Main screen: toolbar with the offers history action, LCE state widget and pull-to-refresh content.
@Composable
fun MainScreen(
  state: MainUiState,
  onAction: (MainAction) -> Unit,
  snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
) {
  // Resolved once here so the toolbar title and the title passed to Content always match.
  val toolbarTitle = stringResource(R.string.qazyna)
  SnackbarScaffold(
    modifier = Modifier
      .fillMaxSize()
      .background(LocalAppThemeV3.color.backgroundBaseConstant)
      .statusBarsPadding(),
    scaffoldState = rememberScaffoldState(snackbarHostState = snackbarHostState),
    topBar = {
      ToolbarWidget(
        title = toolbarTitle,
        modifier = Modifier.testTagAsId("MainScreenToolbar"),
        actions = {
          if (state.lceState is LCEState.Content) {
            // The history action exists only while content is shown, so it cannot be tapped during
            // loading or error. Its click lambda is remembered against onAction, so recomposition
            // reuses it until onAction changes.
            IconWidget(
              modifier = Modifier.testTagAsId("OffersHistoryButton"),
              painter = painterResource(R.drawable.remaining_time),
              background = IconBackground.NoBackground(NoBackgroundIconSize.Small),
              tint = ColorFilter.tint(LocalAppThemeV3.color.iconBaseDefault),
              onClick = remember(onAction) {
                { onAction(MainAction.OnOffersHistoryClicked) }
              },
            )
          }
        },
        elevation = 0.dp,
      )
    },
  ) { paddingValues ->
    Box(
      modifier = Modifier
        .padding(paddingValues)
        .testTagAsId("MainScreenLCEStateWidget"),
      contentAlignment = Alignment.TopStart,
    ) {
      // Loading draws nothing inside the box. Errors are rendered by MainErrorWidget from the same
      // lceState, and the widget's button reports its argument through OnLCEButtonClicked.
      LCEStateWidget(
        lceState = state.lceState,
        loadingContent = {
        },
        onButtonClick = remember(onAction) {
          { onAction(MainAction.OnLCEButtonClicked(it)) }
        },
        errorContent = {
          MainErrorWidget(state.lceState, onAction)
        },
        content = {
          val isPullToRefresh = state.isPullToRefresh
          PullRefreshBox(
            isRefreshing = isPullToRefresh,
            onRefresh = remember(onAction) {
              {
                // The pull gesture always sends true. The spinner follows state.isPullToRefresh
                // rather than the gesture, so it appears only once the handler sets that flag in
                // the state.
                onAction(MainAction.OnRefreshClicked(true))
              }
            },
          ) {
            Content(state, onAction, toolbarTitle)
          }
        },
      )
    }
  }
}
