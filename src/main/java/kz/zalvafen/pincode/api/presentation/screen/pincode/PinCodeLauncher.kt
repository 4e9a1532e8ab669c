package kz.zalvafen.pincode.api.presentation.screen.pincode

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import kz.zalvafen.pincode.api.presentation.model.PinCodeType

/**
 * Applies when the caller omits attemptCount; zero or negative counts are not rejected here.
 */
private const val DEFAULT_ATTEMPT_COUNT = 3

/**
 * Параметры запуска экрана с пин-кодом.
 *
 * @param type тип экрана с пин-кодом.
 * @param attemptCount количество попыток ввода пин-кода.
 */
@Parcelize
class PinCodeLauncher(
    val type: PinCodeType,
    val attemptCount: Int = DEFAULT_ATTEMPT_COUNT
) : Parcelable
