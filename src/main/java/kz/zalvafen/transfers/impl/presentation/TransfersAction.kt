/*
 * Lists the two user inputs the transfers screen reports: cancelling, or picking one transfer
 * item.
 */
package kz.zalvafen.transfers.impl.presentation

import kz.zalvafen.transfers.api.presentation.model.TransfersDvo

internal sealed interface TransfersAction {

	data object OnCancelButtonClicked : TransfersAction
	data class OnContentItemClicked(
		val item: TransfersDvo.Item,
	) : TransfersAction
}
