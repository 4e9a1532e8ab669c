/*
 * Implements the login redirect for one activity by opening UnauthorizedActivity through
 * showActivityAndClearBackStack, passing the optional args bundle on unchanged, null included.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.base.navigator

import android.app.Activity
import android.os.Bundle
import kz.talrevia.core.ui.navigation.RedirectNavigator
import kz.evtedor.talrevia.ui.unauthorized.presentation.UnauthorizedActivity
import kz.evtedor.talrevia.utils.ext.showActivityAndClearBackStack

class DefaultRedirectNavigator(
    private val activity: Activity
) : RedirectNavigator {

    override fun redirectToLogin(args: Bundle?) {
        activity.showActivityAndClearBackStack(
            UnauthorizedActivity::class.java,
            args
        )
    }
}
