/*
 * Describes a bottom sheet that prompts the user to replenish a balance. The title, subtitle and
 * primary button text are supplied by the caller, and the cancel label comes from resources. The
 * primary button logs an open event and navigates to the refill balance screen, while the
 * secondary button logs a cancel event and goes back. Both buttons resolve an AlgaNavigator from
 * Koin with the given NavController. Only the three strings are parcelled, in a fixed order.
 */
package kz.talrevia.alga.impl.presentation.screen.behavior.replenish

import android.os.Parcel
import android.os.Parcelable

import androidx.navigation.NavController

import kz.talrevia.alga.impl.R
import kz.talrevia.alga.impl.presentation.analytics.AlgaAnalytics
import kz.talrevia.alga.impl.presentation.navigation.AlgaNavigator
import kz.zalvafen.common.bottomsheet.presentation.screen.behavior.BottomSheetBehavior
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText

import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class AlgaReplenishBottomSheetBehavior(
    title: String,
    subtitle: String,
    private val button: String,
) : BottomSheetBehavior, KoinComponent, Parcelable {

    /**
     * The constructor parameters are kept in separately named fields because a property named
     * title or subtitle would conflict with the ResourceText overrides below.
     */
    private val titleText: String = title
    private val subtitleText: String = subtitle

    /**
     * Resolved lazily from Koin on first access and not written to the parcel.
     */
    private val algaAnalytics: AlgaAnalytics by inject()

    override val type: BottomSheetBehavior.Type get() = BottomSheetBehavior.Type.LeftSide

    override val title: ResourceText get() = ResourceText.String(titleText)

    override val subtitle: ResourceText get() = ResourceText.String(subtitleText)

    override val primaryButtonText: ResourceText get() = ResourceText.String(button)

    override val secondaryButtonText: ResourceText get() = ResourceText.Res(R.string.alga_cancel)

    override fun onNavigateAfterPrimaryButtonClicked(navController: NavController) {
        // The event is recorded before the navigation call is made.
        algaAnalytics.onReplenishBalanceOpenClick()
        navigator(navController).openRefillBalanceScreen()
    }

    override fun onNavigateAfterSecondaryButtonClicked(navController: NavController) {
        algaAnalytics.onReplenishBalanceCancelClick()
        navigator(navController).openPreviousScreen()
    }

    private fun navigator(navController: NavController): AlgaNavigator {
        return get { parametersOf(navController) }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order must match the read order in createFromParcel: title, subtitle, button.
        dest.writeString(titleText)
        dest.writeString(subtitleText)
        dest.writeString(button)
    }

    companion object CREATOR : Parcelable.Creator<AlgaReplenishBottomSheetBehavior> {
        override fun createFromParcel(parcel: Parcel): AlgaReplenishBottomSheetBehavior {
            // All three reads use !!, so a null string in the parcel throws NullPointerException
            // instead of producing a sheet with null text.
            return AlgaReplenishBottomSheetBehavior(
                title = parcel.readString()!!,
                subtitle = parcel.readString()!!,
                button = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AlgaReplenishBottomSheetBehavior?> {
            return arrayOfNulls(size)
        }
    }
}
