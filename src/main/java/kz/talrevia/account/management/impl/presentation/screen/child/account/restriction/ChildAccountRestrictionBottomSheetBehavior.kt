/*
 * Describes a bottom sheet about child account restriction: its title, subtitle and two button
 * texts, and what each button does. The primary path runs in two steps: the suspend handler clears
 * the attached accounts' session info in the repository, then the navigation hook sends
 * ReturnOnMainAccountResult under the stored key and goes up. The secondary button only goes up.
 * The object can be written to and rebuilt from a Parcel, and only the key travels that way.
 */
package kz.talrevia.account.management.impl.presentation.screen.child.account.restriction

import android.os.Parcel
import android.os.Parcelable

import androidx.navigation.NavController

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import kz.talrevia.account.management.api.child.account.restriction.navigation.ReturnOnMainAccountResult
import kz.talrevia.account.management.impl.R
import kz.zalvafen.common.bottomsheet.presentation.screen.behavior.BottomSheetBehavior
import kz.zalvafen.core.domain.repository.MultiUsersRepository
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.navigation.NavigationResultManager

class ChildAccountRestrictionBottomSheetBehavior(
    private val navigationFragmentKey: String
) : BottomSheetBehavior, KoinComponent, Parcelable {

    /**
     * Both dependencies are resolved lazily from Koin on first access and are not parcelled, so a
     * rebuilt instance fetches them again.
     */
    val multiUsersRepository by inject<MultiUsersRepository>()
    val navigationResultManager by inject<NavigationResultManager>()

    /**
     * Each of these getters builds a new ResourceText.Res on every read.
     */
    override val title: ResourceText
        get() = ResourceText.Res(R.string.child_account_restriction_title)

    override val subtitle: ResourceText
        get() = ResourceText.Res(R.string.child_account_restriction_description)

    override val primaryButtonText: ResourceText
        get() = ResourceText.Res(R.string.child_account_restriction_primary_button_text)

    override val secondaryButtonText: ResourceText
        get() = ResourceText.Res(R.string.child_account_restriction_secondary_button_text)

    override suspend fun handlePrimaryButtonClicked() {
        multiUsersRepository.clearAttachedAccountsSessionInfo()
    }

    override fun onNavigateAfterPrimaryButtonClicked(navController: NavController) {
        // The result goes out before the pop, under the key given at construction or read back
        // from the parcel.
        navigationResultManager.sendResult(
            result = ReturnOnMainAccountResult,
            key = navigationFragmentKey,
        )
        navController.navigateUp()
    }

    override fun onNavigateAfterSecondaryButtonClicked(navController: NavController) {
        navController.navigateUp()
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the key is written; createFromParcel reads exactly one string back, so any new field
     * must be added to both sides in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(navigationFragmentKey)
    }

    /**
     * Named CREATOR so that the platform's lookup for a static CREATOR field finds it.
     */
    companion object CREATOR : Parcelable.Creator<ChildAccountRestrictionBottomSheetBehavior> {
        override fun createFromParcel(parcel: Parcel): ChildAccountRestrictionBottomSheetBehavior {
            // readString can return null; the !! makes a parcel without the key fail with
            // NullPointerException rather than yield an instance with no key.
            return ChildAccountRestrictionBottomSheetBehavior(
                navigationFragmentKey = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ChildAccountRestrictionBottomSheetBehavior?> {
            return arrayOfNulls(size)
        }
    }
}
