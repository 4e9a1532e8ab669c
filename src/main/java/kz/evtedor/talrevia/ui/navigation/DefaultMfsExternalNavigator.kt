/*
 * Routes finance module requests. The detailing page opens the detailing nav graph with no
 * arguments, and openCsiPage does nothing with the CSI form result it receives.
 */
package kz.evtedor.talrevia.ui.navigation

import kz.evtedor.talrevia.R
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.mfs.finance.api.domain.model.csi.CsiFormResult
import kz.zalvafen.mfs.finance.api.presentation.navigation.mfs.MfsExternalNavigator

class DefaultMfsExternalNavigator(
    private val router: Router
) : MfsExternalNavigator {

    override fun openCsiPage(csiFormResult: CsiFormResult) {
        // no-op
    }

    override fun openDetailingPage() {
        router.navigate(R.id.detailing_nav_graph, null)
    }
}
