/*
 * Handles user actions on the payment result screen and can be sent through a Parcel. Button,
 * banner and most chevron clicks go through handleNavigationByActionType, which closes the payment
 * flow and then opens a browser or emits a deeplink. A "showBottomSheet" chevron instead opens the
 * payment details. The favourites switcher saves the payment once per instance, guarded by
 * isFavoriteSaved. The Koin dependencies are not parcelled, and writeToParcel and CREATOR must
 * keep the same field order.
 */
package kz.zalvafen.mfs.finance.impl.presentation.payment.regular.payment

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.core.ui.deeplink.DeeplinkFlow
import kz.zalvafen.deeplinks.api.domain.repository.DeeplinkRepository
import kz.zalvafen.mfs.finance.impl.domain.analytics.FavoriteAnalytics
import kz.zalvafen.mfs.finance.impl.domain.repository.FavoriteRepository
import kz.zalvafen.mfs.finance.impl.presentation.navigation.payment.regular.MfsPaymentNavigation
import kz.zalvafen.mfs.finance.impl.presentation.navigation.payment.regular.MfsPaymentNavigator
import kz.zalvafen.mfs.finance.impl.presentation.payment.regular.details.PaymentDetailsLauncher
import kz.zalvafen.result.api.domain.model.Banner
import kz.zalvafen.result.api.presentation.behavior.ResultScreenBehavior
import kz.zalvafen.result.api.presentation.model.ChevronDvo
import kz.zalvafen.result.api.presentation.model.ExtraActionDvo
import kz.zalvafen.result.api.presentation.model.ScreenDvo
import kz.zalvafen.result.api.presentation.model.SwitcherDvo
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import kotlinx.parcelize.parcelableCreator
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlin.jvm.JvmField

private const val SHOW_BOTTOM_SHEET_ACTION = "showBottomSheet"

class PaymentResultScreenBehavior(
    override val screen: ScreenDvo,
    override val extraActions: List<ExtraActionDvo>,
    private val details: PaymentDetailsLauncher?,
    private val existInFavorites: Boolean,
    private val operationId: String,
    private val serviceCode: String,
) : ResultScreenBehavior, KoinComponent {

    /**
     * Injected lazily by Koin on first use, so an instance rebuilt from a Parcel resolves its
     * dependencies again instead of carrying them.
     */
    private val deeplinkFlow: DeeplinkFlow by inject()

    private val mfsPaymentNavigator: MfsPaymentNavigator by inject()

    private val favoriteAnalytics: FavoriteAnalytics by inject()

    private val favoriteRepository: FavoriteRepository by inject()

    private val deeplinkRepository: DeeplinkRepository by inject()

    override suspend fun onPrimaryButtonClicked(actionType: Button.ActionType, action: String) {
        handleNavigationByActionType(actionType, action)
    }

    override suspend fun onSecondaryButtonClicked(actionType: Button.ActionType, action: String) {
        handleNavigationByActionType(actionType, action)
    }

    override suspend fun onChevronClicked(chevronDvo: ChevronDvo) {
        // The details screen opens only when details is present; if it is null, this chevron does
        // nothing. Every other chevron action uses the shared navigation path.
        if (chevronDvo.action == "showBottomSheet") {
            details?.let { mfsPaymentNavigator.navigate(MfsPaymentNavigation.ToPaymentDetails(it)) }
        } else {
            handleNavigationByActionType(chevronDvo.actionType, chevronDvo.action)
        }
    }

    override suspend fun onBannerClicked(banner: Banner) {
        // A banner without a button is ignored.
        banner.button?.let {
            handleNavigationByActionType(it.actionType, it.action)
        }
    }

    /**
     * Not written to the Parcel, so an instance recreated from it starts at false again.
     */
    private var isFavoriteSaved: Boolean = false

    /**
     * isChecked is the switcher's state before the tap, and the method returns the toggled state.
     * Example: tapping an unchecked "favourites" switcher with existInFavorites false and nothing
     * saved yet calls savePaymentToFavorites and returns true. Unchecking it saves nothing and
     * returns false.
     */
    override suspend fun onSwitcherChecked(switcherDvo: SwitcherDvo): Boolean {
        val isChecked = switcherDvo.isChecked
        if (switcherDvo.action == FAVORITE_ACTION && !isChecked && shouldSaveToFavorites()) {
            savePaymentToFavorites()
        }
        return !isChecked
    }

    override suspend fun onBackPressed() {
        mfsPaymentNavigator.navigate(MfsPaymentNavigation.ClosePaymentFlow)
    }

    private fun shouldSaveToFavorites(): Boolean = !existInFavorites && !isFavoriteSaved

    private suspend fun savePaymentToFavorites() {
        // A non-numeric operationId skips the analytics event and the save, and it leaves
        // isFavoriteSaved false. The flag is set only after savePayment returns, so a throwing
        // save leaves it unset.
        operationId.toLongOrNull()?.let { id ->
            favoriteAnalytics.onAddFavoriteAction(serviceCode)
            favoriteRepository.savePayment(id)
            isFavoriteSaved = true
        }
    }

    /**
     * ClosePaymentFlow is always sent before the target navigation. NonCancellable lets the rest
     * of the block, including the suspending getLongUrl call, finish even if the calling coroutine
     * is cancelled in the meantime.
     */
    private suspend fun handleNavigationByActionType(actionType: Button.ActionType, action: String) =
        withContext(NonCancellable) {
            mfsPaymentNavigator.navigate(MfsPaymentNavigation.ClosePaymentFlow)
            when (actionType) {
                Button.ActionType.WEB -> mfsPaymentNavigator.navigate(MfsPaymentNavigation.OpenBrowser(action))
                Button.ActionType.DEEPLINK -> {
                    // DEEPLINK actions are resolved to a long URL through the repository and
                    // emitted as a Uri, while NATIVE actions are emitted as the raw string. Any
                    // other action type only closes the flow.
                    val deeplink = Uri.parse(deeplinkRepository.getLongUrl(action))
                    deeplinkFlow.tryEmit(deeplink)
                }

                Button.ActionType.NATIVE -> deeplinkFlow.tryEmit(action)
                else -> Unit
            }
        }

    companion object {

        /**
         * Only a switcher with this action triggers saving to favourites.
         */
        private const val FAVORITE_ACTION = "favourites"

        @JvmField
        val CREATOR: Parcelable.Creator<PaymentResultScreenBehavior> = object : Parcelable.Creator<PaymentResultScreenBehavior> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): PaymentResultScreenBehavior {
                // Reads fields in exactly the order writeToParcel writes them: screen, then action
                // count and values, then details flag and details, then the favourites int, then
                // operationId and serviceCode. A null string fails at the !!.
                return PaymentResultScreenBehavior(
                    parcel.readParcelable<ScreenDvo>(PaymentResultScreenBehavior::class.java.classLoader)!!,
                    List(parcel.readInt()) {
                        parcel.readValue(PaymentResultScreenBehavior::class.java.classLoader)
                    } as List<ExtraActionDvo>,
                    // A zero flag marks missing details
                    if (parcel.readInt() == 0) null else parcelableCreator<PaymentDetailsLauncher>().createFromParcel(parcel),
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<PaymentResultScreenBehavior?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(screen, flags)
        dest.writeInt(extraActions.size)
        for (extraAction in extraActions) {
            dest.writeValue(extraAction)
        }
        // The 0 or 1 flag lets createFromParcel know whether a details block follows.
        if (details == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            details.writeToParcel(dest, flags)
        }
        dest.writeInt(if (existInFavorites) 1 else 0)
        dest.writeString(operationId)
        dest.writeString(serviceCode)
    }
}
