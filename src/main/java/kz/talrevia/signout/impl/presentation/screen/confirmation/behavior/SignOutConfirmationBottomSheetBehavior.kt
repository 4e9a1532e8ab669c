/*
 * Describes a sign-out confirmation bottom sheet. Its four texts come from string resources. The
 * primary button optionally posts ConfirmSignOutResult under the given key and then closes the
 * sheet, while the secondary button only closes it. Parcelling writes just the key, so an instance
 * rebuilt by CREATOR gets the same key and resolves its manager through Koin again.
 */
package kz.talrevia.signout.impl.presentation.screen.confirmation.behavior

import android.os.Parcel
import android.os.Parcelable
import androidx.navigation.NavController
import kz.talrevia.signout.api.presentation.model.ConfirmSignOutResult
import kz.talrevia.signout.impl.R
import kz.zalvafen.common.bottomsheet.presentation.screen.behavior.BottomSheetBehavior
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SignOutConfirmationBottomSheetBehavior(
    private val navigationFragmentKey: String? = null,
) : BottomSheetBehavior, KoinComponent, Parcelable {

    /**
     * Resolved lazily from Koin on first access and never parcelled, so a recreated instance looks
     * it up anew.
     */
    private val navigationResultManager: NavigationResultManager by inject()

    override val title: ResourceText get() = ResourceText.Res(R.string.log_out_bottom_sheet_title)
    override val subtitle: ResourceText get() = ResourceText.Res(R.string.log_out_bottom_sheet_description)
    override val primaryButtonText: ResourceText get() = ResourceText.Res(R.string.log_out_bottom_sheet_exit)
    override val secondaryButtonText: ResourceText get() = ResourceText.Res(R.string.log_out_bottom_sheet_cancel)

    override fun onNavigateAfterPrimaryButtonClicked(navController: NavController) {
        // With a null key no result is sent, so the primary button behaves like the secondary one.
        if (navigationFragmentKey != null) {
            navigationResultManager.sendResult(
                result = ConfirmSignOutResult,
                key = navigationFragmentKey,
            )
        }

        // Navigation happens only after the result has been handed to the manager.
        navController.navigateUp()
    }

    override fun onNavigateAfterSecondaryButtonClicked(navController: NavController) {
        navController.navigateUp()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null key is written as null and read back by readString in createFromParcel, so it
        // round-trips unchanged.
        dest.writeString(navigationFragmentKey)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SignOutConfirmationBottomSheetBehavior> =
            object : Parcelable.Creator<SignOutConfirmationBottomSheetBehavior> {
                override fun createFromParcel(source: Parcel) = SignOutConfirmationBottomSheetBehavior(
                    navigationFragmentKey = source.readString(),
                )

                override fun newArray(size: Int) = arrayOfNulls<SignOutConfirmationBottomSheetBehavior>(size)
            }
    }
}
