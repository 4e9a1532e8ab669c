/*
 * Produces the tariff view model for a fragment through Koin, with the store owner supplied as a
 * function instead of being fixed at construction.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/** Obtains the tariff view model for the fragment through Koin. */
class MyTariffViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelStoreOwner,
    private val parameters: ParametersDefinition?
) : () -> MyTariffViewModel {
    /**
     * The owner function decides whose ViewModelStore holds the instance, and so how long it lives
     * and who shares it. Qualifier and parameters are passed to Koin unchanged.
     */
    override fun invoke(): MyTariffViewModel =
        fragment.getViewModel(
            qualifier = qualifier,
            ownerProducer = owner,
            parameters = parameters
        )
}
