/*
 * Declares refill navigation: only the return destination is required, with a default button text
 * and result sending off.
 */
package kz.zalvafen.core.ui.navigation

import androidx.annotation.IdRes
import androidx.annotation.StringRes
import kz.zalvafen.core.ui.R

interface MfsRefillExternalNavigator {

    fun openMfsRefillBalance(
        @IdRes fromResultDestinationId: Int,
        @StringRes mainButtonTextRes: Int = R.string.mfs_refill_balance_return_to_main,
        shouldSendResult: Boolean = false
    )
}
