/*
 * Groups a service's input fields with its actions; only inputFields has no default.
 */
package kz.zalvafen.finance.domain.model.payment.regular

import kz.zalvafen.core.domain.util.ext.empty

data class MfsTemplate(
    val serviceName: String = String.empty,
    val inputFields: List<MfsField.MfsInputField>,
    val actions: List<MfsFieldAction> = emptyList()
)
