/*
 * Drives the device re-registration screen by IMEI, passing the navigation argument `launcher`
 * into `ReRegisterDeviceViewModel` as a Koin parameter. It renders each `uiState` emission, turns
 * one-shot effects into navigator calls or snackbars, and sends user input back as
 * `ReRegisterDeviceAction` values. State collection and listeners are set up only in
 * `onViewCreated`, once the binding exists.
 */
package kz.talrevia.settings.impl.presentation.screen.imei.reregister.first

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import kz.talrevia.legacy.core.ui.base.LegacyBaseFragment
import kz.talrevia.settings.impl.R
import kz.talrevia.settings.impl.databinding.FragmentReRegisterDeviceBinding
import kz.talrevia.settings.impl.presentation.navigation.imei.ReRegisterDeviceNavigator
import kz.zalvafen.core.ui.compose.mvi.observeEffect
import kz.zalvafen.core.ui.compose.widget.lce.toStringValue
import kz.zalvafen.core.ui.extension.hideKeyboard
import kz.zalvafen.core.ui.extension.launchWithLifecycle

class ReRegisterDeviceFragment :
    LegacyBaseFragment<FragmentReRegisterDeviceBinding>(
        inflatedMethod = FragmentReRegisterDeviceBinding::inflate,
        contentLayoutId = R.layout.fragment_re_register_device,
    ) {

    private val args: ReRegisterDeviceFragmentArgs by navArgs()

    /**
     * `args` is read lazily inside this factory, so the fragment's arguments must be set before
     * the view model is first accessed.
     */
    private val viewModel: ReRegisterDeviceViewModel by viewModel {
        parametersOf(args.launcher)
    }

    private val navigator: ReRegisterDeviceNavigator by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection is bound to `viewLifecycleOwner` rather than the fragment, so `handleUiState`
        // never touches `binding` after the view is destroyed.
        viewModel.uiState
            .onEach(::handleUiState)
            .launchWithLifecycle(viewLifecycleOwner)

        observeEffect(viewModel.effect, ::handleEffect)

        setListeners()
    }

    /**
     * Every emission reapplies the whole screen: the progress dialog, the radio pair, field
     * visibility and the IMEI and phone texts.
     */
    private fun handleUiState(uiState: ReRegisterDeviceUiState) {
        if (uiState.isProgressVisible) showLoadingProgressDialog() else dismissLoadingProgressDialog()

        // Setting `isChecked` from code fires the listeners registered in `setListeners`. Whenever
        // a button becomes checked here, its selection action is sent again.
        binding.docNumberRadioButton.isChecked = !uiState.isIINViewVisible
        binding.iinRadioButton.isChecked = uiState.isIINViewVisible
        isVisibleIINView(uiState.isIINViewVisible)
        // The IMEI and phone fields are overwritten on each emission, so any local edits to them
        // are replaced by state.
        initView(uiState)
    }

    private fun handleEffect(effect: ReRegisterDeviceEffect) {
        when (effect) {
            is ReRegisterDeviceEffect.CloseScreen -> navigator.closeScreen()
            is ReRegisterDeviceEffect.ShowSnackbar ->  {
                // The message is resolved against the fragment's `resources`, so it may hold
                // either a resource reference or plain text.
                showSnackbar(
                    msg = effect.message.toStringValue(resources),
                    snackbarType = effect.snackbarType
                )
            }
            is ReRegisterDeviceEffect.OpenDetail -> navigator.openDetail()
            is ReRegisterDeviceEffect.OpenReRegisterSecond -> navigator.openReRegisterSecond(effect.launcher)
        }
    }

    private fun initView(uiState: ReRegisterDeviceUiState) {
        binding.imeiEditText.setText(uiState.imei)
        binding.phoneNumberEditText.setText(uiState.msisdn)
    }

    /**
     * Exactly one of the two inputs is shown, and focus moves to the visible one. The
     * `requestFocus` result is returned, but `handleUiState` ignores it.
     */
    private fun isVisibleIINView(isVisible: Boolean): Boolean {
        binding.iinTextInputView.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.docNumberEditText.visibility = if (isVisible) View.GONE else View.VISIBLE

        return if (isVisible) binding.iinEditText.requestFocus() else binding.docNumberEditText.requestFocus()
    }

    private fun setListeners() {
        binding.headerView.leftIcon?.setOnClickListener {
            viewModel.action(ReRegisterDeviceAction.OnCloseClick)
        }
        binding.headerView.rightIcon?.setOnClickListener {
            viewModel.action(ReRegisterDeviceAction.OnInfoClick)
        }
        // Both inputs are trimmed and sent together, whichever mode is selected, including the
        // hidden one.
        binding.continueBv.setOnClickListener {
            viewModel.action(
                ReRegisterDeviceAction.OnContinueClick(
                    uin = binding.iinEditText.text.toString().trim(),
                    docNumber = binding.docNumberEditText.text.toString().trim(),
                )
            )
        }
        // Unchecking is ignored, so each toggle sends only one action, for the newly checked
        // button.
        binding.iinRadioButton.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) viewModel.action(ReRegisterDeviceAction.OnIinSelected)
        }
        binding.docNumberRadioButton.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) viewModel.action(ReRegisterDeviceAction.OnDocNumberSelected)
        }
        // The Done key hides the keyboard and consumes the event by returning `true`. Any other
        // action returns `false`, so default editor handling still runs.
        binding.docNumberEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                context?.hideKeyboard(binding.docNumberEditText)
                true
            } else {
                false
            }
        }
        binding.iinEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                context?.hideKeyboard(binding.iinEditText)
                true
            } else {
                false
            }
        }
    }
}
