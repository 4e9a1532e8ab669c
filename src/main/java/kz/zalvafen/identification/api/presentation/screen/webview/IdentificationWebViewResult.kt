/*
 * Carries one isSuccess flag as the web view screen's result.
 */
package kz.zalvafen.identification.api.presentation.screen.webview

data class IdentificationWebViewResult(val isSuccess: Boolean)
