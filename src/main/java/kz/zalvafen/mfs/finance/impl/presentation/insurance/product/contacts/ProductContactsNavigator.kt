/*
 * Delegates closing to the supplied CloseableNavigator, and opens links in a browser through the
 * context of the NavController it is given.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.product.contacts

import androidx.navigation.NavController
import kz.zalvafen.core.ui.extension.openInBrowser
import kz.zalvafen.mfs.common.presentation.navigation.closeable.CloseableNavigator

internal class ProductContactsNavigator(
    private val navController: NavController,
    private val closeableNavigator: CloseableNavigator,
) : CloseableNavigator by closeableNavigator {
    fun openLink(link: String) {
        navController.context.openInBrowser(link)
    }
}
