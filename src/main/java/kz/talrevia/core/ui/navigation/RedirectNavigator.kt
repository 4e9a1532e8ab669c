/*
 * Declares a redirect to login, with an optional Bundle of arguments that defaults to null.
 */
package kz.talrevia.core.ui.navigation

import android.os.Bundle

interface RedirectNavigator {

    fun redirectToLogin(args: Bundle? = null)
}
