/*
 * Shows a detailing breakdown for one spending type as a list of headers and items, with a switch
 * that changes which items are shown. Loading is started from the host activity's intent extras,
 * and the view model sends results back through LiveData. Each result replaces the adapter's
 * items, sets whether the switcher is shown, and chooses between the list and the no-data view. A
 * loading flag toggles between the shimmer placeholder and the list.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.detailing.detail.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrevo.multiAdapter.MultiTypeAdapter
import kz.evtedor.talrevia.databinding.FragmentDetailingByTypeBinding
import kz.evtedor.talrevia.ui.authorized.presentation.base.BaseFragment
import kz.evtedor.talrevia.ui.authorized.presentation.detailing.detail.model.UIDetailHeader
import kz.evtedor.talrevia.ui.authorized.presentation.detailing.detail.model.UIDetailItem
import kz.evtedor.talrevia.ui.authorized.presentation.detailing.detail.viewBinders.DetailHeaderViewBinder
import kz.evtedor.talrevia.ui.authorized.presentation.detailing.detail.viewBinders.DetailViewBinder
import org.koin.androidx.viewmodel.ext.android.viewModel

class DetailingByTypeFragment :
    BaseFragment<FragmentDetailingByTypeBinding>(FragmentDetailingByTypeBinding::inflate) {

    private val viewModel: DetailingByTypeViewModel by viewModel()
    private val multiTypeAdapter = MultiTypeAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These observers use the fragment's own lifecycle, not the view's, so they stay attached
        // across view recreation.
        viewModel.statusLiveData.observe(this, statusObserver)
        viewModel.errorLiveData.observe(this, errorMessageObserver)
        viewModel.successMessageLiveData.observe(this, successMessageObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        setupAdapter()
        observeViewModel()
        // The arguments come from the activity's intent, not from fragment arguments. Observers
        // are attached before loading starts, so the first title and loading states reach the
        // view.
        activity?.intent?.getExtras()?.let { viewModel.onViewCreated(it) }
    }

    private fun setupView() {
        viewBinding.headerView.leftIcon?.setOnClickListener { activity?.finish() }
        viewBinding.showFreeServicesSwitchView.apply {
            // This is set before the listener is attached, so resetting the switch does not call
            // the view model.
            isChecked = false
            setOnCheckedChangeListener { buttonView, isChecked ->
                viewModel.onFreeServicesSwitchChecked(isChecked)
            }
        }
    }

    private fun setupAdapter() {
        multiTypeAdapter.register(UIDetailHeader::class.java, DetailHeaderViewBinder())
        multiTypeAdapter.register(UIDetailItem::class.java, DetailViewBinder())

        viewBinding.detailsRecyclerView.apply {
            // Binders are registered before the adapter is attached, so every item class the view
            // model emits has a binder.
            layoutManager = LinearLayoutManager(viewBinding.detailsRecyclerView.context)
            adapter = multiTypeAdapter
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun observeViewModel() {
        // The first value is the item list and the second is whether the switcher is shown. The
        // whole list is replaced, so the full rebind from notifyDataSetChanged is used.
        viewModel.detailingDetailItemData.observe(viewLifecycleOwner) {
            multiTypeAdapter.setItems(it.first)
            multiTypeAdapter.notifyDataSetChanged()
            isVisibleSwitcherView(it.second)
            // This runs after setItems, so the empty check reads the new items.
            checkForEmptyList()
        }
        viewModel.setToolbarTitle.observe(viewLifecycleOwner) {
            viewBinding.headerView.setTitle(it)
        }
        viewModel.isDataLoaded().observe(viewLifecycleOwner) {
            stopShimmer(it)
        }
    }

    private fun checkForEmptyList() {
        viewBinding.noDataView.visibility =
            if (multiTypeAdapter.items.isEmpty()) View.VISIBLE else View.GONE
        viewBinding.detailsViewGroup.visibility =
            if (multiTypeAdapter.items.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun stopShimmer(isDataLoaded: Boolean) {
        // If this is false, the shimmer is shown and the list is hidden; if true, the reverse.
        viewBinding.detailsRecyclerView.visibility =
            if (isDataLoaded) View.VISIBLE else View.GONE
        viewBinding.detailsShimmerLayout.visibility =
            if (isDataLoaded) View.GONE else View.VISIBLE
    }

    private fun isVisibleSwitcherView(isVisible: Boolean) {
        viewBinding.switcherView.visibility =
            if (isVisible) View.VISIBLE else View.GONE
    }

    override fun onDestroyView() {
        // The adapter is a fragment field that outlives the view, so it is detached here before
        // the view is destroyed and reattached on the next onViewCreated.
        viewBinding.detailsRecyclerView.adapter = null
        super.onDestroyView()
    }
}
