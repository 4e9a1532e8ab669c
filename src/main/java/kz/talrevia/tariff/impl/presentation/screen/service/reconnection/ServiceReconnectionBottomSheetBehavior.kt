/*
 * Supplies the texts and button actions for a bottom sheet that asks the user to confirm
 * reconnecting a service. The four display texts are wrapped as plain ResourceText strings. The
 * primary button may send a SuccessfulConfirmationReconnectService for serviceId through
 * NavigationResultManager before closing the sheet, and the secondary button only closes it.
 */
package kz.talrevia.tariff.impl.presentation.screen.service.reconnection

import androidx.navigation.NavController
import kotlinx.parcelize.Parcelize
import kz.zalvafen.common.bottomsheet.presentation.screen.behavior.BottomSheetBehavior
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@Parcelize
class ServiceReconnectionBottomSheetBehavior(
    private val titleText: String,
    private val descriptionText: String,
    private val primaryButtonLabel: String,
    private val secondaryButtonLabel: String,
    private val serviceId: String,
    private val navigationFragmentKey: String?
) : BottomSheetBehavior, KoinComponent {

    /**
     * Koin's inject() resolves this lazily on first use, and it is not a constructor value, so it
     * is not parcelled with the sheet.
     */
    private val navigationResultManager: NavigationResultManager by inject()

    override val title: ResourceText
        get() = ResourceText.String(titleText)

    override val subtitle: ResourceText
        get() = ResourceText.String(descriptionText)

    override val primaryButtonText: ResourceText
        get() = ResourceText.String(primaryButtonLabel)

    override val secondaryButtonText: ResourceText
        get() = ResourceText.String(secondaryButtonLabel)

    override fun onNavigateAfterPrimaryButtonClicked(navController: NavController) {
        // With a null key no result is sent, and the primary button then only closes the sheet,
        // just like the secondary one.
        navigationFragmentKey?.let {
            navigationResultManager.sendResult(
                result = SuccessfulConfirmationReconnectService(serviceId = serviceId),
                key = it,
            )
        }
        // The result is sent before navigating up, so it is already posted when this sheet leaves
        // the back stack.
        navController.navigateUp()
    }

    override fun onNavigateAfterSecondaryButtonClicked(navController: NavController) {
        navController.navigateUp()
    }
}
