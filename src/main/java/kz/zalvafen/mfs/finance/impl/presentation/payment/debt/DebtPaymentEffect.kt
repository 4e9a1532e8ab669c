/*
 * Defines the one-off effects the debt payment screen can emit: going back, showing a snackbar, or
 * opening another page. Each page-opening effect carries the launcher object for its destination,
 * and every effect is a DebounceEffect.
 */
package kz.zalvafen.mfs.finance.impl.presentation.payment.debt

import kz.zalvafen.chooserefill.api.presentation.choose.ChooseRefillLauncher
import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.mfs.finance.impl.presentation.payment.regular.payment.method.PaymentMethodLauncher
import kz.zalvafen.mfs.finance.impl.presentation.sms.CodeValidationLauncher
import kz.zalvafen.mfs.trust.payment.api.presentation.screen.payment.TrustPaymentLauncher

sealed interface DebtPaymentEffect : DebounceEffect {
  /**
   * Carries no data, so it is a single shared instance.
   */
  data object Back : DebtPaymentEffect

  data class OpenChooseRefillPage(
    val launcher: ChooseRefillLauncher,
  ) : DebtPaymentEffect

  data class ToCodeValidationPage(
    val launcher: CodeValidationLauncher,
  ) : DebtPaymentEffect

  data class OpenTrustPayment(
    val launcher: TrustPaymentLauncher,
  ) : DebtPaymentEffect

  data class OpenPaymentMethodsPage(
    val launcher: PaymentMethodLauncher,
  ) : DebtPaymentEffect

  /**
   * Not a data class, so two instances with the same message and type compare unequal.
   */
  class ShowSnackbar(
    val message: ResourceText,
    val snackbarType: SnackbarType,
  ) : DebtPaymentEffect
}
