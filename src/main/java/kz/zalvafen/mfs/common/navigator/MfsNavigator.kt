/*
 * Declares the entry points through which other features open mobile finance screens, passing a
 * title and service code, a result destination id, or a history item.
 */
package kz.zalvafen.mfs.common.navigator

import kz.zalvafen.mfs.common.presentation.model.history.HistoryDetailsUi

/**
 * Opens the screens of mobile finance from other features.
 */
interface MfsNavigator {

    fun openPhoneTransferScreen()

    fun openSimToCardScreen()

    fun openPaymentListScreen(toolbarTitle: String, serviceCode: String?)

    fun openRefillBalanceScreen(fromResultDestinationId: Int)

    fun openHistoryDetailsScreen(historyDetailsId: String?, historyDetailsUi: HistoryDetailsUi?)
}
