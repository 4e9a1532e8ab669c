/*
 * Describes a centered bottom sheet, built from plain strings, that can be saved in a parcel and
 * asks the user to refill their balance. Its primary button opens the balance screen, and its
 * secondary button goes back one step. Each nullable constructor value turns into a null subtitle,
 * image or secondary label. The router is left out of the parcel and injected from Koin, so a
 * restored instance looks it up again when it first uses it.
 */
package kz.zalvafen.change.esim.impl.presentation.screen.main

import androidx.navigation.NavController

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import kz.zalvafen.common.bottomsheet.presentation.model.BottomSheetImage
import kz.zalvafen.common.bottomsheet.presentation.screen.behavior.BottomSheetBehavior
import kz.zalvafen.core.ui.compose.widget.lce.ResourceImage
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.mfs.balance.api.presentation.model.BalanceLauncher

@Parcelize
internal class RefillBalanceBottomSheetBehavior(
    private val titleText: String,
    private val icon: String?,
    private val subtitleText: String?,
    private val primaryButtonLabel: String,
    private val secondaryButtonLabel: String?,
) : BottomSheetBehavior, KoinComponent {

    @IgnoredOnParcel
    private val router: Router by inject()

    override val type: BottomSheetBehavior.Type
        get() = BottomSheetBehavior.Type.Centered

    override val title: ResourceText.String
        get() = ResourceText.String(titleText)

    override val subtitle: ResourceText.String?
        get() = subtitleText?.let { ResourceText.String(it) }

    /**
     * The icon string is used as an image URL, and a null icon gives no image.
     */
    override val image: BottomSheetImage?
        get() = icon?.let { BottomSheetImage(ResourceImage.Url(it)) }

    override val primaryButtonText: ResourceText.String
        get() = ResourceText.String(primaryButtonLabel)

    override val secondaryButtonText: ResourceText.String?
        get() = secondaryButtonLabel?.let { ResourceText.String(it) }

    override fun onNavigateAfterPrimaryButtonClicked(navController: NavController) {
        // Navigation ignores the given navController and goes through the injected router. It
        // launches the balance screen with "ESIM_CHANGE" as its launcher value.
        router.navigate(
            EsimMainFragmentDirections.toMfsBalance(
                BalanceLauncher("ESIM_CHANGE"),
            ),
        )
    }

    override fun onNavigateAfterSecondaryButtonClicked(navController: NavController) {
        // Going back also uses the router rather than navController.
        router.navigateUp()
    }
}
