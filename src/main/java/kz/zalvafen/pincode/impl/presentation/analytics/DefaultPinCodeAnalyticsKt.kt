/*
 * Shared event names and parameter keys and values for the pin-code analytics. JvmName sets the
 * Java facade class name to DefaultPinCodeAnalyticsKt.
 */
@file:JvmName("DefaultPinCodeAnalyticsKt")

package kz.zalvafen.pincode.impl.presentation.analytics

const val AMPLITUDE_EVENT_VERSION_KEY = "VERSION"
const val AMPLITUDE_EVENT_VERSION_NAME = "1"
const val STATUS = "status"
const val SUCCESS = "success"
const val FAILED = "failed"
const val PIN_CODE_PIN_AUTH = "PinCode_PIN_Auth"
const val PIN_CODE_TOUCH_FACE_ID_AUTH = "PinCode_Touch/FaceId_Auth"
