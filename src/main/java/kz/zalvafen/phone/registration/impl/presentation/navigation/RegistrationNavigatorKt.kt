/*
 * Holds the result key shared by document scans, compiled into the RegistrationNavigatorKt class.
 */
@file:JvmName("RegistrationNavigatorKt")

package kz.zalvafen.phone.registration.impl.presentation.navigation

internal const val SCAN_DOCUMENT_RESULT_KEY = "scan_document_result_key"
