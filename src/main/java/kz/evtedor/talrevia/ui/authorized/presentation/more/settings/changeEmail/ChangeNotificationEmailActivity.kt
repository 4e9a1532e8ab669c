/*
 * Hosts the notification-email change screens by installing their navigation graph on the layout's
 * nav host.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.more.settings.changeEmail

import android.os.Bundle
import androidx.navigation.findNavController
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.ui.authorized.presentation.base.BaseAuthorizedActivity

class ChangeNotificationEmailActivity :
    BaseAuthorizedActivity(R.layout.activity_change_notification_email) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The launching intent's extras are handed to the graph, so the start destination receives
        // them as its arguments.
        findNavController(R.id.changeNotificationEmailNavHost)
            .setGraph(R.navigation.activity_change_notification_email, intent.extras)
    }
}
