/*
 * Renders a result screen from ResultUiState and sends every user interaction, including system
 * back, to the caller as a ResultAction through onAction. ResultScreen puts a scrollable area
 * above a button group. The scrollable area holds a header, optional quick actions, and a banner
 * or its loading shimmer. ResultStateWidget combines the header with the quick actions, and
 * QuickActionsWidget picks a control for each action by its type. Data flows down only through
 * uiState. The composables keep no screen state of their own beyond the remembered scroll and
 * snackbar host state, so any visible change needs a new uiState.
 */
package kz.zalvafen.result.impl.presentation.screen.result

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.group.GroupButton
import kz.zalvafen.core.ui.compose.widget.button.group.GroupButtonItem
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.icon.ColoredIconSize
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconBackgroundColor
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarScaffold
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapper
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapperDefaults
import kz.zalvafen.core.ui.compose.widget.wrapper.selection.SelectionWrapperType
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.result.api.presentation.model.ChevronDvo
import kz.zalvafen.result.api.presentation.model.SwitcherDvo
import kz.zalvafen.result.impl.presentation.screen.result.widget.banner.BannerShimmerWidget
import kz.zalvafen.result.impl.presentation.screen.result.widget.banner.BannerWidget
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3

/**
 * The snackbarHostState default is remembered, so a caller can pass its own instance to show
 * snackbars from outside; otherwise the instance lives as long as this composition.
 */
@Composable
internal fun ResultScreen(
    uiState: ResultUiState,
    onAction: (ResultAction) -> Unit,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() }
) {
    // While the screen is composed, BackHandler stops the default back navigation. What happens
    // next is left to whoever handles OnBackPressed.
    BackHandler {
        onAction(ResultAction.OnBackPressed)
    }
    SnackbarScaffold(scaffoldState = rememberScaffoldState(snackbarHostState = snackbarHostState)) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(LocalAppThemeV3.color.backgroundBaseDefault)
                .testTagAsId("SuccessScreen"),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // weight(1f) gives this column all the height left after the GroupButton below is
            // measured. That keeps the buttons pinned at the bottom while only this part scrolls.
            // Center arrangement centers the content when it is shorter than the space.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .weight(1f)
                    .testTagAsId("SuccessScreenColumn"),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                ResultStateWidget(uiState, onAction)
                // While loading, the shimmer is shown whatever banner holds. After loading, a null
                // banner shows nothing in its place.
                if (uiState.isBannerLoading){
                    BannerShimmerWidget()
                }else{
                    uiState.banner?.let { banner ->
                        BannerWidget(banner, {
                            onAction(ResultAction.OnBannerClicked)
                        }, {
                            onAction(ResultAction.OnBannerCloseClicked)
                        })
                    }
                }
            }

            // Each button is built only when its model is non-null, so either slot can be empty.
            // Inside run the model is this, so the click action carries the whole button model and
            // not just its title.
            GroupButton(
                primaryButton = uiState.primaryButton?.run {
                    GroupButtonItem(
                        text = title,
                        onClick = { onAction(ResultAction.OnPrimaryButtonClicked(this)) }
                    )
                }, secondaryButton = uiState.secondaryButton?.run {
                    GroupButtonItem(
                        text = title,
                        onClick = { onAction(ResultAction.OnSecondaryButtonClicked(this)) }
                    )
                },
                modifier = Modifier.testTagAsId("SuccessScreenGroupButton")
            )
        }
    }

}

@Composable
private fun ResultStateWidget(
    uiState: ResultUiState,
    onAction: (ResultAction) -> Unit
) {
    // The header and quick actions share one padded column, so the quick-action banners line up
    // with the header's horizontal inset.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = LocalAppThemeV3.spacing.brandSpace400,
                vertical = LocalAppThemeV3.spacing.brandSpace400
            ),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start
    ) {
        ResultStateHeaderWidget(uiState)
        // QuickActionsWidget is composed only when the list is non-empty, so an empty list adds no
        // extra layout.
        if (uiState.extraActions.isNotEmpty()) {
            QuickActionsWidget(uiState, onAction)
        }
    }
}

