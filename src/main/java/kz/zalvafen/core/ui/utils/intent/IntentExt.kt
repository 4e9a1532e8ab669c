package kz.zalvafen.core.ui.utils.intent

import android.content.Intent

/**
 * This string as a url to open in a browser app.
 */
fun String.getExternalBrowserIntent(): Intent = getExternalBrowserIntent(url = this)

/**
 * This string as an application id whose system settings screen to open.
 */
fun String.getSystemAppSettingsIntent(): Intent = getSystemAppSettingsIntent(applicationId = this)

/**
 * This string as a text to share.
 */
fun String.getSendTextIntent(title: String? = null): Intent =
    getSendTextIntent(text = this, title = title)
