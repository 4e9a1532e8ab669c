/*
 * Drives the success screen at the end of a SIM-to-SIM transfer. It is parcelled with only three
 * values: the transfer id, the favorite id and the favorite flag. Its collaborators are injected
 * from Koin on first use rather than stored. Every button, banner and back press closes the flow
 * through the navigator. A banner additionally runs its first button's action. When the screen is
 * cleared, any change to the favourites switch is sent as a favorite operation result.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.transfer.sim2sim

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.core.ui.deeplink.DeeplinkFlow
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.deeplinks.api.domain.repository.DeeplinkRepository
import kz.zalvafen.mfs.finance.impl.domain.model.favorite.FavoriteOperation
import kz.zalvafen.success.api.domain.model.Banner
import kz.zalvafen.success.api.presentation.screen.success.behavior.SuccessScreenBehavior
import kz.zalvafen.success.api.presentation.screen.success.model.ExtraActionDvo

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

private const val CODE_FAVORITES = "favourites"

class Sim2SimSuccessScreenBehavior(
    private val transferId: Long,
    private val favoriteId: Long,
    private val isFavorite: Boolean
) : SuccessScreenBehavior, KoinComponent {

    /**
     * Lazily injected, so none of these are written to the parcel; a recreated instance resolves
     * them again.
     */
    internal val deeplinkFlow: DeeplinkFlow by inject()

    internal val deeplinkRepository: DeeplinkRepository by inject()

    internal val navigator: Sim2SimSuccessScreenNavigator by inject()

    private val navigationResultManager: NavigationResultManager by inject()

    override suspend fun onPrimaryButtonClicked(actionType: Button.ActionType, action: String) {
        navigator.closeSim2SimFlow()
    }

    override suspend fun onBannerClicked(banner: Banner) {
        // A banner without buttons does nothing, and does not even close the flow.
        banner.buttons.firstOrNull()?.let {
            navigator.closeSim2SimFlow()
            handleAction(it)
        }
    }

    override suspend fun onBackPressed() {
        navigator.closeSim2SimFlow()
    }

    // Reports a save/delete favorite operation if the favourites switcher state changed
    override fun onCleared(switcherStates: Map<ExtraActionDvo, Boolean>) {
        // The switch is matched by its code. For example, if isFavorite is false and the switch
        // ends true, SaveTransfer(transferId) is sent. If the switch is absent or unchanged,
        // nothing is sent.
        switcherStates.keys.firstOrNull { it.code == CODE_FAVORITES }?.let { action ->
            if (switcherStates[action] != isFavorite) {
                val operation = if (switcherStates[action] == true) {
                    FavoriteOperation.SaveTransfer(transferId)
                } else {
                    FavoriteOperation.DeleteFavorite(favoriteId)
                }
                navigationResultManager.sendResult(operation, key = FavoriteOperation::class.java.name)
            }
        }
    }

    /**
     * Runs under NonCancellable, so the action still completes if the caller's coroutine is
     * cancelled after the flow was closed.
     */
    private suspend fun handleAction(button: Button) = withContext(NonCancellable) {
        when (button.actionType) {
            // Deeplink actions are first resolved to a long URL, while native actions are emitted
            // as given. Other action types are ignored.
            Button.ActionType.DEEPLINK -> deeplinkFlow.tryEmit(Uri.parse(deeplinkRepository.getLongUrl(button.action)))
            Button.ActionType.NATIVE -> deeplinkFlow.tryEmit(button.action)
            Button.ActionType.WEB -> navigator.openBrowser(button.action)
            else -> Unit
        }
    }

    override fun describeContents(): Int = 0

    /**
     * The write order must match the read order in createFromParcel: transferId, favoriteId, then
     * the flag as 1 or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(transferId)
        dest.writeLong(favoriteId)
        dest.writeInt(if (isFavorite) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<Sim2SimSuccessScreenBehavior> {

        override fun createFromParcel(parcel: Parcel) =
            Sim2SimSuccessScreenBehavior(parcel.readLong(), parcel.readLong(), parcel.readInt() != 0)

        override fun newArray(size: Int) = arrayOfNulls<Sim2SimSuccessScreenBehavior>(size)
    }
}
