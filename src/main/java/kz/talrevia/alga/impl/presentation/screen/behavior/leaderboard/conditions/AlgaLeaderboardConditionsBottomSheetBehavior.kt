/*
 * Describes a parcelable left-side bottom sheet that shows leaderboard conditions from plain
 * strings. It can be written to a Parcel and rebuilt later. The title, subtitle and button label
 * are exposed as ResourceText. Tapping the primary button logs the button's action string to
 * analytics and goes back, but only when an action was supplied. Analytics and the navigator come
 * from Koin. The navigator is built per click with the NavController passed in as a parameter.
 */
package kz.talrevia.alga.impl.presentation.screen.behavior.leaderboard.conditions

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

internal class AlgaLeaderboardConditionsBottomSheetBehavior(
    private val titleText: String,
    private val subtitleText: String,
    private val primaryButtonLabel: String?,
    private val primaryButtonAction: String?
) : BottomSheetBehavior, KoinComponent {

    /**
     * Resolved lazily, so Koin is first queried on a primary-button click that has an action.
     */
    private val algaAnalytics: AlgaAnalytics by inject()

    override val type: BottomSheetBehavior.Type
        get() = BottomSheetBehavior.Type.LeftSide

    override val title: ResourceText
        get() = ResourceText.String(titleText)

    override val subtitle: ResourceText
        get() = ResourceText.String(subtitleText)

    /**
     * If no label is given, the button shows empty text.
     */
    override val primaryButtonText: ResourceText
        get() = ResourceText.String(primaryButtonLabel.orEmpty())

    /**
     * When primaryButtonAction is null, the tap does nothing here: no analytics event is sent and
     * the screen does not change.
     */
    override fun onNavigateAfterPrimaryButtonClicked(navController: NavController) {
        if (primaryButtonAction != null) {
            algaAnalytics.onActionRatingBottomSheetClick(primaryButtonAction)
            navigator(navController).openPreviousScreen()
        }
    }

    override fun describeContents(): Int =
        0

    /**
     * The write order of title, subtitle, label and action must match the read order in
     * createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(titleText)
        dest.writeString(subtitleText)
        dest.writeString(primaryButtonLabel)
        dest.writeString(primaryButtonAction)
    }

    /**
     * Asks Koin for a new navigator, passing the current NavController as its construction
     * parameter.
     */
    private fun navigator(navController: NavController): AlgaNavigator =
        get { parametersOf(navController) }

    companion object {

        @JvmField
        val CREATOR = Creator()

    }

    class Creator : Parcelable.Creator<AlgaLeaderboardConditionsBottomSheetBehavior> {

        /**
         * Title and subtitle are asserted non-null. The label and action are read back as nullable
         * and may stay null.
         */
        override fun createFromParcel(parcel: Parcel): AlgaLeaderboardConditionsBottomSheetBehavior =
            AlgaLeaderboardConditionsBottomSheetBehavior(
                titleText = parcel.readString()!!,
                subtitleText = parcel.readString()!!,
                primaryButtonLabel = parcel.readString(),
                primaryButtonAction = parcel.readString()
            )

        override fun newArray(size: Int): Array<AlgaLeaderboardConditionsBottomSheetBehavior?> =
            arrayOfNulls(size)

    }

}
