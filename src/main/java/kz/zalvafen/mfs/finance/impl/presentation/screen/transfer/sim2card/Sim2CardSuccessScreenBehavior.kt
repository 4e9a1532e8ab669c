/*
 * Handles the success screen shown after a sim-to-card transfer. The primary button, the back
 * button and any banner that has at least one button all close the transfer flow through the
 * navigator. A banner click then runs the first button's action according to its type.
 * Dependencies come from Koin through lazy `inject()`, so the object keeps no state of its own and
 * is parcelled as a single marker int.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.transfer.sim2card

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.core.ui.deeplink.DeeplinkFlow
import kz.zalvafen.deeplinks.api.domain.repository.DeeplinkRepository
import kz.zalvafen.success.api.domain.model.Banner
import kz.zalvafen.success.api.presentation.screen.success.behavior.SuccessScreenBehavior
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Закрывает флоу перевода; при нажатии на баннер обрабатывает действие его первой кнопки
 */
internal class Sim2CardSuccessScreenBehavior : SuccessScreenBehavior, KoinComponent {

    private val navigator: Sim2CardSuccessScreenNavigator by inject()
    private val deeplinkFlow: DeeplinkFlow by inject()
    private val deeplinkRepository: DeeplinkRepository by inject()

    override suspend fun onPrimaryButtonClicked(
        actionType: Button.ActionType,
        action: String
    ) {
        navigator.closeSim2CardFlow()
    }

    override suspend fun onBannerClicked(banner: Banner) {
        // Only the first button is used; a banner with no buttons does nothing, and the flow stays
        // open.
        val button = banner.buttons.firstOrNull()

        // Кнопка есть, обрабатываем нажатие
        if (button != null) {
            // The flow is closed before the action runs, so the deeplink or browser is opened
            // after the transfer screens are popped.
            navigator.closeSim2CardFlow()
            button.handleAction()
        }
    }

    override suspend fun onBackPressed() {
        navigator.closeSim2CardFlow()
    }

    /**
     * NonCancellable lets the action, including the short-link lookup, finish even if the calling
     * coroutine is cancelled after the flow has just been closed.
     */
    private suspend fun Button.handleAction() = withContext(NonCancellable) {
        when (actionType) {
            Button.ActionType.DEEPLINK -> {
                // Получаем полный диплинк по короткой ссылке
                val longUrl = deeplinkRepository.getLongUrl(action).let(Uri::parse)
                deeplinkFlow.tryEmit(longUrl)
            }

            // A native action is emitted as it is, without the short-link lookup used for
            // DEEPLINK.
            Button.ActionType.NATIVE -> deeplinkFlow.tryEmit(action)
            Button.ActionType.WEB -> navigator.openBrowser(action)
            else -> Unit
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Sim2CardSuccessScreenBehavior> {
            override fun createFromParcel(parcel: Parcel): Sim2CardSuccessScreenBehavior {
                // Reads the marker int written by writeToParcel so the parcel position stays
                // consistent; no state is restored.
                parcel.readInt()
                return Sim2CardSuccessScreenBehavior()
            }
            override fun newArray(size: Int): Array<Sim2CardSuccessScreenBehavior?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0
    /**
     * Writes only one int, because the instance has no fields to save.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)
}
