/*
 * Defines what the resource transfer success screen does when its primary button is pressed, which
 * is to open the resource transfer main screen. It is Parcelable but holds no data, so it writes
 * one marker int that its creator reads back and ignores.
 */
package kz.talrevia.resource.transfer.impl.presentation.screen.success

import android.os.Parcel
import android.os.Parcelable

import kz.talrevia.resource.transfer.api.presentation.screen.main.ResourceTransferMainLauncher
import kz.talrevia.resource.transfer.impl.presentation.navigation.ResourceTransferNavigator
import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.success.api.presentation.screen.success.behavior.SuccessScreenBehavior

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class ResourceTransferSuccessScreenBehavior : SuccessScreenBehavior, KoinComponent {

    /**
     * Koin's inject is lazy, so the navigator is resolved only on the first click, not when the
     * object is created from a parcel.
     */
    private val navigator: ResourceTransferNavigator by inject()

    /**
     * Both arguments are ignored, and each click opens the main screen with a default launcher.
     */
    override suspend fun onPrimaryButtonClicked(
        actionType: Button.ActionType,
        action: String
    ) {
        navigator.openResourceTransferMainScreen(ResourceTransferMainLauncher())
    }

    override fun describeContents(): Int = 0

    // The behavior has no state; only a presence marker is written.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ResourceTransferSuccessScreenBehavior> = Creator()
    }

    class Creator : Parcelable.Creator<ResourceTransferSuccessScreenBehavior> {
        override fun createFromParcel(parcel: Parcel): ResourceTransferSuccessScreenBehavior {
            // Reads the marker so the parcel position matches what writeToParcel wrote; the value
            // itself is not used.
            parcel.readInt()
            return ResourceTransferSuccessScreenBehavior()
        }

        override fun newArray(size: Int): Array<ResourceTransferSuccessScreenBehavior?> =
            arrayOfNulls(size)
    }
}
