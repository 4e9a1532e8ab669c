/*
 * Renders the debt-account payment form as stateless Compose UI. DebtAccountPaymentScreen reads a
 * DebtAccountPaymentUiState and turns each user gesture into a DebtAccountPaymentAction passed to
 * onAction, so any change to what is shown must come back as a new state from the caller. The
 * scaffold keeps the toolbar and continue button in place. Inside it, LCEStateWidget switches on
 * lceState between the shimmer placeholder and Content. Content walks the field list in order,
 * draws account inputs and drop-down selectors, and can lay a spinner over them.
 */
package kz.zalvafen.mfs.finance.impl.presentation.payment.debt.account

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.input.InputWidget
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.lce.toStringCompose
import kz.zalvafen.core.ui.compose.widget.select.SelectWidget
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarScaffold
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.shimmerEffect
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.core.ui.transformation.MaskVisualTransformation
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.mfs.finance.impl.domain.model.InputValueType
import kz.zalvafen.mfs.finance.impl.domain.model.payment.regular.MfsField
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

@Suppress(
    "MagicNumber"
)
/**
 * snackbarHostState defaults to an instance remembered across recompositions; a caller that wants
 * to post snackbars into this scaffold passes its own instance and keeps a reference to it.
 */
@Composable
fun DebtAccountPaymentScreen(
    uiState: DebtAccountPaymentUiState,
    onAction: (DebtAccountPaymentAction) -> Unit,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() }
) {

    SnackbarScaffold(
        scaffoldState = rememberScaffoldState(snackbarHostState = snackbarHostState),
        topBar = {
            ToolbarWidget(
                title = uiState.toolbarTitle.toStringCompose(),
                onBackClick = {
                    onAction(DebtAccountPaymentAction.OnBack)
                },
                modifier = Modifier.testTagAsId("DebtAccountPaymentScreenToolbarWidget"),
                elevation = 0.dp
            )
        },
        bottomBar = {
            MainButton(
                text = stringResource(id = R.string.mfs_continue),
                enabled = uiState.isContinueBtnEnabled,
                onClick = {
                    onAction(DebtAccountPaymentAction.OnContinueBtnClicked)
                },
                modifier = Modifier
                    .padding(LocalAppTheme.current.spacing.paddingL)
                    .testTagAsId("DebtAccountPaymentScreenButton"),
            )
        }
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .padding(paddingValues)
                .testTagAsId("DebtAccountPaymentScreenLCEStateWidget")
                .fillMaxSize()
        ) {
            // The loading state shows ScreenShimmer in place of the widget's own loading view, and
            // the widget's button is wired to OnRefreshPageClick so the state owner can reload the
            // page.
            LCEStateWidget(
                state = uiState.lceState,
                onButtonClick = {
                    onAction(DebtAccountPaymentAction.OnRefreshPageClick)
                },
                loadingContent = { ScreenShimmer() },
            ) {
                Content(state = uiState, onAction = onAction)
            }
        }
    }
}


@Composable
private fun Content(state: DebtAccountPaymentUiState, onAction: (DebtAccountPaymentAction) -> Unit) {
    Column(
        modifier = Modifier
            .padding(horizontal = LocalAppTheme.current.spacing.paddingL)
            .testTagAsId("DebtAccountPaymentScreenColumn")
    ) {
        // Fields are drawn in list order. Any MfsField other than MfsAccount or MfsDropDownItems
        // reaches the else branch and is not drawn at all, so a new field type needs its own
        // branch here before it appears.
        state.fields.forEach {
            when (it) {
                is MfsField.MfsInputField.MfsAccount -> AccountWidget(it, onAction)
                is MfsField.MfsInputField.MfsDropDownItems -> DropDownItemsWidget(it, onAction)
                else -> Unit
            }
        }
    }
    // isLoaderVisible is read separately from lceState, so the fields stay composed underneath
    // while the spinner is shown.
    if (state.isLoaderVisible) {
        // Full-size overlay that covers the content while loading
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clickable(enabled = false) {},
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                color = LocalAppTheme.current.colors.colorIcon,
                modifier = Modifier
                    .testTagAsId("DebtAccountPaymentScreenLoader")
                    .size(48.dp)
            )
        }

    }
}


