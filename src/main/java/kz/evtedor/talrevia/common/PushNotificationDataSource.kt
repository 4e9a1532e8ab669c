/*
 * Wraps the push-notification setting in preference storage: the property rereads it on each
 * access, and the setter writes it.
 */
package kz.evtedor.talrevia.common

import kz.evtedor.talrevia.common.pref.Preference

class PushNotificationDataSource (private val pref: Preference) {
    val isPushNotificationOn: Boolean
        get() = pref.isPushNotificationOn()

    fun setPushNotificationState(value: Boolean) {
        pref.setPushNotificationState(value)
    }
}
