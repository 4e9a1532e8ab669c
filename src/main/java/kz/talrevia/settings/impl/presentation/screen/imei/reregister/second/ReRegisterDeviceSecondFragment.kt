/*
 * Runs the second step of a device re-registration form: a phone number, a choice between IIN and
 * document number as identifier, and an agreement checkbox. User input goes to a view model as
 * actions, and each emitted UI state is rendered in full by handleUiState. One-off effects go to
 * the navigator or a snackbar. The radio buttons only send selection actions, and their checked
 * state is written back from the UI state.
 */
package kz.talrevia.settings.impl.presentation.screen.imei.reregister.second

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.onEach
import kz.talrevia.legacy.core.ui.base.LegacyBaseFragment
import kz.talrevia.legacy.core.ui.utils.ext.setStateEnable
import kz.talrevia.settings.impl.R
import kz.talrevia.settings.impl.databinding.FragmentReRegisterDeviceSecondBinding
import kz.talrevia.settings.impl.presentation.navigation.imei.ReRegisterDeviceSecondNavigator
import kz.zalvafen.core.ui.compose.mvi.observeEffect
import kz.zalvafen.core.ui.compose.widget.lce.toStringValue
import kz.zalvafen.core.ui.extension.hideKeyboard
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class ReRegisterDeviceSecondFragment :
    LegacyBaseFragment<FragmentReRegisterDeviceSecondBinding>(
        FragmentReRegisterDeviceSecondBinding::inflate,
        R.layout.fragment_re_register_device_second
    ) {

    private val args by navArgs<ReRegisterDeviceSecondFragmentArgs>()
    /**
     * The launcher navigation argument is passed to the view model as a Koin parameter, so args is
     * read when the view model is first resolved in onViewCreated.
     */
    private val viewModel by viewModel<ReRegisterDeviceSecondViewModel> {
        parametersOf(args.launcher)
    }
    private val navigator by inject<ReRegisterDeviceSecondNavigator>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // State is collected against viewLifecycleOwner, not the fragment itself, so rendering
        // follows the view's lifecycle.
        viewModel.uiState
            .onEach { handleUiState(it) }
            .launchWithLifecycle(viewLifecycleOwner)

        observeEffect(viewModel.effect) { handleEffect(it) }

        setListeners()
        setUpView()
    }

    private fun handleUiState(uiState: ReRegisterDeviceSecondUiState) {
        if (uiState.isProgressVisible) {
            showLoadingProgressDialog()
        } else {
            dismissLoadingProgressDialog()
        }

        // Continue is enabled only by the agreement flag; the phone and identifier contents are
        // not checked here.
        binding.continueBv.setStateEnable(uiState.isAgreementChecked)

        // Both buttons follow one flag, so exactly one is checked. A state-driven change fires the
        // listeners below and re-sends the matching selection action, for example OnIinSelected
        // when isIINViewVisible becomes true.
        binding.docNumberRadioButton.isChecked = !uiState.isIINViewVisible
        binding.iinRadioButton.isChecked = uiState.isIINViewVisible

        isVisibleIINView(uiState.isIINViewVisible)
    }

    private fun handleEffect(effect: ReRegisterDeviceSecondEffect) {
        when (effect) {
            is ReRegisterDeviceSecondEffect.CloseScreen -> navigator.closeScreen()
            is ReRegisterDeviceSecondEffect.ShowSnackbar -> {
                showSnackbar(effect.message.toStringValue(resources), effect.snackbarType)
            }

            is ReRegisterDeviceSecondEffect.CloseFeatureFlow -> navigator.closeFeatureFlow()
            is ReRegisterDeviceSecondEffect.OpenDetail -> navigator.openDetail()
        }
    }

    private fun setUpView() {
        binding.phoneNumberEditText.requestFocus()
    }

    private fun setListeners() = binding.apply {
        headerView.leftIcon?.setOnClickListener {
            viewModel.action(ReRegisterDeviceSecondAction.OnCloseClick)
        }

        headerView.rightIcon?.setOnClickListener {
            viewModel.action(ReRegisterDeviceSecondAction.OnInfoClick)
        }

        continueBv.setOnClickListener {
            // The IIN is read from rawText, while the phone and document number come from text.
            viewModel.action(
                ReRegisterDeviceSecondAction.OnContinueClick(
                    phoneNumber = phoneNumberEditText.text?.trim().toString(),
                    uin = iinEditText.rawText.toString().trim(),
                    docNumber = docNumberEditText.text.toString().trim()
                )
            )
        }

        agreementCheckBox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.action(ReRegisterDeviceSecondAction.OnAgreementChecked(isChecked))
            // The keyboard is hidden for both identifier fields, since either may hold focus.
            context?.hideKeyboard(docNumberEditText)
            context?.hideKeyboard(iinEditText)
        }

        iinRadioButton.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                viewModel.action(ReRegisterDeviceSecondAction.OnIinSelected)
            }
        }

        docNumberRadioButton.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                viewModel.action(ReRegisterDeviceSecondAction.OnDocNumberSelected)
            }
        }

        // Done only hides the keyboard and consumes the event, without submitting the form. Other
        // actions return false so the default handling still runs.
        docNumberEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                context?.hideKeyboard(docNumberEditText)
                return@setOnEditorActionListener true
            }
            false
        }

        iinEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                context?.hideKeyboard(iinEditText)
                return@setOnEditorActionListener true
            }
            false
        }
    }

    /**
     * Exactly one identifier input is shown: iinTextInputView when the flag is true,
     * docNumberEditText otherwise.
     */
    private fun isVisibleIINView(isVisible: Boolean) = binding.apply {
        iinTextInputView.isVisible = isVisible
        docNumberEditText.isGone = isVisible

        // Focus moves to the visible identifier only when the phone field already has content.
        // Because this runs on every state emission, it can pull focus back to that field each
        // time.
        if (phoneNumberEditText.rawText.toString().trim().isNotEmpty()) {
            if (isVisible) iinEditText.requestFocus() else docNumberEditText.requestFocus()
        }
    }
}
