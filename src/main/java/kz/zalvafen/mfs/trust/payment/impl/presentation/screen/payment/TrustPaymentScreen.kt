/*
 * Renders the trust payment screen as stateless Compose UI that draws only from a
 * TrustPaymentUiState and reports user input as TrustPaymentAction values through one onAction
 * callback. TrustPaymentScreen places a toolbar, the scrollable Content and a continue button in a
 * snackbar scaffold inside LCEStateWidget. Content then shows either the fixed breakdown of a
 * single pay option or the multi-option form, which has numbered steps, an amount field and a row
 * of option chips. The amount field keeps no text state of its own, so whoever owns uiState must
 * write each OnAmountChanged back into amount, or typing will not show. The previews pass
 * mockUiState through two app themes.
 */
package kz.zalvafen.mfs.trust.payment.impl.presentation.screen.payment

import androidx.activity.compose.BackHandler
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.domain.model.Language
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.faq.FaqWidget
import kz.zalvafen.core.ui.compose.widget.input.InputWidget
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarScaffold
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.mfs.common.compose.widget.BlockingLoader
import kz.zalvafen.mfs.common.presentation.compose.util.SumVisualTransformation
import kz.zalvafen.mfs.common.util.toThousandsSeparatedString
import kz.zalvafen.mfs.trust.payment.api.presentation.model.TrustPaymentDvo
import kz.zalvafen.mfs.trust.payment.impl.R
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3

/**
 * Entry composable for the screen; snackbarHostState defaults to a remembered instance, so a
 * caller that wants to show snackbars must create the host state and pass it in.
 */
@Composable
internal fun TrustPaymentScreen(
    uiState: TrustPaymentUiState,
    onAction: (TrustPaymentAction) -> Unit,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
) {
    // The system back gesture sends the same action as the toolbar arrow, so one handler on the
    // receiving side covers both paths.
    BackHandler { onAction(TrustPaymentAction.OnBackButtonClicked) }

    // The action button's action string becomes OnActionButtonClicked, and a null string is sent
    // as an empty string, so the receiver has to treat empty as no specific action.
    LCEStateWidget(
        state = uiState.lceState,
        onButtonClick = { action -> onAction(TrustPaymentAction.OnActionButtonClicked(action.action.orEmpty())) },
    ) {
        // The scaffold is the content slot of LCEStateWidget, which also receives
        // uiState.lceState.
        SnackbarScaffold(
            modifier = Modifier
                .testTagAsId("TrustPaymentScreenSnackbarScaffold")
                .systemBarsPadding(),
            scaffoldState = rememberScaffoldState(snackbarHostState = snackbarHostState),
            topBar = {
                ToolbarWidget(
                    title = stringResource(R.string.mfs_trust_payment_toolbar),
                    modifier = Modifier.testTagAsId("TrustPaymentScreenToolbarWidget"),
                    onBackClick = { onAction(TrustPaymentAction.OnBackButtonClicked) },
                    elevation = 0.dp,
                )
            },
            content = { _ -> Content(uiState, onAction) },
            bottomBar = {
                Surface(
                    modifier = Modifier
                        .background(Color.White)
                        .padding(
                            start = LocalAppThemeV3.spacing.brandSpace400,
                            top = LocalAppThemeV3.spacing.brandSpace400,
                            end = LocalAppThemeV3.spacing.brandSpace400,
                            bottom = LocalAppThemeV3.spacing.brandSpace600,
                        ),
                ) {
                    // The button reports only a click; whether it can be pressed and whether it
                    // shows progress both come from uiState, so the screen never disables it on
                    // its own.
                    MainButton(
                        text = stringResource(R.string.mfs_continue),
                        onClick = {
                            onAction(TrustPaymentAction.OnMainButtonClicked)
                        },
                        modifier = Modifier
                            .testTagAsId("TrustPaymentScreenMainButton"),
                        enabled = uiState.isMainButtonEnabled,
						isLoading = uiState.isMainButtonLoading
                    )
                }
            },
        )

		// BlockingLoader is emitted after the scaffold in the same slot, and only while
		// uiState.isLoading is true; this flag is separate from isMainButtonLoading.
		if (uiState.isLoading) {
			BlockingLoader()
		}
    }
}

