/*
 * Renders a transfer form driven entirely by a Sim2CardTransferUiState and reports every user
 * gesture back as a Sim2CardTransferAction through a single onAction callback. The screen keeps no
 * form data of its own: the amount text, the selected chip and the button state all come back
 * through a new uiState. Sim2CardTransferScreen supplies back handling, the toolbar and the
 * continue button, and wraps everything in LCEStateWidget so the layout appears only for the state
 * that uiState.state selects. Content and LimitWidget build the scrolling body, and the two
 * previews render mockUiState under two themes.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.transfer.sim2card

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import kz.zalvafen.core.domain.model.Language
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.chips.ChipWidget
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.icon.NoBackgroundIconSize
import kz.zalvafen.core.ui.compose.widget.input.InputWidget
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.lce.toStringCompose
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarScaffold
import kz.zalvafen.core.ui.compose.widget.text.HtmlText
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapper
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapperDefaults
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.mfs.common.presentation.compose.util.SumVisualTransformation
import kz.zalvafen.mfs.common.util.toThousandsSeparatedString
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3

/**
 * The snackbar host defaults to one remembered in this composition; a caller that wants to show
 * snackbars on this scaffold must pass its own host and keep a reference to it.
 */
@Composable
fun Sim2CardTransferScreen(
    uiState: Sim2CardTransferUiState,
    onAction: (Sim2CardTransferAction) -> Unit,
    state: SnackbarHostState = remember { SnackbarHostState() }
) {
    // The system back gesture and the toolbar arrow both send OnBackButtonClicked, so back
    // behaviour is decided in one place by the action handler rather than by the default back
    // dispatch.
    BackHandler {
        onAction(Sim2CardTransferAction.OnBackButtonClicked)
    }

    // LCEStateWidget shows the scaffold only for its content state; the value its button click
    // supplies is passed on unchanged in OnActionButtonClicked so the handler can tell which
    // button was pressed.
    LCEStateWidget(
        state = uiState.state,
        onButtonClick = { onAction(Sim2CardTransferAction.OnActionButtonClicked(it)) },
    ) {
        // The scaffold state wraps the host passed in as state, so snackbars shown through that
        // host appear inside this scaffold.
        SnackbarScaffold(
            modifier = Modifier
                .testTagAsId(tag = "Sim2CardTransferScreenScaffold")
                .systemBarsPadding(),
            scaffoldState = rememberScaffoldState(snackbarHostState = state),
            topBar = {
                ToolbarWidget(
                    modifier = Modifier.testTagAsId(tag = "Sim2CardTransferScreenToolbarWidget"),
                    title = stringResource(id = R.string.mfs_sim_to_card_to_account_title),
                    onBackClick = { onAction(Sim2CardTransferAction.OnBackButtonClicked) },
                    actions = {
                        IconWidget(
                            modifier = Modifier.testTagAsId(tag = "Sim2CardTransferScreenIconWidget"),
                            painter = rememberVectorPainter(image = Icons.Outlined.Info),
                            background = IconBackground.NoBackground(size = NoBackgroundIconSize.Small),
                            onClick = { onAction(Sim2CardTransferAction.OnInfoIconClicked) },
                        )
                    },
                )
            },
            bottomBar = {
                Surface(
                    modifier = Modifier
                        .background(color = Color.White)
                        .padding(
                            start = LocalAppThemeV3.current.spacing.brandSpace400,
                            end = LocalAppThemeV3.current.spacing.brandSpace400,
                            top = LocalAppThemeV3.current.spacing.brandSpace400,
                            bottom = LocalAppThemeV3.current.spacing.brandSpace600,
                        ),
                ) {
                    // Enabled and loading come straight from uiState; the screen does no amount
                    // validation itself, so the handler must update these flags whenever the
                    // amount changes.
                    MainButton(
                        modifier = Modifier.testTagAsId(tag = "Sim2CardTransferScreenContinueButton"),
                        text = stringResource(id = R.string.mfs_continue),
                        onClick = { onAction(Sim2CardTransferAction.OnContinueButtonClicked) },
                        enabled = uiState.isButtonEnabled,
                        isLoading = uiState.isButtonLoading
                    )
                }
            }
        ) {
            // Content receives the same uiState and onAction, so every action from the body goes
            // through the one handler.
            Content(
                uiState,
                onAction
            )
        }
    }
}

