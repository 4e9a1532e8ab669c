/*
 * Parcelable settings for a refill-balance launch: only fromResultDestinationId is required, and
 * the result key defaults to RESULT_NAVIGATION_KEY with phone auto-insert on.
 */
package kz.zalvafen.refillbalance.api.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.zalvafen.refillbalance.api.R

@Parcelize
data class RefillBalanceLauncher(
    val fromResultDestinationId: Int,
    val shouldSendResult: Boolean = false,
    val mainButtonTextRes: Int = R.string.mfs_refill_balance_return_to_main,
    val recipientPhone: String? = null,
    val amount: String? = null,
    val resultNavigationKey: String = RESULT_NAVIGATION_KEY,
    val shouldAutoInsertPhone: Boolean = true
) : Parcelable
