/*
 * Holds three composable lambdas as fields of one object, so each lambda is built once when the
 * object initializes and every read returns the same instance. The first draws the payment loading
 * shimmer. The second draws a card-payment tooltip: a column with a title and subtitle taken from
 * string resources. The third is a preview that builds a filled-in PaymentUiState and renders
 * PaymentScreen with an action handler that does nothing. The preview state is in Content state
 * with four account names and four amount chips, plus one account input field and one amount input
 * field.
 */
package kz.zalvafen.mfs.finance.impl.presentation.payment.regular.payment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.mfs.finance.impl.domain.model.InputValueType
import kz.zalvafen.mfs.finance.impl.domain.model.payment.regular.InputFieldType
import kz.zalvafen.mfs.finance.impl.domain.model.payment.regular.MfsField
import kz.zalvafen.mfs.finance.impl.presentation.model.payment.regular.PaymentMethod

// Composable lambdas shared by PaymentScreen.
@Suppress("MagicNumber")
object `ComposableSingletons$PaymentScreenKt` {
    /**
     * Takes no parameters and only delegates to PaymentScreenShimmer, so any caller expecting a
     * no-argument composable slot can pass it as is.
     */
    internal val loadingShimmer: @Composable () -> Unit = {
        PaymentScreenShimmer()
    }

    /**
     * The tag strings in this tooltip are what UI tests can look nodes up by, so renaming a tag
     * breaks any test that finds these nodes by that name. Both lines use Color.White whatever the
     * active theme is, so the tooltip background must stay dark enough for white text.
     */
    internal val payByCardTooltip: @Composable () -> Unit = {
        Column(
            modifier = Modifier.testTagAsId("PaymentScreenTooltipColumn"),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The title takes its text style from LocalAppTheme's typography, so it follows theme
            // changes in size and weight but not in colour.
            Text(
                text = stringResource(R.string.mfs_tooltip_pay_by_card_title),
                modifier = Modifier.testTagAsId("PaymentScreenTooltipTitle"),
                color = Color.White,
                style = LocalAppTheme.typographies.mediumMedium,
            )
            // No style is passed here, so the subtitle falls back to the default Text style in
            // scope rather than the theme's mediumMedium style used by the title.
            Text(
                text = stringResource(R.string.mfs_tooltip_pay_by_card_sub_title),
                modifier = Modifier.testTagAsId("PaymentScreenTooltipSubtitle"),
                color = Color.White,
            )
        }
    }

    // Sample state rendered by the payment screen.
    internal val onayPaymentPreview: @Composable () -> Unit =
        {
            val state = PaymentUiState(
                lceState = LCEState.Content,
                paymentMethod = PaymentMethod(amount = "500 ₸", balance = "Баланс"),
                isReady = true,
                accountNames = immutableListOf("accountName1", "accountName2", "accountName3", "accountName4"),
                amountChips = immutableListOf("500 ₸", "1 000 ₸", "2 000 ₸", "3 000 ₸"),
                imageUrl = "https://cdn.example/images/mfs/operator/500.png",
                title = "Onay",
                fields = ImmutableList(
                    listOf(
                        MfsField.MfsInputField.MfsAccount(
                            key = "account",
                            inputFieldType = InputFieldType.INPUT_FIELD,
                            helperText = "some helper text",
                            isHidden = false,
                            value = String.empty,
                            title = "Аккаунт",
                            inputMask = "## ### ####",
                            phoneMask = "+7 {9}[00] [000] [0000]",
                            prefix = "+7 9",
                            minLength = 1,
                            isEnabled = true,
                            regex = "some regex",
                            minValue = 1,
                            maxValue = 10,
                            inputValueType = InputValueType.NUMERICAL,
                            placeholder = String.empty,
                            errorText = String.empty,
                        ),
                        MfsField.MfsInputField.MfsAmount(
                            key = "some code",
                            inputFieldType = InputFieldType.AMOUNT_FIELD,
                            helperText = "от 10 до 50000",
                            isHidden = false,
                            value = String.empty,
                            title = "Сумма",
                            isEnabled = true,
                            minLength = 1,
                            maxLength = 10,
                            minValue = 10,
                            placeholder = String.empty,
                            errorText = String.empty,
                            suggestedValues = listOf("1000"),
                        ),
                    ),
                ),
            )
            PaymentScreen(
                uiState = state,
                onAction = {},
            )
        }
}
