/*
 * Gives core code fixed application id and version values, plus the device's Android release
 * string read when the object is created.
 */
package kz.evtedor.talrevia.common

import android.os.Build
import kz.zalvafen.core.domain.config.AppConfigProvider

internal class DefaultAppConfigProvider : AppConfigProvider {

    override val applicationId: String = "kz.talrevia.app"
    override val versionCode: Int = 255
    override val versionName: String = "1.82.0"
    override val androidOsVersion: String = Build.VERSION.RELEASE
}
