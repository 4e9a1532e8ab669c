/*
 * Builds the navigation action that opens the add-contact-phone screen with a ContactPhoneLauncher
 * as its only argument. Callers use the companion factory, which wraps the launcher in a private
 * NavDirections data class; navigation then reads its action id and argument bundle.
 */
package kz.zalvafen.fmc.contact.phone.impl

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.zalvafen.fmc.contact.phone.api.presentation.screen.main.ContactPhoneLauncher

class ContactPhoneNavGraphDirections private constructor() {

    companion object {

        fun toAddContactPhoneScreen(
            launcher: ContactPhoneLauncher
        ): NavDirections =
            ToAddContactPhoneScreen(launcher)
    }

    private data class ToAddContactPhoneScreen(
        val launcher: ContactPhoneLauncher
    ) : NavDirections {
        override val actionId get() = R.id.toAddContactPhoneScreen

        override val arguments get() = Bundle().apply {
            when {
                // The launcher is stored under the key "launcher". Parcelable is checked first, so
                // a type that is both is stored as Parcelable, and a type that is neither throws
                // when the bundle is read.
                Parcelable::class.java.isAssignableFrom(ContactPhoneLauncher::class.java) -> putParcelable("launcher", this@ToAddContactPhoneScreen.launcher as Parcelable)
                Serializable::class.java.isAssignableFrom(ContactPhoneLauncher::class.java) -> putSerializable("launcher", this@ToAddContactPhoneScreen.launcher as Serializable)
                else -> throw UnsupportedOperationException(ContactPhoneLauncher::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }
}
