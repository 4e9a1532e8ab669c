/*
 * Builds the navigation actions that open two bottom sheets from the blacklist screen. Each
 * companion factory wraps a launcher in a private NavDirections holder. The holder's actionId
 * picks the navigation action, and its arguments bundle carries the launcher under the key
 * "launcher". The bundle is rebuilt on every read of arguments, and a runtime type check chooses
 * how the launcher is stored.
 */
package kz.talrevia.tumar.impl.presentation.screen.blacklist.main

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.talrevia.tumar.api.presentation.navigation.TumarBlacklistDomainAddLauncher
import kz.talrevia.tumar.impl.R
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher

/**
 * The private constructor leaves the companion factories as the only way to get directions.
 */
internal class TumarBlacklistFragmentDirections private constructor() {

    private data class ToDeleteBottomSheet(
        val launcher: BottomSheetLauncher,
    ) : NavDirections {
        override val actionId: Int = R.id.toDeleteBottomSheet

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle get() =
            Bundle().apply {
                // Parcelable is checked before Serializable, so a type that implements both is
                // stored with putParcelable. If the type implements neither, reading arguments
                // throws UnsupportedOperationException. The check runs on the declared launcher
                // class, not on the instance's runtime class.
                when {
                    Parcelable::class.java.isAssignableFrom(BottomSheetLauncher::class.java) ->
                        putParcelable("launcher", launcher as Parcelable)
                    Serializable::class.java.isAssignableFrom(BottomSheetLauncher::class.java) ->
                        putSerializable("launcher", launcher as Serializable)
                    else -> throw UnsupportedOperationException(
                        BottomSheetLauncher::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }
    }

    private data class ToAddBottomSheet(
        val launcher: TumarBlacklistDomainAddLauncher,
    ) : NavDirections {
        override val actionId: Int = R.id.toAddBottomSheet

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle get() =
            Bundle().apply {
                // Same storage rule as the delete sheet, applied to the add launcher type under
                // the same "launcher" key.
                when {
                    Parcelable::class.java.isAssignableFrom(TumarBlacklistDomainAddLauncher::class.java) ->
                        putParcelable("launcher", launcher as Parcelable)
                    Serializable::class.java.isAssignableFrom(TumarBlacklistDomainAddLauncher::class.java) ->
                        putSerializable("launcher", launcher as Serializable)
                    else -> throw UnsupportedOperationException(
                        TumarBlacklistDomainAddLauncher::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }
    }

    companion object {
        /**
         * Returns the NavDirections interface, so callers never see the private holder classes.
         */
        fun toDeleteBottomSheet(launcher: BottomSheetLauncher): NavDirections =
            ToDeleteBottomSheet(
                launcher = launcher,
            )

        fun toAddBottomSheet(launcher: TumarBlacklistDomainAddLauncher): NavDirections =
            ToAddBottomSheet(
                launcher = launcher,
            )
    }
}
