package kz.talrevia.browser.api.root.presentation.feature

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Opens the in-app browser: [title] is shown in the toolbar, [url] is loaded in the WebView.
 * Parcelable so it travels as the "launcher" navigation argument of the browser screen.
 */
@Parcelize
data class BrowserLauncher(
    val title: String,
    val url: String,
) : Parcelable
