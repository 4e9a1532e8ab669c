/*
 * Function object that always returns the wrapped fragment, making it the ViewModelStoreOwner for
 * view model lookups.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

internal class PersonalTariffViewModelOwnerProvider(private val fragment: Fragment) :
    () -> ViewModelStoreOwner {
    override operator fun invoke(): ViewModelStoreOwner = fragment
}
