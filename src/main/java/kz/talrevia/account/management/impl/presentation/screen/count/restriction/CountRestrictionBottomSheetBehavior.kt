/*
 * Supplies a bottom sheet's title, description and primary button text as string resources, and
 * navigates up when that button is pressed. It has no state, so it parcels as one int that CREATOR
 * reads back and discards before building a fresh instance.
 */
package kz.talrevia.account.management.impl.presentation.screen.count.restriction

import android.os.Parcel
import android.os.Parcelable

import androidx.navigation.NavController

import kz.talrevia.account.management.impl.R
import kz.zalvafen.common.bottomsheet.presentation.screen.behavior.BottomSheetBehavior
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText

import org.koin.core.component.KoinComponent

class CountRestrictionBottomSheetBehavior : BottomSheetBehavior, KoinComponent {
    override val title: ResourceText
        get() = ResourceText.Res(R.string.count_restriction_title)

    override val subtitle: ResourceText
        get() = ResourceText.Res(R.string.count_restriction_description)

    override val primaryButtonText: ResourceText
        get() = ResourceText.Res(R.string.count_restriction_primary_button_text)

    /**
     * Pops one destination from the back stack and ignores the Boolean that navigateUp returns.
     */
    override fun onNavigateAfterPrimaryButtonClicked(navController: NavController) {
        navController.navigateUp()
    }

    override fun describeContents(): Int = 0

    /**
     * Must stay paired with the single readInt in CREATOR, or later reads from the same parcel
     * would shift.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CountRestrictionBottomSheetBehavior> =
            object : Parcelable.Creator<CountRestrictionBottomSheetBehavior> {
                override fun createFromParcel(parcel: Parcel): CountRestrictionBottomSheetBehavior {
                    // Consumes the written int so the parcel position stays aligned.
                    parcel.readInt()
                    return CountRestrictionBottomSheetBehavior()
                }

                override fun newArray(size: Int): Array<CountRestrictionBottomSheetBehavior?> {
                    return arrayOfNulls<CountRestrictionBottomSheetBehavior?>(size)
                }
            }
    }
}
