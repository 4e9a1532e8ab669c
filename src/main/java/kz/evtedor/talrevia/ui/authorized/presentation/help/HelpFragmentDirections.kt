/*
 * Builds the navigation request for the chat webview screen: the companion factory wraps a
 * ChatWebviewPageLauncher in a private NavDirections whose action id is R.id.toChatWebview and
 * whose bundle carries the launcher under the key "launcher".
 */
package kz.evtedor.talrevia.ui.authorized.presentation.help

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.ui.authorized.presentation.help.chat.ChatWebviewPageLauncher

class HelpFragmentDirections private constructor() {

    private data class ToChatWebview(val launcher: ChatWebviewPageLauncher) : NavDirections {
        override val actionId: Int = R.id.toChatWebview

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The type check runs each time arguments is read: Parcelable is tried before
                // Serializable, and a launcher class that implements neither throws here rather
                // than when the directions are created.
                if (Parcelable::class.java.isAssignableFrom(ChatWebviewPageLauncher::class.java)) {
                    result.putParcelable("launcher", launcher as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ChatWebviewPageLauncher::class.java)) {
                    result.putSerializable("launcher", launcher as Serializable)
                } else {
                    throw UnsupportedOperationException("${ChatWebviewPageLauncher::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun toChatWebview(launcher: ChatWebviewPageLauncher): NavDirections =
            ToChatWebview(launcher)
    }
}