@Composable
private fun AccountWidget(
    account: MfsField.MfsInputField.MfsAccount,
    onAction: (DebtAccountPaymentAction) -> Unit
) {
    // The shown value is valueWithoutPreFilledData. Each edit sends OnAccountInput with the full
    // new text, and nothing here stores that text, so typing only shows up once the state owner
    // returns the updated field. An empty errorText becomes null, which shows no error.
    InputWidget(
        modifier = Modifier.testTagAsId("DebtAccountPaymentScreenAccount"),
        label = account.label,
        value = account.valueWithoutPreFilledData,
        onValueChange = {
            onAction(DebtAccountPaymentAction.OnAccountInput(it))
        },
        fieldModifier = Modifier.fillMaxWidth(),
        error = account.errorText.takeIf { it.isNotEmpty() },
        description = account.helperText,
        keyboardOptions = when (account.inputValueType) {
            // Only NUMERICAL gets the number keyboard; every other input type falls back to the
            // text keyboard.
            InputValueType.NUMERICAL -> KeyboardOptions(keyboardType = KeyboardType.Number)
            else -> KeyboardOptions(keyboardType = KeyboardType.Text)
        },
        visualTransformation = if (account.originalMask.isNotEmpty()) {
            // originalMask decides whether masking applies, while the pattern drawn comes from
            // mask together with prefix. showMaskWhenEmpty keeps the pattern visible before
            // anything is typed. With an empty originalMask the text is shown exactly as typed,
            // with no prefix.
            MaskVisualTransformation(
                mask = (account.mask),
                color = LocalAppTheme.current.colors.colorText,
                prefix = account.prefix,
                showMaskWhenEmpty = true,
            )
        } else {
            VisualTransformation.None
        },
    )
}


@Composable
private fun DropDownItemsWidget(
    items: MfsField.MfsInputField.MfsDropDownItems,
    onAction: (DebtAccountPaymentAction) -> Unit
) {
    // A click opens no list here; it only sends OnDropDownItemsClick, and the chosen value has to
    // come back through items.value. A null value is shown as empty text, and an empty errorText
    // shows no error.
    SelectWidget(
        modifier = Modifier.testTagAsId("DebtAccountPaymentScreenDropDownItems"),
        label = items.label,
        value = items.value.orEmpty(),
        onClick = {
            onAction(DebtAccountPaymentAction.OnDropDownItemsClick)
        },
        hint = items.helperText,
        errorText = items.errorText.takeIf { it.isNotEmpty() },
        selectModifier = Modifier.fillMaxWidth(),
    )
}


/**
 * Number of placeholder bars drawn by ScreenShimmer.
 */
private const val SHIMMER_WIDGET_ITEM_REPEAT = 15

@Composable
internal fun ScreenShimmer() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .testTagAsId("DebtAccountPaymentScreenShimmer")
    ) {
        // Each pass adds a paddingM spacer and then one sizeXL-tall bar. The column height is
        // therefore 15 × (paddingM + sizeXL), whatever size the screen is.
        repeat(SHIMMER_WIDGET_ITEM_REPEAT) {
            Spacer(modifier = Modifier.size(LocalAppTheme.current.spacing.paddingM))
            // clip comes before shimmerEffect in the chain, so the shimmer is drawn inside the
            // rounded corners.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = LocalAppTheme.current.spacing.paddingM)
                    .height(LocalAppTheme.current.sizing.sizeXL)
                    .clip(RoundedCornerShape(LocalAppTheme.current.borderRadius.borderRadiusS))
                    .shimmerEffect(true)
            )
        }
    }
}


@Preview(
    showBackground = true,
    backgroundColor = 0x73ffffff
)
@Composable
private fun Tele2DebtPaymentScreenPreview() {
    // The preview wraps the screen in a theme, because the spacing, colors and sizes used
    // throughout these composables are read from LocalAppTheme.current.
    Tele2AppTheme {
        DebtAccountPaymentScreen(
            uiState = debtAccountPaymentScreenPreviewState(),
            onAction = {}
        )
    }
}

/**
 * Canned state for the preview: content shown, no fields, continue enabled.
 */
private fun debtAccountPaymentScreenPreviewState() = DebtAccountPaymentUiState(
    toolbarTitle = ResourceText.String("Debt payment"),
    lceState = LCEState.Content,
    isContinueBtnEnabled = true,
)
