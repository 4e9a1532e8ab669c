/*
 * Routes the call-log and contact screens. Forward moves build a Safe Args action from the
 * directions of the screen they start on and pass it to the router, and closing moves pop the back
 * stack. Two of the close methods first post a result through the navigation result manager under
 * a shared key, so the screen underneath can pick up the chosen filter or the transcription
 * signal. Dialing and app settings go outside the graph by starting system activities.
 */
package kz.zalvafen.calllogs.impl.presentation.navigator

import kz.zalvafen.calendar.api.presentation.screen.CalendarLauncher
import kz.zalvafen.calllogs.impl.ContactsNavGraphDirections
import kz.zalvafen.calllogs.impl.presentation.model.RecordFilter
import kz.zalvafen.calllogs.impl.presentation.screen.call.filter.RecordFilterFragmentDirections
import kz.zalvafen.calllogs.impl.presentation.screen.call.filter.RecordFilterLauncher
import kz.zalvafen.calllogs.impl.presentation.screen.call.logs.CallLogsFragmentDirections
import kz.zalvafen.calllogs.impl.presentation.screen.call.menu.RecordMenuLauncher
import kz.zalvafen.calllogs.impl.presentation.screen.contact.list.ContactsFragmentDirections
import kz.zalvafen.calllogs.impl.presentation.screen.menu.ContactMenuLauncher
import kz.zalvafen.calllogs.impl.presentation.screen.transcription.TranscriptionLauncher
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.core.domain.config.AppConfigProvider
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.core.ui.utils.intent.getDialerIntent
import kz.zalvafen.core.ui.utils.intent.getSystemAppSettingsIntent

class CallLogsNavigator(
    private val router: Router,
    private val appConfigProvider: AppConfigProvider,
    private val navigationResultManager: NavigationResultManager
) {

    fun closeScreen() {
        router.navigateUp()
    }

    fun closeTranscriptionScreen() {
        // The result is posted before popping. The singleton carries no data: it only signals that
        // the transcription screen closed.
        navigationResultManager.sendResult(TranscriptionNavigationResult, TRANSCRIPTION_NAVIGATION_RESULT_KEY)
        router.navigateUp()
    }

    fun popToDestination(destination: Int) {
        // With inclusive set to false, the given destination stays on the stack and becomes the
        // current screen.
        router.popBackStack(destination, inclusive = false)
    }

    fun openDateFilter(launcher: RecordFilterLauncher) {
        val action = CallLogsFragmentDirections.toRecordFilter(launcher)
        router.navigate(action)
    }

    fun closeDateFilter(filter: RecordFilter) {
        // The screen that opened the filter reads the chosen filter back under this key.
        navigationResultManager.sendResult(filter, RECORD_FILTER_NAVIGATION_RESULT)
        router.navigateUp()
    }

    fun openCalendar(filter: CalendarLauncher) {
        // The action comes from the filter screen's directions, so the calendar is opened from
        // that screen.
        val action = RecordFilterFragmentDirections.toCalendarFragment(filter)
        router.navigate(action)
    }

    fun openCallLogItemMenu(launcher: RecordMenuLauncher) {
        val action = CallLogsFragmentDirections.toRecordMenu(launcher)
        router.navigate(action)
    }

    fun openBottomSheet(launcher: BottomSheetLauncher) {
        // This is a graph-level action, so the sheet can be opened from any destination in the
        // contacts graph.
        val action = ContactsNavGraphDirections.toBottomSheet(launcher)
        router.navigate(action)
    }

    fun openTranscript(launcher: TranscriptionLauncher) {
        val action = CallLogsFragmentDirections.toTranscription(launcher)
        router.navigate(action)
    }

    fun openDial(phone: String) {
        // The phone string is appended to the tel scheme as it is, without encoding.
        router.startActivity(getDialerIntent("tel:$phone"))
    }

    fun openContactMenu(launcher: ContactMenuLauncher){
        val action = ContactsFragmentDirections.toContactMenu(launcher)
        router.navigate(action)
    }

    fun openAppSettingsScreen() {
        router.startActivity(getSystemAppSettingsIntent(appConfigProvider.applicationId))
    }

}
