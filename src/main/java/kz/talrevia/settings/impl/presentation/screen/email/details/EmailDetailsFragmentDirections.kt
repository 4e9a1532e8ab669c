/*
 * Builds the navigation actions that leave the email details screen. Each public factory wraps a
 * launcher in a private NavDirections object that pairs an action id with a Bundle. The Bundle is
 * rebuilt each time arguments is read. It stores the launcher under the key "launcher" as
 * Parcelable or as Serializable, chosen by the launcher's declared class, and throws if the class
 * is neither.
 */
package kz.talrevia.settings.impl.presentation.screen.email.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.talrevia.settings.impl.R
import kz.talrevia.settings.impl.presentation.screen.email.editor.EmailEditorLauncher
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher

/**
 * The private constructor leaves the companion factories as the only entry point, and they return
 * plain NavDirections.
 */
class EmailDetailsFragmentDirections private constructor() {
    private data class ToEmailEditorScreen(val launcher: EmailEditorLauncher) : NavDirections {
        override val actionId = R.id.toEmailEditorScreen

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check uses the declared class, not the runtime object, so the branch is
                // fixed per type; Parcelable wins if both interfaces apply.
                if (Parcelable::class.java.isAssignableFrom(EmailEditorLauncher::class.java)) {
                    result.putParcelable("launcher", this.launcher as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(EmailEditorLauncher::class.java)) {
                    result.putSerializable("launcher", this.launcher as Serializable)
                } else {
                    throw UnsupportedOperationException(EmailEditorLauncher::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * This follows the same pattern under a different action id, with the same "launcher" key for
     * the destination to read.
     */
    private data class ToBottomSheetScreen(val launcher: BottomSheetLauncher) : NavDirections {
        override val actionId = R.id.toBottomSheetScreen

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(BottomSheetLauncher::class.java)) {
                    result.putParcelable("launcher", this.launcher as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BottomSheetLauncher::class.java)) {
                    result.putSerializable("launcher", this.launcher as Serializable)
                } else {
                    throw UnsupportedOperationException(BottomSheetLauncher::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun toEmailEditorScreen(launcher: EmailEditorLauncher): NavDirections =
            ToEmailEditorScreen(launcher)

        fun toBottomSheetScreen(launcher: BottomSheetLauncher): NavDirections =
            ToBottomSheetScreen(launcher)
    }
}
