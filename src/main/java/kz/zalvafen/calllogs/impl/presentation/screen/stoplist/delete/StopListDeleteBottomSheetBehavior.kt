/*
 * Defines a bottom sheet behavior that asks to remove one phone number from the stop list. It
 * mirrors the add behavior: the base class gets fixed texts, getResult calls removeFromStopList
 * and wraps the message in a success StopListDeleteResult, and the error path wraps the given
 * message as an error. The class is Parcelable with only the number written, so CREATOR rebuilds
 * it through the constructor. Unlike the add flow, its result class does not implement Parcelable,
 * and getResult is declared to return Any.
 */
package kz.zalvafen.calllogs.impl.presentation.screen.stoplist.delete

import android.os.Parcel
import android.os.Parcelable

import androidx.navigation.NavController

import kz.zalvafen.calllogs.impl.R
import kz.zalvafen.calllogs.impl.domain.repository.ContactsRepository
import kz.zalvafen.calllogs.impl.presentation.screen.stoplist.StopListActionBottomSheetBehavior
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType

import org.koin.core.component.inject

internal class StopListDeleteBottomSheetBehavior(
    private val number: String
) : StopListActionBottomSheetBehavior(
    title = ResourceText.Res(R.string.stop_list_remove_bh_title),
    subTitle = ResourceText.Res(R.string.stop_list_remove_bh_subtitle),
    primaryButtonText = ResourceText.Res(R.string.stop_list_remove_bh_primary_button),
    secondaryButtonText = ResourceText.Res(R.string.stop_list_remove_bh_secondary_button),
) {

    /**
     * Runs the base navigation first, then logs the remove-from-stop-list click.
     */
    override fun onNavigateAfterPrimaryButtonClicked(navController: NavController) {
        super.onNavigateAfterPrimaryButtonClicked(navController)

        callLogsAnalytics.contactsDeleteStoplist2Click()
    }

    /**
     * The repository is resolved lazily by Koin on first access, so it is never part of the
     * parceled state.
     */
    private val contactsRepository: ContactsRepository by inject()

    override suspend fun getResult(): Any {
        val message = contactsRepository.removeFromStopList(number = number)
        return StopListDeleteResult(
            message = message,
            snackbarType = SnackbarType.Success,
            number = number
        )
    }

    /**
     * A null message becomes "Error", and the number is kept so the caller knows which removal
     * failed.
     */
    override fun getErrorResultWithMessage(message: String?): Any {
        return StopListDeleteResult(
            message = message ?: "Error",
            snackbarType = SnackbarType.Error,
            number = number
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the number is written. This must stay in step with createFromParcel, which reads
     * exactly one string.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(number)
    }

    companion object CREATOR : Parcelable.Creator<StopListDeleteBottomSheetBehavior> {
        override fun createFromParcel(parcel: Parcel): StopListDeleteBottomSheetBehavior {
            // The !! throws if the parceled number was null.
            return StopListDeleteBottomSheetBehavior(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<StopListDeleteBottomSheetBehavior?> {
            return arrayOfNulls(size)
        }
    }

}