/**
 * Lays out the title, then one of the two pay-option layouts, then the FAQ, in a column that
 * scrolls vertically so long step or FAQ text stays reachable above the bottom bar.
 */
@Composable
private fun Content(
    uiState: TrustPaymentUiState,
    onAction: (TrustPaymentAction) -> Unit,
) {
    Column(
        modifier = Modifier
            .testTagAsId("TrustPaymentScreenContent")
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace400),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = uiState.title,
            modifier = Modifier
                .testTagAsId("TrustPaymentScreenTextTitle")
                .padding(
                    start = LocalAppThemeV3.spacing.brandSpace400,
                    top = LocalAppThemeV3.spacing.brandSpace400,
                    end = LocalAppThemeV3.spacing.brandSpace400,
                ),
            color = LocalAppThemeV3.color.textBaseDefault,
            style = LocalAppThemeV3.typography.titleAccent,
        )
        // Precondition: when isSinglePayOption is true, payOptions must contain at least one
        // element, because first() throws on an empty list; any extra options are ignored in this
        // branch.
        if (uiState.isSinglePayOption) {
            SinglePayOptionWidget(dvo = uiState.payOptions.first())
        } else {
            MultiplePayOptionsWidget(
                uiState = uiState,
                onAction = onAction,
            )
        }

        // The FAQ's own top padding of brandSpace200 adds to the column's brandSpace400 spacing,
        // so it sits further from the block above than the other children do.
        FaqWidget(
            question = uiState.question,
            answer = uiState.answer,
            modifier = Modifier
                .testTagAsId("TrustPaymentScreenFaqWidget")
                .padding(top = LocalAppThemeV3.spacing.brandSpace200),
        )
    }
}

/**
 * Shows a read-only breakdown of one option with no input and no selection, so this branch sends
 * no actions; only the toolbar, back and continue controls stay active.
 */
@Composable
private fun SinglePayOptionWidget(
    dvo: TrustPaymentDvo.PayOptionDvo,
) {
    Column(
        modifier = Modifier
            .testTagAsId("TrustPaymentScreenSinglePayOptionWidget")
            .fillMaxWidth()
            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
        verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace400),
        horizontalAlignment = Alignment.Start,
    ) {
        // Amount and fee share the regular large style; only the total row below uses the accent
        // style, so it stands out.
        InfoItemWidget(
            labelRes = R.string.mfs_trust_amount,
            amount = dvo.amount,
            style = LocalAppThemeV3.typography.bodyRegularLarge,
            modifier = Modifier
                .testTagAsId("TrustPaymentScreenInfoItemWidgetAmount"),
        )
        InfoItemWidget(
            labelRes = R.string.mfs_trust_fee,
            amount = dvo.commission,
            style = LocalAppThemeV3.typography.bodyRegularLarge,
            modifier = Modifier
                .testTagAsId("TrustPaymentScreenInfoItemWidgetCommission"),
        )
        InfoItemWidget(
            labelRes = R.string.mfs_trust_total_amount,
            amount = dvo.totalAmount,
            style = LocalAppThemeV3.typography.bodyAccentLarge,
            modifier = Modifier
                .testTagAsId("TrustPaymentScreenInfoItemWidgetTotalAmount"),
        )
    }
}

/**
 * Formats a whole-number amount with thousands separators and inserts the result into the
 * mfs_amount_text string resource, so any currency sign or wording comes from that resource rather
 * than from this code.
 */
