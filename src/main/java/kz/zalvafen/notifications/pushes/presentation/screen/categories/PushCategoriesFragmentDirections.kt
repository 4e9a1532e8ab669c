/*
 * Creates the navigation directions for the three actions that leave the push categories screen.
 * The companion factories return either an argument-free action or a private data class that holds
 * a launcher and its action id. When navigation reads `arguments`, that class builds a new Bundle
 * on each read and stores the launcher under the key "launcher".
 */
package kz.zalvafen.notifications.pushes.presentation.screen.categories

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.zalvafen.notifications.pushes.presentation.screen.categories.mute.MuteCategoryLauncher
import kz.zalvafen.notifications.pushes.presentation.screen.messages.MessagesLauncher
import kz.zalvafen.push.notification.R

/**
 * The private constructor blocks instances, so callers use only the companion factories.
 */
class PushCategoriesFragmentDirections private constructor() {
    private data class ToMessagesFragment(
        val launcher: MessagesLauncher
    ) : NavDirections {
        /**
         * This id must match an action declared in the navigation resources.
         */
        override val actionId: Int = R.id.toMessagesFragment

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // This checks the declared launcher class, not the runtime object, so every call
                // takes the same branch for this type. Parcelable is checked before Serializable.
                if (Parcelable::class.java.isAssignableFrom(MessagesLauncher::class.java)) {
                    result.putParcelable("launcher", this.launcher as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MessagesLauncher::class.java)) {
                    result.putSerializable("launcher", this.launcher as Serializable)
                } else {
                    // This is reached only when the launcher type is neither Parcelable nor
                    // Serializable, and the message names that type.
                    throw UnsupportedOperationException(MessagesLauncher::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ToMuteNotificationsPage(
        val launcher: MuteCategoryLauncher
    ) : NavDirections {
        override val actionId: Int = R.id.toMuteNotificationsPage

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // This follows the same order as ToMessagesFragment: Parcelable first, then
                // Serializable, otherwise throw.
                if (Parcelable::class.java.isAssignableFrom(MuteCategoryLauncher::class.java)) {
                    result.putParcelable("launcher", this.launcher as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MuteCategoryLauncher::class.java)) {
                    result.putSerializable("launcher", this.launcher as Serializable)
                } else {
                    throw UnsupportedOperationException(MuteCategoryLauncher::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        /**
         * This action carries no arguments, so its Bundle stays empty.
         */
        fun systemNotificationAlertBottomSheet(): NavDirections =
            ActionOnlyNavDirections(R.id.systemNotificationAlertBottomSheet)

        fun toMessagesFragment(launcher: MessagesLauncher): NavDirections = ToMessagesFragment(launcher)

        fun toMuteNotificationsPage(launcher: MuteCategoryLauncher): NavDirections =
            ToMuteNotificationsPage(launcher)
    }
}
