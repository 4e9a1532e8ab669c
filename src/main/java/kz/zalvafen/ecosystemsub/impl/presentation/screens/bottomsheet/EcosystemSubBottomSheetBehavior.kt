/*
 * Turns plain title, subtitle, icon URL and button label and action strings into the content a
 * bottom sheet shows, and handles its button clicks. The layout follows the icon: with no URL the
 * sheet is left-aligned and has no image, otherwise it is centered with the image scaled to fit. A
 * click posts an EcosystemSubNavigationResult carrying that button's action under a shared key,
 * then navigates up, so whoever listens on that key gets the chosen action after the sheet closes.
 */
package kz.zalvafen.ecosystemsub.impl.presentation.screens.bottomsheet

import androidx.compose.ui.layout.ContentScale
import androidx.navigation.NavController

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

import kz.zalvafen.common.bottomsheet.presentation.model.BottomSheetImage
import kz.zalvafen.common.bottomsheet.presentation.screen.behavior.BottomSheetBehavior
import kz.zalvafen.core.ui.compose.widget.lce.ResourceImage
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.ecosystemsub.impl.presentation.navigation.EcosystemSubNavigationResult

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Any reader of the button result has to use this same key, or it will not receive the action.
 */
const val ECOSYSTEM_BOTTOM_SHEET_NAVIGATION_RESULT_KEY = "ECOSYSTEM_BOTTOM_SHEET_NAVIGATION_RESULT_KEY"

@Parcelize
internal class EcosystemSubBottomSheetBehavior(
    private val titleText: String,
    private val subtitleText: String,
    private val iconUrl: String?,
    private val primaryButtonLabel: String,
    private val primaryButtonAction: String,
    private val secondaryButtonLabel: String?,
    private val secondaryButtonAction: String?,
) : BottomSheetBehavior, KoinComponent {

    /**
     * Kept out of the parcel and resolved lazily from Koin on first use, so a restored instance
     * gets it again.
     */
    @IgnoredOnParcel
    private val navigationResultManager: NavigationResultManager by inject()

    /**
     * A null iconUrl gives LeftSide and no image; any URL gives Centered.
     */
    override val type: BottomSheetBehavior.Type
        get() = if (iconUrl == null) BottomSheetBehavior.Type.LeftSide else BottomSheetBehavior.Type.Centered

    override val title: ResourceText
        get() = ResourceText.String(titleText)

    override val subtitle: ResourceText
        get() = ResourceText.String(subtitleText)

    override val image: BottomSheetImage?
        get() = iconUrl?.let { BottomSheetImage(image = ResourceImage.Url(it), contentScale = ContentScale.Fit) }

    override val primaryButtonText: ResourceText
        get() = ResourceText.String(primaryButtonLabel)

    override val secondaryButtonText: ResourceText?
        get() = secondaryButtonLabel?.let { ResourceText.String(it) }

    override fun onNavigateAfterPrimaryButtonClicked(navController: NavController) {
        navigationResultManager.sendResult(
            result = EcosystemSubNavigationResult(buttonAction = primaryButtonAction),
            key = ECOSYSTEM_BOTTOM_SHEET_NAVIGATION_RESULT_KEY,
        )
        navController.navigateUp()
    }

    override fun onNavigateAfterSecondaryButtonClicked(navController: NavController) {
        // With no secondary action nothing is sent, but the sheet still closes below.
        secondaryButtonAction?.let {
            navigationResultManager.sendResult(
                result = EcosystemSubNavigationResult(buttonAction = it),
                key = ECOSYSTEM_BOTTOM_SHEET_NAVIGATION_RESULT_KEY,
            )
        }
        navController.navigateUp()
    }
}
