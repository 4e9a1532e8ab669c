/*
 * Renders an internet-security subscription screen from an InternetSecureUiState and reports every
 * user intent through one onAction callback. InternetSecureScreen picks a body: shimmer
 * placeholders while loading, a full-screen error widget when an error exists and no refresh is
 * running, and otherwise the data content. The data content has pull-to-refresh, a header, a
 * description list and a bottom action button. A shared top bar changes its height, background and
 * icons by the loading and error flags. While the screen is composed, the status bar is
 * transparent, and snackbars follow the state's snackbarInfo.
 */
package kz.talrevia.internet.secure.impl.root.presentation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHost
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import kz.talrevia.core.ui.R
import kz.talrevia.core.ui.compose.ext.shimmerEffect
import kz.talrevia.core.ui.compose.theme.AppTheme
import kz.talrevia.core.ui.compose.widget.container.PullRefreshBox
import kz.talrevia.core.ui.compose.widget.error.ErrorWidget
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.theme.LocalAppTheme
import kz.zalvafen.core.ui.compose.widget.badge.BadgeType
import kz.zalvafen.core.ui.compose.widget.badge.BadgeWidget
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.icon.NoBackgroundIconSize
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.testTagAsId

/**
 * Alpha for the whole scaffold while the bottom button is loading, which dims the page to 30
 * percent opacity.
 */
private const val PAGE_BACKGROUND_ALPHA_30 = 0.3F
private const val PAGE_BACKGROUND_DEFAULT_ALPHA = 1.0F

/**
 * Number of placeholder rows drawn by the loading skeleton.
 */
private const val ROW_CONTENT_COUNT = 2

@Composable
internal fun InternetSecureScreen(
  uiState: InternetSecureUiState,
  onAction: (InternetSecureAction) -> Unit
) {

  // System back is intercepted and only forwarded as an action, so whoever handles onAction
  // decides whether the screen closes.
  BackHandler { onAction(InternetSecureAction.OnBackPressed) }
  InternetSecureStatusBar()

  val scaffoldState = rememberScaffoldState()

  // Keyed on snackbarInfo, so the effect restarts only when the value changes and an equal value
  // is not shown twice. A new value cancels the coroutine still waiting in showSnackbar. A null
  // value shows nothing.
  LaunchedEffect(uiState.snackbarInfo) {
    uiState.snackbarInfo?.let { snackbar ->
      scaffoldState.snackbarHostState.showSnackbar(
        message = snackbar.message, duration = SnackbarDuration.Short
      )
    }
  }

  // The alpha is applied to the scaffold itself, so the top bar, the body and the footer are
  // dimmed together.
  Scaffold(
    modifier = Modifier
      .alpha((if (uiState.isButtonLoading) PAGE_BACKGROUND_ALPHA_30 else PAGE_BACKGROUND_DEFAULT_ALPHA)),
    scaffoldState = scaffoldState,
    topBar = {
      InternetSecureTopBar(
        banner = uiState.banner,
        isLoading = uiState.loading,
        isErrorState = uiState.errorInfo != null,
        onAction = onAction,
        modifier = Modifier
          .testTagAsId("InternetSecureScreenTopBar")
          .fillMaxWidth(),
      )
    },
    snackbarHost = { snackbarHostState ->
      SnackbarHost(
        hostState = snackbarHostState,
        snackbar = { snackbarData ->
          Snackbar(snackbarData = snackbarData)
        }
      )
    },
    backgroundColor = LocalAppTheme.current.colors.colorFillLight,
  ) { paddingValues ->

    when {
      // Branch order matters: loading wins over error, so a state with loading true and a non-null
      // errorInfo still shows the skeleton.
      uiState.loading -> {
        LoadingStateContent(
          modifier = Modifier
            .testTagAsId("InternetSecureScreenLoading")
            .padding(paddingValues)
            .systemBarsPadding()
            .fillMaxSize(),
        )
      }

      // While refreshing, an error does not replace the content. For example, refreshing true with
      // errorInfo set falls to the data branch, so the pull-refresh indicator stays visible.
      uiState.refreshing.not() && uiState.errorInfo != null -> {
        ErrorWidget(
          errorInfo = uiState.errorInfo,
          onActionClick = { onAction(InternetSecureAction.OnRefreshPage) },
          modifier = Modifier
            .testTagAsId("InternetSecureScreenErrorWidget")
            .navigationBarsPadding()
            .fillMaxSize()
        )
      }

      else -> {
        // paddingValues from the scaffold include the top bar height, so the content starts below
        // the banner.
        DataStateContent(
          uiState = uiState,
          onAction = onAction,
          modifier = Modifier
            .navigationBarsPadding()
            .padding(paddingValues = paddingValues)
            .fillMaxSize(),
        )
      }
    }
  }
}

