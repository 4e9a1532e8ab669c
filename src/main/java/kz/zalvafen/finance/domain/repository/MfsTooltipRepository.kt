/*
 * Stores three independent boolean flags that record whether the finances, payments and transfers
 * tooltips were shown. These calls are plain functions, not suspend, so callers read and write the
 * flags synchronously.
 */
package kz.zalvafen.finance.domain.repository

interface MfsTooltipRepository {
    fun isFinancesTooltipShown(): Boolean
    fun setFinancesTooltipShown(isShown: Boolean)

    fun isPaymentsTooltipShown(): Boolean
    fun setIsPaymentsTooltipShown(isShown: Boolean)

    fun isTransfersTooltipShown(): Boolean
    fun setIsTransfersTooltipShown(isShown: Boolean)
}
