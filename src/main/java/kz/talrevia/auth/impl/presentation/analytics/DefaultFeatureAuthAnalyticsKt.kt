/*
 * Holds the event names, parameter keys and outcome values shared by the auth analytics class.
 * SUCCESS is used both by status-keyed events, paired with FAILED, and by responseCode-keyed
 * events, paired with ERROR.
 */
@file:JvmName("DefaultFeatureAuthAnalyticsKt")

package kz.talrevia.auth.impl.presentation.analytics

/**
 * Sent as a pair with the value below on every OTP and password-creation event.
 */
internal const val AMPLITUDE_EVENT_VERSION_KEY = "VERSION"

internal const val AMPLITUDE_EVENT_VERSION_NAME = "1"

internal const val STATUS = "status"

internal const val SUCCESS = "success"

internal const val FAILED = "failed"

internal const val OTP_INPUT_CONFIRM = "OTP_Input_Confirm"

internal const val OTP_INPUT_RETRY = "OTP_Input_Retry"

internal const val CREATE_PASSWORD_ENTER_SEND_PASS_KEY = "CreatePassword_Enter_SendPassKey"

internal const val AUTHORIZATION_ENTER_BY_PASSWORD_KEY = "Authorization_Bypassword_Click"

internal const val RESPONSE_CODE = "responseCode"

internal const val ERROR = "error"

internal const val MSISDN_PARAM_KEY = "msisdn"
