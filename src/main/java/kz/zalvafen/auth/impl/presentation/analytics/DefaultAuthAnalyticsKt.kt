/*
 * Declares private string constants for analytics keys and values: status, success, error, router
 * and the login event name.
 */
@file:JvmName("DefaultAuthAnalyticsKt")

package kz.zalvafen.auth.impl.presentation.analytics

private const val AUTH_STATUS = "status"

private const val AUTH_SUCCESS = "success"

private const val AUTH_ERROR = "error"

private const val AUTH_ROUTER = "router"

private const val LOGIN_STATUS = "Login_Status"