@Composable
private fun InternetSecureStatusBar() {

  // The controller is remembered, so the effect below runs once for the screen's lifetime rather
  // than on every recomposition.
  val statusBarController = rememberSystemUiController()

  // Read during composition and captured by onDispose, so the restored color is the theme fill in
  // effect when the effect started.
  val defaultStatusBarColor = LocalAppTheme.current.colors.colorFillLight

  // Makes the status bar transparent so the banner shows behind it, and puts the theme fill back
  // when the screen leaves composition.
  DisposableEffect(statusBarController) {
    statusBarController.setStatusBarColor(Color.Transparent, darkIcons = true)
    onDispose {
      statusBarController.setStatusBarColor(defaultStatusBarColor, darkIcons = true)
    }
  }
}

@Composable
private fun InternetSecureTopBar(
  banner: String,
  isLoading: Boolean,
  isErrorState: Boolean,
  onAction: (InternetSecureAction) -> Unit,
  modifier: Modifier = Modifier
) {
  // The error state uses a short 96 dp bar. Loading and data states both use 180 dp, with the
  // shimmer or the banner filling it.
  Box(
    modifier = modifier
      .height(if (isErrorState) 96.dp else 180.dp)
      .background(
        when {
          // Loading uses the secondary fill beneath the shimmer, while error and data states share
          // the light fill.
          isLoading -> LocalAppTheme.current.colors.colorFillSecondary
          isErrorState -> LocalAppTheme.current.colors.colorFillLight
          else -> LocalAppTheme.current.colors.colorFillLight
        }
      ),
    contentAlignment = Alignment.TopStart
  ) {
    // During loading a shimmer replaces the banner. Otherwise Coil loads the banner string
    // asynchronously and crops it, anchored at the bottom centre.
    if (isLoading) {
      Spacer(modifier = Modifier
        .fillMaxSize()
        .shimmerEffect()
      )
    } else {
      Image(
        painter = rememberAsyncImagePainter(model = banner),
        contentDescription = null,
        modifier = Modifier
          .testTagAsId("InternetSecureScreenBanner")
          .fillMaxSize(),
        alignment = Alignment.BottomCenter,
        contentScale = ContentScale.Crop
      )
    }

    // The info icon appears only when data is shown. Loading and error states pass null, so the
    // toolbar shows no info action.
    val navIcon: (@Composable RowScope.() -> Unit)? = if (isLoading || isErrorState)
      null else {
      {
        IconWidget(
          painter = painterResource(id = R.drawable.ic_info),
          background = IconBackground.NoBackground(NoBackgroundIconSize.Small),
          modifier = Modifier
            .testTagAsId("InternetSecureScreenInfo")
            .size(LocalAppTheme.current.sizing.sizeM),
          colorFilter = ColorFilter.tint(LocalAppTheme.current.colors.colorIcon),
          onClick = { onAction(InternetSecureAction.OnInfoClicked) }
        )
      }
    }

    // onBackClick is given only when navIcon exists, which ties the toolbar back action to the
    // same data-only condition as the info icon. In loading and error states, back still works
    // through the BackHandler above.
    ToolbarWidget(
      title = String.empty,
      actions = { navIcon?.invoke(this) },
      modifier = Modifier
        .testTagAsId("InternetSecureScreenToolbar")
        .statusBarsPadding(),
      onBackClick = if (navIcon != null) { { onAction(InternetSecureAction.OnBackPressed) } } else null,
      elevation = 0.dp,
      backgroundColor = Color.Transparent
    )
  }
}

