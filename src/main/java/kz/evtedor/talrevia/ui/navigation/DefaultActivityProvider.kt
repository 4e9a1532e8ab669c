/*
 * Supplies the Class objects of the signed-in and signed-out activities, so shared code can start
 * either one without referencing them directly.
 */
package kz.evtedor.talrevia.ui.navigation

import kz.talrevia.core.ui.navigation.ActivityProvider
import kz.evtedor.talrevia.ui.authorized.presentation.AuthorizedActivity
import kz.evtedor.talrevia.ui.unauthorized.presentation.UnauthorizedActivity

class DefaultActivityProvider : ActivityProvider {

    override fun authorizedActivity(): Class<*> = AuthorizedActivity::class.java

    override fun unauthorizedActivity(): Class<*> = UnauthorizedActivity::class.java
}
