/*
 * Event names, parameter keys and parameter values shared by DefaultAuthAnalytics. Changing any of
 * these strings changes what AnalyticsManager receives, so data recorded under the old string will
 * no longer match the new one.
 */
package kz.talrevia.authorization.common.analytics

/**
 * User-property key set by onSetApplicationVersion; it is not the VERSION event parameter below.
 */
internal const val KEY_EVENT_APPLICATION_VERSION = "version"

internal const val AMPLITUDE_EVENT_VERSION_KEY = "VERSION"

/**
 * Fixed value sent under VERSION with most events; it is not the application version.
 */
internal const val AMPLITUDE_EVENT_VERSION_NAME = "1"

internal const val ACCOUNT_DEVICE_TYPE = "account_device_type"

internal const val STATUS = "status"

internal const val PHONE = "phone"

internal const val ROUTER = "router"

internal const val ACTION = "action"

internal const val SUCCESS = "success"

internal const val FAILED = "failed"

internal const val CREATED = "created"

internal const val SKIPPED = "skipped"

/**
 * Used only by onContinueWithPhoneError; the other failure methods use FAILED.
 */
internal const val ERROR = "error"

internal const val PASSWORD_GET_PASSWORD_SEND_OTP_KEY = "Password_GetPassword_SendOTP"

internal const val AUTHORIZATION_CONTINUE_SEND_PHONE = "Authorization_Continue_SendPhone"

internal const val AUTHORIZATION_ENTER_SEND_PASS_KEY = "Authorization_Enter_SendPassKey"

internal const val OTP_INPUT_CONFIRM = "OTP_Input_Confirm"

internal const val OTP_INPUT_RETRY = "OTP_Input_Retry"

internal const val CREATE_PASSWORD_ENTER_SEND_PASS_KEY = "CreatePassword_Enter_SendPassKey"

internal const val AUTHORIZATION_PIN_INPUT = "Authorization_PIN_Input"

internal const val AUTHORIZATION_PIN_SUCCESS = "Authorization_PIN_Success"

internal const val PIN_CODE_PIN_AUTH = "PinCode_PIN_Auth"

/**
 * The slash is part of the event name as it is sent.
 */
internal const val PIN_CODE_TOUCH_FACE_ID_AUTH = "PinCode_Touch/FaceId_Auth"

internal const val AUTHORIZATION_POPUP_FACE_TOUCH_ID = "Authorization_PopUpFaceTouchID_Click"

internal const val ACCEPT = "accept"

internal const val CLOSE = "close"

/**
 * Outcome key for the literal-name events in DefaultAuthAnalytics, used instead of STATUS.
 */
internal const val RESPONSE_CODE = "responseCode"