@Composable
private fun LoadingStateContent(
  modifier: Modifier = Modifier
) {
  // Skeleton layout: two text-line placeholders of 164 and 328 dp, then the repeated rows. Each
  // placeholder is clipped before shimmerEffect, so the shimmer is drawn inside the rounded shape.
  Column(
    modifier = modifier
      .fillMaxSize()
      .padding(LocalAppTheme.current.spacing.paddingL),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    Spacer(
      modifier = Modifier
        .size(
          width = 164.dp,
          height = 22.dp
        )
        .clip(RoundedCornerShape(LocalAppTheme.current.borderRadius.borderRadiusS))
        .shimmerEffect()
    )

    Spacer(modifier = Modifier.height(8.dp))

    Spacer(
      modifier = Modifier
        .size(
          width = 328.dp,
          height = 22.dp
        )
        .clip(RoundedCornerShape(LocalAppTheme.current.borderRadius.borderRadiusS))
        .shimmerEffect()
    )

    Spacer(modifier = Modifier.height(12.dp))

    // With ROW_CONTENT_COUNT at 2, this draws two rows, each holding a square icon placeholder and
    // a 222 dp line placeholder.
    repeat(ROW_CONTENT_COUNT) {
      Row(
        modifier = Modifier
          .fillMaxWidth()
          .padding(vertical = LocalAppTheme.current.spacing.paddingM),
        horizontalArrangement = Arrangement.spacedBy(LocalAppTheme.current.spacing.paddingL),
        verticalAlignment = Alignment.CenterVertically
      ) {
        Spacer(
          modifier = Modifier
            .size(LocalAppTheme.current.sizing.sizeXL)
            .clip(RoundedCornerShape(LocalAppTheme.current.borderRadius.borderRadiusS))
            .shimmerEffect()
        )

        Spacer(
          modifier = Modifier
            .size(
              width = 222.dp,
              height = 22.dp
            )
            .clip(RoundedCornerShape(LocalAppTheme.current.borderRadius.borderRadiusS))
            .shimmerEffect()
        )

      }
    }
  }
}

@Composable
private fun DataStateContent(
  uiState: InternetSecureUiState,
  onAction: (InternetSecureAction) -> Unit,
  modifier: Modifier = Modifier
) {
  // Pull-to-refresh sends the same OnRefreshPage action as the error widget's retry button.
  PullRefreshBox(
    modifier = modifier
      .testTagAsId("InternetSecureScreenPullRefresh"),
    refreshing = uiState.refreshing,
    onRefresh = { onAction(InternetSecureAction.OnRefreshPage) }
  ) {
    // The column is the first child of the box, so the footer added after it is drawn over the
    // bottom of the list.
    Column(
      modifier = Modifier,
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      // The header draws nothing when isSecureConnected is null, which also hides the title.
      InternetSecureHeader(
        title = uiState.title, isSecureConnected = uiState.isSecureConnected,
        connectionStatus = uiState.connectionStatus,
      )

      // Fixed gap between the header and the description list.
      Spacer(modifier = Modifier.height(LocalAppTheme.current.spacing.padding2XL))

      InternetSecureBody(
        descriptionTitle = uiState.descriptionTitle,
        descriptionHtml = uiState.descriptionHtml
      )
    }

    // The box receiver is passed on because the footer needs BoxScope.align to pin itself to the
    // bottom.
    InternetSecureFooter(
      scope = this,
      buttonName = uiState.buttonName,
      onSuspendSubscription = uiState.onSuspendSubscription,
      isButtonLoading = uiState.isButtonLoading,
      onAction = onAction
    )
  }
}

