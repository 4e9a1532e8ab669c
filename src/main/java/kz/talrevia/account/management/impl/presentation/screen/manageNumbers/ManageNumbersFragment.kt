/*
 * Shows a list of number-management entries and passes user input to the view model as actions.
 * The view model's `uiState` supplies the adapter's items. Row taps go back as `OnItemClick` and
 * the header's left icon sends `OnCloseClick`. One-off effects come back and are mapped to
 * navigator calls. Both observations are bound to `viewLifecycleOwner`, so they follow the view's
 * lifetime rather than the fragment's.
 */
package kz.talrevia.account.management.impl.presentation.screen.manageNumbers

import android.os.Bundle
import android.view.View
import kotlinx.coroutines.flow.onEach
import kz.talrevia.account.management.impl.R
import kz.talrevia.account.management.impl.databinding.FragmentManageNumbersBinding
import kz.talrevia.account.management.impl.presentation.navigation.ManageNumbersNavigator
import kz.zalvafen.core.ui.compose.mvi.observeEffect
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.core.ui.fragment.BaseBindingFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ManageNumbersFragment :
    BaseBindingFragment<FragmentManageNumbersBinding>(
        FragmentManageNumbersBinding::inflate,
        R.layout.fragment_manage_numbers
    ) {

    private val viewModel by viewModel<ManageNumbersViewModel>()
    private val navigator by inject<ManageNumbersNavigator>()
    /**
     * The adapter is created once per fragment instance and outlives each view; its callback wraps
     * the clicked item into an `OnItemClick` action.
     */
    private val adapter = ManageNumbersAdapter {
        viewModel.action(ManageNumbersAction.OnItemClick(it))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.uiState
            .onEach { handleUiState(it) }
            .launchWithLifecycle(viewLifecycleOwner)

        observeEffect(viewModel.effect) { handleEffect(it) }

        setListeners()
        setAdapter()
    }

    override fun onDestroyView() {
        // The fragment keeps the adapter across views, so detaching it from the RecyclerView lets
        // the destroyed view hierarchy be released.
        binding.itemsRv.adapter = null
        super.onDestroyView()
    }

    private fun setListeners() {
        // `leftIcon` is nullable; if the header has no left icon, no close listener is set.
        binding.headerView.leftIcon?.setOnClickListener {
            viewModel.action(ManageNumbersAction.OnCloseClick)
        }
    }

    private fun setAdapter() {
        binding.itemsRv.adapter = adapter
    }

    private fun handleUiState(uiState: ManageNumbersUiState) {
        // Each state emission replaces the adapter's items as a whole.
        adapter.setItems(uiState.items)
    }

    private fun handleEffect(effect: ManageNumbersEffect) {
        // Each effect maps to exactly one navigator call.
        when (effect) {
            is ManageNumbersEffect.CloseScreen -> navigator.closeScreen()
            is ManageNumbersEffect.OpenLinkedNumbers -> navigator.openLinkedNumbers()
            is ManageNumbersEffect.OpenControlNumbers -> navigator.openControlNumbers()
        }
    }
}
