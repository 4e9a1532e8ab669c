/*
 * A confirmation bottom sheet that shows four caller-supplied strings, each wrapped as a
 * plain-string ResourceText. The primary button sends a SuccessfulConfirmation carrying the action
 * under the navigation fragment key and then navigates up. The secondary button only navigates up.
 */
package kz.zalvafen.roaming.impl.presentation.screen.detail.confirmation

import android.os.Parcelable
import androidx.navigation.NavController
import kotlinx.parcelize.Parcelize
import kz.zalvafen.common.bottomsheet.presentation.screen.behavior.BottomSheetBehavior
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@Parcelize
class ServiceDetailConfirmationBottomSheetBehavior(
    private val sheetTitle: String,
    private val sheetDescription: String,
    private val primaryButtonLabel: String,
    private val secondaryButtonLabel: String,
    private val action: String,
    private val navigationFragmentKey: String?,
) : BottomSheetBehavior, KoinComponent, Parcelable {

    private val navigationResultManager: NavigationResultManager by inject()

    override val title: ResourceText get() = ResourceText.String(sheetTitle)

    override val subtitle: ResourceText get() = ResourceText.String(sheetDescription)

    override val primaryButtonText: ResourceText get() = ResourceText.String(primaryButtonLabel)

    override val secondaryButtonText: ResourceText get() = ResourceText.String(secondaryButtonLabel)

    override fun onNavigateAfterPrimaryButtonClicked(navController: NavController) {
        // With a null key nothing is sent, so the caller sees the same outcome as a
        // secondary-button dismissal. The result is sent before navigateUp.
        navigationFragmentKey?.let { navigationResultManager.sendResult(SuccessfulConfirmation(action), it) }
        navController.navigateUp()
    }

    override fun onNavigateAfterSecondaryButtonClicked(navController: NavController) {
        navController.navigateUp()
    }
}
