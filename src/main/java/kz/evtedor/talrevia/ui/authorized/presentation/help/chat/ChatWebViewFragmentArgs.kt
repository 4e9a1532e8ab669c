/*
 * Carries one required ChatWebviewPageLauncher argument between a navigation destination and
 * either a Bundle or a SavedStateHandle, stored under the key "launcher". toBundle and
 * toSavedStateHandle write it, and fromBundle and fromSavedStateHandle read it back, so the key
 * string must stay identical in all four. Each path checks at run time whether the launcher class
 * is Parcelable or Serializable and uses the matching storage. ChatWebviewPageLauncher implements
 * Parcelable, so the Parcelable branch is the one taken. Reading throws IllegalArgumentException
 * when the key is absent or holds null, because the argument has no default.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.help.chat

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class ChatWebViewFragmentArgs(
    val launcher: ChatWebviewPageLauncher
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a class implementing both would be stored
        // as a Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ChatWebviewPageLauncher::class.java)) {
            result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ChatWebviewPageLauncher::class.java)) {
            result.putSerializable("launcher", this.launcher as Serializable)
        } else {
            // Reached only if the launcher type implements neither interface; the current type
            // never gets here.
            throw UnsupportedOperationException(ChatWebviewPageLauncher::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ChatWebviewPageLauncher::class.java)) {
            result.set("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ChatWebviewPageLauncher::class.java)) {
            result.set("launcher", this.launcher as Serializable)
        } else {
            throw UnsupportedOperationException(ChatWebviewPageLauncher::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChatWebViewFragmentArgs {
            // Unparcelling needs a class loader that can see ChatWebviewPageLauncher, so the
            // loader of this class is set before any value is read.
            bundle.setClassLoader(ChatWebViewFragmentArgs::class.java.classLoader)
            // Declared without a value because every branch below either assigns it or throws,
            // which leaves it definitely assigned by the return.
            val __launcher : ChatWebviewPageLauncher?
            if (bundle.containsKey("launcher")) {
                if (Parcelable::class.java.isAssignableFrom(ChatWebviewPageLauncher::class.java) ||
                        Serializable::class.java.isAssignableFrom(ChatWebviewPageLauncher::class.java)) {
                    // The cast is to the nullable type, so a stored null passes the cast and is
                    // rejected by the explicit null check that follows.
                    __launcher = bundle.get("launcher") as ChatWebviewPageLauncher?
                } else {
                    throw UnsupportedOperationException(ChatWebviewPageLauncher::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // After this check the compiler treats the launcher as non-null, which the
                // non-null constructor parameter needs.
                if (__launcher == null) {
                    throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.")
                }
            } else {
                // With no default value, a missing key is an error rather than a fallback.
                throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
            }
            return ChatWebViewFragmentArgs(__launcher)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ChatWebViewFragmentArgs {
            val __launcher : ChatWebviewPageLauncher?
            if (savedStateHandle.contains("launcher")) {
                if (Parcelable::class.java.isAssignableFrom(ChatWebviewPageLauncher::class.java) ||
                        Serializable::class.java.isAssignableFrom(ChatWebviewPageLauncher::class.java)) {
                    // Same rules as fromBundle, but with no class loader step, because the handle
                    // holds the object itself rather than parcelled data.
                    __launcher = savedStateHandle.get<ChatWebviewPageLauncher?>("launcher")
                } else {
                    throw UnsupportedOperationException(ChatWebviewPageLauncher::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__launcher == null) {
                    throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
            }
            return ChatWebViewFragmentArgs(__launcher)
        }
    }
}
