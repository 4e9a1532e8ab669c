/*
 * Lists one-off commands for the transfers screen: opening the phone, SIM-to-card or payment list
 * screens, or closing with or without a result.
 */
package kz.zalvafen.transfers.impl.presentation

import kz.zalvafen.transfers.api.presentation.TransfersResult

internal sealed interface TransfersEffect {
	data object OpenPhoneTransferScreen : TransfersEffect
	data object OpenSimToCardScreen : TransfersEffect

	/**
	 * Carries the title and code that the payment list screen is opened with.
	 */
	data class OpenPaymentListScreen(
		val title: String,
		val code: String,
	) : TransfersEffect

	data class CloseScreenWithResult(val result: TransfersResult) : TransfersEffect
	data object CloseScreen : TransfersEffect
}
