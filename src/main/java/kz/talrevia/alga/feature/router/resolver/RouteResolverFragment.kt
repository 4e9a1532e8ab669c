/*
 * Routes the user on entry: the view model reports whether the service is connected, and the
 * fragment sends true to the details flow and false to the connect screen, through a navigator
 * bound to this fragment's NavController.
 */
package kz.talrevia.alga.feature.router.resolver

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import kz.talrevia.alga.navigation.AlgaNavigateOption
import kz.talrevia.alga.navigation.AlgaNavigator
import kz.talrevia.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.domain.util.EventObserver
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class RouteResolverFragment : BaseComposeFragment() {

    private val viewModel by viewModel<RouteResolverViewModel>()

    /**
     * Resolved lazily, so findNavController runs at first navigation, after the view exists.
     */
    private val navigator by inject<AlgaNavigator> {
        parametersOf(findNavController())
    }

    @Composable
    override fun Content() {
        viewModel.isConnected().observe(viewLifecycleOwner, EventObserver { isConnected ->
            if (isConnected) {
                navigator.navigate(AlgaNavigateOption.OpenDetails)
            } else {
                navigator.navigate(AlgaNavigateOption.OpenConnect)
            }
        })
    }

}
