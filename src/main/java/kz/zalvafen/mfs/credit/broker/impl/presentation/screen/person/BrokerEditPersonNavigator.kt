/*
 * Turns the two exits of the broker person-editing flow into navigation: each method wraps its
 * launcher in a generated nav-graph direction and passes it to the injected Router, one to the
 * statement fragment and one to the result graph.
 */
package kz.zalvafen.mfs.credit.broker.impl.presentation.screen.person

import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.mfs.credit.broker.impl.MfsCreditBrokerNavGraphDirections
import kz.zalvafen.mfs.credit.broker.impl.presentation.screen.statement.BrokerStatementLauncher
import kz.zalvafen.result.api.presentation.launcher.ResultLauncher

internal class BrokerEditPersonNavigator(
    private val router: Router,
) {

    fun openStatementScreen(launcher: BrokerStatementLauncher) {
        router.navigate(MfsCreditBrokerNavGraphDirections.toBrokerStatementFragment(launcher))
    }

    fun openResultScreen(launcher: ResultLauncher) {
        router.navigate(MfsCreditBrokerNavGraphDirections.toResultNavGraph(launcher))
    }
}
