/*
 * Contract for push-token handling: a logOut stream, device unregistration, and token
 * initialisation.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.firebase

import kotlinx.coroutines.flow.Flow

interface FirebaseTokenViewModel {
    val logOut: Flow<Unit>
    fun unregisterDevice(
        isLogOut: Boolean,
        isRedirect: Boolean = false,
    )

    fun initFirebaseMessagingToken()
}
