/*
 * Wraps Router for the TV channel screen: going back, opening a URL in an external browser, and
 * opening the TV channel page.
 */
package kz.zalvafen.fmc.tv.impl.presentation.navigation

import android.net.Uri

import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.core.ui.utils.intent.getExternalBrowserIntent
import kz.zalvafen.fmc.tv.impl.presentation.screen.channel.TvChannelFragmentDirections

class TvChannelNavigator(
    private val router: Router,
) {

    fun openPreviousPage() {
        router.navigateUp()
    }

    fun openWebPage(url: String) {
        // The string is parsed as given, and Uri.parse does not check that it is well-formed.
        val intent = getExternalBrowserIntent(Uri.parse(url))
        router.startActivity(intent)
    }

    fun openTvChannelPage() {
        val action = TvChannelFragmentDirections.toTvChannelPage()
        router.navigate(action)
    }
}
