/*
 * Shows the user's operation history as a paginated list with a period selector, and reacts to
 * states pushed by HistoryViewModel. User input from the period sheet, the calendar activity
 * result, pull-to-load and list item clicks is forwarded to the view model. Each Data state it
 * emits is routed through handleStateChanges to update the list, the period title or open a bottom
 * sheet. Errors are passed to the injected BaseErrorHandler.
 */
package kz.zalvafen.finance.presentation.main.history.list

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager

import kz.zalvafen.core.domain.error.BaseError
import kz.zalvafen.core.domain.error.BaseErrorHandler
import kz.zalvafen.core.domain.util.EventObserver
import kz.zalvafen.core.ui.extension.setOnSafeClickListener
import kz.zalvafen.core.ui.model.ViewState
import kz.zalvafen.core.ui.pagination.PullCallback
import kz.zalvafen.finance.R
import kz.zalvafen.finance.databinding.FragmentHistoryBinding
import kz.zalvafen.finance.domain.analytics.HistoryAnalytics
import kz.zalvafen.finance.domain.model.main.history.History
import kz.zalvafen.finance.presentation.binding.base.BaseMfsFragment
import kz.zalvafen.finance.presentation.main.MainPageContainerSharedViewModel
import kz.zalvafen.finance.presentation.main.history.detail.HistoryDetailsBottomSheetFragment
import kz.zalvafen.finance.presentation.main.history.period.SelectPeriodBottomSheetFragment
import kz.zalvafen.finance.presentation.model.main.history.HistoryDetailsUi
import kz.zalvafen.finance.presentation.model.main.history.period.Period
import kz.zalvafen.finance.presentation.navigation.main.history.HistoryNavigation
import kz.zalvafen.finance.presentation.navigation.main.history.HistoryNavigator

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Fragment for displaying the operation history list.
 *
 * Contains period selector and paginated transaction list.
 */
