/*
 * Renders SelectPaymentTypeScreen with two sample payment types that differ only in id and last
 * argument: the literal string "null" versus a real null. The two entries show both cases side by
 * side. The action handler ignores every action, and remember keeps the same lambda instance
 * across recompositions.
 */
package kz.zalvafen.payment.impl.presentation.screen.select

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.payment.api.presentation.model.PaymentTypeDvo

// Sample content showing SelectPaymentTypeScreen with placeholder payment types.
internal object ComposableSingletonsSelectPaymentTypeScreenKt {
  internal val selectPaymentTypeScreenPreview: @Composable () -> Unit = {
    SelectPaymentTypeScreen(
      SelectPaymentTypeUiState(
        ImmutableList(
          PaymentTypeDvo(
            1,
            "name name name name name",
            "description description description description",
            1,
            PaymentTypeDvo.Code.CNP,
            "null",
          ),
          PaymentTypeDvo(
            2,
            "name name name name name",
            "description description description description",
            1,
            PaymentTypeDvo.Code.CNP,
            null,
          ),
        ),
      ),
      remember { { _: SelectPaymentTypeAction -> } },
    )
  }
}