/**
 * Lays out the form body; every value shown is read from state and every edit or tap is sent as an
 * action.
 */
@Composable
private fun Content(
    state: Sim2CardTransferUiState,
    onAction: (Sim2CardTransferAction) -> Unit,
) {
    // verticalScroll comes before the top padding, so the padding scrolls together with the fields
    // instead of staying fixed above them.
    Column(
        modifier = Modifier
            .testTagAsId(tag = "Sim2CardTransferScreenContent")
            .verticalScroll(state = rememberScrollState())
            .padding(top = LocalAppThemeV3.current.spacing.brandSpace600),
        verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.current.spacing.brandSpace600),
        horizontalAlignment = Alignment.Start
    ) {
        // The phone field is disabled and its onValueChange does nothing, so it only displays
        // state.phoneNumber, and its description places balanceFormatted into a string resource.
        InputWidget(
            modifier = Modifier
                .testTagAsId(tag = "Sim2CardTransferScreenPhoneInputWidget")
                .padding(horizontal = LocalAppThemeV3.current.spacing.brandSpace400),
            fieldModifier = Modifier
                .testTagAsId(tag = "Sim2CardTransfersScreenPhoneInputWidgetTextField")
                .fillMaxWidth(),
            label = String.empty,
            value = state.phoneNumber,
            description = stringResource(id = R.string.mfs_phone_balance, state.balanceFormatted),
            enabled = false,
            onValueChange = {},
        )

        // The TextFieldValue is rebuilt from state.amount on each recomposition with the cursor at
        // the end, e.g. "1 000" puts the cursor at index 5, so a cursor the user moves elsewhere
        // does not survive the next update. Typed text goes out as OnAmountChanged and shows up
        // only once the handler writes it back into state.amount; SumVisualTransformation formats
        // it for display using state.language.
        InputWidget(
            modifier = Modifier
                .testTagAsId(tag = "Sim2CardTransferScreenAmountInputWidget")
                .padding(horizontal = LocalAppThemeV3.current.spacing.brandSpace400),
            fieldModifier = Modifier
                .testTagAsId(tag = "Sim2CardTransferScreenAmountInputWidgetTextField")
                .fillMaxWidth(),
            label = stringResource(id = R.string.mfs_amount),
            value = TextFieldValue(
                text = state.amount,
                selection = TextRange(
                    index = state.amount.length
                )
            ),
            description = stringResource(
                id = R.string.mfs_from_amount_to_amount,
                state.minAmount.toThousandsSeparatedString(),
                state.maxAmount.toThousandsSeparatedString()
            ),
            error = state.errorText?.toStringCompose(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            visualTransformation = SumVisualTransformation(language = state.language),
            onValueChange = { onAction(Sim2CardTransferAction.OnAmountChanged(amount = it.text)) },
        )

        // contentPadding instead of a padding modifier lets chips scroll to the screen edges while
        // the first and last chip still line up with the other fields.
        LazyRow(
            modifier = Modifier.testTagAsId(tag = "Sim2CardTransferScreenLazyRow"),
            contentPadding = PaddingValues(horizontal = LocalAppThemeV3.current.spacing.brandSpace400),
            horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.current.spacing.brandSpace100),
        ) {
            // A chip is highlighted when its position equals state.selectedAmountIndex, so with
            // suggestions 1000, 2000, 5000 and index 1 the 2000 chip is selected; an index outside
            // the list highlights none. A click sends only the index, and the handler maps it back
            // to an amount.
            itemsIndexed(
                items = state.amountSuggestions,
            ) { index, amount ->
                ChipWidget(
                    modifier = Modifier.testTagAsId(tag = "Sim2CardTransferScreenChipWidget_$index"),
                    name = stringResource(id = R.string.mfs_amount_text, amount.toThousandsSeparatedString()),
                    selected = index == state.selectedAmountIndex,
                    onClick = { onAction(Sim2CardTransferAction.OnAmountSelected(index = index)) },
                )
            }
        }

        // The fee banner has empty content and shows only its title and value, the value being
        // feeFormatted placed into the same amount resource the chips use.
        BannerWrapper(
            modifier = Modifier
                .testTagAsId(tag = "Sim2CardTransferScreenFeeBannerWrapper")
                .padding(horizontal = LocalAppThemeV3.current.spacing.brandSpace400),
            color = BannerWrapperDefaults.Color.Default,
            item = DataContentItem(
                title = stringResource(id = R.string.mfs_fee),
                value = stringResource(id = R.string.mfs_amount_text, state.feeFormatted),
            ),
            content = {},
        )

        // limitText goes to LimitWidget as given.
        LimitWidget(
            modifier = Modifier
                .testTagAsId(tag = "Sim2CardTransferScreenLimitWidget")
                .padding(horizontal = LocalAppThemeV3.current.spacing.brandSpace400),
            text = state.limitText
        )
    }
}