@Composable
private fun QuickActionsWidget(
    uiState: ResultUiState,
    onAction: (ResultAction) -> Unit
) {
    // One BannerWrapper is emitted per extra action, in list order, each with top padding. The
    // when covers only ChevronDvo and SwitcherDvo, so an item of any other type gets a wrapper
    // with its title and subtitle but no content. The switcher's checked state comes only from
    // dvo.isChecked. Its onCheckedChange ignores the new value and sends the dvo, so the toggle
    // moves only after the caller publishes an updated uiState. Both branches load their icon
    // through a Coil request built with the current Context.
    uiState.extraActions.forEach { dvo ->
        BannerWrapper(
            color = BannerWrapperDefaults.Color.Default,
            item = DataContentItem(title = dvo.title, subTitle = dvo.subtitle),
            modifier = Modifier
                .padding(top = LocalAppThemeV3.spacing.brandSpace200)
                .testTagAsId("QuickActionsWidgetBannerWrapper"),
            content = {
                when(dvo) {
                    is ChevronDvo -> RightIcon(
                        onClick = { onAction(ResultAction.OnChevronClicked(dvo)) },
                        startContent = {
                            val context = LocalContext.current
                            IconWidget(
                                painter = rememberAsyncImagePainter(ImageRequest.Builder(context).data(dvo.iconUrl).build()),
                                background = IconBackground.Square(
                                    color = IconBackgroundColor.DEFAULT,
                                    size = ColoredIconSize.Large
                                ),
                            )
                        }
                    )
                    is SwitcherDvo -> Selection(
                        selectionWrapperType = SelectionWrapperType.Switcher(
                            checked = dvo.isChecked,
                            onCheckedChange = { onAction(ResultAction.OnSwitcherChecked(dvo)) }
                        ),
                        startContent = {
                            val context = LocalContext.current
                            IconWidget(
                                painter = rememberAsyncImagePainter(ImageRequest.Builder(context).data(dvo.iconUrl).build()),
                                background = IconBackground.Square(
                                    color = IconBackgroundColor.DEFAULT,
                                    size = ColoredIconSize.Large
                                ),
                            )
                        }
                    )
                }
            }
        )
    }
}

@Composable
private fun ResultStateHeaderWidget(
    uiState: ResultUiState,
) {
    // The icon prefers iconRes over iconUrl. A URL with no characters counts as absent, so when
    // neither source is usable no image and no 72 dp slot is added. Spacing between children comes
    // from spacedBy, on top of the title's own vertical padding.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = LocalAppThemeV3.spacing.brandSpace600),
        verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace400),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        (uiState.screen.iconRes ?: uiState.screen.iconUrl?.takeIf { it.isNotEmpty() })?.let { iconResOrUrl ->
            AsyncImage(
                model = iconResOrUrl,
                contentDescription = null,
                modifier = Modifier
                    .size(72.dp)
                    .testTagAsId("SuccessStateWidgetIcon")
            )
        }
        // The title is always shown, even when other header fields are missing.
        Text(
            text = uiState.screen.title,
            modifier = Modifier
                .padding(vertical = LocalAppThemeV3.spacing.brandSpace300)
                .testTagAsId("SuccessStateWidgetTitle"),
            color = LocalAppThemeV3.color.textBaseDefault,
            textAlign = TextAlign.Center,
            style = LocalAppThemeV3.typography.titleBrandMedium
        )

        // The subtitle is shown only when it is non-null, and it uses the secondary text color to
        // sit below the title.
        uiState.screen.subtitle?.let { subtitle ->
            Text(
                text = subtitle,
                modifier = Modifier.testTagAsId("SuccessStateWidgetSubtitle"),
                color = LocalAppThemeV3.color.textBaseSecondary,
                textAlign = TextAlign.Center,
                style = LocalAppThemeV3.typography.bodyRegularLarge
            )
        }
    }
}

@Composable
private fun ResultScreenPreview() {
    Tele2AppThemeV3 {

    }
}
