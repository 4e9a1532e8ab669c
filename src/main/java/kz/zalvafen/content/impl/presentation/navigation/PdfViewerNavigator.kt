/*
 * Lets the PDF viewer close itself by navigating up through the Router.
 */
package kz.zalvafen.content.impl.presentation.navigation

import kz.zalvafen.core.ui.navigation.Router

class PdfViewerNavigator(
    private val router: Router
) {

    fun close() = router.navigateUp()
}
