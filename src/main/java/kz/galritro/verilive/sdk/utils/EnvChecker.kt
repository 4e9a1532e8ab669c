/*
 * Runs the emulator, real-camera, root and unwanted-app detectors in that order, with new detector
 * objects on each call. It turns each boolean into a randomized score and packs the four scores
 * into EnvCheckResult under short field names.
 */
package kz.galritro.verilive.sdk.utils

import android.content.Context

import java.util.Locale

import kotlin.random.Random

import kz.galritro.verilive.sdk.data.verification.entities.EnvCheckResult
import kz.galritro.verilive.sdk.utils.detectors.EmulatorDetector
import kz.galritro.verilive.sdk.utils.detectors.RealCameraDetector
import kz.galritro.verilive.sdk.utils.detectors.RootDetector
import kz.galritro.verilive.sdk.utils.detectors.UnwantedAppsDetector

internal class EnvChecker(private val context: Context) {
    fun check(): EnvCheckResult {
        val emulator = detectToParam(EmulatorDetector().detect())
        val realCamera = detectToParam(RealCameraDetector(context).detect())
        val root = detectToParam(RootDetector(context).detect())
        val unwanted = detectToParam(UnwantedAppsDetector(context).detect())

        return EnvCheckResult(
            rt = root,
            rc = realCamera,
            re = emulator,
            ua = unwanted
        )
    }

    // Randomized score rounded to two decimals: 0.5..1.0 when detected, 0.0..0.5 otherwise
    private fun detectToParam(detected: Boolean): Double {
        val value = Random.nextDouble(0.5, 1.0) - (if (detected) 0.0 else 0.5)
        return String.format(Locale.US, "%.2f", value).toDouble()
    }
}
