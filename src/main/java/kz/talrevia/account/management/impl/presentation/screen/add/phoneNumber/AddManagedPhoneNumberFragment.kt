/*
 * Hosts the add-phone-number screen as a view-based fragment driven by an MVI view model. When the
 * view is created, it subscribes to UI state and to one-off effects. UI state only switches a
 * blocking progress dialog on or off. Each effect becomes a navigator call or a snackbar. Click
 * listeners turn the send button and close icon into actions, so decisions about them stay in the
 * view model.
 */
package kz.talrevia.account.management.impl.presentation.screen.add.phoneNumber

import android.os.Bundle
import android.view.View

import kotlinx.coroutines.flow.onEach

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import kz.talrevia.account.management.impl.R
import kz.talrevia.account.management.impl.databinding.FragmentAddManagedPhoneNumberBinding
import kz.talrevia.account.management.impl.presentation.navigation.AddManagedPhoneNumberNavigator
import kz.talrevia.legacy.core.ui.base.LegacyBaseFragment
import kz.zalvafen.core.ui.compose.mvi.observeEffect
import kz.zalvafen.core.ui.compose.widget.lce.toStringValue
import kz.zalvafen.core.ui.extension.launchWithLifecycle

internal class AddManagedPhoneNumberFragment : LegacyBaseFragment<FragmentAddManagedPhoneNumberBinding>(
    inflatedMethod = FragmentAddManagedPhoneNumberBinding::inflate,
    contentLayoutId = R.layout.fragment_add_managed_phone_number,
) {

    /**
     * Both delegates resolve through Koin lazily, on first access.
     */
    private val viewModel: AddManagedPhoneNumberViewModel by viewModel()
    private val navigator: AddManagedPhoneNumberNavigator by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collected against viewLifecycleOwner, so the subscription follows the view's lifecycle
        // rather than the fragment's.
        viewModel.uiState
            .onEach { handleUiState(it) }
            .launchWithLifecycle(viewLifecycleOwner)
        observeEffect(viewModel.effect) { handleEffect(it) }

        setListeners()
    }

    private fun handleUiState(uiState: AddManagedPhoneNumberUiState) {
        if (uiState.isProgressVisible) showLoadingProgressDialog() else dismissLoadingProgressDialog()
    }

    /**
     * Used as an expression over a sealed type, so the when must be exhaustive, and a new effect
     * type will not compile until it is handled here.
     */
    private fun handleEffect(effect: AddManagedPhoneNumberEffect) = when (effect) {
        is AddManagedPhoneNumberEffect.CloseScreen -> navigator.closeScreen()
        is AddManagedPhoneNumberEffect.OpenVerify -> navigator.openVerify(effect.launcher)
        is AddManagedPhoneNumberEffect.ShowSnackbar -> showSnackbar(
            msg = effect.message.toStringValue(resources),
            snackbarType = effect.snackbarType,
        )
    }

    private fun setListeners() {
        binding.sendQueryButtonView.setOnClickListener {
            // The field's rawText goes to the view model as is, with no trimming or checks here.
            val phone = binding.phoneEditTextView.rawText
            viewModel.action(AddManagedPhoneNumberAction.OnButtonClick(phone))
        }
        binding.closeIv.setOnClickListener { viewModel.action(AddManagedPhoneNumberAction.OnCloseClick) }
    }
}
