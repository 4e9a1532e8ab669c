/*
 * Reads the current push-notification flag from the repository and returns it; the call is
 * synchronous.
 */
package kz.evtedor.talrevia.ui.authorized.domain

import kz.evtedor.talrevia.ui.authorized.data.repository.PushNotificationRepository

class PushNotificationIsOnUseCase(private val repos: PushNotificationRepository) {
    fun execute(): Boolean {
        return repos.isPushNotificationOn()
    }

}
