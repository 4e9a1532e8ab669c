/*
 * Adds a Context extension that vibrates once for the given number of milliseconds, using the
 * one-shot effect at default amplitude on Android O and later and the older duration-only call
 * below it.
 */
package com.belrevo.pinview.utils.extension

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

fun Context.startVibrator(milliseconds: Long) {
    // The safe cast and safe calls make the function do nothing when no Vibrator service is
    // returned.
    val vibratorService = (getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator)

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        vibratorService?.vibrate(
            VibrationEffect.createOneShot(
                milliseconds,
                VibrationEffect.DEFAULT_AMPLITUDE
            )
        )
    } else {
        vibratorService?.vibrate(milliseconds)
    }
}
