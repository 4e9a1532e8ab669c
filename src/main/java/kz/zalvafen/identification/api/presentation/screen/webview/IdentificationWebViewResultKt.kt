/*
 * Compile-time string key constant; JvmName fixes its Java facade class name.
 */
@file:JvmName("IdentificationWebViewResultKt")

package kz.zalvafen.identification.api.presentation.screen.webview

const val IDENTIFICATION_WEB_VIEW_RESULT_KEY = "IDENTIFICATION_WEB_VIEW_RESULT_KEY"
