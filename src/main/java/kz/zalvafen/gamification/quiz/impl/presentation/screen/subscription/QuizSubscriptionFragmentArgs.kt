/*
 * Converts the subscription screen's single required argument, a QuizSubscriptionLauncher, between
 * a typed data class and either a navigation Bundle or a SavedStateHandle. toBundle and
 * toSavedStateHandle write the launcher under the "launcher" key. fromBundle and
 * fromSavedStateHandle read it back from that same key, so all four methods must keep that key
 * string identical. Each writer picks Parcelable or Serializable storage by checking the launcher
 * class at runtime. Each reader throws instead of falling back to a default.
 */
package kz.zalvafen.gamification.quiz.impl.presentation.screen.subscription

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * Because launcher is a non-null constructor parameter, every instance holds a launcher, and the
 * readers below enforce that when restoring.
 */
data class QuizSubscriptionFragmentArgs(
    val launcher: QuizSubscriptionLauncher
) : NavArgs {
    /**
     * The result holds only the launcher entry; for example, args built from
     * QuizSubscriptionLauncher(isTrialGame = true) round-trip through fromBundle to an equal
     * instance.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // QuizSubscriptionLauncher implements Parcelable via @Parcelize, so this branch stores it
        // with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(QuizSubscriptionLauncher::class.java)) {
            result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(QuizSubscriptionLauncher::class.java)) {
            result.putSerializable("launcher", this.launcher as Serializable)
        } else {
            throw UnsupportedOperationException(QuizSubscriptionLauncher::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Uses the same key and type checks as toBundle, so fromSavedStateHandle can read the launcher
     * back from the returned handle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(QuizSubscriptionLauncher::class.java)) {
            result.set("launcher", launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(QuizSubscriptionLauncher::class.java)) {
            result.set("launcher", launcher as Serializable)
        } else {
            throw UnsupportedOperationException(QuizSubscriptionLauncher::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QuizSubscriptionFragmentArgs {
            // Sets the class loader before any read so the Bundle can unparcel the launcher using
            // this module's classes.
            bundle.classLoader = QuizSubscriptionFragmentArgs::class.java.classLoader
            // Checks run in order: missing key, then unsupported launcher type, then a stored
            // null. Each one throws, and only a present, non-null launcher yields an instance.
            if (!bundle.containsKey("launcher")) {
                throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(QuizSubscriptionLauncher::class.java) &&
                !Serializable::class.java.isAssignableFrom(QuizSubscriptionLauncher::class.java)
            ) {
                throw UnsupportedOperationException(QuizSubscriptionLauncher::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                // The value is cast to the nullable type, so a stored null passes the cast and
                // reaches the null check, while a value of another type fails the cast with
                // ClassCastException.
                val launcher: QuizSubscriptionLauncher?
                launcher = bundle.get("launcher") as QuizSubscriptionLauncher?
                if (launcher == null) {
                    throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.")
                } else {
                    return QuizSubscriptionFragmentArgs(launcher)
                }

            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): QuizSubscriptionFragmentArgs {
            // Applies the same key, type and null checks as fromBundle but reads through the
            // handle, so no class loader is set here.
            if (!savedStateHandle.contains("launcher")) {
                throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(QuizSubscriptionLauncher::class.java) &&
                !Serializable::class.java.isAssignableFrom(QuizSubscriptionLauncher::class.java)
            ) {
                throw UnsupportedOperationException(
                    (QuizSubscriptionLauncher::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
                )
            } else {
                val launcher = savedStateHandle.get<QuizSubscriptionLauncher?>("launcher")
                if (launcher == null) {
                    throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value")
                } else {
                    return QuizSubscriptionFragmentArgs(launcher)
                }

            }
        }
    }
}
