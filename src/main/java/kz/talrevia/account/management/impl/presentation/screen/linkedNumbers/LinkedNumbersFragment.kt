/*
 * Drives the linked-numbers screen by forwarding user input to LinkedNumbersViewModel as
 * LinkedNumbersAction values and rendering what comes back. The view model's uiState flow picks
 * the loading indicator and which one of the list, empty view and retry layout is visible. Its
 * effect flow triggers navigation, snackbars and a delete confirmation dialog. Menu choices return
 * through NavigationResultManager and go back into the view model. OnViewCreated is sent only
 * after every observer and listener is attached.
 */
package kz.talrevia.account.management.impl.presentation.screen.linkedNumbers

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import kz.talrevia.account.management.impl.R
import kz.talrevia.account.management.impl.databinding.FragmentLinkedNumbersBinding
import kz.talrevia.account.management.impl.presentation.navigation.LinkedNumbersNavigator
import kz.talrevia.legacy.core.ui.base.LegacyBaseFragment
import kz.zalvafen.core.ui.compose.mvi.observeEffect
import kz.zalvafen.core.ui.compose.widget.lce.toStringValue
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Delay in milliseconds for menu results: a result is passed on only after 500 ms with no newer
 * one, so a burst of results becomes one action.
 */
private const val MENU_RESULT_DEBOUNCE = 500L

