/*
 * Displays stock items in a list and shows or hides loading indicators, with all logic delegated
 * to a view model through actions, UI state and one-shot effects. Resume, pull-to-refresh, "more"
 * taps and confirmed accepts are sent to the view model as actions. Each state update toggles the
 * progress dialog, switches between shimmer and list, and may replace the list items. Effects
 * either open a web screen through the navigator or show a snackbar. The view model is built with
 * the launcher read from the arguments, so those arguments must be present before the view model
 * is first used.
 */
package kz.talrevia.promotion.impl.presentation.screen.stocks

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.flow.onEach
import kz.talrevia.core.ui.navigation.LauncherLazy
import kz.talrevia.core.ui.utils.ext.setLauncher
import kz.talrevia.legacy.core.ui.base.LegacyBaseFragment
import kz.talrevia.legacy.core.ui.utils.ext.setGestureDetector
import kz.talrevia.promotion.impl.R
import kz.talrevia.promotion.impl.databinding.FragmentActualOrArchivalStocksBinding
import kz.talrevia.promotion.impl.domain.model.Stock
import kz.talrevia.promotion.impl.presentation.navigation.StocksNavigator
import kz.talrevia.promotion.impl.presentation.utils.ext.createStandardNoncancellableDialogWithBoldTitle
import kz.zalvafen.core.ui.compose.mvi.observeEffect
import kz.zalvafen.core.ui.compose.widget.lce.toStringValue
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class StocksFragment : LegacyBaseFragment<FragmentActualOrArchivalStocksBinding> {

    /**
     * Creating the view model lazily forces the launcher to be read on first access to the view
     * model, not at construction.
     */
    private val viewModel by viewModel<StocksViewModel> { parametersOf(launcher) }
    private val navigator: StocksNavigator by inject()
    /**
     * Reads the launcher from the fragment arguments on first access, and checkNotNull throws
     * IllegalStateException when there are no arguments.
     */
    private val launcher: StocksLauncher by LauncherLazy {
        checkNotNull(arguments) { "Fragment $this has null arguments" }
    }
    /**
     * Taps on "more" go straight to the view model, but an accept tap first opens a confirmation
     * dialog.
     */
    private val stocksMultiTypeAdapter = StocksAdapter(
        showDetails = {
            val action = StocksAction.OnMoreClick(it)
            viewModel.action(action)
        },
        accept = ::showAcceptDialog
    )

    /**
     * The ERROR level makes any direct call to this constructor in source fail to compile, and
     * unlike the other constructor it calls no setLauncher.
     */
    @Deprecated(
        message = "use constructor with launcher",
        level = DeprecationLevel.ERROR
    )
    constructor() : super(
        FragmentActualOrArchivalStocksBinding::inflate,
        R.layout.fragment_actual_or_archival_stocks
    )

    constructor(launcher: StocksLauncher) : super(
        FragmentActualOrArchivalStocksBinding::inflate,
        R.layout.fragment_actual_or_archival_stocks
    ) {
        setLauncher(launcher)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.uiState.onEach { uiState -> handleUiState(uiState) }
            .launchWithLifecycle(viewLifecycleOwner)

        observeEffect(viewModel.effect) { effect -> handleEffect(effect) }

        setupAdapter()
        setListeners()
    }

    override fun onResume() {
        super.onResume()

        val action = StocksAction.OnResume
        viewModel.action(action)
    }

    private fun handleUiState(uiState: StocksUiState) {
        if (uiState.isProgressVisible) {
            showLoadingProgressDialog()
        } else {
            dismissLoadingProgressDialog()
        }

        // Only the Content state replaces the items and stops the swipe-refresh spinner, so other
        // states leave the previous items and any spinner as they were.
        if (uiState.state is StocksUiState.State.Content) {
            setRecyclerItem(uiState.state.items)
            hidePullToRefreshLoader()
        }

        // This runs on every state, so visibility always follows the current state's isShimmer
        // value.
        stopShimmer(isShimmer = uiState.state.isShimmer())
    }

    private fun handleEffect(effect: StocksEffect) {
        when (effect) {
            is StocksEffect.OpenWeb -> {
                navigator.openWeb(effect.launcher)
            }

            is StocksEffect.ShowSnackbar -> {
                // The message is turned into text here with the fragment's resources before it is
                // shown.
                val message = effect.message.toStringValue(resources)

                showSnackbar(message, effect.snackbarType)
            }
        }
    }

    private fun hidePullToRefreshLoader() {
        binding.swipeRefreshLayoutStocks.isRefreshing = false
    }

    private fun setListeners() {
        binding.swipeRefreshLayoutStocks.setOnRefreshListener {
            val action = StocksAction.OnSwipeRefresh
            viewModel.action(action)
        }
    }

    private fun setupAdapter() {
        with(binding.actualStockRecyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = stocksMultiTypeAdapter
        }

        binding.actualStockRecyclerView.addItemDecoration(
            StockRecycleDecorator(
                resources.getDimension(R.dimen.dp_24).toInt(),
                resources.getDimension(R.dimen.dp_16).toInt()
            )
        )
        // No gesture detector is set when activity is null, which happens while the fragment is
        // detached.
        activity?.let { setGestureDetector(it, binding.actualStockRecyclerView) }
    }

    private fun stopShimmer(isShimmer: Boolean) {
        // The list and the shimmer layout are exclusive: exactly one of them is visible.
        binding.actualStockRecyclerView.isVisible = isShimmer.not()
        binding.actualOrArchivalShimmerLayout.isVisible = isShimmer
    }

    private fun showAcceptDialog(data: Stock) {
        // If actions is null or empty, the dialog shows an empty title and message.
        val actions = data.actions?.firstOrNull()?.data

        // OnAcceptClick is sent only from the positive button, which also dismisses the dialog.
        requireContext()
            .createStandardNoncancellableDialogWithBoldTitle(
                titleText = actions?.confirmationTitle.orEmpty(),
                messageText = actions?.confirmationSubtitle.orEmpty(),
                positiveButtonText = getString(R.string.ok),
                positiveActionInterface = { dialog, _ ->
                    viewModel.action(StocksAction.OnAcceptClick(data))
                    dialog.dismiss()
                },
                negativeButtonText = getString(R.string.cancel)
            )
            .show()
    }

    /**
     * The list is typed as Any because the adapter takes items of several types.
     */
    private fun setRecyclerItem(list: List<Any>) {
        stocksMultiTypeAdapter.setItems(list)
    }
}
