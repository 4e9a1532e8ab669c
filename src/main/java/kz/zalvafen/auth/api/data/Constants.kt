/*
 * Shared auth keys and header names, plus a session length of 15 * 60 * 1000 = 900,000 ms.
 */
package kz.zalvafen.auth.api.data

const val UNAUTHORIZED_RETROFIT = "UNAUTHORIZED_RETROFIT"

const val AUTH_INTERCEPTOR = "AUTH_INTERCEPTOR"

const val AUTHORIZATION_HEADER = "Authorization"

const val DEVICE_ID_HEADER = "deviceId"

const val USER_SESSION_MILLISEC = 15 * 60 * 1000L /*milliseconds in 15 minutes*/

const val FIREBASE_PERFORMANCE_INTERCEPTOR = "FIREBASE_PERFORMANCE_INTERCEPTOR"
