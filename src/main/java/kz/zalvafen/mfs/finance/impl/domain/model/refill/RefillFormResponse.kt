/*
 * Amount, card mask and phone of a refill result; every field has a default.
 */
package kz.zalvafen.mfs.finance.impl.domain.model.refill

import kz.zalvafen.core.domain.util.ext.empty

data class RefillFormResponse(
    val amount: Double = .0,
    val cardMask: String = String.empty,
    val phone: String = String.empty
)
