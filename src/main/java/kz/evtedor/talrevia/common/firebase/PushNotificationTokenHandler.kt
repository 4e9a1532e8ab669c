/*
 * Fetches the Firebase Cloud Messaging token only when isFcmTokenEmpty reports true, then saves it
 * and passes it to the callback. A failed fetch clears the stored token instead, and the callback
 * is not called.
 */
package kz.evtedor.talrevia.common.firebase

import com.google.firebase.messaging.FirebaseMessaging
import kz.zalvafen.notifications.pushes.domain.repository.PushNotificationDataRepository

class PushNotificationTokenHandler(
    private val pushNotificationDataRepository: PushNotificationDataRepository,
    private val firebaseMessaging: FirebaseMessaging,
) {
    fun initFirebaseMessagingToken(onTokenReceived: (token: String) -> Unit) {
        if (pushNotificationDataRepository.isFcmTokenEmpty()) {
            firebaseMessaging.token.addOnCompleteListener {
                if (it.isSuccessful) {
                    // A successful task with a null result is stored and reported as an empty
                    // string.
                    pushNotificationDataRepository.setFcmToken(it.result ?: "")
                    onTokenReceived.invoke(it.result ?: "")
                } else {
                    pushNotificationDataRepository.clearFcmToken()
                }
            }
        }
    }
}
