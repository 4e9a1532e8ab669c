/*
 * Shows a virtual number's detailing screen: a status subtitle, a plug action, a free-services
 * switch and a list of header and item rows. It first fills everything from the launcher given at
 * construction, then repaints from the view model's live data. The launcher's infoVirtual sets the
 * subtitle and the plug visibility, and its daysVirtual fills the adapter and is reported to the
 * view model. Switch toggles, swipe refreshes and confirmed plug requests go to the view model.
 * Its updates come back through setupView, updateAdapter and stopShimmer.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.detailing.detail.calls.tabs

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrevo.core_application.utils.extensions.safeClickListener
import com.belrevo.multiAdapter.MultiTypeAdapter
import kz.talrevia.core.ui.navigation.LauncherLazy
import kz.talrevia.core.ui.utils.ext.setLauncher
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.databinding.FragmentVirtualNumberDetailingBinding
import kz.evtedor.talrevia.ui.authorized.data.models.InfoVirtualDTO
import kz.evtedor.talrevia.ui.authorized.presentation.base.BaseFragment
import kz.evtedor.talrevia.ui.authorized.presentation.detailing.detail.model.UIDetailHeader
import kz.evtedor.talrevia.ui.authorized.presentation.detailing.detail.model.UIDetailItem
import kz.evtedor.talrevia.ui.authorized.presentation.detailing.detail.viewBinders.DetailHeaderViewBinder
import kz.evtedor.talrevia.ui.authorized.presentation.detailing.detail.viewBinders.DetailViewBinder
import kz.evtedor.talrevia.utils.ext.createStandardDialogWithMessage
import org.koin.androidx.viewmodel.ext.android.viewModel

class VirtualNumberDetailingFragment : BaseFragment<FragmentVirtualNumberDetailingBinding> {

    private val viewModel by viewModel<VirtualNumberDetailingViewModel>()

    // The launcher is read from the fragment arguments, which must be set
    private val launcher by LauncherLazy<VirtualNumberDetailingLauncher> {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }
    private val multiTypeAdapter = MultiTypeAdapter()

    /**
     * The error level stops code from calling this constructor, but the framework can still call
     * it reflectively when it recreates the fragment; the launcher then comes only from the
     * restored arguments.
     */
    @Deprecated(message = "", level = DeprecationLevel.ERROR)
    constructor() : super(FragmentVirtualNumberDetailingBinding::inflate)

    constructor(
        launcher: VirtualNumberDetailingLauncher
    ) : super(FragmentVirtualNumberDetailingBinding::inflate) {
        // The launcher is not kept in a field; the launcher property above obtains it from
        // arguments.
        setLauncher(launcher)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These observers use the fragment as owner, so they stay registered across view
        // recreation, unlike the viewLifecycleOwner observers in observeViewModel.
        viewModel.statusLiveData.observe(this, statusObserver)
        viewModel.errorLiveData.observe(this, errorMessageObserver)
        viewModel.successMessageLiveData.observe(this, successMessageObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The launcher data is drawn first, so the screen has content before any live data update
        // arrives.
        setupView(launcher.infoVirtual)
        setListeners()
        setupAdapter()

        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.updateView.observe(viewLifecycleOwner) {
            setupView(infoVirtual = it)
        }
        viewModel.detailingItemData.observe(viewLifecycleOwner) {
            updateAdapter(it)
        }
        viewModel.isDataLoaded.observe(viewLifecycleOwner) {
            stopShimmer(it)
        }
    }

    private fun setupView(infoVirtual: InfoVirtualDTO) {

        with(viewBinding) {
            // With autoReconnect true the subtitle shows the "on" text and the plug button is
            // hidden; with false it shows the "off" text and the plug button is visible.
            if (infoVirtual.settings.autoReconnect) {
                noDataTv.text = infoVirtual.subtitleVariants.autoReconnectOn
            } else {
                noDataTv.text = infoVirtual.subtitleVariants.autoReconnectOff
            }
            // Later calls from updateView run after the listener is attached. Unchecking a checked
            // switch here then reports false to onFreeServicesSwitchChecked.
            showFreeServicesSwitchView.isChecked = false

            plugTv.visibility = if (infoVirtual.settings.autoReconnect) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
    }

    private fun setListeners() {
        with(viewBinding) {
            showFreeServicesSwitchView.setOnCheckedChangeListener { _, isChecked ->
                viewModel.onFreeServicesSwitchChecked(isChecked)
            }

            plugTv.safeClickListener {
                // This reads the launcher's info, not the latest updateView value. A null
                // confirmationTitle becomes an empty dialog title.
                showConfirmationDialog(
                    launcher.infoVirtual.actionArgs.confirmationTitle ?: "",
                    launcher.infoVirtual.id
                )
            }

            swipeRefreshLayout.setOnRefreshListener {
                // A refresh is requested only when the host activity's intent has extras;
                // otherwise nothing is sent.
                activity?.intent?.extras?.let {
                    viewModel.onRefresh(it)
                }
            }
        }
    }

    private fun setupAdapter() {
        multiTypeAdapter.register(UIDetailHeader::class.java, DetailHeaderViewBinder())
        multiTypeAdapter.register(UIDetailItem::class.java, DetailViewBinder())
        viewBinding.detailsRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = multiTypeAdapter
        }
        // The list starts with the launcher's days, and the view model is then told which days
        // were shown.
        updateAdapter(launcher.daysVirtual)
        viewModel.onDaysShown(launcher.daysVirtual)
    }

    private fun updateAdapter(list: List<Any>?) {
        with(multiTypeAdapter) {
            // A null list is shown as an empty one.
            setItems(list.orEmpty())
            notifyDataSetChanged()
        }
        // The switcher hides for both a null list and an empty list.
        isVisibleSwitcherView(!list.isNullOrEmpty())

        checkForEmptyList()
    }

    private fun isVisibleSwitcherView(isVisible: Boolean) {
        with(viewBinding.switcherView) {
            visibility = if (isVisible) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    private fun checkForEmptyList() {
        // The adapter's items are checked, not the argument, so a null list also counts as empty
        // and shows noDataView.
        val isEmpty = multiTypeAdapter.items.isEmpty()
        viewBinding.apply {
            noDataView.visibility = if (isEmpty) View.VISIBLE else View.GONE
            detailsViewGroup.visibility = if (isEmpty) View.GONE else View.VISIBLE
        }
    }

    private fun showConfirmationDialog(title: String, serviceId: Long) {
        context?.let {
            it.createStandardDialogWithMessage(
                title,
                android.R.string.ok,
                R.string.cancel,
                { dialogInterface, _ ->
                    dialogInterface.cancel()
                    // The dialog is dismissed before the plug request is sent. success() runs
                    // right after the request, without waiting for its result.
                    viewModel.plugService(serviceId)
                    success()
                },
                null
            )?.show()
        }
    }

    private fun stopShimmer(isDataLoaded: Boolean) {
        with(viewBinding) {
            // When the data is loaded, the list is shown and the shimmer is hidden; otherwise it
            // is the other way round.
            detailsRecyclerView.visibility = if (isDataLoaded) {
                View.VISIBLE
            } else {
                View.GONE
            }

            detailsShimmerLayout.visibility = if (isDataLoaded) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
    }

    override fun hideLoader() {
        super.hideLoader()
        // The swipe-refresh spinner stops whenever the base loader is hidden.
        viewBinding.swipeRefreshLayout.isRefreshing = false
    }

}
