/*
 * Form for a fee-type refill; it adds no fields or checks.
 */
package kz.zalvafen.mfs.finance.impl.domain.model.refill

data class RefillByTariffForm(
    override val type: RefillType = RefillType.BY_FEE
) : RefillForm(type)
