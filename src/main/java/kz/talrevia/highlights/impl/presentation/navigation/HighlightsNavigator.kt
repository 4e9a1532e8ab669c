/*
 * Maps highlights navigation requests onto the injected Router: navigating up, or starting an
 * external activity built from a URL or an image Uri.
 */
package kz.talrevia.highlights.impl.presentation.navigation

import android.net.Uri
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.core.ui.utils.intent.getExternalBrowserIntent
import kz.zalvafen.core.ui.utils.intent.getSendImageIntent

class HighlightsNavigator(
    private val router: Router
) {

    fun openPreviousScreen() = router.navigateUp()

    /**
     * Both intent helpers receive String.empty as the dialog title, so no custom title text is
     * passed.
     */
    fun openInBrowser(url: String) = router.startActivity(
        intent = getExternalBrowserIntent(
            url = url,
            dialogTitle = String.empty
        )
    )

    fun openSystemDialogForImageSharing(imageUri: Uri) = router.startActivity(
        intent = getSendImageIntent(
            imageUri = imageUri,
            dialogTitle = String.empty
        )
    )
}
