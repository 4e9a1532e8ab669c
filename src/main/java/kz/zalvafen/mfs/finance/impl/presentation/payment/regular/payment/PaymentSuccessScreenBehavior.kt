/*
 * Handles user actions on the payment success screen and can be sent through a Parcel. The primary
 * button, extra actions and the first banner button all go through handleNavigationByActionType,
 * which closes the payment flow and then navigates by action type. Favourites are saved when the
 * screen is cleared, based on the final switcher states, rather than on each toggle. Only the
 * three constructor values are parcelled, and the dependencies come lazily from Koin.
 */
package kz.zalvafen.mfs.finance.impl.presentation.payment.regular.payment

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import kz.zalvafen.core.domain.model.button.Button.ActionType
import kz.zalvafen.core.ui.deeplink.DeeplinkFlow
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.deeplinks.api.domain.repository.DeeplinkRepository
import kz.zalvafen.mfs.finance.impl.domain.analytics.FavoriteAnalytics
import kz.zalvafen.mfs.finance.impl.domain.repository.FavoriteRepository
import kz.zalvafen.mfs.finance.impl.presentation.navigation.payment.regular.MfsPaymentNavigation
import kz.zalvafen.mfs.finance.impl.presentation.navigation.payment.regular.MfsPaymentNavigator
import kz.zalvafen.success.api.domain.model.Banner
import kz.zalvafen.success.api.presentation.screen.success.behavior.SuccessScreenBehavior
import kz.zalvafen.success.api.presentation.screen.success.model.ExtraActionDvo
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Shared with PaymentResultLauncherFactory, which uses it to decide which extra action starts
 * checked.
 */
const val FAVOURITES_CODE = "favourites"

class PaymentSuccessScreenBehavior(
    internal val existInFavorites: Boolean,
    private val operationId: String,
    private val serviceCode: String
) : SuccessScreenBehavior, KoinComponent {

    private val deeplinkFlow by inject<DeeplinkFlow>()
    private val mfsPaymentNavigator by inject<MfsPaymentNavigator>()
    private val favoriteAnalytics by inject<FavoriteAnalytics>()
    private val favoriteRepository by inject<FavoriteRepository>()
    private val deeplinkRepository by inject<DeeplinkRepository>()

    override suspend fun onPrimaryButtonClicked(actionType: ActionType, action: String) {
        handleNavigationByActionType(actionType, action)
    }

    override suspend fun onExtraActionClicked(action: ExtraActionDvo) {
        handleNavigationByActionType(action.actionType, action.action)
    }

    override suspend fun onBannerClicked(banner: Banner) {
        // Only the first button counts; a banner with no buttons does nothing.
        val button = banner.buttons.firstOrNull()
        if (button != null) {
            handleNavigationByActionType(button.actionType, button.action)
        }
    }

    override suspend fun onBackPressed() {
        mfsPaymentNavigator.navigate(MfsPaymentNavigation.ClosePaymentFlow)
    }

    // Saves the payment to favorites if the "favourites" switcher was left checked
    override fun onCleared(switcherStates: Map<ExtraActionDvo, Boolean>) {
        // onCleared is not suspending, so the save runs in a coroutine launched on GlobalScope,
        // which is not tied to the screen's lifecycle.
        GlobalScope.launchSafe {
            // A missing "favourites" key or a false value both count as unchecked. Example: with
            // states {favourites: true} and existInFavorites false, the payment is saved.
            val action = switcherStates.keys.firstOrNull { it.code == "favourites" }

            val isChecked = if (action != null) {
                switcherStates[action] == true
            } else {
                false
            }

            // Nothing here remembers an earlier save, so each onCleared call with a checked
            // switcher tries to save again.
            if (isChecked && !existInFavorites) {
                savePaymentToFavorites()
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The order must match createFromParcel: a favourites int, then operationId, then
        // serviceCode.
        dest.writeInt(if (existInFavorites) 1 else 0)
        dest.writeString(operationId)
        dest.writeString(serviceCode)
    }

    // Runs in NonCancellable so navigation completes even after the screen's scope is cancelled
    private suspend fun handleNavigationByActionType(actionType: ActionType, action: String) {
        withContext(NonCancellable) {
            mfsPaymentNavigator.navigate(MfsPaymentNavigation.ClosePaymentFlow)

            when (actionType) {
                ActionType.NATIVE -> {
                    deeplinkFlow.tryEmit(action)
                }
                ActionType.DEEPLINK -> {
                    val responseUrl = deeplinkRepository.getLongUrl(action)
                    deeplinkFlow.tryEmit(Uri.parse(responseUrl))
                }
                ActionType.WEB -> {
                   mfsPaymentNavigator.navigate(MfsPaymentNavigation.OpenBrowser(action))
                }
                else -> Unit
            }
        }
    }

    internal suspend fun savePaymentToFavorites() {
        // A non-numeric operationId skips both the analytics event and the save.
        operationId.toLongOrNull()?.let { operationId ->
            favoriteAnalytics.onAddFavoriteAction(serviceCode)
            favoriteRepository.savePayment(operationId)
        }
    }

    /**
     * Naming the companion CREATOR gives the class a static CREATOR field, which Android's
     * Parcelable lookup reads.
     */
    companion object CREATOR : Parcelable.Creator<PaymentSuccessScreenBehavior> {
        override fun createFromParcel(parcel: Parcel): PaymentSuccessScreenBehavior {
            return PaymentSuccessScreenBehavior(
                existInFavorites = parcel.readInt() != 0,
                operationId = parcel.readString()!!,
                serviceCode = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PaymentSuccessScreenBehavior?> {
            return arrayOfNulls(size)
        }
    }
}
