package kz.zalvafen.mfs.finance.impl.presentation.payment.regular.payment.method

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.mfs.finance.impl.domain.model.payment.regular.PaymentMethodType
import kz.zalvafen.mfs.finance.impl.presentation.model.payment.regular.PaymentMethod

// Renders the screen with sample payment methods and a no-op action handler.
val paymentMethodScreenLambda: @Composable () -> Unit =
    {
        val state = PaymentMethodUiState(
            paymentMethods = immutableListOf(
                PaymentMethod(
                    amount = "50 000,01 ₸",
                    title = stringResource(R.string.mfs_balance),
                    type = PaymentMethodType.PHONE_BALANCE
                ),
                PaymentMethod(
                    amount = "•••• 1234",
                    title = stringResource(R.string.mfs_card),
                    type = PaymentMethodType.CARD,
                    image = "https://cdn.example/images/mfs/pay-visa.png",
                    id = "cardId"
                )
            ),
            selectedPaymentMethod = PaymentMethod(),
            effect = null
        )

        val onAction = remember {
            { event: PaymentMethodAction -> }
        }

        PaymentMethodScreen(
            uiState = state,
            onAction = onAction
        )
    }
