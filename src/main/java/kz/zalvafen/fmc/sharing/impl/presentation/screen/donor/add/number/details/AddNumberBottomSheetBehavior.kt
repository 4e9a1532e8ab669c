/*
 * Configures a centered confirmation bottom sheet for adding a number. The title has the phone
 * inserted, the subtitle comes as is, and each tip becomes a badge. Button labels come from the
 * confirmation's button list. A primary click sends the primary button's action through
 * NavigationResultManager and then navigates up, while a secondary click only navigates up. The
 * class is parcelled by hand, so writeToParcel and CREATOR must keep the same field order.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.add.number.details

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import androidx.navigation.NavController
import kz.zalvafen.common.bottomsheet.presentation.model.BottomSheetBadge
import kz.zalvafen.common.bottomsheet.presentation.screen.behavior.BottomSheetBehavior
import kz.zalvafen.core.ui.compose.widget.badge.BadgeType
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType
import kz.zalvafen.core.ui.compose.widget.lce.ResourceImage
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.model.button.ButtonDvo
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.core.ui.utils.ext.replaceMsisdnKeyByFormattedPhone
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.add.number.details.model.AddNumberConfirmationDvo
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AddNumberBottomSheetBehavior(
    private val confirmation: AddNumberConfirmationDvo,
    private val phone: String,
) : BottomSheetBehavior,
    KoinComponent,
    Parcelable {

    /**
     * Resolved lazily from Koin and never written to the parcel, so a recreated instance looks it
     * up again.
     */
    val navigationResultManager by inject<NavigationResultManager>()

    override val type: BottomSheetBehavior.Type
        get() = BottomSheetBehavior.Type.Centered

    override val title: ResourceText
        get() = ResourceText.String(
            confirmation.title.replaceMsisdnKeyByFormattedPhone(phone),
        )

    /**
     * Every button is cast to MainButton during the search, so the list is expected to hold only
     * MainButtons. If no Primary button exists, an empty string is sent. The result goes out
     * before navigateUp.
     */
    override fun onNavigateAfterPrimaryButtonClicked(navController: NavController) {
        navigationResultManager.sendResult(
            confirmation.buttons.firstOrNull { (it as ButtonDvo.MainButton).type == MainButtonType.Primary }
                ?.run { (this as ButtonDvo.MainButton).action }
                .orEmpty(),
        )
        navController.navigateUp()
    }

    override fun onNavigateAfterSecondaryButtonClicked(navController: NavController) {
        navController.navigateUp()
    }

    /**
     * Uses the same lookup as the primary click handler, so the label and the sent action always
     * come from the same button. If there is no Primary button, the label is empty.
     */
    override val primaryButtonText: ResourceText
        get() = ResourceText.String(
            confirmation.buttons.firstOrNull { (it as ButtonDvo.MainButton).type == MainButtonType.Primary }
                ?.run { (this as ButtonDvo.MainButton).title }
                .orEmpty(),
        )

    /**
     * Only the title is read here, because the secondary click sends no result. If there is no
     * Secondary button, the label is empty.
     */
    override val secondaryButtonText: ResourceText
        get() = ResourceText.String(
            confirmation.buttons.firstOrNull { (it as ButtonDvo.MainButton).type == MainButtonType.Secondary }
                ?.run { (this as ButtonDvo.MainButton).title }
                .orEmpty(),
        )

    override val subtitle: ResourceText
        get() = ResourceText.String(confirmation.subtitle)

    /**
     * Builds one badge per tip and keeps the tips' order. Each tip's type is mapped through
     * BadgeType.getTypeOrDefault.
     */
    override val badges: List<BottomSheetBadge>
        get() = confirmation.tips.map { tip ->
            BottomSheetBadge(
                text = ResourceText.String(tip.title),
                type = BadgeType.getTypeOrDefault(tip.type),
                icon = ResourceImage.Url(tip.iconUrl),
            )
        }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The confirmation is written first and the phone second, and createFromParcel must read
        // them in that order.
        confirmation.writeToParcel(dest, flags)
        dest.writeString(phone)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<AddNumberBottomSheetBehavior> =
            object : Parcelable.Creator<AddNumberBottomSheetBehavior> {
                // The !! holds because phone is a non-null String, so writeString always stored a
                // value.
                override fun createFromParcel(source: Parcel) = AddNumberBottomSheetBehavior(
                    parcelableCreator<AddNumberConfirmationDvo>().createFromParcel(source),
                    source.readString()!!,
                )

                override fun newArray(size: Int): Array<AddNumberBottomSheetBehavior?> = arrayOfNulls(size)
            }
    }
}
