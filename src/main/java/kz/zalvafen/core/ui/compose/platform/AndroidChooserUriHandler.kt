/*
 * Opens links through the system app chooser and remembers one handler per composition.
 */
package kz.zalvafen.core.ui.compose.platform

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.UriHandler

class AndroidChooserUriHandler(private val context: Context) : UriHandler {
    override fun openUri(uri: String) {
        val uriIntent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        // The chooser asks the user to pick an app each time, and a null title leaves the default
        // heading.
        context.startActivity(Intent.createChooser(uriIntent, null))
    }
}

@Composable
fun rememberChooserUriHandler(): UriHandler {
    val context = LocalContext.current
    // Since remember has no key, a later context keeps the first handler.
    return remember { AndroidChooserUriHandler(context) }
}
