/*
 * Shows a list of managed numbers and turns each user gesture into a ControlNumbersAction sent to
 * the view model. It then draws whatever state and one-off effects come back. Item clicks, close
 * taps, swipe refresh and the delete confirmation all go through viewModel.action. Effects close
 * the screen, show a snackbar or open the confirmation dialog, whose positive button sends
 * OnDeleteConfirmed. The state and effect streams are subscribed to before OnViewCreated is sent.
 */
package kz.talrevia.account.management.impl.presentation.screen.controlNumbers

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import kotlinx.coroutines.flow.onEach
import kz.talrevia.account.management.impl.R
import kz.talrevia.account.management.impl.databinding.FragmentControlNumbersBinding
import kz.talrevia.account.management.impl.presentation.navigation.ControlNumbersNavigator
import kz.talrevia.legacy.core.ui.base.LegacyBaseFragment
import kz.zalvafen.core.ui.compose.mvi.observeEffect
import kz.zalvafen.core.ui.compose.widget.lce.toStringValue
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ControlNumbersFragment : LegacyBaseFragment<FragmentControlNumbersBinding>(
    FragmentControlNumbersBinding::inflate,
    contentLayoutId = R.layout.fragment_control_numbers,
) {

    private val viewModel by viewModel<ControlNumbersViewModel>()

    private val navigator by inject<ControlNumbersNavigator>()

    /**
     * The adapter is built once per fragment instance, so it outlives each view and must be
     * detached in onDestroyView.
     */
    private val adapter = ControlNumbersAdapter(
        clickItem = {
            viewModel.action(ControlNumbersAction.OnItemClick(it))
        }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection is bound to viewLifecycleOwner rather than the fragment, since the handler
        // touches binding views.
        viewModel.uiState.onEach { handleUiState(it) }.launchWithLifecycle(viewLifecycleOwner)
        observeEffect(viewModel.effect) { handleEffect(it) }

        setListeners()
        setAdapter()
        initView()

        // This is sent last, after the observers and listeners are attached.
        viewModel.action(ControlNumbersAction.OnViewCreated)
    }

    private fun handleUiState(uiState: ControlNumbersUiState) {
        // Only Dialog shows the progress dialog; SwipeRefresh and null both dismiss it, so a swipe
        // refresh never shows two indicators.
        when (uiState.loadingType) {
            ControlNumbersUiState.LoadingType.Dialog -> showLoadingProgressDialog()
            else -> dismissLoadingProgressDialog()
        }

        binding.swipeRefreshLayout.isRefreshing =
            uiState.loadingType == ControlNumbersUiState.LoadingType.SwipeRefresh

        // Items are replaced only for Content; Empty or null keep the adapter's previous items,
        // which the visibility lines below then hide.
        if (uiState.state is ControlNumbersUiState.State.Content) {
            adapter.setItems(uiState.state.items)
        }

        // With the default null state, neither the empty layout nor the list is visible.
        binding.emptyLayout.root.isVisible = uiState.state is ControlNumbersUiState.State.Empty
        binding.numbersRv.isVisible = uiState.state is ControlNumbersUiState.State.Content
    }

    private fun handleEffect(effect: ControlNumbersEffect) {
        when (effect) {
            is ControlNumbersEffect.CloseScreen -> navigator.closeScreen()

            is ControlNumbersEffect.ShowSnackbar -> {
                showSnackbar(
                    msg = effect.message.toStringValue(resources),
                    snackbarType = effect.snackbarType
                )
            }

            is ControlNumbersEffect.ShowConfirmDeleteDialog -> showConfirmDialog()
        }
    }

    private fun setListeners() = with(binding) {
        // The safe call skips wiring when the header has no left icon.
        headerView.leftIcon?.setOnClickListener {
            viewModel.action(ControlNumbersAction.OnCloseClick)
        }
        // Both this button and the header icon send the same OnCloseClick action, leaving the
        // close decision to the view model.
        emptyLayout.backTextView.setOnClickListener {
            viewModel.action(ControlNumbersAction.OnCloseClick)
        }

        swipeRefreshLayout.setOnRefreshListener {
            viewModel.action(ControlNumbersAction.OnSwipeRefresh)
        }
    }

    private fun setAdapter() {
        binding.numbersRv.setAdapter(adapter)
    }

    override fun onDestroyView() {
        // The adapter is detached before super so the RecyclerView being destroyed no longer holds
        // the longer-lived adapter.
        binding.numbersRv.adapter = null
        super.onDestroyView()
    }

    private fun showConfirmDialog() {
        // If the fragment has no context, the dialog is skipped and no action is sent.
        createStandardDialog(
            context = context ?: return,
            titleText = R.string.manage_numbers_confirm_to_untie_number,
            positiveButtonText = R.string.manage_numbers_untie,
            negativeButtonText = R.string.cancel,
            positiveActionInterface = { dialogInterface, _ ->
                dialogInterface.dismiss()

                viewModel.action(ControlNumbersAction.OnDeleteConfirmed)
            },
            negativeActionInterface = { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
        ).show()
    }

    private fun initView() = with(binding) {
        // The back button inside the empty layout is forced visible, giving the Empty state a way
        // to close the screen.
        emptyLayout.backTextView.visibility = View.VISIBLE
    }

    private fun createStandardDialog(
        context: Context,
        titleText: Int,
        positiveButtonText: Int,
        negativeButtonText: Int,
        positiveActionInterface: (DialogInterface, Int) -> Unit,
        negativeActionInterface: ((DialogInterface, Int) -> Unit)? = null
    ): AlertDialog {
        val builder = AlertDialog.Builder(context)

        builder.setMessage(titleText)

        builder.setPositiveButton(
            positiveButtonText
        ) { dialog: DialogInterface, which: Int ->
            positiveActionInterface(
                dialog,
                which
            )
        }

        // Back presses and outside taps can't dismiss the dialog, so only its two buttons close
        // it.
        builder.setCancelable(false)
        // With a null handler the negative button is still added, and AlertDialog dismisses itself
        // on click.
        builder.setNegativeButton(
            negativeButtonText,
            if (negativeActionInterface != null)
                DialogInterface.OnClickListener { dialog, which -> negativeActionInterface(dialog, which) }
            else null
        )

        return builder.create()
    }
}
