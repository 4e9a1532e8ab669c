/*
 * Configures a centered bottom sheet that warns about a tariff change, with an optional image
 * loaded from imageUrl and plain-string texts. The primary button logs the reset-confirmation
 * analytics event, sends the ContinueChooseTariffResult singleton under navigationFragmentKey, and
 * then navigates up. The secondary button logs the cancellation event and only navigates up.
 * Because the key is non-null, every primary click sends a result.
 */
package kz.talrevia.tariff.impl.presentation.screen.tariff.changing.notice

import androidx.navigation.NavController
import kotlinx.parcelize.Parcelize
import kz.talrevia.tariff.impl.presentation.analytics.TariffAnalytics
import kz.zalvafen.common.bottomsheet.presentation.model.BottomSheetImage
import kz.zalvafen.common.bottomsheet.presentation.screen.behavior.BottomSheetBehavior
import kz.zalvafen.core.ui.compose.widget.lce.ResourceImage
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@Parcelize
class TariffChangingNoticeBottomSheetBehavior(
    private val imageUrl: String?,
    private val titleText: String,
    private val descriptionText: String,
    private val primaryButtonLabel: String,
    private val secondaryButtonLabel: String,
    private val navigationFragmentKey: String,
) : BottomSheetBehavior, KoinComponent {

    /**
     * Both dependencies are injected lazily from Koin and are not constructor values, so they are
     * left out of the parcel and resolved again after the sheet is restored.
     */
    private val navigationResultManager: NavigationResultManager by inject()
    private val tariffAnalytics: TariffAnalytics by inject()

    override val type: BottomSheetBehavior.Type
        get() = BottomSheetBehavior.Type.Centered

    /**
     * A null imageUrl yields no image; otherwise the URL becomes a ResourceImage.Url wrapped in a
     * BottomSheetImage.
     */
    override val image: BottomSheetImage?
        get() = imageUrl?.let {
            BottomSheetImage(
                image = ResourceImage.Url(url = it),
            )
        }

    override val title: ResourceText
        get() = ResourceText.String(titleText)

    override val subtitle: ResourceText
        get() = ResourceText.String(descriptionText)

    override val primaryButtonText: ResourceText
        get() = ResourceText.String(primaryButtonLabel)

    override val secondaryButtonText: ResourceText
        get() = ResourceText.String(secondaryButtonLabel)

    override fun onNavigateAfterPrimaryButtonClicked(navController: NavController) {
        // The analytics event is logged first, then the result is sent, and only then does the
        // sheet navigate up, so the result is posted before the sheet closes.
        tariffAnalytics.onConfirmationTariffResetButtonClick()
        navigationResultManager.sendResult(
            result = ContinueChooseTariffResult,
            key = navigationFragmentKey
        )
        navController.navigateUp()
    }

    override fun onNavigateAfterSecondaryButtonClicked(navController: NavController) {
        // The cancel path logs its own event and returns without a result, so the caller receives
        // nothing under navigationFragmentKey.
        tariffAnalytics.onCancellationTariffResetButtonClick()
        navController.navigateUp()
    }
}
