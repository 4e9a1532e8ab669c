/*
 * Parcelable data passed as a navigation argument: order id, display texts, icon URL and timer
 * used to build the confirmation view model.
 */
package kz.zalvafen.mfs.credit.broker.impl.presentation.screen.confirmation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class BrokerConfirmationLauncher(
    val orderId: String,
    val title: String,
    val subtitle: String,
    val iconUrl: String,
    val timer: Int,
) : Parcelable
