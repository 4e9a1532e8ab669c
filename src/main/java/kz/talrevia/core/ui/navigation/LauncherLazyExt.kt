package kz.talrevia.core.ui.navigation

import androidx.fragment.app.Fragment

/**
 * This fragment's launcher, read from its arguments on first use (see setLauncher).
 */
fun <T> Fragment.launcherLazy(): Lazy<T> = LauncherLazy { requireArguments() }
