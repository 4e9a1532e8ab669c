/*
 * Describes a left-side bottom sheet asking the user to allow contacts access; its title, subtitle
 * and button labels come from string resources. Each button logs its own analytics click, sends a
 * ContactsRequestResult under CONTACT_REQUEST_NAVIGATION_RESULT_KEY, then navigates up. The two
 * dependencies are resolved lazily from Koin on first use. The class has no constructor
 * properties, so Parcelize writes no state for it.
 */
package kz.zalvafen.calllogs.impl.presentation.screen.contact.request

import androidx.navigation.NavController
import kotlinx.parcelize.Parcelize
import kz.zalvafen.calllogs.api.presentation.analytics.CallLogsAnalytics
import kz.zalvafen.calllogs.impl.R
import kz.zalvafen.common.bottomsheet.presentation.screen.behavior.BottomSheetBehavior
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@Parcelize
internal class ContactsRequestBottomSheetBehavior : BottomSheetBehavior, KoinComponent {
    private val navigationResultManager by inject<NavigationResultManager>()
    private val callLogsAnalytics by inject<CallLogsAnalytics>()

    override val type: BottomSheetBehavior.Type
        get() = BottomSheetBehavior.Type.LeftSide

    override val title: ResourceText
        get() = ResourceText.Res(R.string.permission_request_title)

    override val subtitle: ResourceText
        get() = ResourceText.Res(R.string.permission_request_subtitle)

    override val primaryButtonText: ResourceText
        get() = ResourceText.Res(R.string.permission_request_primary_button)

    override val secondaryButtonText: ResourceText
        get() = ResourceText.Res(R.string.permission_request_secondary_button)

    override fun onNavigateAfterPrimaryButtonClicked(navController: NavController) {
        callLogsAnalytics.callsJournalAllowContactsClick()
        // The result is sent before navigateUp, so it is already posted when control returns to
        // the previous destination.
        navigationResultManager.sendResult(
            ContactsRequestResult(true),
            CONTACT_REQUEST_NAVIGATION_RESULT_KEY,
        )
        navController.navigateUp()
    }

    override fun onNavigateAfterSecondaryButtonClicked(navController: NavController) {
        callLogsAnalytics.callsJournalCancelContactsClick()
        navigationResultManager.sendResult(
            ContactsRequestResult(false),
            CONTACT_REQUEST_NAVIGATION_RESULT_KEY,
        )
        navController.navigateUp()
    }

    // Dismissing the sheet counts as declining the request
    override fun onDismiss(navController: NavController) {
        // Dismissal reuses the decline path, so it also logs the cancel analytics event and sends
        // false.
        onNavigateAfterSecondaryButtonClicked(navController)
    }
}
