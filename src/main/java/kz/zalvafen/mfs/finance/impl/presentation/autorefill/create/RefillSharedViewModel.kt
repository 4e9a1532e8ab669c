/*
 * Holds state shared by the refill screens. onLaunch copies the launcher's destination id and
 * inclusive flag into mutable fields. onRefreshData loads the user's cards, publishes them through
 * cards and reports the page-opened analytics event.
 */
package kz.zalvafen.mfs.finance.impl.presentation.autorefill.create

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.mfs.common.domain.model.card.Card
import kz.zalvafen.mfs.common.domain.repository.CardRepository
import kz.zalvafen.mfs.finance.impl.domain.analytics.RefillAnalytics

internal class RefillSharedViewModel(
    private val refillCardRepository: CardRepository,
    private val refillAnalytics: RefillAnalytics,
    private val nonCancellableScope: CoroutineScope = CoroutineScope(NonCancellable),
) : ViewModel() {

    var destinationId: Int = 0
    var inclusive: Boolean = false

    /**
     * Guards the page-opened event so that only the first refresh of this instance reports it,
     * whether that refresh succeeds or fails.
     */
    private val isAnalyticsSent = AtomicBoolean(false)

    private val _cards = MutableLiveData<List<Card>>()
    val cards: LiveData<List<Card>> = _cards

    fun onLaunch(launcher: RefillContainerLauncher) {
        destinationId = launcher.destinationId
        inclusive = launcher.inclusive
    }

    /**
     * By default this runs in a scope built on NonCancellable, so clearing the ViewModel does not
     * cancel a load already in progress.
     */
    fun onRefreshData(): Job =
        nonCancellableScope.launchSafe(
            onError = {
                if (isAnalyticsSent.compareAndSet(false, true).not()) return@launchSafe
                refillAnalytics.onSetRefillPageOpened(hasCards = false)
            },
        ) {
            val cards = refillCardRepository.getCards(null).cardList
            if (isAnalyticsSent.compareAndSet(false, true)) {
                refillAnalytics.onSetRefillPageOpened(hasCards = cards.isNotEmpty())
            }
            // postValue is used because it can be called from any thread.
            _cards.postValue(cards)
        }
}
