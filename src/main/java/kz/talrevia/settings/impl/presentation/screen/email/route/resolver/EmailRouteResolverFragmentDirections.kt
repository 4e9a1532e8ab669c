/*
 * Defines the navigation actions that leave the email route resolver screen. Each one pairs an
 * action id from R with a launcher for the target screen. Callers obtain them only through the
 * companion factories, typed as NavDirections, and hand them to navigation. When arguments is
 * read, the launcher is packed into a Bundle under the "launcher" key, as Parcelable if its type
 * allows and as Serializable otherwise.
 */
package kz.talrevia.settings.impl.presentation.screen.email.route.resolver

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.talrevia.settings.impl.R
import kz.talrevia.settings.impl.presentation.screen.email.details.EmailDetailsLauncher
import kz.talrevia.settings.impl.presentation.screen.email.editor.EmailEditorLauncher

/**
 * The private constructor leaves the companion factories as the only entry point.
 */
class EmailRouteResolverFragmentDirections private constructor() {

    private data class ToEmailEditorScreen(val launcher: EmailEditorLauncher) : NavDirections {

        override val actionId: Int = R.id.toEmailEditorScreen

        /**
         * The getter builds a new Bundle on every read, so changing one returned bundle does not
         * affect later reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable wins when the type implements both, matching how the args class
                // writes its own launcher.
                if (Parcelable::class.java.isAssignableFrom(EmailEditorLauncher::class.java)) {
                    result.putParcelable("launcher", this.launcher as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(EmailEditorLauncher::class.java)) {
                    result.putSerializable("launcher", this.launcher as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        EmailEditorLauncher::class.java.name + " must implement Parcelable or " +
                            "Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    /**
     * This mirrors ToEmailEditorScreen but targets the details action with an
     * EmailDetailsLauncher.
     */
    private data class ToEmailDetailsScreen(val launcher: EmailDetailsLauncher) : NavDirections {

        override val actionId: Int = R.id.toEmailDetailsScreen

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(EmailDetailsLauncher::class.java)) {
                    result.putParcelable("launcher", this.launcher as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(EmailDetailsLauncher::class.java)) {
                    result.putSerializable("launcher", this.launcher as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        EmailDetailsLauncher::class.java.name + " must implement Parcelable or " +
                            "Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    companion object {

        /**
         * Returning the NavDirections interface keeps the private data class hidden from callers.
         */
        fun toEmailEditorScreen(launcher: EmailEditorLauncher): NavDirections =
            ToEmailEditorScreen(launcher)

        fun toEmailDetailsScreen(launcher: EmailDetailsLauncher): NavDirections =
            ToEmailDetailsScreen(launcher)
    }
}
