/*
 * Contract exposing a readable and writable on/off flag for push notifications.
 */
package kz.talrevia.push.api.domain.repository

interface PushNotificationsRepository {
    var pushNotificationsState: Boolean
}
