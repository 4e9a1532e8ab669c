/*
 * Shows call details for a main number in a list that mixes header rows and item rows, filled
 * first from the launcher's days and then from the view model. Status, error and success observers
 * follow the fragment's lifecycle, while list and loading observers follow the view's lifecycle.
 * Each list update or load flag decides which of the switch, empty view, list and shimmer are
 * visible. Pull-to-refresh reloads using the hosting activity's intent extras.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.detailing.detail.calls.tabs

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import kotlin.DeprecationLevel
import kz.talrevia.core.ui.navigation.launcherLazy
import kz.talrevia.core.ui.utils.ext.setLauncher
import kz.evtedor.talrevia.databinding.FragmentMainNumberDetailingBinding
import kz.evtedor.talrevia.ui.authorized.presentation.base.BaseFragment
import kz.evtedor.talrevia.ui.authorized.presentation.detailing.detail.model.UIDetailHeader
import kz.evtedor.talrevia.ui.authorized.presentation.detailing.detail.model.UIDetailItem
import kz.evtedor.talrevia.ui.authorized.presentation.detailing.detail.viewBinders.DetailHeaderViewBinder
import kz.evtedor.talrevia.ui.authorized.presentation.detailing.detail.viewBinders.DetailViewBinder
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.belrevo.multiAdapter.MultiTypeAdapter

class MainNumberDetailingFragment : BaseFragment<FragmentMainNumberDetailingBinding> {

    /**
     * Calling this from code is a compile error, but Android still needs a no-argument constructor
     * to recreate fragments.
     */
    @Deprecated(message = "", level = DeprecationLevel.ERROR)
    constructor() : super(FragmentMainNumberDetailingBinding::inflate)

    constructor(launcher: MainNumberDetailingLauncher) : super(FragmentMainNumberDetailingBinding::inflate) {
        setLauncher(launcher)
    }

    private val viewModel: MainNumberDetailingViewModel by viewModel()
    private val launcher: MainNumberDetailingLauncher by launcherLazy()

    private val multiTypeAdapter: MultiTypeAdapter = MultiTypeAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // These use the fragment as owner, so they are registered once per fragment instance and
        // outlive view recreation.
        viewModel.statusLiveData.observe(this, statusObserver)
        viewModel.errorLiveData.observe(this, errorMessageObserver)
        viewModel.successMessageLiveData.observe(this, successMessageObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupView()
        setupAdapter()
        observeViewModel()

    }

    private fun observeViewModel() {
        viewModel.apply {
            // Using viewLifecycleOwner drops these observers when the view is destroyed, so
            // registering them again in each onViewCreated does not add duplicates.
            detailingItemData.observe(viewLifecycleOwner) { data ->
                updateAdapter(data)
            }
            isDataLoaded.observe(viewLifecycleOwner) { isDataLoaded ->
                stopShimmer(isDataLoaded)
            }
        }
    }

    private fun setupView() {

        viewBinding.showFreeServicesSwitchView.apply {

            // This runs before the listener is attached, so the reset does not call the view
            // model.
            isChecked = false

            setOnCheckedChangeListener { _, isChecked ->

                viewModel.onFreeServicesSwitchChecked(isChecked)

            }

        }

        viewBinding.swipeRefreshLayout.setOnRefreshListener {
            // If the activity, its intent or its extras are null, no reload is requested.
            activity?.intent?.extras?.let { viewModel.onRefresh(it) }
        }

    }

    private fun setupAdapter() {

        multiTypeAdapter.register(
            UIDetailHeader::class.java,
            DetailHeaderViewBinder(),
        )

        multiTypeAdapter.register(
            UIDetailItem::class.java,
            DetailViewBinder(),
        )

        viewBinding.detailsRecyclerView.run {

            layoutManager = LinearLayoutManager(context)

            adapter = multiTypeAdapter

        }

        // Shows the launcher's days at once, before any view model data arrives, then hands the
        // same list to the view model.
        updateAdapter(launcher.days)
        viewModel.onDaysShown(launcher.days)

    }

    private fun updateAdapter(list: List<Any>) {

        // Replaces the whole list and rebinds every row, with no diffing.
        multiTypeAdapter.items = list
        multiTypeAdapter.notifyDataSetChanged()
        // Both the switcher and the empty-state check depend on the same condition: an empty list
        // hides the switcher and the details group and shows the no-data view.
        isVisibleSwitcherView(list.isNotEmpty())
        checkForEmptyList()


    }

    private fun isVisibleSwitcherView(isVisible: Boolean) {
        viewBinding.switcherView.visibility = if (isVisible) View.VISIBLE
        else View.GONE
    }

    private fun checkForEmptyList() {
        val isEmpty = multiTypeAdapter.items.isEmpty()
        viewBinding.noDataView.visibility = if (isEmpty) View.VISIBLE
        else View.GONE
        viewBinding.detailsViewGroup.visibility = if (isEmpty) View.GONE
        else View.VISIBLE
    }

    private fun stopShimmer(isDataLoaded: Boolean) {
        // While data is not loaded, the shimmer replaces the list, and once it is loaded the list
        // replaces the shimmer.
        viewBinding.detailsRecyclerView.visibility = if (isDataLoaded) View.VISIBLE
        else View.GONE
        viewBinding.detailsShimmerLayout.visibility = if (isDataLoaded) View.GONE
        else View.VISIBLE
    }

    override fun hideLoader() {
        super.hideLoader()
        // Also stops the pull-to-refresh spinner whenever the base loader hides.
        viewBinding.swipeRefreshLayout.isRefreshing = false
    }

}
