/*
 * Abstract base giving list entries an overridable title, image and code.
 */
package kz.zalvafen.mfs.finance.impl.domain.model.payment.regular

abstract class PaymentListItem(
  open val title: String,
  open val image: String,
  open val code: String
)