class HistoryFragment : BaseMfsFragment<FragmentHistoryBinding>(
    FragmentHistoryBinding::inflate,
    R.layout.fragment_history,
), SelectPeriodBottomSheetFragment.SelectPeriodClickListener, PullCallback {

    /**
     * The lambda reads viewModel only when an item is clicked, so the adapter can be built before
     * the view model is first resolved.
     */
    private val adapter = HistoryAdapter { viewModel.onHistoryDetailsItemClick(it) }

    private val viewModel: HistoryViewModel by viewModel()

    private val mainPageContainerSharedViewModel: MainPageContainerSharedViewModel by sharedViewModel()

    private val baseErrorHandler: BaseErrorHandler by inject { parametersOf(this) }

    /**
     * Registered as a property initializer, so registration happens while the fragment is created,
     * as the Activity Result API requires. The launcher is handed to the calendar navigation in
     * onSelectPeriodRangeClick.
     */
    private val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == DATE_MATCH_RESULT_CODE) {
                // Both extras are force-unwrapped, so a result carrying the matching code without
                // DATE_FROM or DATE_TO throws here.
                val dateFrom = result.data?.extras?.getString("DATE_FROM")!!
                val dateTo = result.data?.extras?.getString("DATE_TO")!!
                // An empty DATE_TO means a single day was picked, for example DATE_FROM set and
                // DATE_TO "" calls onDaySelected. Otherwise both dates form a range.
                if (dateTo.isEmpty()) viewModel.onDaySelected(dateFrom)
                else viewModel.onPeriodRangeSelected(dateFrom, dateTo)
            }
        }

    /**
     * requireActivity is evaluated on first use of navigator, so it must only be used while the
     * fragment is attached.
     */
    private val navigator: HistoryNavigator by inject { parametersOf(requireActivity()) }

    private val historyAnalytics: HistoryAnalytics by inject()

    // region ItemSelectedListeners
    override fun onSelectBtnClick(period: Period) {
        historyAnalytics.onSelectPeriodClick(period.type)
        viewModel.onPeriodSelected(period)
    }

    override fun onSelectPeriodRangeClick() {
        historyAnalytics.onSelectPeriodRangeClick()
        // The chosen dates come back through launcher rather than through this listener.
        navigator.navigate(HistoryNavigation.ToCalendar(launcher))
    }
    // endregion

    // region PullToLoadCallbacks
    override fun hasLoadedAllItems(): Boolean = viewModel.hasLoadedAllItems()

    override fun isLoading(): Boolean = viewModel.isLoading()

    override fun onLoadMore() = viewModel.onLoadMore()

    /**
     * A refresh reloads the shared user data as well as the history list.
     */
    override fun onRefresh() {
        mainPageContainerSharedViewModel.onRefreshUserData()
        viewModel.onRefresh()
    }
    // endregion

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        // Views inflated by this fragment use the theme from mfsThemeProvider.theme_2 instead of
        // the host's theme.
        return super.onGetLayoutInflater(savedInstanceState)
            .cloneInContext(ContextThemeWrapper(requireContext(), mfsThemeProvider.theme_2))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // LiveData defers delivery until the view lifecycle is started, so initAdapter has run
        // before any state from onLaunch is handled.
        startObserving()
        viewModel.onLaunch()
        initAdapter()
        initClickListeners()
    }

    // region Private fun
    /**
     * Initializes RecyclerView adapter and pull-to-load functionality.
     */
    private fun initAdapter() {
        binding.historyDetailsPullToLoad.recyclerView.layoutManager =
            LinearLayoutManager(requireContext())
        binding.historyDetailsPullToLoad.recyclerView.adapter = adapter
        binding.historyDetailsPullToLoad.initLoad(callback = this)
    }

    /**
     * Sets up click listeners for UI components.
     */
    private fun initClickListeners() {
        binding.historyChooseDateContainer.setOnSafeClickListener { viewModel.onSelectPeriodClick() }
    }

    private fun startObserving() {
        viewModel.viewState.observe(viewLifecycleOwner, EventObserver {
            when (it) {
                is ViewState.Data -> handleStateChanges(it.data)
                is ViewState.Loading -> {}

                is ViewState.Error -> onError(it.error)
            }
        })
    }

    private fun handleStateChanges(state: HistoryViewState) {
        when (state) {
            is HistoryViewState.OnHistoryDetailsReady -> onHistoryDetailReady(state.details)
            is HistoryViewState.OnPeriodUpdated -> onPeriodUpdated(state.title)
            is HistoryViewState.OnShowSelectPeriod -> onShowSelectPeriod(state.period)
            is HistoryViewState.OnHistoryFetched -> onHistoryFetched(state.history)
        }
    }

    private fun onHistoryFetched(history: List<History>) {
        with(binding.historyNoItemsGroup) {
            // An empty result shows the no-items group, and a non-empty result hides it.
            visibility = if (history.isEmpty()) View.VISIBLE else View.GONE
        }
        adapter.submitList(history)
        adapter.notifyDataSetChanged()
        // Runs after every fetch, including empty ones, so the pull-to-load view is told loading
        // has finished.
        binding.historyDetailsPullToLoad.setComplete()
    }

    private fun onShowSelectPeriod(selectedPeriod: Period) {
        // The sheet opens on the currently selected period and reports the choice back through
        // this fragment's SelectPeriodClickListener methods.
        SelectPeriodBottomSheetFragment
            .newInstance(selectedPeriod)
            .apply { setSelectBtnClickListener(this@HistoryFragment) }
            .show(childFragmentManager, tag)
    }

    private fun onPeriodUpdated(title: String) {
        binding.historyChooseDateContainerDate.text = title
    }

    private fun onHistoryDetailReady(details: HistoryDetailsUi) {
        HistoryDetailsBottomSheetFragment
            .newInstance(details)
            .show(childFragmentManager, tag)
    }

    private fun onError(error: Throwable) {
        (error as? BaseError)?.let { baseErrorHandler.handle(it) }
    }
    // endregion

    companion object {
        /**
         * Only activity results with exactly this code are read by launcher.
         */
        private const val DATE_MATCH_RESULT_CODE = 5646654
    }
}
