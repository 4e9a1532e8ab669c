/*
 * Shared request constants: header names, their fixed values, a gateway path segment, the
 * rate-limit status code and one error code.
 */
package kz.talrevia.core.api

const val GATEWAY_VALUE = "apigw/"

/**
 * Standard HTTP status for Too Many Requests.
 */
const val HTTP_TOO_MANY_REQUEST_CODE = 429

const val APPLICATION_JSON_VALUE = "application/json"
const val PLATFORM_ANDROID_VALUE = "ANDROID"
const val OPERATOR_TALREVIA_VALUE = "TALREVIA"
const val CLIENT_TYPE_MOBILE_VALUE = "MOBILE"

const val ERROR_CODE_INSUFFICIENT_FUNDS = "OS102"

const val CONTENT_TYPE_HEADER = "Content-Type"
const val ACCEPT_LANGUAGE_HEADER = "Accept-Language"
const val PLATFORM_HEADER = "platform"
const val MSISDN_HEADER = "X-Customer-Requested-MSISDN"
const val SUBSCRIBER_ID_HEADER = "X-Customer-Requested-Subscriber-Id"
const val APP_VERSION_HEADER = "appVersion"
const val OPERATOR_TYPE_HEADER = "operatorType"
const val CLIENT_TYPE_HEADER = "clientType"
const val DEVICE_ID_HEADER = "deviceId"

/**
 * X-prefixed twins of the plain headers above; CommonHeaderInterceptor sets both forms with the
 * same values.
 */
const val X_OPERATOR_TYPE_HEADER = "X-Operator-Type"
const val X_CLIENT_TYPE_HEADER = "X-Client-Type"
const val X_APP_VERSION_HEADER = "X-App-Version"
const val X_DEVICE_OS_HEADER = "X-Device-OS"
const val X_DEVICE_VERSION_HEADER = "X-Device-Version"
