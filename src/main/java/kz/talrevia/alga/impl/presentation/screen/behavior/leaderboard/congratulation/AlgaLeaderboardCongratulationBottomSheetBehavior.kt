/*
 * Describes a congratulation bottom sheet whose title, subtitle and primary button text come from
 * plain strings passed in by the caller. Pressing the primary button records the action string in
 * analytics and then asks a navigator to go back. The navigator is resolved from Koin with the
 * current NavController. The four strings are the whole saved state and are written to and read
 * from a Parcel in one fixed order. The analytics object is not parcelled and is resolved from
 * Koin again after the behavior is recreated.
 */
package kz.talrevia.alga.impl.presentation.screen.behavior.leaderboard.congratulation

import android.os.Parcel
import android.os.Parcelable

import androidx.navigation.NavController

import kz.talrevia.alga.impl.presentation.analytics.AlgaAnalytics
import kz.talrevia.alga.impl.presentation.navigation.AlgaNavigator
import kz.zalvafen.common.bottomsheet.presentation.screen.behavior.BottomSheetBehavior
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText

import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class AlgaLeaderboardCongratulationBottomSheetBehavior(
    private val titleText: String,
    private val subtitleText: String,
    private val primaryButtonLabel: String?,
    private val primaryButtonAction: String?
) : BottomSheetBehavior, KoinComponent, Parcelable {
    /**
     * Resolved lazily from Koin on first access, so it is not part of the parcelled state.
     */
    private val algaAnalytics: AlgaAnalytics by inject()


    override val type: BottomSheetBehavior.Type get() = BottomSheetBehavior.Type.LeftSide

    override val title: ResourceText get() = ResourceText.String(titleText)

    override val subtitle: ResourceText get() = ResourceText.String(subtitleText)

    /**
     * A null label becomes an empty string, so the button text itself is never null.
     */
    override val primaryButtonText: ResourceText get() =
        ResourceText.String(primaryButtonLabel.orEmpty())

    override fun onNavigateAfterPrimaryButtonClicked(navController: NavController) {
        // When no action string was given, the click is ignored entirely: no analytics event is
        // sent and no navigation happens.
        primaryButtonAction?.let {
            algaAnalytics.onActionRatingBottomSheetClick(it)
            navigator(navController).openPreviousScreen()
        }
    }

    private fun navigator(navController: NavController): AlgaNavigator {
        // Asks Koin for an AlgaNavigator, passing this NavController as the definition parameter.
        return get { parametersOf(navController) }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order must match the read order in createFromParcel: title, subtitle, label,
        // action.
        dest.writeString(titleText)
        dest.writeString(subtitleText)
        dest.writeString(primaryButtonLabel)
        dest.writeString(primaryButtonAction)
    }

    companion object CREATOR : Parcelable.Creator<AlgaLeaderboardCongratulationBottomSheetBehavior> {
        override fun createFromParcel(parcel: Parcel): AlgaLeaderboardCongratulationBottomSheetBehavior {
            // The first two reads use !!, so a null title or subtitle in the parcel throws
            // NullPointerException here, while the label and action may stay null.
            return AlgaLeaderboardCongratulationBottomSheetBehavior(
                titleText = parcel.readString()!!,
                subtitleText = parcel.readString()!!,
                primaryButtonLabel = parcel.readString(),
                primaryButtonAction = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AlgaLeaderboardCongratulationBottomSheetBehavior?> {
            return arrayOfNulls(size)
        }
    }
}
