/*
 * Renders the promo-code entry screen from an EnterPromocodeUiState and sends each user
 * interaction back through one onAction callback as an EnterPromocodeAction. EnterPromocodeScreen
 * sets up back handling, an optional toolbar and a loading/content/error wrapper, then hands the
 * state to the private Content composable. Content draws the title, the description, the input
 * field and a bottom button built from the page's primary button. The screen keeps no state of its
 * own: the typed code, the loading flag and the input error all come back in through uiState after
 * the caller handles each action.
 */
package kz.talrevia.qazyna.impl.presentation.screen.promocode.enter

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kz.talrevia.qazyna.impl.domain.model.promocode.EnterPromocode
import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.group.GroupButton
import kz.zalvafen.core.ui.compose.widget.button.group.GroupButtonItem
import kz.zalvafen.core.ui.compose.widget.input.InputWidget
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

@Composable
internal fun EnterPromocodeScreen(
    uiState: EnterPromocodeUiState,
    onAction: (action: EnterPromocodeAction) -> Unit
) {
    // System back is sent as OnCloseClicked, so the caller decides how the screen closes instead
    // of the default back behaviour.
    BackHandler(onBack = { onAction(EnterPromocodeAction.OnCloseClicked) })

    Scaffold(
        topBar = {
            if (uiState.page != null) {
                // The toolbar appears only once page data is present; while page is null the top
                // bar slot stays empty.
                ToolbarWidget(
                    title = uiState.page.pageTitle,
                    modifier = Modifier
                        .testTagAsId("EnterPromocodeToolbar"),
                    elevation = 0.dp,
                )
            }
        },
    ) {
        Box(
            modifier = Modifier
                .padding(paddingValues = it)
                .testTagAsId("EnterPromocodeContent"),
            contentAlignment = Alignment.TopStart,
        ) {
            // loadingContent is an empty lambda, so this screen adds nothing of its own while
            // loading. The button callback is remembered per onAction instance and sends
            // OnRefreshClicked.
            LCEStateWidget(
                state = uiState.lceState,
                loadingContent = {},
                onButtonClick = remember(onAction) {
                    { onAction(EnterPromocodeAction.OnRefreshClicked) }
                },
            ) {
                Content(state = uiState, onAction = onAction)
            }
        }
    }
}

@Composable
private fun Content(state: EnterPromocodeUiState, onAction: (EnterPromocodeAction) -> Unit) {
    // Content draws nothing while page is null, even if lceState is Content; the early return
    // spares the rest of the function from null checks.
    val page = state.page ?: return

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace200))
        Text(
            text = page.title,
            modifier = Modifier
                .padding(
                    horizontal = LocalAppThemeV3.spacing.brandSpace400,
                    vertical = LocalAppThemeV3.spacing.brandSpace300,
                )
                .testTagAsId("EnterPromocodeTitle"),
            color = LocalAppThemeV3.color.textBaseDefault,
            style = LocalAppThemeV3.typography.titleBrandMedium,
        )
        Text(
            text = page.description,
            modifier = Modifier
                .padding(
                    start = LocalAppThemeV3.spacing.brandSpace400,
                    end = LocalAppThemeV3.spacing.brandSpace400,
                    bottom = LocalAppThemeV3.spacing.brandSpace400,
                )
                .testTagAsId("EnterPromocodeDescription"),
            color = LocalAppThemeV3.color.textBaseSecondary,
            style = LocalAppThemeV3.typography.bodyRegularLarge,
        )

        // The value comes only from state.promocode, so each keystroke must go through
        // OnPromocodeChanged and come back in uiState before the field shows it. The field is
        // disabled while isButtonLoading is true, so the code cannot change while the button shows
        // loading.
        InputWidget(
            label = page.input.placeholder,
            value = state.promocode,
            onValueChange = remember(onAction) {
                { promocode: String -> onAction(EnterPromocodeAction.OnPromocodeChanged(promocode)) }
            },
            modifier = Modifier
                .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                .testTagAsId("EnterPromocodeInput"),
            fieldModifier = Modifier.fillMaxWidth(),
            enabled = state.isButtonLoading.not(),
            error = state.inputError,
        )

        // The weighted spacer takes the remaining height, which pushes the button group to the
        // bottom of the column.
        Spacer(modifier = Modifier.weight(1f))
        val buttons = page.buttons
        // Only the primary button is shown; it stays disabled while no promo code is entered
        val next = remember(buttons, state.isButtonLoading, state.promocode.isBlank()) {
            // find takes the first PRIMARY button. If buttons is null or holds no primary button,
            // next is null and no primary button is passed on. The keys include isBlank() because
            // enabled depends on it: for a promocode of "   ", enabled is false even when
            // button.enabled is true.
            buttons
                ?.find { button -> button.type == Button.Type.PRIMARY }
                ?.let { button ->
                    GroupButtonItem(
                        text = button.title,
                        onClick = {
                            onAction(EnterPromocodeAction.OnButtonClicked(button = button))
                        },
                        enabled = state.promocode.isBlank().not() && button.enabled,
                        isLoading = state.isButtonLoading,
                    )
                }
        }

        // secondaryButton is always null here, so only the primary button can show.
        GroupButton(
            primaryButton = next,
            secondaryButton = null,
            modifier = Modifier.testTagAsId("EnterPromocodeScreen_GroupButton"),
        )
    }
}

@Composable
@Preview
private fun EnterPromocodeScreenPreview() {
    // The preview uses an empty promocode, so its Continue button renders disabled.
    TalreviaAppThemeV3 {
        EnterPromocodeScreen(
            uiState = EnterPromocodeUiState(
                page = EnterPromocode(
                    title = "Activate promo code",
                    description = "Enter 6-digit promo code",
                    pageTitle = "Promo code",
                    input = EnterPromocode.Input(
                        placeholder = "Promo code",
                        regex = null,
                        regexError = null,
                    ),
                    buttons = listOf(
                        Button(
                            type = Button.Type.PRIMARY,
                            action = "next",
                            title = "Continue",
                            enabled = true,
                            actionType = Button.ActionType.NATIVE,
                            code = null,
                        ),
                    ),
                ),
                lceState = LCEState.Content,
                promocode = "",
                isButtonLoading = false,
                inputError = null,
            ),
            onAction = {},
        )
    }
}
