/*
 * Lists the one-shot commands that the view model sends to the fragment: open the contact or card
 * picker, show the add-card web page, or navigate to the result, success, code validation or back
 * destination. The fragment's handleEffect turns each one into a navigator call, except
 * OpenContactPicker, which starts the system contact picker.
 */
package kz.zalvafen.mfs.finance.impl.presentation.refill.balance

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.mfs.common.presentation.model.card.CardUi
import kz.zalvafen.mfs.finance.impl.presentation.result.ResultLauncher
import kz.zalvafen.mfs.finance.impl.presentation.sms.CodeValidationLauncher
import kz.zalvafen.success.api.presentation.screen.success.launcher.SuccessLauncher

sealed interface RefillBalanceEffect : DebounceEffect {

    object OpenContactPicker : RefillBalanceEffect

    class OpenCardPicker(
        val cards: List<CardUi>,
        val selectedCard: CardUi? = null,
    ) : RefillBalanceEffect

    /**
     * Passed unchanged into the Back navigation.
     */
    class NavigateBack(val shouldSendResult: Boolean) : RefillBalanceEffect

    class NavigateToResultPage(val resultLauncher: ResultLauncher) : RefillBalanceEffect

    class NavigateToSuccessPage(val launcher: SuccessLauncher) : RefillBalanceEffect

    class NavigateToCodeValidation(val launcher: CodeValidationLauncher) : RefillBalanceEffect

    class ShowAddCardWebView(val link: String) : RefillBalanceEffect

}
