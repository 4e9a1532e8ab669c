/*
 * A parcelable bottom sheet behaviour that shows caller-supplied title, subtitle and button texts.
 * When the primary button is clicked, it logs an analytics event for the service id, publishes a
 * refill-balance result under a fixed key, then navigates up. Its Koin dependencies are left out
 * of the parcel and resolved lazily on each instance.
 */
package kz.zalvafen.ringtone.impl.presentation.screen.plug.refill

import androidx.navigation.NavController
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kz.zalvafen.common.bottomsheet.presentation.screen.behavior.BottomSheetBehavior
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.ringtone.api.presentation.analytics.RingtoneAnalytics
import kz.zalvafen.ringtone.impl.presentation.navigation.RefillBalanceNavigationResult
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * This is the key the result is sent under. A receiver has to listen on this same string to get
 * the result.
 */
const val REFILL_BALANCE_BOTTOM_SHEET_RESULT = "REFILL_BALANCE_BOTTOM_SHEET_RESULT"

@Parcelize
class RefillBalanceBottomSheetBehaviour(
    private val titleText: String,
    private val subtitleText: String,
    private val primaryButtonTitle: String,
    private val serviceId: String,
): BottomSheetBehavior, KoinComponent {

    @IgnoredOnParcel
    private val navigationResultManager: NavigationResultManager by inject()
    @IgnoredOnParcel
    private val ringtoneAnalytics: RingtoneAnalytics by inject()

    /**
     * Each access wraps the stored text as a literal string rather than a resource id.
     */
    override val primaryButtonText: ResourceText
        get() = ResourceText.String(primaryButtonTitle)

    override val title: ResourceText
        get() = ResourceText.String(titleText)

    override val subtitle: ResourceText
        get() = ResourceText.String(subtitleText)

    override fun onNavigateAfterPrimaryButtonClicked(navController: NavController){
        ringtoneAnalytics.ringtoneReplenishBalanceClicked(serviceId)

        // The result is sent before navigateUp, so it is posted while this sheet is still the
        // current destination.
        navigationResultManager.sendResult(
            RefillBalanceNavigationResult(),
            REFILL_BALANCE_BOTTOM_SHEET_RESULT,
        )

        navController.navigateUp()
    }
}
