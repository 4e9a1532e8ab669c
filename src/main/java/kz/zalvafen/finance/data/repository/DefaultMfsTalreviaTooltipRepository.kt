/*
 * Stores tooltip-shown flags in SharedPreferences through one editor created with the repository.
 * Each setter puts its flag under a file-private key and then calls apply. Only the finances flag
 * is read back; the payments and transfers queries return true without reading preferences.
 */
package kz.zalvafen.finance.data.repository

import android.content.SharedPreferences
import kz.zalvafen.finance.domain.repository.MfsTooltipRepository

class DefaultMfsTalreviaTooltipRepository(
    private val preferences: SharedPreferences
) : MfsTooltipRepository {

    /**
     * Every setter reuses this editor, and the apply after each put writes that change
     * asynchronously.
     */
    private var editor: SharedPreferences.Editor = preferences.edit()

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

    /**
     * Returns false when nothing has been stored under this key yet.
     */
    override fun isFinancesTooltipShown(): Boolean = preferences.getBoolean(
        KEY_FINANCES_TOOLTIP, false
    )

    override fun isPaymentsTooltipShown(): Boolean = true

    override fun isTransfersTooltipShown(): Boolean = true

}

private const val KEY_MAIN_PAGE_PAYMENTS_TOOLTIP =
    "KEY_MFS_TALREVIA_MAIN_PAGE_PAYMENTS_TOOLTIP"

private const val KEY_MAIN_PAGE_TRANSFERS_TOOLTIP =
    "KEY_MFS_TALREVIA_MAIN_PAGE_TRANSFERS_TOOLTIP"

private const val KEY_FINANCES_TOOLTIP = "KEY_MFS_TALREVIA_FINANCES_TOOLTIP"
