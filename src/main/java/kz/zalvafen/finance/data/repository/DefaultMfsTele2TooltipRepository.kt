/*
 * Stores the same three tooltip flags as the other MfsTooltipRepository, under its own key
 * strings, through one shared editor that each setter applies straight away. All three queries
 * return true and never read preferences, so stored values do not change what callers see.
 */
package kz.zalvafen.finance.data.repository

import android.content.SharedPreferences
import kz.zalvafen.finance.domain.repository.MfsTooltipRepository

/**
 * These keys are private to this file, so their names don't clash with the same-named constants in
 * the other repository of this package.
 */
private const val KEY_MAIN_PAGE_PAYMENTS_TOOLTIP =
    "KEY_MFS_MAIN_PAGE_PAYMENTS_TOOLTIP"

private const val KEY_MAIN_PAGE_TRANSFERS_TOOLTIP =
    "KEY_MFS_MAIN_PAGE_TRANSFERS_TOOLTIP"

private const val KEY_FINANCES_TOOLTIP = "KEY_MFS_FINANCES_TOOLTIP"

class DefaultMfsTele2TooltipRepository(private val preferences: SharedPreferences) :
    MfsTooltipRepository {

    private val editor: SharedPreferences.Editor = preferences.edit()

    override fun setIsPaymentsTooltipShown(isShown: Boolean) {
        editor.putBoolean(KEY_MAIN_PAGE_PAYMENTS_TOOLTIP, isShown)
        editor.apply()
    }

    override fun setIsTransfersTooltipShown(isShown: Boolean) {
        editor.putBoolean(KEY_MAIN_PAGE_TRANSFERS_TOOLTIP, isShown)
        editor.apply()
    }

    override fun setFinancesTooltipShown(isShown: Boolean) {
        editor.putBoolean(KEY_FINANCES_TOOLTIP, isShown)
        editor.apply()
    }

    override fun isFinancesTooltipShown(): Boolean = true

    override fun isPaymentsTooltipShown(): Boolean = true

    override fun isTransfersTooltipShown(): Boolean = true

}
