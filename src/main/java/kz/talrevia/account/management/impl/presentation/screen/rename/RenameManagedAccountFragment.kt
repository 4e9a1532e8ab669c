/*
 * Shows the rename screen, driven by a view model that is built with the launcher from the
 * navigation arguments. Each state emission toggles the progress dialog, sets the info text and
 * may refill the name field. Each effect either closes the screen through the navigator or shows a
 * snackbar. Close and save clicks go back to the view model as actions, and save carries the
 * trimmed text of the field.
 */
package kz.talrevia.account.management.impl.presentation.screen.rename

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.onEach
import kz.talrevia.account.management.impl.R
import kz.talrevia.account.management.impl.databinding.FragmentRenameManagedAccountBinding
import kz.talrevia.account.management.impl.presentation.navigation.RenameManagedAccountNavigator
import kz.talrevia.legacy.core.ui.base.LegacyBaseFragment
import kz.zalvafen.core.ui.compose.mvi.observeEffect
import kz.zalvafen.core.ui.compose.widget.lce.toStringValue
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class RenameManagedAccountFragment :
    LegacyBaseFragment<FragmentRenameManagedAccountBinding>(
        FragmentRenameManagedAccountBinding::inflate,
        R.layout.fragment_rename_managed_account
    ) {

    private val args by navArgs<RenameManagedAccountFragmentArgs>()

    /**
     * Koin passes the launcher from the navigation arguments into the view model's constructor
     * parameters.
     */
    private val viewModel by viewModel<RenameManagedAccountViewModel> {
        parametersOf(args.launcher)
    }

    private val navigator: RenameManagedAccountNavigator by inject()

    /**
     * Last name copied from state into the field, or null before the first state. Each new state's
     * name is compared with it, so the field is rewritten only when that name changes.
     */
    private var appliedName: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After recreation, a state that still carries the same name leaves the restored field
        // text alone.
        if (savedInstanceState != null) appliedName = savedInstanceState.getString(KEY_APPLIED_NAME)
        viewModel.uiState
            .onEach { handleUiState(it) }
            .launchWithLifecycle(viewLifecycleOwner)
        observeEffect(viewModel.effect) { handleEffect(it) }
        setListeners()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Keeps the last applied name across recreation. A null name is stored as null.
        outState.putString(KEY_APPLIED_NAME, appliedName)
    }

    private fun handleUiState(uiState: RenameManagedAccountUiState) {
        if (uiState.isProgressVisible) showLoadingProgressDialog() else dismissLoadingProgressDialog()
        // A null info clears the text view.
        binding.setNameInfoTv.text = uiState.info?.toStringValue(resources)
        // A new name from the state rewrites the field but keeps the cursor position, so typing isn't disrupted.
        if (uiState.name != appliedName) {
            appliedName = uiState.name
            binding.nameEv.setTextKeepState(uiState.name)
        }
    }

    private fun handleEffect(effect: RenameManagedAccountEffect) {
        when (effect) {
            RenameManagedAccountEffect.CloseScreen -> navigator.closeScreen()
            is RenameManagedAccountEffect.ShowSnackbar -> showSnackbar(effect.message.toStringValue(resources), effect.snackbarType)
        }
    }

    private fun setListeners() {
        val binding = binding
        binding.closeIv.setOnClickListener {
            viewModel.action(RenameManagedAccountAction.OnCloseClick)
        }

        binding.saveBv.setOnClickListener {
            // Surrounding spaces are trimmed, so "  Ann " is sent as "Ann". A blank field is still
            // sent, as an empty string.
            viewModel.action(RenameManagedAccountAction.OnSaveClick(binding.nameEv.text.toString().trim()))
        }
    }

    private companion object {
        const val KEY_APPLIED_NAME = "applied_name"
    }
}
