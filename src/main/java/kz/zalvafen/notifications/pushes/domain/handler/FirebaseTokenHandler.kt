package kz.zalvafen.notifications.pushes.domain.handler

/**
 * Keeps this device registered for pushes: registers the current messaging token with the server
 * after sign-in, and unregisters the device on sign-out.
 */
interface FirebaseTokenHandler {

    suspend fun initFirebaseMessagingToken()

    suspend fun unregisterDevice()
}
