package kz.zalvafen.mfs.finance.impl.data.repository

import kz.zalvafen.mfs.finance.impl.data.local.TooltipLocalDataSource
import kz.zalvafen.mfs.finance.impl.domain.repository.MfsTooltipRepository

private const val KEY_FINANCES_TOOLTIP = "KEY_MFS_FINANCES_TOOLTIP"
private const val KEY_PAY_BY_CARD_TOOLTIP = "KEY_PAY_BY_CARD_TOOLTIP_2"
private const val KEY_CONNECTED_PHONES_TOOLTIP = "KEY_CONNECTED_PHONES_TOOLTIP"

/**
 * Shares the pay-by-card and connected-phones keys with the Talrevia repository.
 */
internal class DefaultMfsTele2TooltipRepository(
    private val dataSource: TooltipLocalDataSource
) : MfsTooltipRepository {

    /**
     * The value is still stored, but this class never reads it back.
     */
    override fun setFinancesTooltipShown(isShown: Boolean) {
        dataSource.setBoolean(KEY_FINANCES_TOOLTIP, isShown)
    }

    // Always reported as shown, regardless of the stored value.
    override fun isFinancesTooltipShown(): Boolean = true


    override fun setPayByCardTooltipShown(isShown: Boolean) {
        dataSource.setBoolean(KEY_PAY_BY_CARD_TOOLTIP, isShown)
    }

    override fun isPayByCardTooltipShown(): Boolean {
        return dataSource.getBoolean(KEY_PAY_BY_CARD_TOOLTIP)
    }

    override fun setConnectedPhonesTooltipShown(isShown: Boolean) {
        dataSource.setBoolean(KEY_CONNECTED_PHONES_TOOLTIP, isShown)
    }

    override fun isConnectedPhonesTooltipShown(): Boolean {
        return dataSource.getBoolean(KEY_CONNECTED_PHONES_TOOLTIP)
    }

}
