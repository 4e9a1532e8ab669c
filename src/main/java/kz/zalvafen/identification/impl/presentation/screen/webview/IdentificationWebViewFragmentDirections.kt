/*
 * Builds the navigation action to the result graph, packing the launcher into a Bundle under
 * "launcher".
 */
package kz.zalvafen.identification.impl.presentation.screen.webview

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import kz.zalvafen.identification.impl.R
import kz.zalvafen.result.api.presentation.launcher.ResultLauncher

/**
 * Navigation actions leaving the screen; each launcher travels under the key "launcher".
 */
object IdentificationWebViewFragmentDirections {

    fun toResultNavGraph(launcher: ResultLauncher): NavDirections =
        LauncherDirections(R.id.toResultNavGraph, Bundle().apply { putParcelable("launcher", launcher as Parcelable) })

    /**
     * Pairs an action id with ready-made arguments; as a data class it has value equality.
     */
    private data class LauncherDirections(
        override val actionId: Int,
        override val arguments: Bundle,
    ) : NavDirections
}
