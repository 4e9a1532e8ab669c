/*
 * Describes a centered bottom sheet that asks for contacts access and supplies its image, texts
 * and the action of its primary button. It is parcelable and carries no constructor data. Its
 * navigator and analytics are injected lazily from Koin and skipped when parcelling, so they are
 * resolved again after the sheet is restored.
 */
package kz.talrevia.resource.transfer.impl.presentation.screen.contact.request

import androidx.navigation.NavController
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kz.talrevia.resource.transfer.impl.R
import kz.talrevia.resource.transfer.impl.presentation.analytics.ResourceTransferAnalytics
import kz.talrevia.resource.transfer.impl.presentation.navigation.ResourceTransferNavigator
import kz.zalvafen.common.bottomsheet.presentation.model.BottomSheetImage
import kz.zalvafen.common.bottomsheet.presentation.screen.behavior.BottomSheetBehavior
import kz.zalvafen.core.ui.compose.widget.lce.ResourceImage
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@Parcelize
internal class ContactsRequestBottomSheetBehavior : BottomSheetBehavior,
    KoinComponent {

    @IgnoredOnParcel
    private val navigator: ResourceTransferNavigator by inject()

    @IgnoredOnParcel
    private val resourceTransferAnalytics: ResourceTransferAnalytics by inject()

    /**
     * Logs the settings click first, then opens the system settings screen and closes the sheet by
     * returning to the previous screen.
     */
    override fun onNavigateAfterPrimaryButtonClicked(navController: NavController) {
        resourceTransferAnalytics.resourcesSettingsClick()
        navigator.openSystemSettingsScreen()
        navigator.openPreviousScreen()
    }

    override val type: BottomSheetBehavior.Type get() = BottomSheetBehavior.Type.Centered

    /**
     * These properties are getters, so each read builds a new value from resources and none of
     * them is stored in the parcel.
     */
    override val image: BottomSheetImage get() = BottomSheetImage(
        image = ResourceImage.Res(R.drawable.ic_info_72),
    )

    override val title: ResourceText get() =
        ResourceText.Res(R.string.resource_transfer_contacts_request_title)

    override val subtitle: ResourceText get() =
        ResourceText.Res(R.string.resource_transfer_contacts_request_subtitle)

    override val primaryButtonText: ResourceText get() =
        ResourceText.Res(R.string.resource_transfer_contacts_request_button_text)

}
