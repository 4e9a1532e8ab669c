/*
 * Holds the checkout screen's display state: load status, payment types, price and period strings,
 * device name and image, and the selected payment type's code and id. Defaults give the first
 * frame: Loading, no payment types, empty strings, no selection.
 */
package kz.zalvafen.eshop.presentation.screen.products.checkout

import androidx.compose.runtime.Stable
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.payment.api.domain.models.PaymentType

@Stable
data class ProductCheckoutUiState(
  val lceState: LCEState = LCEState.Loading,
  val paymentTypes: ImmutableList<PaymentType> = immutableListOf(),
  val installmentPrice: String = String.empty,
  val installmentPeriod: String = String.empty,
  val productPrice: String = String.empty,
  val deviceName: String = String.empty,
  val deviceImage: String = String.empty,
  val selectedPaymentTypeCode: String? = null,
  val selectedPaymentTypeId: Int? = null,
)
