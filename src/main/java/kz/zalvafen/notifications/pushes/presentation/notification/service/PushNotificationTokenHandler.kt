/*
 * Provides the FCM token, reusing the one held by the repository unless the repository reports it
 * empty. In that case it reads FirebaseMessaging's token Task and turns its completion callback
 * into a suspending result. A successful result is stored in the repository and returned.
 */
package kz.zalvafen.notifications.pushes.presentation.notification.service

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.notifications.pushes.domain.repository.PushNotificationDataRepository

class PushNotificationTokenHandler(
    private val pushNotificationDataRepository: PushNotificationDataRepository,
    private val firebaseMessaging: FirebaseMessaging
) {

    suspend fun initFirebaseMessagingToken(): String {
        // Firebase is queried only when no token is stored, so later calls return the cached
        // value.
        return if (pushNotificationDataRepository.isFcmTokenEmpty()) {
            onCompleted(firebaseMessaging.token)
        } else {
            pushNotificationDataRepository.getFcmToken()
        }
    }

    // Suspends until the token task completes; failures clear the stored token and yield an empty string
    private suspend fun onCompleted(task: Task<String>): String = suspendCoroutine { continuation ->
        try {
            task.addOnCompleteListener(
                object : OnCompleteListener<String> {
                    override fun onComplete(task: Task<String>) {
                        if (!task.isSuccessful) {
                            pushNotificationDataRepository.clearFcmToken()
                            continuation.resume(String.empty)
                            // Returning here keeps the continuation from being resumed a second
                            // time below, which suspendCoroutine would reject with an exception.
                            return
                        }

                        // A null result is stored and returned as "", matching the empty-string
                        // failure path.
                        pushNotificationDataRepository.setFcmToken(task.result ?: "")
                        continuation.resume(task.result ?: "")
                    }
                }
            )
        } catch (e: Throwable) {
            // If registering the listener throws, the caller gets an empty token and the
            // repository is left unchanged.
            continuation.resume(String.empty)
        }
    }
}
