/*
 * Opens a link in an outside app by sending a view intent through the Router.
 */
package kz.zalvafen.content.impl.presentation.navigation

import android.content.Intent
import android.net.Uri
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.navigation.Router

class SupportContactsNavigator(
    private val router: Router
) {

    fun openBrowser(link: String) {
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        // The chooser's empty title still makes the user pick an app, even when a default handler
        // exists.
        val openNavigationMapsIntent = Intent.createChooser(browserIntent, String.empty)
        router.startActivity(openNavigationMapsIntent)
    }
}
