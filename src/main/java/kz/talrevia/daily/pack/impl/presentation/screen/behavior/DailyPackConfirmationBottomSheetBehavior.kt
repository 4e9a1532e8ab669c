/*
 * Drives a bottom sheet whose texts all come from a DVO. On either button press it sends that
 * button's action, wrapped in DailyPackConfirmationResult, under the caller's key and then closes
 * the sheet. It is Parcelable so it can travel as a navigation argument. Only the DVO and the key
 * are written to the parcel; NavigationResultManager comes from Koin, so a restored instance
 * resolves its own. The write order in writeToParcel must match the read order in Creator.
 */
package kz.talrevia.daily.pack.impl.presentation.screen.behavior

import android.os.Parcel
import android.os.Parcelable

import androidx.navigation.NavController

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import kz.talrevia.daily.pack.api.presentation.model.DailyPackBottomSheetDvo
import kz.talrevia.daily.pack.api.presentation.screen.behavior.DailyPackConfirmationResult
import kz.zalvafen.common.bottomsheet.presentation.screen.behavior.BottomSheetBehavior
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.navigation.NavigationResultManager

class DailyPackConfirmationBottomSheetBehavior(
    private val dailyPackBottomSheetDvo: DailyPackBottomSheetDvo,
    private val navigationFragmentKey: String,
) : BottomSheetBehavior,
    KoinComponent {

    /**
     * Koin's inject() is lazy, so the manager is resolved on first use, which is the first button
     * click.
     */
    val navigationResultManager: NavigationResultManager by inject()

    override val title: ResourceText get() = ResourceText.String(dailyPackBottomSheetDvo.title)

    override val subtitle: ResourceText get() = ResourceText.String(dailyPackBottomSheetDvo.subtitle)

    override val primaryButtonText: ResourceText get() = ResourceText.String(dailyPackBottomSheetDvo.primaryButtonText)

    override val secondaryButtonText: ResourceText get() =
        ResourceText.String(dailyPackBottomSheetDvo.secondaryButtonText)

    /**
     * The result is sent before navigateUp, so it is already posted when the sheet leaves the back
     * stack.
     */
    override fun onNavigateAfterPrimaryButtonClicked(navController: NavController) {
        navigationResultManager.sendResult(
            result = DailyPackConfirmationResult(dailyPackBottomSheetDvo.primaryButtonAction),
            key = navigationFragmentKey,
        )
        navController.navigateUp()
    }

    /**
     * This mirrors the primary handler but sends secondaryButtonAction.
     */
    override fun onNavigateAfterSecondaryButtonClicked(navController: NavController) {
        navigationResultManager.sendResult(
            result = DailyPackConfirmationResult(dailyPackBottomSheetDvo.secondaryButtonAction),
            key = navigationFragmentKey,
        )
        navController.navigateUp()
    }

    override fun describeContents(): Int = 0

    /**
     * The DVO is written first and the key second; Creator reads them in that order, so changing
     * either side alone breaks restoring.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(dailyPackBottomSheetDvo, flags)
        dest.writeString(navigationFragmentKey)
    }

    class Creator : Parcelable.Creator<DailyPackConfirmationBottomSheetBehavior> {
        /**
         * The !! makes restoring fail with NullPointerException if either value reads back null.
         * The constructor's non-null types keep written values non-null.
         */
        override fun createFromParcel(source: Parcel): DailyPackConfirmationBottomSheetBehavior =
            DailyPackConfirmationBottomSheetBehavior(
                dailyPackBottomSheetDvo = source.readParcelable(
                    DailyPackConfirmationBottomSheetBehavior::class.java.classLoader,
                )!!,
                navigationFragmentKey = source.readString()!!,
            )

        override fun newArray(size: Int): Array<DailyPackConfirmationBottomSheetBehavior?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DailyPackConfirmationBottomSheetBehavior> = Creator()
    }
}
