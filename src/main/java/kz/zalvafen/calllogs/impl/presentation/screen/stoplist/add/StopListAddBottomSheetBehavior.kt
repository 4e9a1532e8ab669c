/*
 * Defines a bottom sheet behavior that asks to add one phone number to the stop list. The base
 * class gets fixed title, subtitle and button texts, so only the number varies between instances.
 * getResult calls the repository and wraps the returned message in a success StopListAddResult,
 * while getErrorResultWithMessage builds the same type marked as an error. The behavior is
 * Parcelable and writes just the number, and CREATOR rebuilds it from that number.
 */
package kz.zalvafen.calllogs.impl.presentation.screen.stoplist.add

import android.os.Parcel
import android.os.Parcelable

import androidx.navigation.NavController

import kz.zalvafen.calllogs.impl.R
import kz.zalvafen.calllogs.impl.domain.repository.ContactsRepository
import kz.zalvafen.calllogs.impl.presentation.screen.stoplist.StopListActionBottomSheetBehavior
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType

import org.koin.core.component.inject

internal class StopListAddBottomSheetBehavior(
    private val number: String
) : StopListActionBottomSheetBehavior(
    title = ResourceText.Res(R.string.stop_list_add_bh_title),
    subTitle = ResourceText.Res(R.string.stop_list_add_bh_subtitle),
    primaryButtonText = ResourceText.Res(R.string.stop_list_add_bh_primary_button),
    secondaryButtonText = ResourceText.Res(R.string.stop_list_add_bh_secondary_button)
) {

    /**
     * Runs the base navigation first, then logs the add-to-stop-list click.
     */
    override fun onNavigateAfterPrimaryButtonClicked(navController: NavController) {
        super.onNavigateAfterPrimaryButtonClicked(navController)

        callLogsAnalytics.contactsAddStoplist2Click()
    }

    /**
     * Koin's inject() is lazy, so the repository is resolved on first use in getResult, and
     * instances rebuilt by CREATOR get it without it being parceled.
     */
    private val contactsRepository: ContactsRepository by inject()

    override suspend fun getResult(): Parcelable {
        val message = contactsRepository.addToStopList(number = number)
        return StopListAddResult(
            message = message,
            snackbarType = SnackbarType.Success,
            number = number
        )
    }

    /**
     * A null message falls back to the literal "Error", and the number is kept so the receiver can
     * tell which entry the failure was for.
     */
    override fun getErrorResultWithMessage(message: String?): Any {
        return StopListAddResult(
            message = message ?: "Error",
            snackbarType = SnackbarType.Error,
            number = number
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the number is written because the texts are constants set in the constructor, so
     * createFromParcel gets them back by calling the constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(number)
    }

    companion object CREATOR : Parcelable.Creator<StopListAddBottomSheetBehavior> {
        override fun createFromParcel(parcel: Parcel): StopListAddBottomSheetBehavior {
            // Reads the single string written by writeToParcel, and !! throws if that string was
            // null.
            return StopListAddBottomSheetBehavior(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<StopListAddBottomSheetBehavior?> {
            return arrayOfNulls(size)
        }
    }

}
