package kz.zalvafen.core.ui.utils.intent

import android.content.Intent
import android.net.Uri
import android.provider.Settings

private const val TEXT_MIME_TYPE = "text/plain"
private const val IMAGE_MIME_TYPE = "image/*"
private const val TEL_SCHEME = "tel:"
private const val PACKAGE_SCHEME = "package:"

/**
 * Opens uri in a browser app. With a dialogTitle the user picks the app from a chooser with that
 * title.
 */
fun getExternalBrowserIntent(uri: Uri, dialogTitle: String? = null): Intent =
    Intent(Intent.ACTION_VIEW, uri).withChooser(dialogTitle)

fun getExternalBrowserIntent(url: String, dialogTitle: String? = null): Intent =
    getExternalBrowserIntent(Uri.parse(url), dialogTitle)

/**
 * The system settings screen of the app with this application id (its permissions,
 * notifications).
 */
fun getSystemAppSettingsIntent(applicationId: String): Intent =
    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse(PACKAGE_SCHEME + applicationId))
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

/**
 * Shares text through the system share sheet, titled title when it is given.
 */
fun getSendTextIntent(text: String, title: String? = null): Intent =
    Intent.createChooser(
        Intent(Intent.ACTION_SEND)
            .setType(TEXT_MIME_TYPE)
            .putExtra(Intent.EXTRA_TEXT, text),
        title,
    )

/**
 * Shares an image through the system share sheet, with shareText as its message and dialogTitle
 * as the sheet's title when they are given.
 */
fun getSendImageIntent(
    imageUri: Uri,
    shareText: String? = null,
    dialogTitle: String? = null,
): Intent =
    Intent.createChooser(
        Intent(Intent.ACTION_SEND)
            .setType(IMAGE_MIME_TYPE)
            .putExtra(Intent.EXTRA_STREAM, imageUri)
            .apply { shareText?.let { putExtra(Intent.EXTRA_TEXT, it) } }
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION),
        dialogTitle,
    )

/**
 * Opens the dialer with the number filled in; phone may already start with "tel:".
 */
fun getDialerIntent(phone: String): Intent =
    Intent(
        Intent.ACTION_DIAL,
        Uri.fromParts("tel", phone.removePrefix(TEL_SCHEME), null),
    )

private fun Intent.withChooser(title: String?): Intent =
    if (title != null) Intent.createChooser(this, title) else this
