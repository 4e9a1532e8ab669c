/*
 * Builds the navigation actions that leave the messages screen: one to the browser and one to the
 * message offer bottom sheet. Each action pairs a destination id with a Bundle holding its
 * launcher under the key "launcher", using the same Parcelable-then-Serializable choice as the
 * screen's own argument class. Callers only get NavDirections from the companion factories.
 */
package kz.zalvafen.notifications.pushes.presentation.screen.messages

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.zalvafen.browser.api.presentation.screen.BrowserLauncher
import kz.zalvafen.notifications.pushes.presentation.screen.messages.offer.MessageOfferLauncher
import kz.zalvafen.push.notification.R

/**
 * The private constructor and private action classes leave the companion functions as the only way
 * to create directions.
 */
class MessagesFragmentDirections private constructor() {
    private data class ToBrowser(
        val launcher: BrowserLauncher
    ) : NavDirections {
        override val actionId: Int = R.id.toBrowser

        /**
         * The Bundle is rebuilt on every read of arguments rather than cached.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(BrowserLauncher::class.java)) {
                    result.putParcelable("launcher", this.launcher as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BrowserLauncher::class.java)) {
                    result.putSerializable("launcher", this.launcher as Serializable)
                } else {
                    throw UnsupportedOperationException(BrowserLauncher::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ToMessageOfferBottomSheet(
        val launcher: MessageOfferLauncher
    ) : NavDirections {
        /**
         * Destination id taken from the push notification module's resources.
         */
        override val actionId: Int = R.id.toMessageOfferBottomSheet

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(MessageOfferLauncher::class.java)) {
                    result.putParcelable("launcher", this.launcher as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MessageOfferLauncher::class.java)) {
                    result.putSerializable("launcher", this.launcher as Serializable)
                } else {
                    throw UnsupportedOperationException(MessageOfferLauncher::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        /**
         * Returning the NavDirections interface keeps the concrete action type hidden from
         * callers.
         */
        fun toBrowser(launcher: BrowserLauncher): NavDirections = ToBrowser(launcher)

        fun toMessageOfferBottomSheet(launcher: MessageOfferLauncher): NavDirections =
                ToMessageOfferBottomSheet(launcher)
    }
}
