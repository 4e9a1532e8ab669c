/*
 * Stores the same three tooltip flags in the local boolean store under fixed keys. The pay-by-card
 * and connected-phones properties read and write the store on every access, and the finances flag
 * is handled differently.
 */
package kz.zalvafen.mfs.finance.impl.data.repository

import kz.zalvafen.mfs.finance.impl.data.local.TooltipLocalDataSource
import kz.zalvafen.mfs.finance.impl.domain.repository.MfsTooltipRepository

/**
 * This key is distinct from the Talrevia finances key, so writes here never change that
 * repository's flag.
 */
private const val KEY_FINANCES_TOOLTIP = "KEY_MFS_FINANCES_TOOLTIP"
private const val KEY_PAY_BY_CARD_TOOLTIP = "KEY_PAY_BY_CARD_TOOLTIP_2"
private const val KEY_CONNECTED_PHONES_TOOLTIP = "KEY_CONNECTED_PHONES_TOOLTIP"

/**
 * Shares the pay-by-card and connected-phones keys with the Talrevia repository.
 */
internal class DefaultMfsTele2TooltipRepository(
    private val dataSource: TooltipLocalDataSource
) : MfsTooltipRepository {

    override var isFinancesTooltipShown: Boolean
        // Always reported as shown, regardless of the stored value.
        get() = true
        set(isShown) {
            // The setter still persists under this repository's own finances key, even though the
            // getter above returns a constant.
            dataSource.setBoolean(KEY_FINANCES_TOOLTIP, isShown)
        }

    override var isPayByCardTooltipShown: Boolean
        get() = dataSource.getBoolean(KEY_PAY_BY_CARD_TOOLTIP)
        set(isShown) {
            // Writing here updates the shared key, so the Talrevia repository's getter sees the
            // same value when both use one store.
            dataSource.setBoolean(KEY_PAY_BY_CARD_TOOLTIP, isShown)
        }

    override var isConnectedPhonesTooltipShown: Boolean
        get() = dataSource.getBoolean(KEY_CONNECTED_PHONES_TOOLTIP)
        set(isShown) {
            dataSource.setBoolean(KEY_CONNECTED_PHONES_TOOLTIP, isShown)
        }

}
