/*
 * Shows a bottom sheet that suggests a roaming service, taking its texts from the shared view
 * model's clickedService and reporting a confirm tap back to it. The view model must already hold
 * a clicked service for the texts and the confirm action to take effect, and both buttons close
 * the sheet.
 */
package kz.zalvafen.roaming.impl.presentation.screen.form.suggestion

import android.os.Bundle
import android.view.View

import kz.zalvafen.core.ui.fragment.BaseBindingBottomSheetDialog
import kz.zalvafen.roaming.impl.R
import kz.zalvafen.roaming.impl.databinding.FragmentServiceSuggestionBinding

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ServiceSuggestionBottomSheetFragment :
    BaseBindingBottomSheetDialog<FragmentServiceSuggestionBinding>(
        FragmentServiceSuggestionBinding::inflate,
        R.layout.fragment_service_suggestion
) {
    /**
     * Koin's sharedViewModel gives the instance scoped to the host activity, so the screen that
     * calls onServiceClick and this sheet share state.
     */
    private val  viewModel : ServiceSuggestionBottomSheetViewModel by sharedViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        startObserving()
    }

    private fun initView() {
        binding.apply {
            suggestionPositiveBtn.setOnClickListener {
                viewModel.onUpperBtnClick()
                dismiss()
            }
            suggestionNegativeBtn.setOnClickListener {
                dismiss()
            }

        }
    }

    private fun startObserving() {
        viewModel.apply {
            clickedService.observe(viewLifecycleOwner){ selectedService ->
               binding.apply {
                   suggestionTitle.text = selectedService?.title
                   suggestionSubtitle.text = selectedService?.subtitle
                   suggestionPositiveBtn.text = selectedService?.buttons?.firstOrNull()?.title
                   // Without a second button, the negative label keeps its layout text.
                   selectedService?.buttons?.getOrNull(1)?.let { suggestionNegativeBtn.text = it.title }

               }
            }
        }
    }
}
