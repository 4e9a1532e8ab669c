/*
 * Decides whether fingerprint sign-in can be offered. This needs Android M or later, the
 * fingerprint system feature, and a BiometricManager check that returns BIOMETRIC_SUCCESS. Face
 * lock is never reported as available.
 */
package com.an.biometric.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.biometric.BiometricManager

object BiometricUtils {
    fun isFingerPrintSensorAvailable(context: Context): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val packageManager: PackageManager = context.packageManager
            (packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT) &&
                    isBiometricSensorAvailable(context))
        } else {
            false
        }
    }

    /**
     * Face lock is not supported; always returns false.
     * */
    fun isFaceLockSensorAvailable(context: Context): Boolean {
        return false
    }

    private fun isBiometricSensorAvailable(context: Context): Boolean {
        val biometricManager = BiometricManager.from(context)
        // Every other result code, such as no hardware or nothing enrolled, maps to false.
        return when (biometricManager.canAuthenticate()) {
            BiometricManager.BIOMETRIC_SUCCESS -> {
                true
            }
            else -> false
        }
    }
}
