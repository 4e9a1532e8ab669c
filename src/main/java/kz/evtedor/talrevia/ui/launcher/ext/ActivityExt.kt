/*
 * Switches which launcher component is active. If the requested one is not explicitly enabled,
 * every other ComponentType entry is disabled first and the requested one is then enabled, all
 * with DONT_KILL_APP so the process keeps running.
 */
package kz.evtedor.talrevia.ui.launcher.ext

import android.app.Activity
import android.content.ComponentName
import android.content.pm.PackageManager
import kz.evtedor.talrevia.ui.launcher.alias.ComponentType

fun Activity.changeEnabledComponent(type: ComponentType) {
    val currentActiveAliasState = packageManager.getComponentEnabledSetting(
        ComponentName(
            this@changeEnabledComponent,
            type.componentName
        )
    )

    // COMPONENT_ENABLED_STATE_DEFAULT also fails this check, so a component still at its manifest
    // state gets set explicitly. For example, WINTER at DEFAULT disables SPRING and DEFAULT, then
    // enables WINTER.
    if (currentActiveAliasState != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
        (ComponentType.entries - type).forEach {
            val componentName = ComponentName(this, it.componentName)
            packageManager.setComponentEnabledSetting(
                componentName,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP
            )
        }

        val componentName = ComponentName(this, type.componentName)
        packageManager.setComponentEnabledSetting(
            componentName,
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )
    }
}
