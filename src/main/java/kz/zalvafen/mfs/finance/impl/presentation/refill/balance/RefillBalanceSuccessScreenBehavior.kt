/*
 * Defines how the success screen of the refill balance flow reacts to buttons, banners, switchers
 * and being cleared. It is parcelable, so only the four constructor values travel with it, and the
 * injected dependencies are resolved lazily from Koin on first use. Every button, banner and extra
 * action goes through handleNavigationByActionType: it may send a PaymentResult, closes the refill
 * flow, and then routes the action by its type. When the screen is cleared, the final state of the
 * save-card switcher decides, through saveCard, whether analytics are reported and whether the
 * card with cardId is deleted.
 */
package kz.zalvafen.mfs.finance.impl.presentation.refill.balance

import android.net.Uri
import androidx.annotation.VisibleForTesting
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.core.ui.deeplink.DeeplinkFlow
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.deeplinks.api.domain.repository.DeeplinkRepository
import kz.zalvafen.mfs.common.domain.repository.CardRepository
import kz.zalvafen.mfs.finance.api.presentation.analytics.refill.RefillBalanceAnalytics
import kz.zalvafen.mfs.finance.impl.presentation.navigation.refill.balance.RefillBalanceGlobalNavigator
import kz.zalvafen.refillbalance.api.presentation.model.PaymentResult
import kz.zalvafen.success.api.domain.model.Banner
import kz.zalvafen.success.api.presentation.screen.success.behavior.SuccessScreenBehavior
import kz.zalvafen.success.api.presentation.screen.success.model.ExtraActionDvo
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

const val SAVE_CARD_CODE = "saveCard"

@Parcelize
internal class RefillBalanceSuccessScreenBehavior(
    private val resultNavigationKey: String = "result_navigation_key",
    private val shouldSendResult: Boolean = false,
    @VisibleForTesting
    internal val shouldSaveCard: Boolean = false,
    private val cardId: String? = null,
) : SuccessScreenBehavior, KoinComponent {

    /**
     * The dependencies are excluded from the parcel; after restoring, each one is injected again
     * on first access.
     */
    @IgnoredOnParcel
    private val navigationResultManager: NavigationResultManager by inject()
    @IgnoredOnParcel
    private val refillBalanceGlobalNavigator: RefillBalanceGlobalNavigator by inject()
    @IgnoredOnParcel
    private val deeplinkRepository: DeeplinkRepository by inject()
    @IgnoredOnParcel
    private val deeplinkFlow: DeeplinkFlow by inject()
    @IgnoredOnParcel
    private val refillBalanceAnalytics: RefillBalanceAnalytics by inject()
    @IgnoredOnParcel
    private val cardRepository: CardRepository by inject()

    /**
     * Set by a toggle of any switcher, not only the save-card one, and read later in saveCard.
     * Because it is not parcelled, it starts as false again after the object is restored. It is
     * written from a suspend callback and read inside a GlobalScope coroutine, which may run on
     * different threads.
     */
    @IgnoredOnParcel
    private val hasSwitcherChanged = AtomicBoolean(false)

    override suspend fun onBackPressed() {
        // Back closes the whole flow, without sending a result and without running any action.
        refillBalanceGlobalNavigator.closeRefillBalanceFlow()
    }

    override suspend fun onBannerClicked(banner: Banner) {
        // Only the banner's first button counts; a banner with no buttons does nothing.
        val button = banner.buttons.firstOrNull()
        button?.let { handleNavigationByActionType(it.actionType, it.action) }
    }

    override suspend fun onExtraActionClicked(action: ExtraActionDvo) {
        handleNavigationByActionType(action.actionType, action.action)
    }

    override suspend fun onPrimaryButtonClicked(
        actionType: Button.ActionType,
        action: String,
    ) {
        handleNavigationByActionType(actionType, action)
    }

    override suspend fun onSwitcherChecked(action: ExtraActionDvo, isChecked: Boolean): Boolean {
        // Records that the user touched a switcher, then returns whatever the interface's default
        // decides.
        hasSwitcherChanged.set(true)
        return super.onSwitcherChecked(action, isChecked)
    }

    override fun onCleared(switcherStates: Map<ExtraActionDvo, Boolean>) {
        // onCleared is not a suspend function, so the work is launched in GlobalScope, which lets
        // it outlive the screen.
        GlobalScope.launchSafe {
            // If there is no switcher with this code, nothing happens: no analytics and no
            // deletion.
            val saveCardSwitcherId = switcherStates.keys.firstOrNull { it.code == "saveCard" }

            saveCardSwitcherId?.let { switcherId ->
                if (shouldSaveCard) {
                    // A missing state counts as unchecked. For example, with shouldSaveCard true
                    // and the switcher off, saveCard(false) runs, which reports analytics if a
                    // switcher was toggled and then deletes cardId.
                    val saveCard = switcherStates[switcherId] ?: false
                    saveCard(saveCard)
                }
            }
        }
    }

    /**
     * Отправляет аналитику переключателя (если он менялся) и удаляет привязку карты,
     * если сохранение карты отключено.
     */
    @VisibleForTesting
    internal suspend fun saveCard(isSwitcherChecked: Boolean) {
        // Analytics are sent only if the user toggled a switcher during this instance's lifetime.
        if (hasSwitcherChanged.get()) {
            refillBalanceAnalytics.onSwitcherClicked(isSwitcherChecked)
        }

        // An unchecked switcher removes the card's binding; a null cardId skips the deletion.
        if (!isSwitcherChecked) {
            cardId?.let { cardId ->
                cardRepository.deleteCard(cardId)
            }
        }
    }

    private suspend fun handleNavigationByActionType(actionType: Button.ActionType, action: String) {
        // Runs as NonCancellable, so the result, the flow closing and the routing still finish if
        // the calling coroutine is cancelled, for example while the flow is being closed.
        withContext(NonCancellable) {
            // The result is sent before the flow closes, and only if the launcher asked for it.
            if (shouldSendResult) {
                navigationResultManager.sendResult(PaymentResult(), resultNavigationKey)
            }
            // The flow is closed for every action type, including types that route nowhere
            // afterwards.
            refillBalanceGlobalNavigator.closeRefillBalanceFlow()
            when (actionType) {
                Button.ActionType.NATIVE -> {
                    // The raw action string is emitted; the Boolean returned by tryEmit is not
                    // checked.
                    deeplinkFlow.tryEmit(action)
                }

                Button.ActionType.DEEPLINK -> {
                    // The short link is first expanded to a full URL by the repository and then
                    // parsed into a Uri.
                    val url = deeplinkRepository.getLongUrl(action)
                    deeplinkFlow.tryEmit(Uri.parse(url))
                }

                Button.ActionType.WEB -> {
                    // The action string is opened in the browser as it is.
                    refillBalanceGlobalNavigator.openBrowser(action)
                }

                else -> Unit
            }
        }
    }
}
