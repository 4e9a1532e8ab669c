/*
 * Holds the single required launcher argument for the email route resolver screen and converts it
 * to and from a Bundle and a SavedStateHandle. fromBundle and fromSavedStateHandle read the value
 * stored under the "launcher" key and reject it if it is missing or null. toBundle and
 * toSavedStateHandle write it back under that same key. They store it as Parcelable when the
 * launcher type allows it, and as Serializable otherwise. The key string must match in every
 * reader and writer, or reading fails with "missing".
 */
package kz.talrevia.settings.impl.presentation.screen.email.route.resolver

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kz.talrevia.settings.api.presentation.screen.route.resolver.EmailRouteResolverLauncher

/**
 * Equality and copy come from the data class, so two args with equal launchers compare equal.
 */
data class EmailRouteResolverFragmentArgs(

    val launcher: EmailRouteResolverLauncher

) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): EmailRouteResolverFragmentArgs {
            // The bundle uses this class loader when it unparcels the launcher, so the launcher
            // class can be found.
            bundle.classLoader = EmailRouteResolverFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("launcher")) {
                throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
            }
            // This checks the declared launcher type, not the stored value, so it gives the same
            // result on every call.
            if (!Parcelable::class.java.isAssignableFrom(EmailRouteResolverLauncher::class.java) && !Serializable::class.java.isAssignableFrom(
                    EmailRouteResolverLauncher::class.java
                )
            ) {
                throw UnsupportedOperationException(
                    EmailRouteResolverLauncher::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // The cast targets a nullable type, so an explicitly stored null reaches the elvis and
            // gives the "non-null" message instead of a cast failure.
            val launcher = bundle["launcher"] as EmailRouteResolverLauncher?
                ?: throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.")
            return EmailRouteResolverFragmentArgs(launcher)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EmailRouteResolverFragmentArgs {
            // Checking for the key apart from the null check below keeps a missing key and an
            // explicit null as two distinct errors.
            if (!savedStateHandle.contains("launcher")) {
                throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(EmailRouteResolverLauncher::class.java) && !Serializable::class.java.isAssignableFrom(
                    EmailRouteResolverLauncher::class.java
                )
            ) {
                throw UnsupportedOperationException(
                    EmailRouteResolverLauncher::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // get returns null both for a stored null and for an absent key, but the contains
            // check above has already excluded the absent case.
            val launcher = savedStateHandle.get<EmailRouteResolverLauncher>("launcher")
                ?: throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value")
            return EmailRouteResolverFragmentArgs(launcher)
        }
    }

    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a launcher type implementing both interfaces is written
        // as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(EmailRouteResolverLauncher::class.java)) {
            result.putParcelable("launcher", this.launcher as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(EmailRouteResolverLauncher::class.java)) {
                throw UnsupportedOperationException(
                    EmailRouteResolverLauncher::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            result.putSerializable("launcher", this.launcher as Serializable)
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        // This is a fresh handle that is not attached to any ViewModel, holding only the launcher
        // entry.
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(EmailRouteResolverLauncher::class.java)) {
            result["launcher"] = this.launcher as Parcelable
        } else {
            if (!Serializable::class.java.isAssignableFrom(EmailRouteResolverLauncher::class.java)) {
                throw UnsupportedOperationException(
                    EmailRouteResolverLauncher::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            result["launcher"] = this.launcher as Serializable
        }
        return result
    }
}
