package kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

/** Uses the fragment both as view model store owner and as saved state registry owner. */
class MyTariffViewModelOwnerProvider(
    private val fragment: Fragment
) : () -> ViewModelStoreOwner {
    /**
     * The view model lives in this fragment's own store rather than the activity's, so it is
     * cleared with the fragment.
     */
    override fun invoke(): ViewModelStoreOwner = fragment
}
