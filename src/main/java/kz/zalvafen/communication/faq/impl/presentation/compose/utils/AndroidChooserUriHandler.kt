/*
 * Opens a URI by wrapping an ACTION_VIEW intent in a system chooser with no title, so the user
 * picks the app each time.
 */
package kz.zalvafen.communication.faq.impl.presentation.compose.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.compose.ui.platform.UriHandler

class AndroidChooserUriHandler(
    private val context: Context,
) : UriHandler {
    override fun openUri(uri: String) {
        context.startActivity(
            Intent.createChooser(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(uri),
                ),
                null,
            ),
        )
    }
}
