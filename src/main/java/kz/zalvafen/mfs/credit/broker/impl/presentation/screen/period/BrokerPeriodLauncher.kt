/*
 * Packs a result key, a title and the choosable input items into a Parcelable for launching the
 * period screen.
 */
package kz.zalvafen.mfs.credit.broker.impl.presentation.screen.period

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.zalvafen.mfs.credit.broker.impl.presentation.model.OrderDvo

@Parcelize
data class BrokerPeriodLauncher(
    val resultKey: String,
    val title: String,
    val items: List<OrderDvo.InputItemDvo>,
): Parcelable
