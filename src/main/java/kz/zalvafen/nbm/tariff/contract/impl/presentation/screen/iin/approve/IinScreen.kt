/*
 * Renders a stateless screen from IinUiState and sends every user event back through onAction as
 * an IinAction, so all behaviour lives with whoever owns the state. A system back press, the LCE
 * widget's button and each action button map to OnBackClick, OnRefreshClick and OnButtonClick. The
 * content is a title, the value inside a banner, and up to two buttons picked by type.
 */
package kz.zalvafen.nbm.tariff.contract.impl.presentation.screen.iin.approve

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.group.GroupButtonItem
import kz.zalvafen.core.ui.compose.widget.button.group.GroupButton
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapperDefaults
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapper
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

/**
 * Holds no state of its own and redraws from each new uiState, so the caller must handle every
 * IinAction for anything to happen.
 */
@Composable
internal fun IinScreen(
    uiState: IinUiState,
    onAction: (IinAction) -> Unit,
) {
    // BackHandler is enabled by default, so the system back press goes to OnBackClick instead of
    // the default back behaviour; if OnBackClick is ignored, back does nothing here.
    BackHandler { onAction(IinAction.OnBackClick) }

    Scaffold(
        modifier = Modifier.testTagAsId("IinScreenScaffold"),
        topBar = ComposableSingletonsIinScreenKt.toolbar,
        content = { paddingValues ->
            Box(modifier = Modifier.padding(paddingValues)) {
                // The column and buttons are the content handed to LCEStateWidget along with
                // lceState; the widget's own button reports OnRefreshClick so the owner can
                // reload.
                LCEStateWidget(state = uiState.lceState, onButtonClick = { onAction(IinAction.OnRefreshClick) }) {
                    // fillMaxSize gives this Box the whole area below the toolbar, which the
                    // BottomCenter alignment of GroupButton relies on; the Box stacks its
                    // children, so a long column can sit under the buttons.
                    Box(modifier = Modifier.fillMaxSize()) {
                        Column(
                            modifier = Modifier
                                .testTagAsId("IinScreenColumn")
                                .padding(LocalAppThemeV3.spacing.brandSpace400),
                            verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace200),
                            horizontalAlignment = Alignment.Start,
                        ) {
                            Text(
                                text = uiState.title,
                                style = LocalAppThemeV3.typography.titleBrandMedium,
                                color = LocalAppThemeV3.color.textBaseDefault,
                                modifier = Modifier.testTagAsId("IinScreenTitle")
                            )
                            // The banner wraps uiState.value as a DataContentItem and uses the
                            // Inverse colour.
                            BannerWrapper(
                                DataContentItem(uiState.value),
                                BannerWrapperDefaults.Color.Inverse,
                                ComposableSingletonsIinScreenKt.bannerData,
                                modifier = Modifier.testTagAsId("IinScreenBannerWrapper")
                            )
                        }
                        // Buttons are pinned to the bottom of the screen, outside the content column
                        GroupButton(
                            primaryButton = uiState.buttons.firstOrNull { it.type == Button.Type.PRIMARY }?.let {
                                // Only the first PRIMARY button is used: later PRIMARY entries are
                                // ignored, and with none the primary slot gets null. The click
                                // sends the whole Button in OnButtonClick, not just its title.
                                GroupButtonItem(it.title, { onAction(IinAction.OnButtonClick(it)) })
                            },
                            secondaryButton = uiState.buttons.firstOrNull { it.type == Button.Type.SECONDARY }?.let {
                                // Same rule for SECONDARY: only the first match is shown, and the
                                // slot gets null if there is none.
                                GroupButtonItem(it.title, { onAction(IinAction.OnButtonClick(it)) })
                            },
                            modifier = Modifier
                                .align(Alignment.BottomCenter)
                                .testTagAsId("IinScreenGroupButton")
                        )
                    }
                }
            }
        },
    )
}

