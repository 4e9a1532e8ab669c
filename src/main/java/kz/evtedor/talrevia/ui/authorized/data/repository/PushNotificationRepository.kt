/*
 * Synchronous pass-through to PushNotificationDataSource for reading and storing the push
 * notification switch; unlike the network repositories, nothing here is suspend or wrapped.
 */
package kz.evtedor.talrevia.ui.authorized.data.repository

import kz.evtedor.talrevia.common.PushNotificationDataSource

class PushNotificationRepository(
    private val pushNotificationDataSource: PushNotificationDataSource
) {

    fun isPushNotificationOn(): Boolean = pushNotificationDataSource.isPushNotificationOn

    fun setPushNotificationState(value: Boolean) {
        pushNotificationDataSource.setPushNotificationState(value)
    }
}
