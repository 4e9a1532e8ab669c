package kz.zalvafen.mfs.credit.broker.impl.presentation.screen.order

import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.mfs.common.presentation.navigation.closeable.CloseableNavigator
import kz.zalvafen.mfs.credit.broker.impl.MfsCreditBrokerNavGraphDirections
import kz.zalvafen.mfs.credit.broker.impl.presentation.screen.period.BrokerPeriodLauncher
import kz.zalvafen.mfs.edit.person.api.presentation.screen.edit.EditPersonLauncher
import kz.zalvafen.result.api.presentation.launcher.ResultLauncher

/**
 * Performs the order screen's navigation through the router. The period and edit-person screens
 * are reached by routes from the order fragment, and the result screen by a route of the credit
 * broker nav graph. Closing is delegated to the wrapped CloseableNavigator, so this class can be
 * used wherever a CloseableNavigator is expected.
 */
class BrokerOrderNavigator(
    private val router: Router,
    private val closeableNavigator: CloseableNavigator
) : CloseableNavigator {

    fun openPeriodScreen(launcher: BrokerPeriodLauncher) {
        router.navigate(BrokerOrderFragmentDirections.toBrokerPeriodFragment(launcher))
    }

    fun openEditPersonScreen(launcher: EditPersonLauncher) {
        router.navigate(BrokerOrderFragmentDirections.toEditPersonFragment(launcher))
    }

    /**
     * This route comes from the graph-level directions, not from the order fragment's own.
     */
    fun openResultScreen(launcher: ResultLauncher) {
        router.navigate(MfsCreditBrokerNavGraphDirections.toResultNavGraph(launcher))
    }

    override fun closeScreen() {
        closeableNavigator.closeScreen()
    }

    /**
     * The result and key are passed on unchanged, and the wrapped navigator decides how they are
     * delivered.
     */
    override fun closeScreenWithResult(result: Any, key: String) {
        closeableNavigator.closeScreenWithResult(result, key)
    }
}
