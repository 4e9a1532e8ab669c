/*
 * Shows a parcelable bottom sheet about system notifications, with every text taken from fixed
 * string resources. Only applicationId is parceled. The primary button opens the system app
 * settings screen for that id through the NavController's context. The secondary button navigates
 * up.
 */
package kz.talrevia.tumar.impl.presentation.screen.behavior

import androidx.navigation.NavController
import kotlinx.parcelize.Parcelize
import kz.talrevia.tumar.impl.R
import kz.zalvafen.common.bottomsheet.presentation.screen.behavior.BottomSheetBehavior
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.utils.intent.getSystemAppSettingsIntent
import org.koin.core.component.KoinComponent

@Parcelize
internal class TumarNotificationBottomSheetBehavior(
    private val applicationId: String,
) : BottomSheetBehavior, KoinComponent {

    override val title: ResourceText get() = ResourceText.Res(R.string.tumar_system_notification_alert_title)
    override val subtitle: ResourceText get() = ResourceText.Res(R.string.tumar_system_notification_alert_subtitle)
    override val primaryButtonText: ResourceText get() = ResourceText.Res(R.string.tumar_system_notification_primary_button)
    override val secondaryButtonText: ResourceText get() = ResourceText.Res(R.string.tumar_system_notification_secondary_button)

    override fun onNavigateAfterPrimaryButtonClicked(navController: NavController) {
        // The NavController's context starts the settings activity, and this method does not close
        // the sheet itself.
        val context = navController.context
        context.startActivity(getSystemAppSettingsIntent(applicationId))
    }

    override fun onNavigateAfterSecondaryButtonClicked(navController: NavController) {
        // Leaves the sheet by navigating up without opening settings.
        navController.navigateUp()
    }
}
