/*
 * Shows the public contract in a WebView. On view creation the fragment hands its arguments to a
 * view model scoped to this fragment, which emits the page address. The observer then loads that
 * address into the WebView with cookies. Loading is stopped when the view is destroyed.
 */
package kz.evtedor.talrevia.ui.unauthorized.presentation.registerNumber.registerNumberCondition

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import kz.evtedor.talrevia.databinding.FragmentPublicContractBinding
import kz.evtedor.talrevia.ui.authorized.presentation.base.BaseFragment
import kz.evtedor.talrevia.utils.initWebWithCookie
import org.koin.androidx.viewmodel.ext.android.viewModel

class PublicContractFragment :
    BaseFragment<FragmentPublicContractBinding>(FragmentPublicContractBinding::inflate) {

    private val viewModel: PublicContractViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.statusLiveData.observe(this, statusObserver)
        viewModel.errorLiveData.observe(this, errorMessageObserver)
        viewModel.successMessageLiveData.observe(this, successMessageObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setClickListeners()
        observeViewModel()
        // Runs after observeViewModel, so the observer is attached before the address is emitted.
        // requireArguments throws if the fragment was opened without arguments.
        viewModel.onViewCreated(requireArguments())
    }

    private fun setClickListeners() = with(viewBinding) {
        headerView.leftIcon?.setOnClickListener { findNavController().popBackStack() }
    }

    private fun observeViewModel() {
        viewModel.initView.observe(viewLifecycleOwner) {
            viewBinding.webView.initWebWithCookie(null, it!!, context)
        }
    }

    override fun onDestroyView() {
        // Called before super.onDestroyView, so the binding still refers to the live WebView.
        viewBinding.webView.stopLoading()
        super.onDestroyView()
    }

}
