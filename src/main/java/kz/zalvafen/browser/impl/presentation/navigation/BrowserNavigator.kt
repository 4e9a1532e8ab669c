package kz.zalvafen.browser.impl.presentation.navigation

private const val PACKAGE = "package"
/**
 * Package name of the Android System WebView app.
 */
private const val WEB_VIEW_PACKAGE = "com.google.android.webview"