@Composable
private fun InfoItemWidget(
    @StringRes labelRes: Int,
    amount: Int,
    style: TextStyle,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(labelRes),
            modifier = Modifier
                .testTagAsId("TrustPaymentScreenTextLabel"),
            color = LocalAppThemeV3.color.textBaseDefault,
            style = style,
        )
        // With SpaceBetween pushing label and value to opposite edges, this spacer keeps at least
        // brandSpace400 between them when both texts are long.
        Spacer(Modifier.width(LocalAppThemeV3.spacing.brandSpace400))
        Text(
            text = stringResource(
                R.string.mfs_amount_text,
                amount.toThousandsSeparatedString(),
            ),
			modifier = Modifier
                .testTagAsId("TrustPaymentScreenTextValue"),
            color = LocalAppThemeV3.color.textBaseDefault,
            style = style,
        )
    }
}

/**
 * Builds the selectable variant: numbered steps from uiState.steps, then a block on
 * editTextBackgroundColor that holds the block title, the amount input and the row of option
 * chips.
 */
@Composable
private fun MultiplePayOptionsWidget(
    uiState: TrustPaymentUiState,
    onAction: (TrustPaymentAction) -> Unit,
) {
    Column(
        modifier = Modifier
            .testTagAsId("TrustPaymentScreenMultiplePayOptionsWidget"),
        verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace400),
        horizontalAlignment = Alignment.Start,
    ) {
        // Steps are drawn in list order, and each gets its zero-based index for a unique test tag
        // and for its displayed number.
        uiState.steps
            .forEachIndexed { index, step ->
                StepWidget(
                    index = index,
                    step = step,
                )
            }

        // The background is applied before the vertical padding, so the colour also fills the
        // padded strip above the title and below the chips.
        Column(
            modifier = Modifier
                .testTagAsId("TrustPaymentScreenColumnEditText")
                .background(uiState.editTextBackgroundColor)
                .padding(vertical = LocalAppThemeV3.spacing.brandSpace400),
            verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace400),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = uiState.editTextTitle,
                modifier = Modifier
                    .testTagAsId("TrustPaymentScreenTextEditTextTitle")
                    .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
                color = LocalAppThemeV3.color.textBaseDefault,
                style = LocalAppThemeV3.typography.titleAccent,
            )
            // The field value is rebuilt from uiState.amount on every recomposition, with the
            // cursor placed after the last character (for "12345" that is TextRange(5)). Only the
            // new text is forwarded, so cursor moves and selections made by the user are dropped
            // and the cursor always returns to the end. SumVisualTransformation changes only how
            // the text is displayed, based on uiState.language.
            InputWidget(
                label = stringResource(R.string.mfs_payment_amount),
                value = TextFieldValue(text = uiState.amount, selection = TextRange(uiState.amount.length)),
                onValueChange = { value: TextFieldValue -> onAction(TrustPaymentAction.OnAmountChanged(value.text)) },
                modifier = Modifier
                    .testTagAsId("TrustPaymentScreenInputWidget")
                    .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
                fieldModifier = Modifier
                    .testTagAsId("TrustPaymentScreenInputWidgetTextField")
                    .fillMaxWidth(),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                ),
                visualTransformation = SumVisualTransformation(language = uiState.language),
                error = uiState.editTextError,
            )
            // The chips scroll horizontally inside the block's side padding, with brandSpace100
            // between neighbours.
            LazyRow(
                modifier = Modifier.testTagAsId("TrustPaymentScreenLazyRow"),
                contentPadding = PaddingValues(horizontal = LocalAppThemeV3.spacing.brandSpace400),
                horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace100),
            ) {
                // The index is unused and no key is supplied, so chips are identified by position.
                // isSelected uses ==, so the highlight depends on how PayOptionDvo defines
                // equality; selectedPayOption does not need to be the same instance as an item in
                // payOptions.
                itemsIndexed(
                    items = uiState.payOptions,
                ) { _, dvo ->
                    PayOptionWidget(
                        dvo = dvo,
                        isSelected = uiState.selectedPayOption == dvo,
                        onAction = onAction,
                    )
                }
            }
        }
    }
}

