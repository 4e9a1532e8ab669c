/*
 * Holds the one required launcher argument for the questions screen and moves it to and from a
 * Bundle or a SavedStateHandle under the key "launcher". Writing checks at runtime whether
 * QuestionsTypeLauncher is Parcelable or Serializable and stores the value that way. Reading
 * accepts either kind and casts the value back. Both read paths throw IllegalArgumentException
 * when the key is missing or holds null. Every path throws UnsupportedOperationException if the
 * type is neither Parcelable nor Serializable.
 */
package kz.zalvafen.communication.faq.impl.presentation.screen.questions

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic
import kz.zalvafen.communication.faq.api.presentation.screen.questions.QuestionsTypeLauncher

data class QuestionsFragmentArgs(
  val launcher: QuestionsTypeLauncher
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type that implements both interfaces is stored with
    // putParcelable.
    if (Parcelable::class.java.isAssignableFrom(QuestionsTypeLauncher::class.java)) {
      result.putParcelable("launcher", this.launcher as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(QuestionsTypeLauncher::class.java)) {
      result.putSerializable("launcher", this.launcher as Serializable)
    } else {
      throw UnsupportedOperationException(QuestionsTypeLauncher::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(QuestionsTypeLauncher::class.java)) {
      // The same type test as toBundle picks the cast, and the value goes into the handle under
      // the same key.
      result.set("launcher", this.launcher as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(QuestionsTypeLauncher::class.java)) {
      result.set("launcher", this.launcher as Serializable)
    } else {
      throw UnsupportedOperationException(QuestionsTypeLauncher::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): QuestionsFragmentArgs {
      // The bundle gets this class's loader so that custom Parcelable classes can be unmarshalled
      // by bundle.get.
      bundle.setClassLoader(QuestionsFragmentArgs::class.java.classLoader)
      val __launcher : QuestionsTypeLauncher?
      if (bundle.containsKey("launcher")) {
        if (Parcelable::class.java.isAssignableFrom(QuestionsTypeLauncher::class.java) ||
            Serializable::class.java.isAssignableFrom(QuestionsTypeLauncher::class.java)) {
          // The stored value is cast straight back. Another type under this key ends in a
          // ClassCastException, not an IllegalArgumentException.
          __launcher = bundle.get("launcher") as QuestionsTypeLauncher?
        } else {
          throw UnsupportedOperationException(QuestionsTypeLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected, the same as a missing key.
        if (__launcher == null) {
          throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.")
        }
      } else {
        // The argument has no default, so a bundle without the key cannot build args.
        throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
      }
      return QuestionsFragmentArgs(__launcher)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): QuestionsFragmentArgs {
      // This path reads values straight from the handle and sets no class loader, unlike
      // fromBundle.
      val __launcher : QuestionsTypeLauncher?
      if (savedStateHandle.contains("launcher")) {
        if (Parcelable::class.java.isAssignableFrom(QuestionsTypeLauncher::class.java) ||
            Serializable::class.java.isAssignableFrom(QuestionsTypeLauncher::class.java)) {
          __launcher = savedStateHandle.get<QuestionsTypeLauncher?>("launcher")
        } else {
          throw UnsupportedOperationException(QuestionsTypeLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__launcher == null) {
          // Same null check as fromBundle, so both sources give a non-null launcher or throw.
          throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
      }
      return QuestionsFragmentArgs(__launcher)
    }
  }
}
