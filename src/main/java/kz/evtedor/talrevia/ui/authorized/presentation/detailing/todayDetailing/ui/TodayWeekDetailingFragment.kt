/*
 * Shows the detailing list for the pager position passed in this fragment's arguments, with data
 * and navigation events coming from a DetailingViewModel. A load is requested on every resume and
 * on pull-to-refresh, both keyed by that position, and each list result replaces the adapter
 * contents in full. Item taps go back to the view model together with the position. Navigation
 * events are filtered by the same position, so only the matching page opens a details activity. A
 * loaded flag toggles between the shimmer placeholder and the list.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.detailing.todayDetailing.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrevo.core_application.data.network.LoadingType
import com.belrevo.core_application.presentation.model.UIActivityAnimation
import com.belrevo.core_application.utils.extensions.showActivity
import com.belrevo.multiAdapter.MultiTypeAdapter
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.databinding.FragmentDetalizationTodayBinding
import kz.evtedor.talrevia.ui.authorized.data.models.DetailingItemDTO
import kz.evtedor.talrevia.ui.authorized.presentation.base.BaseFragment
import kz.evtedor.talrevia.ui.authorized.presentation.detailing.DetailingViewModel
import kz.evtedor.talrevia.ui.authorized.presentation.detailing.detail.calls.CallsDetailingActivity
import kz.evtedor.talrevia.ui.authorized.presentation.detailing.detail.ui.DetailingByTypeActivity
import kz.evtedor.talrevia.ui.authorized.presentation.detailing.main.CategoryRecyclerDecorator
import kz.evtedor.talrevia.ui.authorized.presentation.detailing.todayDetailing.viewBinders.TodayDetailingViewBinder
import org.koin.androidx.viewmodel.ext.android.viewModel

class TodayWeekDetailingFragment :
    BaseFragment<FragmentDetalizationTodayBinding>(FragmentDetalizationTodayBinding::inflate) {

    private val viewModel: DetailingViewModel by viewModel()

    /**
     * Read afresh on each access. If there is no arguments bundle it is null, and every load, tap
     * and navigation check below is skipped. If the bundle exists but lacks the key, getInt yields
     * 0.
     */
    private val position: Int? get() = arguments?.getInt("ARG_DETAILING_PAGER_POSITION")

    private val multiTypeAdapter = MultiTypeAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Observed with the fragment as owner rather than viewLifecycleOwner, so these two
        // observers persist across view recreation and are registered once per fragment instance.
        viewModel.statusLiveData.observe(this, statusObserver)
        viewModel.errorLiveData.observe(this, errorMessageObserver)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupView()
        setupAdapter()
        observeViewModel()
    }

    override fun hidePullToRefreshLoader() {
        super.hidePullToRefreshLoader()

        viewBinding.swipeRefreshLayout.isRefreshing = false
    }

    override fun error(msg: String) {
        view?.let { showAlertErrorSnackBar(it, msg) }
    }

    override fun onResume() {
        super.onResume()

        // Reloading on each resume refreshes the list when returning from a details activity.
        position?.let {
            viewModel.getTodayWeekDetails(it)
        }
    }

    private fun setupView() {
        viewBinding.swipeRefreshLayout.setOnRefreshListener {
            position?.let {
                // The PULL_TO_REFRESH type is passed here; the spinner is cleared later through
                // hidePullToRefreshLoader.
                viewModel.getTodayWeekDetails(it, LoadingType.PULL_TO_REFRESH)
            }
        }
    }

    private fun setupAdapter() {
        multiTypeAdapter.register(
            DetailingItemDTO::class.java,
            TodayDetailingViewBinder { item ->
                position?.let { viewModel.onTodayWeekItemPressed(item, it) }
            }
        )
        viewBinding.categoryRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            // The count check keeps spacing decorations from stacking if a decoration is already
            // attached.
            if (itemDecorationCount == 0) {
                addItemDecoration(
                    CategoryRecyclerDecorator(
                        resources.getDimension(R.dimen.dp_16).toInt()
                    )
                )
            }
            adapter = multiTypeAdapter
        }
    }

    private fun observeViewModel() {
        viewModel.detailingListInfoData.observe(viewLifecycleOwner) {
            with(multiTypeAdapter) {
                // The first element of the pair holds the items, which are redrawn with a full
                // notifyDataSetChanged.
                setItems(it.first)
                notifyDataSetChanged()
            }
        }

        // Only the page whose position matches the event opens the details screen
        viewModel.showDetailsActivity.observe(viewLifecycleOwner) {
            // An Int? comparison, so a null position only matches a null page in the event.
            if (position == it.second) {
                activity?.let { activity ->
                    showActivity(activity, DetailingByTypeActivity(), UIActivityAnimation.RIGHT, it.first)
                }
            }
        }

        viewModel.showCallsDetailsActivity.observe(viewLifecycleOwner) {
            if (position == it.second) {
                activity?.let { activity ->
                    showActivity(activity, CallsDetailingActivity(), UIActivityAnimation.RIGHT, it.first)
                }
            }
        }

        viewModel.isDataLoaded.observe(viewLifecycleOwner) {
            stopShimmer(it)
        }
    }

    private fun stopShimmer(isDataLoaded: Boolean) {
        // A true flag hides the shimmer and shows the list, and false does the reverse.
        viewBinding.detalizationTodayShimmerLayout.visibility =
            if (isDataLoaded) View.GONE else View.VISIBLE
        viewBinding.categoryRecyclerView.visibility =
            if (isDataLoaded) View.VISIBLE else View.GONE
    }
}
