/*
 * Acts as a screen-less routing step for auto-refill: it waits for the view model's refill list
 * and then navigates onward. An empty list leads to the FAQ page, a non-empty one to the main
 * refill page, and an error state to a service-error result page. Every route passes on the same
 * destinationId and inclusive pair from the launcher, so the screens that follow can return to one
 * shared point. Navigation is driven entirely by the observed view state, and the layout itself
 * shows nothing.
 */
package kz.zalvafen.mfs.finance.impl.presentation.autorefill.resolver

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kz.zalvafen.core.ui.model.ViewState
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.mfs.finance.impl.databinding.FragmentRefillRouteResolverBinding
import kz.zalvafen.mfs.finance.impl.presentation.autorefill.existent.RefillMainLauncher
import kz.zalvafen.mfs.finance.impl.presentation.binding.base.BaseMfsFragment
import kz.zalvafen.mfs.finance.impl.presentation.model.refill.RefillUi
import kz.zalvafen.mfs.finance.impl.presentation.navigation.refill.RefillNavigation
import kz.zalvafen.mfs.finance.impl.presentation.navigation.refill.RefillNavigator
import kz.zalvafen.mfs.finance.impl.presentation.navigation.result.ResultNavigation
import kz.zalvafen.mfs.finance.impl.presentation.result.ResultBtn
import kz.zalvafen.mfs.finance.impl.presentation.result.ResultLauncher
import kz.zalvafen.refill.api.presentation.autorefill.resolver.RefillRouteResolverLauncher
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class RefillRouteResolverFragment : BaseMfsFragment<FragmentRefillRouteResolverBinding>(
        FragmentRefillRouteResolverBinding::inflate,
        R.layout.fragment_refill_route_resolver
) {

    private val args: RefillRouteResolverFragmentArgs by navArgs()

    /**
     * When no launcher argument is given, this falls back to the resolver's own destination id
     * with inclusive set to true. Being lazy, the fallback is built on first use, after the
     * arguments are available.
     */
    private val launcher: RefillRouteResolverLauncher by lazy {
        args.launcher ?: RefillRouteResolverLauncher(R.id.refillRouteResolverFragment, true)
    }

    private val viewModel: RefillRouteResolverViewModel by viewModel()

    /**
     * Koin builds the navigator around this fragment's NavController. The delegate defers the
     * lookup until first use, which comes after the view exists.
     */
    private val navigator: RefillNavigator by inject { parametersOf(findNavController()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observation is tied to viewLifecycleOwner, so routing only happens while the view is
        // alive and is not delivered to a destroyed view.
        startObserving()
    }

    private fun startObserving() {

        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->

            when (viewState) {
                is ViewState.Data -> {
                    handleViewState(viewState.data)
                }

                is ViewState.Loading -> {
                    // Nothing to show while loading
                }

                is ViewState.Error -> {
                    onError()
                }
            }
        }
    }

    private fun handleViewState(viewState: RefillRouteResolverViewState) {
        when (viewState) {
            is RefillRouteResolverViewState.OnDataFetched -> {
                onDataFetched(viewState.refills)
            }
        }
    }

    /**
     * The list's contents are never read, only whether it is empty. For example, zero refills
     * opens the FAQ page, while one or more opens the main page wrapped in a RefillMainLauncher.
     */
    private fun onDataFetched(refills: List<RefillUi>) {
        if (refills.isEmpty()) {
            navigator.navigate(
                RefillNavigation.ToRefillFaqPage(
                    launcher.destinationId,
                    launcher.inclusive
                )
            )

        } else {
            navigator.navigate(
                RefillNavigation.ToRefillMainPage(
                    RefillMainLauncher(
                        launcher.destinationId,
                        launcher.inclusive
                    )
                )
            )
        }
    }

    /**
     * A failed load still leaves the user a way out. The result page's "return to main" button
     * navigates to the launcher's destination with the same inclusive flag.
     */
    private fun onError() {
        navigator.navigate(
            RefillNavigation.ToResultPage(
                ResultLauncher.Failure.ServiceError(
                    ResultBtn(
                        getString(R.string.mfs_result_return_to_main),
                        ResultNavigation.Custom(
                            launcher.destinationId,
                            launcher.inclusive
                        )
                    )
                )
            )
        )
    }
}
