/*
 * Wraps a Router and a CloseableNavigator for the edit-person screen. A link opens through an
 * external-browser intent that the router starts. Both close operations pass unchanged to the
 * wrapped closeable navigator.
 */
package kz.zalvafen.mfs.edit.person.impl.presentation.screen.edit

import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.core.ui.utils.intent.getExternalBrowserIntent
import kz.zalvafen.mfs.common.presentation.navigation.closeable.CloseableNavigator

class EditPersonNavigator(
    private val router: Router,
    private val closeableNavigator: CloseableNavigator,
) : CloseableNavigator {

    fun openLink(link: String) {
        router.startActivity(intent = getExternalBrowserIntent(url = link))
    }

    override fun closeScreen() {
        closeableNavigator.closeScreen()
    }

    override fun closeScreenWithResult(result: Any, key: String) {
        closeableNavigator.closeScreenWithResult(result, key)
    }
}
