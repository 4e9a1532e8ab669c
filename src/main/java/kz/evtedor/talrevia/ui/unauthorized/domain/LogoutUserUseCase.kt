/*
 * Logs the user out by clearing local state before calling AuthRepository. It removes the WebView
 * cookies first. It then clears the stored phone number, the child account name and the
 * first-launch flag, and finally the push token, device ID and category ID.
 */
package kz.evtedor.talrevia.ui.unauthorized.domain

import android.webkit.CookieManager
import kz.evtedor.talrevia.ui.authorized.data.repository.UserDataRepository
import kz.evtedor.talrevia.ui.unauthorized.data.repository.AuthRepository
import kz.zalvafen.notifications.pushes.domain.repository.PushNotificationDataRepository

class LogoutUserUseCase(
    private val repos: AuthRepository,
    private val userDataRepository: UserDataRepository,
    private val pushNotificationDataRepository: PushNotificationDataRepository,
    ) {
    fun execute() {
        // Passing null means no callback waits for the asynchronous cookie removal.
        CookieManager.getInstance().removeAllCookies(null)
        userDataRepository.apply {
            setPhoneNumber("")
            setSelectedChildAccountName("")
            clearFirstLaunched()
        }
        pushNotificationDataRepository.apply {
            clearFcmToken()
            clearPushDeviceId()
            clearPushCategoryId()
        }
        repos.makeLogoutUser()
    }
}
