/*
 * Renders a result screen from a SuccessUiState and sends the user interactions handled here back
 * as SuccessAction values through the one onAction callback. SuccessScreen splits into two parts.
 * The upper part scrolls and is vertically centred, holding the result icon, title and subtitle,
 * the optional quick actions and a banner. The lower part is a button group pinned beneath it.
 * State only flows down and nothing here stores or changes it, so switchers, the banner shimmer
 * and buttons change only when the caller passes a new uiState.
 */
package kz.zalvafen.success.impl.presentation.screen.success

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
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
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
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapper
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapperDefaults
import kz.zalvafen.core.ui.compose.widget.wrapper.selection.SelectionWrapperType
import kz.zalvafen.success.api.domain.model.ExtraAction
import kz.zalvafen.success.impl.presentation.screen.success.widget.banner.BannerShimmerWidget
import kz.zalvafen.success.impl.presentation.screen.success.widget.banner.BannerWidget
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3

@Composable
internal fun SuccessScreen(
    uiState: SuccessUiState,
    onAction: (SuccessAction) -> Unit,
) {
    // Отключаем кнопку "назад"
    BackHandler(enabled = true) {
        // The handler consumes every system back press, so the default back navigation does not
        // run here. Whatever happens next depends on how the receiver of onAction treats
        // OnBackPressed.
        onAction(SuccessAction.OnBackPressed)
    }

    // Read once in the composable scope so the same theme colour fills the whole outer column
    // behind both the scroll area and the buttons.
    val backgroundColor = LocalAppThemeV3.color.backgroundBaseDefault

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor)
            .testTag("SuccessScreen"),
    ) {
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .weight(1f)
                .testTag("SuccessScreenColumn"),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // состояние результата
            ResultStateWidget(
                state = uiState,
                onAction = onAction,
            )

            // баннер
            when {
                // Loading takes priority over any banner already in state. When not loading and
                // banner is null, nothing is drawn in this slot.
                uiState.isBannerLoading -> BannerShimmerWidget()

                else -> uiState.banner?.let { banner ->
                    BannerWidget(
                        banner = banner,
                        onAction = onAction,
                    )
                }
            }
        }

        // Each button is built only when its model is present, and the click passes that same
        // model back in the action. The receiver can therefore tell which configured button was
        // pressed.
        GroupButton(
            primaryButton = uiState.primaryButton?.let { primaryButton ->
                GroupButtonItem(
                    text = primaryButton.title,
                    onClick = { onAction(SuccessAction.OnPrimaryButtonClicked(button = primaryButton)) },
                )
            },
            secondaryButton = uiState.secondaryButton?.let { secondaryButton ->
                GroupButtonItem(
                    text = secondaryButton.title,
                    onClick = { onAction(SuccessAction.OnSecondaryButtonClicked(button = secondaryButton)) },
                )
            },
            modifier = Modifier
                .testTag("SuccessScreenGroupButton")
                .padding(bottom = LocalAppThemeV3.spacing.brandSpace400),
        )
    }
}

@Composable
private fun ResultStateWidget(state: SuccessUiState, onAction: (SuccessAction) -> Unit) {
    // Bottom arrangement pushes the result block and quick actions to the bottom of this column's
    // space, with 400-level padding on every side.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = LocalAppThemeV3.spacing.brandSpace400,
                vertical = LocalAppThemeV3.spacing.brandSpace400,
            ),
        verticalArrangement = Arrangement.Bottom,
    ) {
        // Always drawn; only its icon and subtitle depend on state.
        SuccessStateWidget(
            state = state,
        )
        // быстрые действия
        if (state.extraActions.isNotEmpty()) {
            // Skipped entirely for an empty list, so no padding or wrappers appear when there are
            // no extra actions.
            QuickActionsWidget(
                state = state,
                onAction = onAction,
            )
        }
    }
}

