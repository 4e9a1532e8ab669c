/*
 * Drives a centered confirmation bottom sheet from one SharingRecipientConfirmationDvo, and every
 * displayed property is a getter that rebuilds its value from that model on each read. The primary
 * button sends the chosen action string through NavigationResultManager and then closes the sheet,
 * while the secondary button only closes it. The class is parcelable, and its injected manager is
 * kept out of the parcel.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.recipient.details

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import androidx.navigation.NavController
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kz.zalvafen.common.bottomsheet.presentation.model.BottomSheetBadge
import kz.zalvafen.common.bottomsheet.presentation.model.BottomSheetImage
import kz.zalvafen.common.bottomsheet.presentation.screen.behavior.BottomSheetBehavior
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.badge.BadgeType
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType
import kz.zalvafen.core.ui.compose.widget.lce.ResourceImage
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.fmc.sharing.impl.presentation.screen.recipient.details.model.SharingRecipientConfirmationDvo
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@Parcelize
internal class ConfirmationBottomSheetBehavior(
    private val confirmation: SharingRecipientConfirmationDvo
) : BottomSheetBehavior, KoinComponent {

    /**
     * Resolved lazily through Koin and left out of parcelling, so a restored instance gets it
     * again on first use.
     */
    @IgnoredOnParcel
    val navigationResultManager by inject<NavigationResultManager>()

    override val type: BottomSheetBehavior.Type
        get() = BottomSheetBehavior.Type.Centered

    override val image: BottomSheetImage
        get() = BottomSheetImage(
            image = ResourceImage.Url(confirmation.icon),
            colorFilter = @Composable {
                // Built inside a composable lambda because the theme colour is read from a
                // composition local.
                ColorFilter.tint(color = LocalAppThemeV3.color.iconInformativeDefault)
            }
        )

    override val title: ResourceText
        get() = ResourceText.String(value = confirmation.title)

    override val subtitle: ResourceText
        get() = ResourceText.String(value = confirmation.subtitle)

    /**
     * Makes one badge per tip, in tip order; an empty tip list gives no badges.
     */
    override val badges: List<BottomSheetBadge>
        get() = confirmation.tips.map { tip ->
            BottomSheetBadge(
                text = ResourceText.String(tip.title),
                type = BadgeType.getTypeOrDefault(tip.type),
                icon = ResourceImage.Url(tip.iconUrl)
            )
        }

    /**
     * Uses the title of the first Primary button; with no such button the text is empty.
     */
    override val primaryButtonText: ResourceText
        get() = ResourceText.String(
            confirmation
                .buttons
                .firstOrNull { it.type == MainButtonType.Primary }
                ?.title
                ?: ""
        )

    /**
     * Same lookup as the primary text, but for the first Secondary button.
     */
    override val secondaryButtonText: ResourceText
        get() = ResourceText.String(
            confirmation
                .buttons
                .firstOrNull { it.type == MainButtonType.Secondary }
                ?.title
                ?: ""
        )

    override fun onNavigateAfterPrimaryButtonClicked(navController: NavController) {
        // Sends the first Primary button's action before leaving the sheet, or an empty string
        // when that button or its action is missing.
        navigationResultManager.sendResult(
            confirmation
                .buttons
                .firstOrNull { it.type == MainButtonType.Primary }
                ?.action.orEmpty()
        )
        navController.navigateUp()
    }

    /**
     * Closes the sheet without sending any result.
     */
    override fun onNavigateAfterSecondaryButtonClicked(navController: NavController) {
        navController.navigateUp()
    }
}
