/*
 * Sealed set of screen actions, so a when over them can be exhaustive without an else branch.
 */
package kz.zalvafen.mfs.finance.impl.presentation.autorefill.service

import kz.zalvafen.core.domain.model.button.Button

sealed interface ServiceRefillAction {
	data object OnBackButtonClicked : ServiceRefillAction
	class OnButtonClicked(val button: Button) : ServiceRefillAction
	data object OnRefresh : ServiceRefillAction
	data object OnRetryClicked : ServiceRefillAction
	/**
	 * Handlers must type-check the untyped result.
	 */
	class OnResult(val result: Any) : ServiceRefillAction
	data object OnCardSelectClicked : ServiceRefillAction
	data object OnNewCardAdded : ServiceRefillAction
}
