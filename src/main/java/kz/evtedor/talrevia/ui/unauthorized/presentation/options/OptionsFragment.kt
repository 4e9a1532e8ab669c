/*
 * Shows a header and a web view whose title and URL come from the fragment's arguments, routed
 * through the view model. onViewCreated wires the back icon and subscribes to initView before
 * asking the view model to read the arguments, so the one-shot event reaches a live observer.
 */
package kz.evtedor.talrevia.ui.unauthorized.presentation.options

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import kz.evtedor.talrevia.databinding.FragmentAuthOptionsBinding
import kz.evtedor.talrevia.ui.authorized.presentation.base.BaseFragment
import kz.evtedor.talrevia.utils.initWebWithCookie
import org.koin.androidx.viewmodel.ext.android.viewModel

class OptionsFragment : BaseFragment<FragmentAuthOptionsBinding>(FragmentAuthOptionsBinding::inflate) {

    private val viewModel: OptionsFragmentViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate with the fragment as owner, so they are added once per fragment
        // instance rather than again for each recreated view.
        viewModel.statusLiveData.observe(this, statusObserver)
        viewModel.errorLiveData.observe(this, errorMessageObserver)
        viewModel.successMessageLiveData.observe(this, successMessageObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setClickListeners()
        // Must run before onViewCreated on the view model, which emits the event this observer
        // consumes.
        observeViewModel()

        viewModel.onViewCreated(requireArguments())
    }

    private fun setClickListeners() {
        // The safe call means no back handling is attached if the header has no left icon.
        viewBinding.headerView.leftIcon?.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    private fun observeViewModel() {
        // The first element of the pair is the title and the second is the URL.
        viewModel.initView.observe(viewLifecycleOwner) { data ->
            viewBinding.headerView.setTitle(data.first)
            viewBinding.webView.apply {
                initWebWithCookie(null, url = data.second, context = this@OptionsFragment.context)
            }
        }
    }

    override fun onDestroyView() {
        with(viewBinding) {
            // Halts any pending page load before the view is torn down.
            webView.stopLoading()
        }
        super.onDestroyView()
    }
}
