/*
 * Feeds a bottom sheet with a banner's title, description and button text; the primary button
 * closes the sheet, then posts the banner's redirect URL as a navigation result for the product
 * details screen.
 */
package kz.zalvafen.eshop.presentation.screen.products.details.banner

import androidx.navigation.NavController
import kotlinx.parcelize.Parcelize
import kz.zalvafen.common.bottomsheet.presentation.screen.behavior.BottomSheetBehavior
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@Parcelize
class BannerDetailsBottomSheetBehavior(
    private val titleText: String,
    private val descriptionText: String,
    private val buttonText: String,
    private val redirectUrl: String
) : BottomSheetBehavior, KoinComponent {

    /**
     * Injected lazily from Koin; only the four constructor strings are parcelled, not this field.
     */
    private val navigationResultManager: NavigationResultManager by inject()

    override val title: ResourceText get() = ResourceText.String(titleText)

    // Line breaks are rendered as HTML
    override val description: ResourceText get() = ResourceText.String(descriptionText.replace("\n", "<br>"))

    override val primaryButtonText: ResourceText get() = ResourceText.String(buttonText)

    override fun onNavigateAfterPrimaryButtonClicked(navController: NavController) {
        navController.navigateUp()
        // Receivers must listen on this same key to get the redirect URL.
        navigationResultManager.sendResult(
            BannerDetailsResult(redirectUrl),
            "PRODUCT_DETAILS_NAVIGATION_KEY"
        )
    }
}