@Composable
private fun InternetSecureHeader(
  title: String,
  isSecureConnected: Boolean?,
  connectionStatus: String,
) {
  // isSecureConnected acts as a gate: only a non-null value renders the title and badge column.
  isSecureConnected?.let {
    Column(
      modifier = Modifier
        .padding(horizontal = LocalAppTheme.current.spacing.paddingL),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      if (title.isNotEmpty()) {
        Text(
          text = title,
          modifier = Modifier
            .testTagAsId("InternetSecureScreenTitle")
            .padding(vertical = LocalAppTheme.current.spacing.paddingM),
          color = LocalAppTheme.current.colors.colorText,
          style = LocalAppTheme.current.typographies.brandH2,
        )
      }

      // A connected state gets a green badge, and a disconnected one gets tertiary text and fill
      // colors. An empty status shows no badge in either case.
      if (connectionStatus.isNotEmpty() && isSecureConnected) {
        BadgeWidget(
          text = connectionStatus,
          modifier = Modifier.testTagAsId("InternetSecureScreenBadge"),
          type = BadgeType.Green
        )
      } else if (connectionStatus.isNotEmpty() && isSecureConnected.not()) {
        BadgeWidget(
          text = connectionStatus,
          textColor = LocalAppTheme.current.colors.colorTextTertiary,
          backgroundColor = LocalAppTheme.current.colors.colorFillTertiary,
          modifier = Modifier.testTagAsId("InternetSecureScreenBadge")
        )
      }
    }
  }
}

@Composable
private fun InternetSecureBody(
  descriptionTitle: String,
  descriptionHtml: String
) {
  // The list fills the remaining height. Its bottom contentPadding is the only space left after
  // the last item, because the footer overlays the same box rather than taking layout space.
  LazyColumn(
    modifier = Modifier
      .testTagAsId("InternetSecureScreenLazyColumn")
      .fillMaxSize(),
    contentPadding = PaddingValues(bottom = LocalAppTheme.current.sizing.size2XL),
    content = {

      if (descriptionTitle.isNotEmpty()) {
        // Each item is added only for non-empty text, so with both strings empty the list has no
        // items.
        item {
          InternetSecureDescriptionTitleItem(descriptionTitle = descriptionTitle)
        }
      }

      if (descriptionHtml.isNotEmpty()) {
        // The HTML description is handed to its own item composable, which renders it.
        item {
          InternetSecureDescriptionHtmlItem(descriptionHtml = descriptionHtml)
        }
      }
    }
  )
}

@Composable
private fun InternetSecureFooter(
  scope: BoxScope,
  buttonName: String,
  onSuspendSubscription: Boolean?,
  isButtonLoading: Boolean,
  onAction: (InternetSecureAction) -> Unit
) {

  // A null onSuspendSubscription hides the footer. A value of true gives a secondary button that
  // sends OnSuspendButtonClick, and false gives a primary button that sends OnActivateButtonClick.
  onSuspendSubscription?.let { isSuspend ->
    Box(
      modifier = with(scope) {
        // align is a BoxScope member, so it is reached through the passed scope; this function is
        // not itself called with a BoxScope receiver.
        Modifier.align(Alignment.BottomCenter)
      }
        .fillMaxWidth()
        .background(LocalAppTheme.current.colors.colorFillLight)
        .padding(bottom = LocalAppTheme.current.sizing.sizeXS)
    ) {
      // The button shows its own loading indicator while the scaffold alpha dims the rest of the
      // page. Both follow isButtonLoading.
      MainButton(
        text = buttonName,
        onClick = {
          if (isSuspend) {
            onAction(InternetSecureAction.OnSuspendButtonClick)
          } else {
            onAction(InternetSecureAction.OnActivateButtonClick)
          }
        },
        modifier = Modifier
          .testTagAsId("InternetSecureScreenButton")
          .padding(horizontal = LocalAppTheme.current.spacing.paddingL)
          .padding(
            top = LocalAppTheme.current.spacing.paddingM,
            bottom = LocalAppTheme.current.spacing.paddingL
          ),
        type = if (isSuspend) MainButtonType.Secondary else MainButtonType.Primary,
        isLoading = isButtonLoading
      )
    }
  }
}

@Composable
@PreviewLightDark
@Preview(showBackground = true)
private fun InternetSecureScreenPreview() {
  // The preview composes only an empty AppTheme and renders no screen content.
  AppTheme { }
}
