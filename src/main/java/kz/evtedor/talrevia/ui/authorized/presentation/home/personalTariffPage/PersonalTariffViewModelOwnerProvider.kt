package kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

internal class PersonalTariffViewModelOwnerProvider(private val fragment: Fragment) :
    () -> ViewModelOwner {
    /**
     * The same fragment serves as both owners, scoping the view model here.
     */
    override operator fun invoke(): ViewModelOwner = ViewModelOwner.from(fragment, fragment)
}
