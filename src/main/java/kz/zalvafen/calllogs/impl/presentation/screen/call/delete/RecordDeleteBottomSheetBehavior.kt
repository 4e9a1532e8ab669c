/*
 * Defines a confirmation sheet that deletes one call record. It reuses the stop-list sheet with
 * delete texts and adds an analytics event after each button's parent navigation. Its getResult
 * deletes the record through the repository and returns a success result. The error path builds an
 * error result for the same record. Only the record id is parceled, and the repository is injected
 * again after the sheet is recreated.
 */
package kz.zalvafen.calllogs.impl.presentation.screen.call.delete

import android.os.Parcel
import android.os.Parcelable

import androidx.navigation.NavController

import kz.zalvafen.calllogs.impl.R
import kz.zalvafen.calllogs.impl.domain.repository.CallLogsRepository
import kz.zalvafen.calllogs.impl.presentation.screen.stoplist.StopListActionBottomSheetBehavior
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType

import org.koin.core.component.inject

class RecordDeleteBottomSheetBehavior(
    private val recordId: Int
) : StopListActionBottomSheetBehavior(
    title = ResourceText.Res(R.string.remove_record_bh_title),
    subTitle = ResourceText.Res(R.string.remove_record_bh_subtitle),
    primaryButtonText = ResourceText.Res(R.string.remove_record_bh_primary_button),
    secondaryButtonText = ResourceText.Res(R.string.remove_record_bh_secondary_button)
) {

    /**
     * Injected lazily through Koin rather than parceled, so it resolves on first use after the
     * sheet is recreated.
     */
    private val callLogsRepository: CallLogsRepository by inject()

    override fun onNavigateAfterPrimaryButtonClicked(navController: NavController) {
        super.onNavigateAfterPrimaryButtonClicked(navController)
        callLogsAnalytics.callsJournalDelete2Click()
    }

    override fun onNavigateAfterSecondaryButtonClicked(navController: NavController) {
        super.onNavigateAfterSecondaryButtonClicked(navController)
        callLogsAnalytics.callsJournalLeaveClick()
    }

    override suspend fun getResult(): Any {
        // The repository's returned message becomes the snackbar text. Failures from deleteRecord
        // are not caught here.
        val message = callLogsRepository.deleteRecord(recordId)
        return RecordDeleteResult(message, SnackbarType.Success, recordId)
    }

    override fun getErrorResultWithMessage(message: String?): Any {
        return RecordDeleteResult(
            message = message ?: "Error",
            snackbarType = SnackbarType.Error,
            recordId = recordId
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(recordId)
    }

    companion object CREATOR : Parcelable.Creator<RecordDeleteBottomSheetBehavior> {
        override fun createFromParcel(source: Parcel): RecordDeleteBottomSheetBehavior {
            val recordId = source.readInt()
            return RecordDeleteBottomSheetBehavior(recordId)
        }

        override fun newArray(size: Int): Array<RecordDeleteBottomSheetBehavior?> {
            return arrayOfNulls(size)
        }
    }

}
