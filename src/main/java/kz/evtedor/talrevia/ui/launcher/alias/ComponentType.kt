/*
 * Maps each switchable launcher entry to the class name that identifies its component when it is
 * enabled or disabled.
 */
package kz.evtedor.talrevia.ui.launcher.alias

import kz.evtedor.talrevia.ui.launcher.LauncherActivity

enum class ComponentType(val componentName: String) {
    WINTER(LauncherActivityAliasWinter::class.java.name),
    SPRING(LauncherActivityAliasSpring::class.java.name),
    DEFAULT(LauncherActivity::class.java.name);
}
