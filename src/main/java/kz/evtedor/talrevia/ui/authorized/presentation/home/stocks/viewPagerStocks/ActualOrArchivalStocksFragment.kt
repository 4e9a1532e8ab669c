/*
 * Shows one type of stocks in a list, picked by the "ARG_STOCK_TYPE" argument, and drives it from
 * a StockSharedViewModel obtained through Koin's sharedViewModel, which is scoped to the host
 * activity. The list is loaded on every resume and on pull-to-refresh. The uiList observer fills
 * the adapter and stops the refresh spinner, while isDataLoaded switches between the shimmer
 * placeholder and the list. Tapping accept on a row opens a confirmation dialog, and only
 * confirming it calls acceptStock.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.stocks.viewPagerStocks

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.belrevo.core_application.utils.extensions.show
import com.belrevo.multiAdapter.MultiTypeAdapter

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.databinding.FragmentActualOrArchivalStocksBinding
import kz.evtedor.talrevia.ui.authorized.data.models.StocksDTO
import kz.evtedor.talrevia.ui.authorized.presentation.base.BaseFragment
import kz.evtedor.talrevia.ui.authorized.presentation.home.stocks.StockSharedViewModel
import kz.evtedor.talrevia.ui.authorized.presentation.home.stocks.decorator.StockRecycleDecorator
import kz.evtedor.talrevia.ui.authorized.presentation.home.stocks.dialogs.GlobalCustomAlertDialog
import kz.evtedor.talrevia.ui.authorized.presentation.home.stocks.viewBinders.EmptyStocksViewBinder
import kz.evtedor.talrevia.ui.authorized.presentation.home.stocks.viewBinders.StocksViewBinder
import kz.evtedor.talrevia.utils.ext.setGestureDetector

class ActualOrArchivalStocksFragment :
    BaseFragment<FragmentActualOrArchivalStocksBinding>(FragmentActualOrArchivalStocksBinding::inflate) {

    private val stocksMultiTypeAdapter: MultiTypeAdapter = MultiTypeAdapter()
    private var dialog: DialogFragment? = null

    // Shared ViewModel для общих действий
    private val viewModel: StockSharedViewModel by sharedViewModel()

    /**
     * Read from the arguments on each access, so it is null if no arguments or key were set, and
     * then no load is started. The key matches the one StocksPagerAdapter writes.
     */
    private val stockType: String?
        get() = arguments?.getString("ARG_STOCK_TYPE")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These observers are registered once per fragment instance, with the fragment as owner,
        // so they stay active while the view is destroyed and recreated.
        viewModel.statusLiveData.observe(this, statusObserver)
        viewModel.successMessageLiveData.observe(this, successMessageObserver)
        viewModel.errorLiveData.observe(this, errorMessageObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter and its binders are set up before the observers, so the first uiList
        // emission already finds a registered adapter.
        setupAdapter()
        observeViewModel()
        setListeners()
    }

    override fun hidePullToRefreshLoader() {
        super.hidePullToRefreshLoader()
        viewBinding.swipeRefreshLayoutStocks.isRefreshing = false
    }

    private fun setListeners() {
        viewBinding.swipeRefreshLayoutStocks.setOnRefreshListener {
            // Passes true as the second argument, unlike the load in onResume.
            stockType?.let { viewModel.loadStocks(it, true) } // Обновление списка
        }
    }

    override fun onStart() {
        super.onStart()
        // Each start hides the list and shows the shimmer until isDataLoaded reports true.
        stopShimmer(false)
    }

    override fun onResume() {
        super.onResume()
        // Reloads every time the fragment resumes, for example when returning from an activity
        // launched by showActivity.
        stockType?.let { viewModel.loadStocks(it) }
    }

    private fun setupAdapter() {
        with(viewBinding.actualStockRecyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = stocksMultiTypeAdapter
        }
        // The 24dp and 16dp dimensions come back as float pixels and are truncated by toInt().
        viewBinding.actualStockRecyclerView.addItemDecoration(
            StockRecycleDecorator(
                resources.getDimension(R.dimen.dp_24).toInt(),
                resources.getDimension(R.dimen.dp_16).toInt()
            )
        )
        stocksMultiTypeAdapter.apply {
            // Binders are picked by item class. StocksDTO rows get the "more" and accept
            // callbacks, and String items render as the empty placeholder.
            register(
                StocksDTO::class.java, StocksViewBinder(
                    { stocksDTO -> viewModel.onMoreButtonClick(stocksDTO) },
                    { stocksDTO -> showAcceptDialog(stocksDTO) }
                )
            )
            register(String::class.java, EmptyStocksViewBinder())
        }
        // The gesture detector is attached only while the fragment has an activity.
        activity?.let { activity ->
            setGestureDetector(
                this@ActualOrArchivalStocksFragment,
                activity,
                viewBinding.actualStockRecyclerView
            )
        }
    }

    private fun observeViewModel() {
        // Наблюдение за изменениями в списке акций
        viewModel.uiList.observe(viewLifecycleOwner) { list ->
            setRecyclerItem(list)
            hidePullToRefreshLoader()
        }

        // Наблюдение за состоянием загрузки данных
        viewModel.isDataLoaded.observe(viewLifecycleOwner) { isLoaded ->
            stopShimmer(isLoaded)
        }

        // Наблюдение за событием показа активности
        viewModel.showActivity.observe(viewLifecycleOwner) { data ->
            try {
                // If the name is null or names no class, Class.forName throws
                // ClassNotFoundException, which is caught below, so nothing is launched.
                val cls = Class.forName(data.activityName ?: "")
                val intent = Intent(context, cls).apply {
                    // Each map entry becomes one extra under its own key.
                    data.data?.forEach { extra ->
                        putExtra(extra.key, extra.value)
                    }
                }
                startActivity(intent)
            } catch (ignored: ClassNotFoundException) {
            }
        }

        // Наблюдение за событием успешного принятия акции
        viewModel.successAccept.observe(viewLifecycleOwner) {
        }
    }



    private fun setRecyclerItem(list: List<Any?>) {
        stocksMultiTypeAdapter.apply {
            // Nulls are dropped and the whole list is replaced. For example, [dto, null, "x"]
            // becomes [dto, "x"], and every row is redrawn.
            setItems(list.filterNotNull())
            notifyDataSetChanged()
        }
    }


    private fun showAcceptDialog(data: StocksDTO) {
        // Title and subtitle come from the first action's data. Both are null when actions is null
        // or empty.
        dialog = GlobalCustomAlertDialog(
            data.actions?.firstOrNull()?.data?.confirmationTitle,
            data.actions?.firstOrNull()?.data?.confirmationSubtitle,
            getString(R.string.ok),
            getString(R.string.cancel)
        ) {
            // Runs only on confirmation. The outcome arrives through the status, success and error
            // observers.
            viewModel.acceptStock(data)
        }.also {
            it.show(childFragmentManager)
        }
    }

    private fun stopShimmer(isDataLoaded: Boolean) {
        // The two views are always opposite: true shows the list and hides the shimmer, and false
        // does the reverse.
        viewBinding.actualStockRecyclerView.visibility =
            if (isDataLoaded) View.VISIBLE else View.GONE
        viewBinding.actualOrArchivalShimmerLayout.visibility =
            if (isDataLoaded) View.GONE else View.VISIBLE
    }
}
