/*
 * Converts the screen's single required argument, an AddPhoneNumberSetNameLauncher, to and from
 * the two forms navigation uses: a Bundle and a SavedStateHandle. toBundle and toSavedStateHandle
 * store the launcher under the key "launcher". The companion functions fromBundle and
 * fromSavedStateHandle read that same key back, so writers and readers must keep the key string in
 * step. Storage picks Parcelable when the launcher type implements it, and Serializable otherwise.
 * Reading fails with IllegalArgumentException when the key is absent or holds null.
 */
package kz.talrevia.account.management.impl.presentation.screen.add.setName

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class AddPhoneNumberSetNameFragmentArgs(val launcher: AddPhoneNumberSetNameLauncher) :
        NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // AddPhoneNumberSetNameLauncher is @Parcelize Parcelable, so this branch is the one taken.
        // The Serializable and exception branches apply only to a launcher type that is not
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(AddPhoneNumberSetNameLauncher::class.java)) {
            result.putParcelable("launcher", this.launcher as Parcelable)
        } else
                if (Serializable::class.java.isAssignableFrom(AddPhoneNumberSetNameLauncher::class.java)) {
            result.putSerializable("launcher", this.launcher as Serializable)
        } else {
            throw UnsupportedOperationException(AddPhoneNumberSetNameLauncher::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(AddPhoneNumberSetNameLauncher::class.java)) {
            // The value is stored as Parcelable so that the SavedStateHandle can persist it across
            // process recreation.
            result.set("launcher", this.launcher as Parcelable)
        } else
                if (Serializable::class.java.isAssignableFrom(AddPhoneNumberSetNameLauncher::class.java)) {
            result.set("launcher", this.launcher as Serializable)
        } else {
            throw UnsupportedOperationException(AddPhoneNumberSetNameLauncher::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddPhoneNumberSetNameFragmentArgs {
            // The bundle gets this class's class loader before reading, so the parcelled launcher
            // class can be found when the Bundle unparcels it.
            bundle.classLoader = AddPhoneNumberSetNameFragmentArgs::class.java.classLoader
            // The key-presence check comes first so that a missing argument is reported apart from
            // one present but null, which is checked below.
            if (!bundle.containsKey("launcher")) {
                throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(AddPhoneNumberSetNameLauncher::class.java)
                &&
                !Serializable::class.java.isAssignableFrom(AddPhoneNumberSetNameLauncher::class.java)
            ) {
                throw UnsupportedOperationException(AddPhoneNumberSetNameLauncher::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The nullable cast lets a stored null reach the explicit check below. A stored value
            // of another type fails here with ClassCastException.
            val launcher = bundle.get("launcher") as AddPhoneNumberSetNameLauncher?
            if (launcher == null) {
                throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.")
            }
            return AddPhoneNumberSetNameFragmentArgs(launcher)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddPhoneNumberSetNameFragmentArgs {
            // The presence check is repeated here because a SavedStateHandle restored from state
            // may lack the key even though navigation always supplies it.
            if (!savedStateHandle.contains("launcher")) {
                throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(AddPhoneNumberSetNameLauncher::class.java)
                &&
                !Serializable::class.java.isAssignableFrom(AddPhoneNumberSetNameLauncher::class.java)
            ) {
                throw UnsupportedOperationException(AddPhoneNumberSetNameLauncher::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // get is typed to the launcher, so a stored null comes back as null and is rejected on
            // the next line.
            val launcher = savedStateHandle.get<AddPhoneNumberSetNameLauncher?>("launcher")
            if (launcher == null) {
                throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value")
            }
            return AddPhoneNumberSetNameFragmentArgs(launcher)
        }
    }
}
