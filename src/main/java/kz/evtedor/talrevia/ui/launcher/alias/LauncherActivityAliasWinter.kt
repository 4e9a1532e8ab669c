package kz.evtedor.talrevia.ui.launcher.alias

import android.app.Activity

/**
 * Empty Activity subclass whose name serves as a launcher component name.
 */
class LauncherActivityAliasWinter : Activity()
// just alias class
