/*
 * Persists three tooltip shown-flags in a local boolean store. Each property reads and writes live
 * under its own fixed key, and nothing is cached in memory.
 */
package kz.zalvafen.mfs.finance.impl.data.repository

import kz.zalvafen.mfs.finance.impl.data.local.TooltipLocalDataSource
import kz.zalvafen.mfs.finance.impl.domain.repository.MfsTooltipRepository

/**
 * This finances key differs from the one the Tele2 repository uses, so the two finances flags are
 * stored apart.
 */
private const val KEY_FINANCES_TOOLTIP = "KEY_MFS_TALREVIA_FINANCES_TOOLTIP"
/**
 * The same key string appears in the Tele2 repository, so with a shared store a write made through
 * either one is seen by both.
 */
private const val KEY_PAY_BY_CARD_TOOLTIP = "KEY_PAY_BY_CARD_TOOLTIP_2"
private const val KEY_CONNECTED_PHONES_TOOLTIP = "KEY_CONNECTED_PHONES_TOOLTIP"

internal class DefaultMfsTalreviaTooltipRepository(
    private val dataSource: TooltipLocalDataSource
) : MfsTooltipRepository {
    override var isFinancesTooltipShown: Boolean
        get() = dataSource.getBoolean(KEY_FINANCES_TOOLTIP)
        set(isShown) {
            dataSource.setBoolean(KEY_FINANCES_TOOLTIP, isShown)
        }

    override var isPayByCardTooltipShown: Boolean
        get() = dataSource.getBoolean(KEY_PAY_BY_CARD_TOOLTIP)
        set(isShown) {
            dataSource.setBoolean(KEY_PAY_BY_CARD_TOOLTIP, isShown)
        }

    override var isConnectedPhonesTooltipShown: Boolean
        get() = dataSource.getBoolean(KEY_CONNECTED_PHONES_TOOLTIP)
        set(isShown) {
            dataSource.setBoolean(KEY_CONNECTED_PHONES_TOOLTIP, isShown)
        }

}
