/*
 * Shows a service's conditions page in a web view, with a header back icon that pops the
 * navigation back stack. On creation it subscribes to the base status, error and success streams
 * with the fragment's own lifecycle. In onViewCreated it attaches view-scoped observers and then
 * asks the view model to read the fragment arguments. The URL result loads the web view, and the
 * loaded flag hides the pull-to-refresh loader.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.services.serviceCondition

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import kz.evtedor.talrevia.databinding.FragmentServiceConditionBinding
import kz.evtedor.talrevia.ui.authorized.presentation.base.BaseFragment
import kz.evtedor.talrevia.utils.initWebWithCookie
import org.koin.androidx.viewmodel.ext.android.viewModel

class ServiceConditionFragment :
    BaseFragment<FragmentServiceConditionBinding>(FragmentServiceConditionBinding::inflate) {

    private val viewModel: ServiceConditionViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These use the fragment lifecycle, not the view lifecycle, so they stay registered from
        // onCreate through every recreation of the view.
        viewModel.statusEventLiveData.observe(this, statusObserver)
        viewModel.errorLiveData.observe(this, errorMessageObserver)
        viewModel.successMessageEventLiveData.observe(this, successMessageObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listeners and observers are attached before getServiceDetails, so the one-shot values it
        // sets already have a subscriber when they are emitted.
        setClickListeners()
        observeViewModel()

        viewModel.getServiceDetails(requireArguments())
    }

    private fun observeViewModel() {
        // A new observer is attached each time the view is created, scoped to viewLifecycleOwner
        // so it is dropped with the view.
        viewModel.conditionUrl.observe(viewLifecycleOwner) { url ->
            viewBinding.serviceConditionWebView.initWebWithCookie(null, url, requireContext())
        }

        viewModel.isDataLoaded.observe(viewLifecycleOwner) { isLoaded ->
            if (isLoaded) {
                hidePullToRefreshLoader()
            }
        }
    }

    private fun setClickListeners() = with(viewBinding.serviceConditionHeader) {
        // leftIcon is nullable, so without it the header has no back handler.
        leftIcon?.setOnClickListener {
            findNavController().popBackStack()
        }
    }

}
