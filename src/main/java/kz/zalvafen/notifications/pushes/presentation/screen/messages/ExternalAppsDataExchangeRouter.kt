package kz.zalvafen.notifications.pushes.presentation.screen.messages

import android.content.Context
import android.content.Intent

private const val SHARE_MIME_TYPE = "text/plain"

/**
 * Passes a message's text to other apps through the system share sheet.
 */
class ExternalAppsDataExchangeRouter {

    fun share(title: String, body: String, context: Context) {
        val sendIntent = Intent(Intent.ACTION_SEND).apply {
            type = SHARE_MIME_TYPE
            putExtra(Intent.EXTRA_SUBJECT, title)
            putExtra(Intent.EXTRA_TEXT, body)
        }
        context.startActivity(Intent.createChooser(sendIntent, title))
    }
}
