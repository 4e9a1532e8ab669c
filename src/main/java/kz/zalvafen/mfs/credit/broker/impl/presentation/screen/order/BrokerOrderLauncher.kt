/*
 * Bundles the order and language that open the order screen, parcelable so they can travel as
 * navigation arguments.
 */
package kz.zalvafen.mfs.credit.broker.impl.presentation.screen.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.zalvafen.core.domain.model.Language
import kz.zalvafen.mfs.credit.broker.impl.presentation.model.OrderDvo

@Parcelize
data class BrokerOrderLauncher(
    val order: OrderDvo,
    val language: Language
) : Parcelable
