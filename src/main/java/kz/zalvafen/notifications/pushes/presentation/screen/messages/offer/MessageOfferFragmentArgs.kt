/*
 * Turns the one required "launcher" argument into a Bundle or SavedStateHandle and reads it back
 * into a typed args object. The writers choose Parcelable or Serializable by checking the declared
 * MessageOfferLauncher class, not the runtime value. The readers throw IllegalArgumentException
 * when the key is absent or holds null, using a different message for each case. Both directions
 * use the same "launcher" key, so a toBundle result can be read by fromBundle and a
 * toSavedStateHandle result by fromSavedStateHandle.
 */
package kz.zalvafen.notifications.pushes.presentation.screen.messages.offer

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic

public data class MessageOfferFragmentArgs(
  public val launcher: MessageOfferLauncher,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // MessageOfferLauncher implements Parcelable, so this branch is the one taken; the
    // Serializable and exception branches are reached only by a type that lacks Parcelable.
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

  /**
   * Writes the same single "launcher" entry as toBundle, but into a SavedStateHandle, which
   * fromSavedStateHandle reads back.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(MessageOfferLauncher::class.java)) {
      result.set("launcher", this.launcher as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(MessageOfferLauncher::class.java)) {
      result.set("launcher", this.launcher as Serializable)
    } else {
      throw UnsupportedOperationException(MessageOfferLauncher::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): MessageOfferFragmentArgs {
      // The Bundle uses this class loader to find the app's Parcelable classes when it unparcels
      // the stored launcher, so it is set before any read.
      bundle.classLoader = MessageOfferFragmentArgs::class.java.classLoader
      val __launcher : MessageOfferLauncher?
      if (bundle.containsKey("launcher")) {
        if (Parcelable::class.java.isAssignableFrom(MessageOfferLauncher::class.java) ||
            Serializable::class.java.isAssignableFrom(MessageOfferLauncher::class.java)) {
          __launcher = bundle.get("launcher") as MessageOfferLauncher?
          if (__launcher == null) {
            throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(MessageOfferLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
      }
      return MessageOfferFragmentArgs(__launcher)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MessageOfferFragmentArgs {
      // Repeats the fromBundle checks in the same order, except the class loader step, which
      // applies only to a Bundle.
      val __launcher : MessageOfferLauncher?
      if (savedStateHandle.contains("launcher")) {
        if (Parcelable::class.java.isAssignableFrom(MessageOfferLauncher::class.java) ||
            Serializable::class.java.isAssignableFrom(MessageOfferLauncher::class.java)) {
          __launcher = savedStateHandle["launcher"]
          if (__launcher == null) {
            throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(MessageOfferLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
      }
      return MessageOfferFragmentArgs(__launcher)
    }
  }
}
