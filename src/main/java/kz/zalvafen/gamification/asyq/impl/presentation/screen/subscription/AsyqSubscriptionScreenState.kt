/*
 * Names the three views the subscription screen can show: the starting state, a refill-balance
 * state carrying an AsyqSubscriptionException, or a list of subscription options.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.screen.subscription

import kz.zalvafen.gamification.asyq.impl.domain.exception.AsyqSubscriptionException
import kz.zalvafen.gamification.asyq.impl.domain.model.subscription.AsyqAvailableSubscriptions

public sealed interface AsyqSubscriptionScreenState {
    public data object Initial : AsyqSubscriptionScreenState

    public class RefillBalance(public val dialog: AsyqSubscriptionException) : AsyqSubscriptionScreenState

    public class SubscriptionOptions(
        public val options: List<AsyqAvailableSubscriptions.SubscriptionOption>
    ) : AsyqSubscriptionScreenState
}
