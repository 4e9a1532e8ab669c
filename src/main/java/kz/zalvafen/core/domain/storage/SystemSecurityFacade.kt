/*
 * Reports whether the device is protected by a lock screen, choosing the KeyguardManager property
 * that the running SDK level provides.
 */
package kz.zalvafen.core.domain.storage

import android.app.KeyguardManager
import android.os.Build
import androidx.annotation.RequiresApi

class SystemSecurityFacade(private val keyguardManager: KeyguardManager) {

    fun isDeviceSecure(): Boolean {
        // isDeviceSecure exists only from API 23; older devices fall back to isKeyguardSecure.
        return if (hasMarshmallow()) {
            isDeviceSecureOnApiMOrBetterVersion()
        } else {
            isDeviceSecureOnApiLOrEarlierVersion()
        }
    }

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN)
    private fun isDeviceSecureOnApiLOrEarlierVersion(): Boolean {
        return keyguardManager.isKeyguardSecure
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun isDeviceSecureOnApiMOrBetterVersion(): Boolean {
        return keyguardManager.isDeviceSecure
    }

    fun hasMarshmallow(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
    }
}
