/*
 * Function object that resolves PersonalTariffViewModel through Koin's getViewModel on every call,
 * with the given qualifier, store owner and optional parameters; the owner's ViewModelStore
 * decides whether an existing instance comes back.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class PersonalTariffViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelStoreOwner,
    private val parameters: (() -> ParametersHolder)?
) : () -> PersonalTariffViewModel {
    override operator fun invoke(): PersonalTariffViewModel = fragment.getViewModel(qualifier,
        owner,
        parameters = parameters)
}