/**
 * Draws one step as a numbered circle next to its text, aligned to the top so a multi-line step
 * keeps its number on the first line.
 */
@Composable
private fun StepWidget(
    index: Int,
    step: String,
) {
    Row(
        modifier = Modifier
            .testTagAsId("TrustPaymentScreenStepWidget_$index")
            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
        horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace400),
        verticalAlignment = Alignment.Top,
    ) {
        // A fixed 24dp circle filled with the brand colour; the number is centred inside it, so
        // index 0 displays as 1.
        Box(
            modifier = Modifier
                .size(24.dp)
                .clip(CircleShape)
                .background(LocalAppThemeV3.color.brandColor600),
        ) {
            Text(
                text = (index + 1).toString(),
                modifier = Modifier.align(Alignment.Center),
                color = LocalAppThemeV3.color.textBaseConstant,
                style = LocalAppThemeV3.typography.bodyRegularMedium
            )
        }
        Text(
            text = step,
            color = LocalAppThemeV3.color.textBaseDefault,
            style = LocalAppThemeV3.typography.bodyRegularLarge,
        )
    }
}

/**
 * Preview that renders the mock state inside the Tele2 theme.
 */
@Preview
@Composable
private fun TrustPaymentScreenTele2Preview() {
    Tele2AppThemeV3 {
        TrustPaymentScreen(
            uiState = mockUiState(OperatorType.Tele2),
            onAction = {},
        )
    }
}

/**
 * Preview under the Talrevia theme; it uses the same mockUiState(OperatorType.Tele2) call as the
 * preview above, so the two differ only in the theme wrapper.
 */
@Preview
@Composable
private fun TrustPaymentScreenTalreviaPreview() {
    TalreviaAppThemeV3 {
        TrustPaymentScreen(
            uiState = mockUiState(OperatorType.Tele2),
            onAction = {},
        )
    }
}

/**
 * Builds sample data for the previews with three pay options; in each, totalAmount equals amount
 * plus commission (2000 + 500 = 2500, 500 + 100 = 600, 1000 + 200 = 1200), but the screen shows
 * totalAmount as stored and never computes it. selectedPayOption is a separate object with the
 * same values as the 500 option. The last three arguments are positional, so they bind to the
 * constructor parameters that follow amount in declaration order.
 */
internal fun mockUiState(operatorType: OperatorType): TrustPaymentUiState {
    return TrustPaymentUiState(
        operatorType = operatorType,
        language = Language.RU,
        lceState = LCEState.Content,
        title = "Баланс сейчас — оплата потом",
        steps = immutableListOf(
            "Выбираете доступную сумму",
            "Начислим сумму на баланс номера\n+7 (700) 000 00 00",
            "Через 3 дня нужно вернуть сумму с учетом комиссии",
        ),
        editTextTitle = "Выберите сумму",
        question = "Что будет, если не вернуть Доверительный платёж?",
        answer = "Если после 72 часов не вернуть «Доверительный платёж», основные услуги связи будут заблокированы. Но вы сможете принимать звонки и звонить по экстренным номерам, например, в скорую помощь. \n\nЧтобы вернуть платёж, просто пополните баланс — всё спишется автоматически.",
        payOptions = immutableListOf(
            TrustPaymentDvo.PayOptionDvo(
                amount = 2000,
                commission = 500,
                totalAmount = 2500,
            ),
            TrustPaymentDvo.PayOptionDvo(
                amount = 500,
                commission = 100,
                totalAmount = 600,
            ),
            TrustPaymentDvo.PayOptionDvo(
                amount = 1000,
                commission = 200,
                totalAmount = 1200,
            ),
        ),
        selectedPayOption = TrustPaymentDvo.PayOptionDvo(
            amount = 500,
            commission = 100,
            totalAmount = 600,
        ),
        amount = "12345",
        null,
        true,
        true,
    )
}
