/*
 * Base for signed-in activities. It gives subclasses the injected redirect navigator and
 * implements ActivityNavigator by redirecting to login or restarting AuthorizedActivity. It also
 * wires an interaction-timeout observer whose callback leads to UnauthorizedActivity. onCreate
 * sets up the nav controller loader and then registers that observer on the lifecycle, and each
 * user interaction is forwarded to the same observer.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.base

import android.content.Intent
import android.os.Bundle
import androidx.annotation.LayoutRes
import com.belrevo.core_application.presentation.ui.activities.CoreActivity
import kz.evtedor.talrevia.ui.authorized.presentation.AuthorizedActivity
import kz.talrevia.core.ui.navigation.ActivityNavigator
import kz.talrevia.core.ui.navigation.RedirectNavigator
import kz.evtedor.talrevia.ui.unauthorized.presentation.UnauthorizedActivity
import kz.evtedor.talrevia.utils.ext.setupDefaultNavControllerLoader
import kz.evtedor.talrevia.utils.ext.showActivityAndClearBackStack
import kz.zalvafen.auth.api.presentation.screen.timeout.InteractionTimeoutObserver
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

open class BaseAuthorizedActivity(
    @LayoutRes contentLayoutId: Int,
) : CoreActivity(contentLayoutId), ActivityNavigator {

    /**
     * Koin receives this activity as the definition parameter when resolving the navigator.
     */
    protected val redirectNavigator: RedirectNavigator by inject { parametersOf(this) }

    private val interactionTimeoutObserver by lazy {
        InteractionTimeoutObserver {
            showActivityAndClearBackStack(UnauthorizedActivity::class.java)
        }
    }

    /**
     * The signed-in screens' navigators (the home's, the tariffs') send the user to the sign-in, or
     * restart the signed-in zone, through their activity.
     */
    override fun openLoginScreen() = redirectNavigator.redirectToLogin()

    /**
     * Only the Bundle of the given Intent is forwarded, so its action, data and flags are dropped.
     */
    override fun openAuthorizedActivityWithExtras(extras: Intent) =
        showActivityAndClearBackStack(AuthorizedActivity::class.java, extras.extras)

    override fun onUserInteraction() {
        super.onUserInteraction()
        interactionTimeoutObserver.onUserInteraction(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupDefaultNavControllerLoader()

        lifecycle.addObserver(interactionTimeoutObserver)
    }
}
