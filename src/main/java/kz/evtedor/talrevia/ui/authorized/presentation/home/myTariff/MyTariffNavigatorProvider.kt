/*
 * Looks up the MyTariffPageNavigator in the Koin instance reached from an Android component, and
 * exposes that lookup as a no-argument function.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff

import android.content.ComponentCallbacks
import kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.navigation.MyTariffPageNavigator
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/** Resolves the tariff page navigator from Koin's root scope. */
class MyTariffNavigatorProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> MyTariffPageNavigator {
    override fun invoke(): MyTariffPageNavigator {
        // Each invoke repeats the lookup with the stored qualifier and parameters, so a missing
        // definition only surfaces when the function is first called.
        return callbacks.getKoin().get(
            clazz = MyTariffPageNavigator::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
