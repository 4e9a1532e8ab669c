package com.belrevo.pinview

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Parcelable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.GridLayout
import android.widget.LinearLayout
import com.belrevo.pinview.utils.extension.startVibrator
import kotlinx.parcelize.Parcelize

/**
 * A PIN keypad: a row of dots that fill as digits are typed, the digit keys, a fingerprint key and
 * a delete key. When PIN_LENGTH digits are typed, the callback gets the current PinState and the
 * code; the fingerprint key reports PinState.FINGER_PRINT with an empty code. A code created (CREATE)
 * moves the keypad on to its confirmation (CONFIRM), from empty.
 */
class PinCustomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Parcelable, so a screen can hand the PIN screen its mode in an intent or a bundle.
     */
    @Parcelize
    enum class PinState : Parcelable {
        CREATE,
        CONFIRM,
        AUTH,
        ACCESS,
        ACCESS_ACTION,
        CHANGE,
        CHANGE_PIN_CURRENT_PIN,
        CHANGE_PIN_NEW_PIN,
        CHANGE_PIN_CONFIRM_PIN,
        FINGER_PRINT
    }

    private val code = StringBuilder()
    private var pinState = PinState.AUTH
    private var callback: ((PinState, String) -> Unit)? = null
    private var isTouchIdPermissionGranted = false
    private var isBiometricHardwareAvailable = false

    private val dots = List(PIN_LENGTH) { View(context) }
    private val fingerPrintKey: Button

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        val dotsRow = LinearLayout(context).apply { gravity = Gravity.CENTER }
        dots.forEach { dot ->
            val size = dp(14)
            dotsRow.addView(dot, LayoutParams(size, size).apply { setMargins(dp(8), dp(8), dp(8), dp(8)) })
        }
        addView(dotsRow)
        val keys = GridLayout(context).apply { columnCount = 3 }
        (1..9).forEach { keys.addView(digitKey(it.toString())) }
        fingerPrintKey = Button(context).apply {
            text = "\u2611"
            setOnClickListener { callback?.invoke(PinState.FINGER_PRINT, "") }
        }
        keys.addView(fingerPrintKey)
        keys.addView(digitKey("0"))
        keys.addView(Button(context).apply {
            text = "\u232B"
            setOnClickListener { deleteDigit() }
        })
        addView(keys)
        controlBiometricValues()
        updateDots()
    }

    fun setPinStateCallback(callback: (PinState, String) -> Unit) {
        this.callback = callback
    }

    /**
     * Sets what the next full code is for, and starts it from empty.
     */
    fun setTypePin(state: PinState) {
        pinState = state
        controlBiometricValues()
        clearNumberText()
    }

    fun setTouchIdPermissionGranted(isGranted: Boolean) {
        isTouchIdPermissionGranted = isGranted
        controlBiometricValues()
    }

    /**
     * Tells the keypad whether the device has a fingerprint sensor or face unlock at all.
     */
    fun setDeviceHardwarePossibility(isFingerPrintSensorAvailable: Boolean, isFaceLockSensorAvailable: Boolean) {
        isBiometricHardwareAvailable = isFingerPrintSensorAvailable || isFaceLockSensorAvailable
        controlBiometricValues()
    }

    /**
     * Shows the fingerprint key only when the device has the hardware, fingerprint sign-in is
     * allowed and a code is asked for.
     */
    fun controlBiometricValues() {
        val asksForCode = pinState == PinState.AUTH || pinState == PinState.ACCESS || pinState == PinState.ACCESS_ACTION
        fingerPrintKey.visibility =
            if (isBiometricHardwareAvailable && isTouchIdPermissionGranted && asksForCode) View.VISIBLE else View.INVISIBLE
    }

    fun clearNumberText() {
        code.clear()
        updateDots()
    }

    /**
     * Shakes the dots and vibrates for a wrong code, then empties it.
     */
    fun makeAnimateDotes() {
        context.startVibrator(VIBRATION_MS)
        dots.forEach { dot ->
            dot.animate().translationX(dp(8).toFloat()).setDuration(60).withEndAction {
                dot.animate().translationX(0f).setDuration(60).start()
            }.start()
        }
        clearNumberText()
    }

    private fun digitKey(digit: String) = Button(context).apply {
        text = digit
        setOnClickListener { addDigit(digit) }
    }

    private fun addDigit(digit: String) {
        if (code.length >= PIN_LENGTH) return
        code.append(digit)
        updateDots()
        if (code.length < PIN_LENGTH) return
        val state = pinState
        val entered = code.toString()
        if (state == PinState.CREATE) setTypePin(PinState.CONFIRM)
        callback?.invoke(state, entered)
    }

    private fun deleteDigit() {
        if (code.isNotEmpty()) code.deleteCharAt(code.length - 1)
        updateDots()
    }

    private fun updateDots() {
        dots.forEachIndexed { index, dot ->
            dot.background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(if (index < code.length) Color.DKGRAY else Color.LTGRAY)
            }
        }
    }

    private fun dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()

    private companion object {
        const val PIN_LENGTH = 4
        const val VIBRATION_MS = 200L
    }
}
