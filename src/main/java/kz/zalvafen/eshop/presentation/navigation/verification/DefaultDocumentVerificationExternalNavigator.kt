/*
 * Handles the document-verification module's outward navigation through the shared router. One
 * method leaves verification for the number catalogue and the other goes to the main page. Each
 * call rewrites the back stack with popUpTo, so Back does not reopen the screen being left.
 */
package kz.zalvafen.eshop.presentation.navigation.verification

import androidx.core.os.bundleOf
import androidx.navigation.navOptions

import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.eshop.R
import kz.zalvafen.eshop.presentation.screen.mobile.numbers.catalogue.MobileNumbersCatalogueLauncher
import kz.zalvafen.mobile.number.api.presentation.navigation.DocumentVerificationExternalNavigator

class DefaultDocumentVerificationExternalNavigator(
    private val router: Router
) : DocumentVerificationExternalNavigator {

    override fun openMobileNumberCatalogueScreen() {
        // The catalogue gets a default-built launcher under the "launcher" key.
        router.navigate(
            resId = R.id.mobile_number_catalogue_page_destination,
            args = bundleOf(
                "launcher" to MobileNumbersCatalogueLauncher()
            ),
            navOptions = navOptions {
                // Popping the whole verification graph inclusively means Back from the catalogue
                // skips every verification screen.
                popUpTo(kz.zalvafen.mobile.number.api.R.id.mobile_number_verification_nav_graph) { inclusive = true }
            }
        )
    }

    override fun openMobileNumbersMainPage() {
        router.navigate(
            resId = R.id.mnp_main_page_destination,
            args = null,
            navOptions = navOptions {
                // Popping the main-page destination inclusively replaces any entry already on the
                // stack instead of stacking a second copy.
                popUpTo(R.id.mnp_main_page_destination) { inclusive = true }
            }
        )
    }
}
