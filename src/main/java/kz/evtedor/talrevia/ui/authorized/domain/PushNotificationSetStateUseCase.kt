/*
 * Passes the requested push-notification state straight to the repository; synchronous and returns
 * nothing.
 */
package kz.evtedor.talrevia.ui.authorized.domain

import kz.evtedor.talrevia.ui.authorized.data.repository.PushNotificationRepository

class PushNotificationSetStateUseCase(private val repos: PushNotificationRepository) {
    fun execute(value: Boolean) {
        repos.setPushNotificationState(value)
    }

}
