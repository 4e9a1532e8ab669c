/*
 * Resets app state when the environment changes. It logs out, clears WebView cookies and
 * unregisters the device from pushes, then restarts the process. The clean-up must finish first,
 * because the restart ends the running process.
 */
package kz.evtedor.talrevia.utils.environment

import android.content.Context
import com.jakewharton.processphoenix.ProcessPhoenix
import kz.zalvafen.core.domain.usecase.CompositeLogoutUseCase
import kz.zalvafen.core.ui.web.view.WebViewProvider
import kz.zalvafen.environment.api.domain.manager.EnvironmentChangedListener
import kz.zalvafen.notifications.pushes.domain.handler.FirebaseTokenHandler

class DefaultEnvironmentChangedListener(
    private val applicationContext: Context,
    private val compositeLogoutUseCase: CompositeLogoutUseCase,
    private val webViewProvider: WebViewProvider,
    private val firebaseTokenHandler: FirebaseTokenHandler
) : EnvironmentChangedListener {

    override suspend fun onChanged() {
        // Each step is suspending or sequential, so the restart below runs only after all three
        // return.
        compositeLogoutUseCase()
        webViewProvider.cleanCookies()
        firebaseTokenHandler.unregisterDevice()
        // Restart the process so the new environment takes effect
        ProcessPhoenix.triggerRebirth(applicationContext)
    }

}