class LinkedNumbersFragment : LegacyBaseFragment<FragmentLinkedNumbersBinding>(
    FragmentLinkedNumbersBinding::inflate,
    R.layout.fragment_linked_numbers
) {

    private val viewModel: LinkedNumbersViewModel by viewModel()
    private val navigator: LinkedNumbersNavigator by inject()
    private val navigationResultManager: NavigationResultManager by inject()

    /**
     * Created with the fragment, not the view, so it outlives each view; row taps send OnMenuClick
     * with the row item, and the adapter's button sends the same OnAddPhoneClick as the text link.
     */
    private val adapter = LinkedNumbersAdapter(
        itemClick = { item -> viewModel.action(LinkedNumbersAction.OnMenuClick(item)) },
        buttonClick = { viewModel.action(LinkedNumbersAction.OnAddPhoneClick) }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection is bound to viewLifecycleOwner, so it stops when the view is destroyed and
        // restarts with the next view.
        viewModel.uiState.onEach { uiState -> handleUiState(uiState) }.launchWithLifecycle(viewLifecycleOwner)

        observeEffect(viewModel.effect) { effect -> handleEffect(effect) }

        setListeners()
        setAdapter()

        // The key must match the one the menu screen reports its result under, or no result
        // arrives here.
        navigationResultManager
            .observeResult("linked_numbers_menu_result")
            .debounce(MENU_RESULT_DEBOUNCE)
            .onEach { action -> viewModel.action(LinkedNumbersAction.OnNavigationResult(action)) }
            .launchWithLifecycle(viewLifecycleOwner)

        // Sent last, so state and effects it causes are already being collected.
        viewModel.action(LinkedNumbersAction.OnViewCreated)
    }

    private fun handleUiState(uiState: LinkedNumbersUiState) {
        // Dialog shows the blocking progress dialog, and any other loading type dismisses it.
        if (uiState.loadingType == LinkedNumbersUiState.LoadingType.Dialog)
            showLoadingProgressDialog()
        else
            dismissLoadingProgressDialog()

        // The pull-to-refresh spinner shows only for SwipeRefresh loading, so a Dialog load never
        // shows both indicators.
        binding.swipeRefreshLayout.isRefreshing = uiState.loadingType == LinkedNumbersUiState.LoadingType.SwipeRefresh

        // Items change only on Content; in Empty or Error the adapter keeps its last list, but the
        // list is hidden.
        if (uiState.state is LinkedNumbersUiState.State.Content)
            adapter.setItems(uiState.state.items)

        // At most one of the three views is visible: each is shown only for its own state.
        binding.noDataView.visibility =
            if (uiState.state is LinkedNumbersUiState.State.Empty) View.VISIBLE else View.GONE
        binding.itemsRv.visibility =
            if (uiState.state is LinkedNumbersUiState.State.Content) View.VISIBLE else View.GONE
        binding.layoutTryAgain.root.visibility =
            if (uiState.state is LinkedNumbersUiState.State.Error) View.VISIBLE else View.GONE
    }

    private fun handleEffect(effect: LinkedNumbersEffect) {
        when (effect) {
            is LinkedNumbersEffect.CloseScreen -> navigator.closeScreen()

            is LinkedNumbersEffect.ShowSnackbar ->
                showSnackbar(effect.message.toStringValue(resources), effect.snackbarType)

            is LinkedNumbersEffect.OpenMenu -> navigator.openMenu()
            is LinkedNumbersEffect.OpenRename -> navigator.openRename(effect.launcher)

            is LinkedNumbersEffect.OpenAddingPhoneNumberScreen -> navigator.openAddingPhoneNumberScreen()

            is LinkedNumbersEffect.OpenCountRestrictionScreen -> navigator.openCountRestrictionScreen()

            is LinkedNumbersEffect.ShowConfirmDeleteDialog -> showConfirmDeleteDialog()
        }
    }

    private fun setListeners() = with(binding) {
        addPhoneNumberTv.setOnClickListener {
            viewModel.action(LinkedNumbersAction.OnAddPhoneClick)
        }
        // leftIcon may be null, in which case the header has no close action.
        headerView.leftIcon?.setOnClickListener { viewModel.action(LinkedNumbersAction.OnCloseClick) }

        swipeRefreshLayout.setOnRefreshListener {
            viewModel.action(LinkedNumbersAction.OnSwipeRefresh)
        }

        layoutTryAgain.tryAgainTextView.setOnClickListener {
            viewModel.action(LinkedNumbersAction.OnRetryClick)
        }
    }

    private fun setAdapter() = with(binding) {
        itemsRv.adapter = adapter
    }

    override fun onDestroyView() {
        // Detached before super because the adapter field outlives the view; setAdapter attaches
        // it again on the next view.
        binding.itemsRv.adapter = null
        super.onDestroyView()
    }

    private fun showConfirmDeleteDialog() {
        // If the fragment has no context, no dialog is built and no delete can be confirmed;
        // deletion is requested only from the positive button.
        context?.createStandardDialog(
            titleText = R.string.manage_numbers_confirm_to_delete_number,
            positiveButtonText = R.string.manage_numbers_linked_number_delete,
            negativeButtonText = R.string.cancel,
            positiveActionInterface = { dialog, _ ->
                dialog.dismiss()
                viewModel.action(LinkedNumbersAction.OnDeleteConfirmed)
            },
            negativeActionInterface = { dialog, _ ->
                dialog.dismiss()
            }
        )?.show()
    }


    /**
     * Builds an AlertDialog with a message, two buttons and the given callbacks; a null negative
     * callback gives the negative button no listener.
     */
    private fun Context.createStandardDialog(
        titleText: Int,
        positiveButtonText: Int,
        negativeButtonText: Int,
        positiveActionInterface: (DialogInterface, Int) -> Unit,
        negativeActionInterface: ((DialogInterface, Int) -> Unit)?
    ): AlertDialog {
        val builder = AlertDialog.Builder(this).apply {
            setMessage(titleText)

            setPositiveButton(positiveButtonText) { dialog, which -> positiveActionInterface(dialog, which) }
            // Back press and outside taps do not close the dialog, so the user must pick one of
            // the buttons.
            setCancelable(false)
            setNegativeButton(negativeButtonText, negativeActionInterface?.let { action ->
                DialogInterface.OnClickListener { dialog, which -> action(dialog, which) }
            })
        }
        return builder.create()
    }
}
