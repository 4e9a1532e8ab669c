/*
 * Shows service categories in a list driven by ServiceCategoriesViewModel's LiveData. Status and
 * error observers are attached once per fragment in onCreate, while data observers are attached to
 * the view lifecycle in onViewCreated, after the adapter is set up. One category emission carries
 * both the items and an empty flag, isDataLoaded swaps shimmer for the list, and
 * showTryAgainLayout hides everything except the retry panel. Category taps go to the view model's
 * controlNavigation, and its showPage reply either navigates to roaming or launches an activity
 * named by class.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.services.tabs.serviceCategories

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrevo.core_application.data.network.LoadingType
import com.belrevo.multiAdapter.MultiTypeAdapter
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.databinding.FragmentServiceAllBinding
import kz.evtedor.talrevia.ui.authorized.data.models.CategoriesDTO
import kz.evtedor.talrevia.ui.authorized.presentation.base.BaseFragment
import kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.navigation.ServicesPageNavigateOption
import kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.navigation.ServicesPageNavigator
import kz.evtedor.talrevia.ui.authorized.presentation.services.tabs.serviceCategories.decorator.ServiceRecyclerDecorator
import kz.evtedor.talrevia.ui.authorized.presentation.services.tabs.serviceCategories.viewBinders.ServiceCategoryViewBinder
import kz.evtedor.talrevia.utils.ext.setGestureDetector
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ServiceCategoriesFragment :
    BaseFragment<FragmentServiceAllBinding>(FragmentServiceAllBinding::inflate) {

    private val viewModel: ServiceCategoriesViewModel by viewModel()
    /**
     * Resolved lazily, so findNavController only runs on first use, in goToRoamingPage, when the
     * fragment is attached to a navigation graph.
     */
    private val navigator: ServicesPageNavigator by inject { parametersOf(findNavController()) }
    private val multiTypeAdapter: MultiTypeAdapter = MultiTypeAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.run {
            // The fragment itself is the owner here, so these observers outlive view recreation
            // and are added only once per fragment instance.
            statusLiveData.observe(this@ServiceCategoriesFragment, statusObserver)
            errorLiveData.observe(this@ServiceCategoriesFragment, errorMessageObserver)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setRecyclerView()
        setListeners()
        observeViewModel()
        // Adapter, listeners and observers are set up first so the list and observers are ready
        // when the view model replies; the deep link check follows the initial load request.
        viewModel.onViewCreated()
        viewModel.onCheckDeepLink()
    }

    override fun hidePullToRefreshLoader() {
        super.hidePullToRefreshLoader()
        viewBinding.swipeRefreshLayout.isRefreshing = false
    }

    private fun setRecyclerView() = viewBinding.apply {
        multiTypeAdapter.register(
            CategoriesDTO::class.java,
            ServiceCategoryViewBinder(viewModel::controlNavigation)
        )
        val recyclerView = serviceRecyclerView
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = multiTypeAdapter

        // Adds the 16dp spacing decoration only when none is present, so a repeated call doesn't
        // stack spacing.
        if (recyclerView.itemDecorationCount == 0)
            recyclerView.addItemDecoration(
                ServiceRecyclerDecorator(
                    recyclerView.resources.getDimension(R.dimen.dp_16).toInt()
                )
            )
        activity?.let {
            setGestureDetector(this@ServiceCategoriesFragment, it, serviceRecyclerView)
        }
    }

    private fun setListeners() = viewBinding.apply {
        swipeRefreshLayout.setOnRefreshListener {
            viewModel.getServiceCategories(LoadingType.PULL_TO_REFRESH)
        }
        // Retry reruns the initial load path, not the pull-to-refresh one.
        layoutTryAgain.tryAgainTextView.setOnClickListener {
            viewModel.onViewCreated()
        }
    }

    private fun observeViewModel() {
        viewModel.serviceCategories.observe(viewLifecycleOwner) {
            // The empty flag is applied before the items, and this also hides the retry panel.
            setEmptyLayout(it.second)
            setRecyclerItem(it.first)
        }

        viewModel.isDataLoaded.observe(viewLifecycleOwner) {
            // True shows the list and hides the shimmer; false does the reverse.
            stopShimmer(it)
        }

        viewModel.showTryAgainLayout.observe(viewLifecycleOwner) {
            viewBinding.apply {
                serviceRecyclerView.visibility = View.GONE
                shimmerFrame.visibility = View.GONE
                emptyLayout.root.visibility = View.GONE

                layoutTryAgain.root.visibility = View.VISIBLE
            }
        }

        viewModel.showPage.observe(viewLifecycleOwner) {
            // "showRoaming" is handled by in-app navigation; any other value is treated as a fully
            // qualified activity class name. A null name becomes an empty string, fails the lookup
            // and is silently skipped.
            if (it.activityName == "showRoaming") goToRoamingPage()
            else {
                try {
                    val nextActivityClass = Class.forName(it.activityName.orEmpty())
                    val intent = Intent(context, nextActivityClass)
                    // Each data entry is copied into the intent as an extra under its own key.
                    it.data?.forEach { entry -> intent.putExtra(entry.key, entry.value) }
                    startActivity(intent)
                } catch (e: ClassNotFoundException) {
                    // Unknown activity names are ignored
                }
            }

        }
    }

    private fun setRecyclerItem(list: List<Any>) {
        multiTypeAdapter.setItems(list)
        // The whole list is redrawn on every emission.
        multiTypeAdapter.notifyDataSetChanged()
    }

    private fun setEmptyLayout(value: Boolean) {
        viewBinding.apply {
            serviceRecyclerView.visibility = if (value) View.GONE else View.VISIBLE
            emptyLayout.root.visibility = if (value) View.VISIBLE else View.GONE
            layoutTryAgain.root.visibility = View.GONE
        }
    }

    private fun stopShimmer(value: Boolean) {
        viewBinding.apply {
            serviceRecyclerView.visibility = if (value) View.VISIBLE else View.GONE
            shimmerFrame.visibility = if (value) View.GONE else View.VISIBLE
        }
    }

    private fun goToRoamingPage() {
        navigator.navigate(ServicesPageNavigateOption.NavigationToRoamingPage)
    }
}
