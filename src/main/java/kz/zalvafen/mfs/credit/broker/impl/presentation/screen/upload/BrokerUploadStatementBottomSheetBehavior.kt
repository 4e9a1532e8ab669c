/*
 * Supplies the texts for a bottom sheet that asks for a statement upload, and reports which of its
 * two buttons was tapped through NavigationResultManager under resultKey, so a screen listening on
 * that key can react. Each button handler both sends an Action and pops the sheet, but in a
 * different order. The class is Parcelable so it can be passed along as an argument, and only
 * resultKey travels through the parcel.
 */
package kz.zalvafen.mfs.credit.broker.impl.presentation.screen.upload

import android.os.Parcel
import android.os.Parcelable

import androidx.navigation.NavController

import kz.zalvafen.common.bottomsheet.presentation.screen.behavior.BottomSheetBehavior
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.mfs.credit.broker.impl.R

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class BrokerUploadStatementBottomSheetBehavior(
    private val resultKey: String,
) : BottomSheetBehavior, KoinComponent {

    /**
     * Resolved lazily from Koin on first use, so no button handler can run before a
     * NavigationResultManager is registered.
     */
    private val navigationResultManager by inject<NavigationResultManager>()

    override val title: ResourceText.Res
        get() = ResourceText.Res(R.string.mfs_upload_statement_approval_title)
    override val subtitle: ResourceText.Res
        get() = ResourceText.Res(R.string.mfs_upload_statement_approval_subtitle)
    override val primaryButtonText: ResourceText.Res
        get() = ResourceText.Res(R.string.mfs_upload_statement)
    override val secondaryButtonText: ResourceText.Res
        get() = ResourceText.Res(R.string.mfs_continue_without_statement)

    /**
     * The result is sent while the sheet is still on the back stack, and only then is the sheet
     * popped; the secondary handler below uses the reverse order.
     */
    override fun onNavigateAfterPrimaryButtonClicked(
        navController: NavController,
    ) {
        navigationResultManager.sendResult(
            result = Action.PrimaryButtonClick,
            key = resultKey,
        )
        navController.navigateUp()
    }

    override fun onNavigateAfterSecondaryButtonClicked(
        navController: NavController,
    ) {
        // Reports SecondaryButtonClick once the sheet is popped: the statement screen, which hears
        // it at once, opens the code screen by its own action (from the sheet none is found), and
        // a pop after that would close the code screen.
        navController.navigateUp()
        navigationResultManager.sendResult(
            result = Action.SecondaryButtonClick,
            key = resultKey,
        )
    }

    /**
     * No file descriptors are written, so the content flags are zero.
     */
    override fun describeContents() = 0

    /**
     * Only resultKey is written, and createFromParcel reads exactly this one string back in the
     * same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(resultKey)
    }

    /**
     * These are the values sent under resultKey, one for each button.
     */
    enum class Action {
        PrimaryButtonClick,
        SecondaryButtonClick
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BrokerUploadStatementBottomSheetBehavior> {
            override fun createFromParcel(parcel: Parcel): BrokerUploadStatementBottomSheetBehavior {
                return BrokerUploadStatementBottomSheetBehavior(
                    resultKey = parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<BrokerUploadStatementBottomSheetBehavior?> {
                return arrayOfNulls(size)
            }
        }
    }
}