/**
 * Draws a rounded box with a fixed title and the caller's text rendered by HtmlText, so tags such
 * as <b> in limitText render as formatting rather than literal text. The caller's modifier is
 * applied before fillMaxWidth and the background, so padding passed in, as Content does, stays
 * outside the coloured box.
 */
@Composable
private fun LimitWidget(
    text: String,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = LocalAppThemeV3.current.color.bannerWrapperBackgroundInverse,
                shape = RoundedCornerShape(size = LocalAppThemeV3.current.borderRadius.brandBorderRadius300),
            )
            .padding(
                horizontal = LocalAppThemeV3.current.spacing.brandSpace400,
                vertical = LocalAppThemeV3.current.spacing.brandSpace300,
            ),
        verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.current.spacing.brandSpace050),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.mfs_transfer_limit),
            color = LocalAppThemeV3.current.color.dataContentTextTitle,
            style = LocalAppThemeV3.current.typography.bodyRegularLarge
        )

        HtmlText(
            text = text,
            color = LocalAppThemeV3.current.color.dataContentTextSubTitle,
            style = LocalAppThemeV3.current.typography.bodyRegularMedium
        )
    }
}

/**
 * Renders the full screen from mockUiState under the first theme with a no-op action handler.
 */
@Preview
@Composable
private fun Sim2CardTransferScreenPreviewTele2() {
    Tele2AppThemeV3 {
        Sim2CardTransferScreen(
            uiState = mockUiState(),
            onAction = {},
        )
    }
}

/**
 * Same screen and state under the second theme, for comparing the two themes side by side.
 */
@Preview
@Composable
private fun Sim2CardTransferScreenPreviewTalrevia() {
    TalreviaAppThemeV3 {
        Sim2CardTransferScreen(
            uiState = mockUiState(),
            onAction = {},
        )
    }
}

/**
 * Sample state for the previews: LCEState.Content makes LCEStateWidget show the form, and
 * isButtonLoading true with isButtonEnabled false shows the continue button in its loading,
 * disabled look. It is internal rather than private, so other code in the module can also use it.
 */
@Suppress("MagicNumber")
internal fun mockUiState(): Sim2CardTransferUiState {
    return Sim2CardTransferUiState(
        state = LCEState.Content,
        language = Language.RU,
        phoneNumber = "+ 7 (700) 123 45 67",
        balanceFormatted = "10 000",
        amount = "1 000",
        feeFormatted = "2000",
        amountSuggestions = immutableListOf(
            1000,
            2000,
            5000
        ),
        minAmount = 1000,
        maxAmount = 100000,
        limitText = "Some HTML with <b>bold</b> text.",
        selectedAmountIndex = 1,
        isButtonLoading = true,
        isButtonEnabled = false
    )
}
