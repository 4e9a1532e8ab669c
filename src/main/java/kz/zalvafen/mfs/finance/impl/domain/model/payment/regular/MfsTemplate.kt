/*
 * Bundles a provider service's input fields with their field actions; only inputFields lacks a
 * default and must be passed.
 */
package kz.zalvafen.mfs.finance.impl.domain.model.payment.regular

import kz.zalvafen.core.domain.util.ext.empty

data class MfsTemplate(
    val serviceName: String = String.empty,
    val providerCode: String = String.empty,
    val providerServiceCode: String = String.empty,
    val inputFields: List<MfsField.MfsInputField>,
    val actions: List<MfsFieldAction> = emptyList(),
)
