/*
 * Parcelable argument that carries the order id into the broker statement screen.
 */
package kz.zalvafen.mfs.credit.broker.impl.presentation.screen.statement

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class BrokerStatementLauncher(val orderId: String) : Parcelable