@Composable
private fun QuickActionsWidget(
    state: SuccessUiState,
    onAction: (SuccessAction) -> Unit,
) {
    // One BannerWrapper per action, in list order. Each is separated from the previous block by a
    // 200-level top padding, and all of them share the same test tag.
    state.extraActions.forEach { quickAction ->
        val bannerModifier = Modifier
            .padding(top = LocalAppThemeV3.spacing.brandSpace200)
            .testTag("QuickActionsWidgetBannerWrapper")

        // The wrapper always shows the action's title and subtitle. The type below only decides
        // the trailing interactive content.
        BannerWrapper(
            modifier = bannerModifier,
            item = DataContentItem(
                title = quickAction.title,
                subTitle = quickAction.subtitle,
            ),
            color = BannerWrapperDefaults.Color.Default,
            content = {
                when(quickAction.type) {
                    // Tapping the chevron row sends the whole ExtraAction, not just an id, so the
                    // handler receives every field of the tapped item.
                    ExtraAction.Type.CHEVRON -> {
                        RightIcon(
                            onClick = {
                                onAction(SuccessAction.OnExtraActionClicked(quickAction))
                            },
                            startContent = {
                                val iconBackground = IconBackground.Square(
                                    color = IconBackgroundColor.DEFAULT,
                                    size = ColoredIconSize.Large,
                                )

                                IconWidget(
                                    painter = rememberAsyncImagePainter(
                                        model = ImageRequest.Builder(LocalContext.current)
                                            .data(quickAction.iconUrl)
                                            .build(),
                                    ),
                                    background = iconBackground,
                                )
                            },
                        )
                    }

                    // The switcher is fully controlled. It shows the value from state, and a
                    // toggle only emits OnSwitcherChecked, so the visual state flips only after
                    // the caller updates switcherStates.
                    ExtraAction.Type.SWITCHER -> {
                        // The map is keyed by the ExtraAction itself. An action with no entry yet
                        // is shown as unchecked.
                        val isChecked = state.switcherStates[quickAction] ?: false

                        Selection(
                            selectionWrapperType = SelectionWrapperType.Switcher(
                                checked = isChecked,
                                onCheckedChange = { isNewChecked ->
                                    onAction(
                                        SuccessAction.OnSwitcherChecked(
                                            action = quickAction,
                                            isChecked = isNewChecked,
                                        )
                                    )
                                }
                            ),
                            startContent = {
                                val iconBackground = IconBackground.Square(
                                    color = IconBackgroundColor.DEFAULT,
                                    size = ColoredIconSize.Large,
                                )

                                IconWidget(
                                    painter = rememberAsyncImagePainter(
                                        model = ImageRequest.Builder(LocalContext.current)
                                            .data(quickAction.iconUrl)
                                            .build(),
                                    ),
                                    background = iconBackground,
                                )
                            },
                        )
                    }

                    // Unknown types still get a wrapper with title and subtitle, but no icon or
                    // control.
                    ExtraAction.Type.UNKNOWN -> {
                        /* no-op */
                    }
                }
            },
        )
    }
}

@Composable
private fun SuccessStateWidget(state: SuccessUiState) {
    // Children are spaced by a 400-level gap inside a 600-level vertical padding and centred
    // horizontally.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = LocalAppThemeV3.spacing.brandSpace600),
        verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace400),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Both a null and an empty iconUrl skip the image, so no 72dp gap is left when there is no
        // icon.
        if (state.screen.iconUrl.isNullOrEmpty().not()) {
            AsyncImage(
                model = state.screen.iconUrl,
                contentDescription = null,
                modifier = Modifier
                    .size(72.dp)
                    .testTag("SuccessStateWidgetIcon"),
            )
        }
        // The title is always shown. Its own 300-level vertical padding adds to the column's
        // spacing.
        Text(
            text = state.screen.title,
            style = LocalAppThemeV3.typography.titleBrandMedium,
            color = LocalAppThemeV3.color.textBaseDefault,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .padding(vertical = LocalAppThemeV3.spacing.brandSpace300)
                .testTag("SuccessStateWidgetTitle"),
        )
        // The subtitle is optional. When it is null, the column shows only the icon and title.
        state.screen.subtitle?.let { subtitle ->
            Text(
                text = subtitle,
                style = LocalAppThemeV3.typography.bodyRegularLarge,
                color = LocalAppThemeV3.color.textBaseSecondary,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .testTag("SuccessStateWidgetSubtitle"),
            )
        }
    }
}

@Composable
@Preview(showBackground = true)
private fun SuccessScreenPreview() {
    Tele2AppThemeV3 {

    }
}
