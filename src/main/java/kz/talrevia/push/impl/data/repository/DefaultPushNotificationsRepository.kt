/*
 * Implements the push settings contract by passing every read and write of the flag straight to
 * the local data source, with no caching or conversion, so values always reflect the stored
 * preference.
 */
package kz.talrevia.push.impl.data.repository

import kz.talrevia.push.api.domain.repository.PushNotificationsRepository
import kz.talrevia.push.impl.data.source.local.PushNotificationLocalDataSource

class DefaultPushNotificationsRepository(private val pushNotificationLocalDataSource: PushNotificationLocalDataSource) :
    PushNotificationsRepository {

    override var pushNotificationsState: Boolean
        get() = pushNotificationLocalDataSource.pushNotificationsState
        set(isEnabled) {
            pushNotificationLocalDataSource.pushNotificationsState = isEnabled
        }
}
