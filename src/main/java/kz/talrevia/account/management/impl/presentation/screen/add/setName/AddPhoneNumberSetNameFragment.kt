/*
 * Screen where the user enters a name after adding a phone number. It sends close and save input
 * to the view model as actions, and renders what the view model publishes back. State drives the
 * progress dialog and the info text. One-off effects either return to the start screen or show a
 * snackbar. The view model is built from the launcher navigation argument.
 */
package kz.talrevia.account.management.impl.presentation.screen.add.setName

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.onEach
import kz.talrevia.account.management.impl.R
import kz.talrevia.account.management.impl.databinding.FragmentAddPhoneNumberSetNameBinding
import kz.talrevia.account.management.impl.presentation.navigation.AddPhoneNumberSetNameNavigator
import kz.talrevia.legacy.core.ui.base.LegacyBaseFragment
import kz.zalvafen.core.ui.compose.mvi.observeEffect
import kz.zalvafen.core.ui.compose.widget.lce.toStringValue
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class AddPhoneNumberSetNameFragment :
    LegacyBaseFragment<FragmentAddPhoneNumberSetNameBinding>(
        FragmentAddPhoneNumberSetNameBinding::inflate,
        R.layout.fragment_add_phone_number_set_name,
    ) {

    private val args by navArgs<AddPhoneNumberSetNameFragmentArgs>()

    /**
     * The launcher argument is handed to the view model through Koin parameters, and the view
     * model is created lazily on first access in onViewCreated.
     */
    private val viewModel by viewModel<AddPhoneNumberSetNameViewModel> {
        parametersOf(args.launcher)
    }

    private val navigator by inject<AddPhoneNumberSetNameNavigator>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flow is tied to viewLifecycleOwner rather than the fragment, so updates target the
        // binding of the current view.
        viewModel.uiState
            .onEach { handleUiState(it) }
            .launchWithLifecycle(viewLifecycleOwner)
        observeEffect(viewModel.effect) { handleEffect(it) }
        setListeners()
    }

    private fun handleUiState(uiState: AddPhoneNumberSetNameUiState) {
        // Every emission either shows or dismisses the dialog, so the dialog always follows the
        // latest flag.
        if (uiState.isProgressVisible) {
            showLoadingProgressDialog()
        } else {
            dismissLoadingProgressDialog()
        }
        // When info is null, the safe call yields null and the text is cleared.
        binding.setNameInfoTv.text =
            uiState.info?.toStringValue(resources)
    }

    private fun handleEffect(effect: AddPhoneNumberSetNameEffect) {
        when (effect) {
            is AddPhoneNumberSetNameEffect.CloseScreen -> {
                navigator.returnToStartScreen()
            }
            is AddPhoneNumberSetNameEffect.ShowSnackbar -> {
                showSnackbar(
                    effect.message.toStringValue(resources),
                    effect.snackbarType,
                )
            }
        }
    }

    private fun setListeners() {
        // Hardware back and the close icon send the same OnCloseClick, so the view model decides
        // how to close in both cases.
        onBackPressed { viewModel.action(AddPhoneNumberSetNameAction.OnCloseClick) }
        with(binding) {
            closeIv.setOnClickListener {
                viewModel.action(AddPhoneNumberSetNameAction.OnCloseClick)
            }
            saveBv.setOnClickListener {
                viewModel.action(
                    AddPhoneNumberSetNameAction.OnSetNameClick(
                        nameEv.text.toString().trim(),
                    ),
                )
            }
        }
    }

    private fun onBackPressed(block: () -> Unit) {
        // The fragment is the lifecycle owner, so the callback is removed with it, and since it is
        // enabled from the start it replaces default back handling.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    block()
                }
            },
        )
    }
}
