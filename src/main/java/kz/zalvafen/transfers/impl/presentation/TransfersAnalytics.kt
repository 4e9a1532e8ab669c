/*
 * Sends the transfers pop-up's click events through AnalyticsManager and tags each item click with
 * its transfer type.
 */
package kz.zalvafen.transfers.impl.presentation

import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager

internal class TransfersAnalytics(
	private val analyticsManager: AnalyticsManager,
) {
	/**
	 * The type string is passed through unchanged as the only parameter, under the transfer_type
	 * key.
	 */
	fun onTransferClicked(type: String) =
		analyticsManager.sendEvent(
			event = EVENT_TRANSFER_CLICK,
			params = mapOf(
				PARAM_TRANSFER_TYPE to type,
			),
		)

	fun onCancelClicked() =
		analyticsManager.sendEvent(
			event = EVENT_CANCEL_CLICK,
		)
}

private const val EVENT_TRANSFER_CLICK = "PopUp_Transfer_Click"
private const val EVENT_CANCEL_CLICK = "PopUp_Transfer_Cancel"
private const val PARAM_TRANSFER_TYPE = "transfer_type"
