/*
 * Drives a two-button bottom sheet for a contact phone. Title and subtitle come straight from the
 * Dvo, the primary label from its button coded "EDIT" and the secondary from "DELETE". A click
 * logs an analytics event, sends the matching button code as a navigation result under
 * navigationFragmentKey, then pops the sheet. Parcelling writes the Dvo and then the key, and
 * CREATOR reads them back in that order.
 */
package kz.zalvafen.fmc.contact.phone.impl.presentation.screen.behavior

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable

import androidx.navigation.NavController

import kz.zalvafen.common.bottomsheet.presentation.screen.behavior.BottomSheetBehavior
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.fmc.contact.phone.impl.presentation.analytics.ContactPhoneAnalytics
import kz.zalvafen.fmc.contact.phone.impl.presentation.model.ContactPhoneBottomSheetButtonCode
import kz.zalvafen.fmc.contact.phone.impl.presentation.model.ContactPhoneBottomSheetDvo

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ContactPhoneDeleteBottomSheetBehavior(
    private val bottomSheet: ContactPhoneBottomSheetDvo,
    private val navigationFragmentKey: String
) : BottomSheetBehavior, KoinComponent {

    /**
     * Resolved lazily through Koin on first use; not parcelled, so a recreated instance resolves
     * its own.
     */
    private val navigationResultManager: NavigationResultManager by inject()

    private val analytics: ContactPhoneAnalytics by inject()

    override val title: ResourceText
        get() = ResourceText.String(bottomSheet.title)

    override val subtitle: ResourceText
        get() = ResourceText.String(bottomSheet.subtitle)

    override val primaryButtonText: ResourceText
        get() {
            // Takes the first button coded "EDIT"; if none exists the label falls back to an empty
            // string.
            val editButton = bottomSheet.buttons.find { button ->
                button.code == "EDIT"
            }
            return ResourceText.String(editButton?.title.orEmpty())
        }

    override fun onNavigateAfterPrimaryButtonClicked(navController: NavController) {
        analytics.onEditContactBottomSheetButtonClicked()
        // The result goes out before navigateUp, tagged with the key of the screen that should
        // receive it.
        navigationResultManager.sendResult(ContactPhoneBottomSheetButtonCode.EDIT, navigationFragmentKey)
        navController.navigateUp()
    }

    override val secondaryButtonText: ResourceText
        get() {
            val deleteButton = bottomSheet.buttons.find { button ->
                button.code == "DELETE"
            }
            // A missing "DELETE" button gives an empty label rather than an error.
            return ResourceText.String(deleteButton?.title.orEmpty())
        }

    override fun onNavigateAfterSecondaryButtonClicked(navController: NavController) {
        analytics.onDeleteContactBottomSheetButtonClicked()
        navigationResultManager.sendResult(ContactPhoneBottomSheetButtonCode.DELETE, navigationFragmentKey)
        navController.navigateUp()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Write order must match createFromParcel: the Dvo fields first, then the key string.
        bottomSheet.writeToParcel(dest, flags)
        dest.writeString(navigationFragmentKey)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ContactPhoneDeleteBottomSheetBehavior> {

            override fun createFromParcel(parcel: Parcel): ContactPhoneDeleteBottomSheetBehavior {
                return ContactPhoneDeleteBottomSheetBehavior(
                    bottomSheet = parcelableCreator<ContactPhoneBottomSheetDvo>().createFromParcel(parcel),
                    navigationFragmentKey = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ContactPhoneDeleteBottomSheetBehavior?> {
                return arrayOfNulls(size)
            }
        }
    }

}
