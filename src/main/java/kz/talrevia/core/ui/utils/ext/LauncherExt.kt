package kz.talrevia.core.ui.utils.ext

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment

/**
 * The argument key under which a screen's launcher travels, the same as in the navigation graphs.
 */
const val LAUNCHER_KEY = "launcher"

/**
 * Puts [launcher] into this fragment's arguments, beside any arguments it already has.
 */
fun Fragment.setLauncher(launcher: Parcelable) {
    arguments = (arguments ?: Bundle()).apply { putParcelable(LAUNCHER_KEY, launcher) }
}

/**
 * The launcher stored in [arguments] by [setLauncher] or by navigation. Throws when there is none,
 * or when it is not a [T].
 */
@Suppress("UNCHECKED_CAST")
fun <T> getLauncher(arguments: Bundle): T {
    val launcher = BundleCompat.getParcelable(arguments, LAUNCHER_KEY, Parcelable::class.java)
        ?: error("No launcher in the arguments")
    return launcher as T
}
