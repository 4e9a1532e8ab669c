/*
 * Lists the steps the attempts-purchase dialog can be in. Hidden shows nothing, three steps carry
 * a page for loading, pack choice or confirmation, and one carries a subscription error.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.buyattempts

import kz.zalvafen.gamification.asyq.impl.domain.exception.AsyqSubscriptionException
import kz.zalvafen.gamification.asyq.impl.domain.model.buyattempts.AsyqBuyAttemptsInfo

internal sealed interface AsyqPurchaseDialogState {
    data object Hidden : AsyqPurchaseDialogState
    class Loading(val page: AsyqBuyAttemptsInfo.Page) : AsyqPurchaseDialogState
    class PackSelection(val page: AsyqBuyAttemptsInfo.Page) : AsyqPurchaseDialogState
    class Confirmation(val page: AsyqBuyAttemptsInfo.Page) : AsyqPurchaseDialogState
    /**
     * Holds the exception instead of a page; as the refill preview shows, the exception itself
     * carries the title, message and buttons.
     */
    class RefillBalance(val exception: AsyqSubscriptionException) : AsyqPurchaseDialogState
}
