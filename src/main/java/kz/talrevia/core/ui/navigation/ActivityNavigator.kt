/*
 * Declares navigation to the login screen and to the authorized activity, passing along an
 * Intent's extras.
 */
package kz.talrevia.core.ui.navigation

import android.content.Intent
import android.system.ErrnoException

interface ActivityNavigator {

    fun openLoginScreen()

    @Throws(ErrnoException::class)
    fun openAuthorizedActivityWithExtras(extras: Intent)
}
