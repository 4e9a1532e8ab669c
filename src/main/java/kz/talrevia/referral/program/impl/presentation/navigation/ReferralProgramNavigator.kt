/*
 * Turns the referral feature's navigation needs into Router calls. Two methods start external
 * activities built by intent helpers, and the other two move within the app's navigation graph.
 * The class keeps no state of its own, so its methods can be called in any order.
 */
package kz.talrevia.referral.program.impl.presentation.navigation

import kz.talrevia.referral.program.impl.presentation.screen.main.ReferralProgramFragmentDirections
import kz.zalvafen.core.domain.config.AppConfigProvider
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.core.ui.utils.intent.getSendTextIntent
import kz.zalvafen.core.ui.utils.intent.getSystemAppSettingsIntent

class ReferralProgramNavigator(
    private val router: Router,
    private val appConfigProvider: AppConfigProvider,
) {

    /**
     * The text goes to getSendTextIntent unchanged; this method adds no formatting or checks.
     */
    fun openShareBottomSheet(text: String) {
        router.startActivity(
            intent = text.getSendTextIntent(),
        )
    }

    fun goBack() {
        router.navigateUp()
    }

    fun openAppSettings() {
        // The settings intent is built from the application id, so the system opens the settings
        // page for this app rather than a general page.
        router.startActivity(
            intent = appConfigProvider.applicationId.getSystemAppSettingsIntent()
        )
    }

    fun openReferralProgram() {
        // The deeplink navigator's navigate also calls this.
        router.navigate(ReferralProgramFragmentDirections.toReferralProgram())
    }
}
