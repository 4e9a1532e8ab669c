package kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff

import android.os.Bundle
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/** Obtains the tariff view model for the fragment through Koin. */
class MyTariffViewModelProvider(
    private val localThis: Fragment,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: ParametersDefinition?
) : () -> MyTariffViewModel {
    /**
     * If the owner's store already holds this view model, that instance is returned and the
     * parameters and state only matter on first creation.
     */
    override fun invoke(): MyTariffViewModel =
        localThis.getViewModel(
            qualifier = qualifier,
            state = state,
            owner = owner,
            clazz = MyTariffViewModel::class,
            parameters = parameters
        )
}
