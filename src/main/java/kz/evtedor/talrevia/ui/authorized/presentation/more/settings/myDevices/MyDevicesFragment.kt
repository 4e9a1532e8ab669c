/*
 * Shows the user's registered devices in a list and routes what the user does with them. The view
 * model's LiveData set the list contents, the empty, retry and loading states, and navigation,
 * while taps, pull-to-refresh and retry call back into the view model. Status, error and success
 * observers are attached once in onCreate with the fragment as owner, and list and state observers
 * are attached in onViewCreated with viewLifecycleOwner. A device tap first tells the view model
 * which item was picked, then opens an options sheet whose clicks also go to the view model, which
 * may answer with a redirect event.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.more.settings.myDevices

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrevo.core_application.utils.extensions.show
import com.belrevo.core_application.utils.wrappers.EventObserver
import com.belrevo.multiAdapter.MultiTypeAdapter
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.databinding.FragmentMyDevicesBinding
import kz.evtedor.talrevia.ui.authorized.presentation.base.BaseFragment
import kz.evtedor.talrevia.ui.authorized.presentation.more.settings.myDevices.dialogs.MyDevicesOptionsFragment
import kz.evtedor.talrevia.ui.authorized.presentation.more.settings.myDevices.models.UIDevice
import kz.evtedor.talrevia.ui.authorized.presentation.more.settings.myDevices.models.UIRegisterDevice
import kz.evtedor.talrevia.ui.authorized.presentation.more.settings.myDevices.viewBinder.DeviceRegisterViewBinders
import kz.evtedor.talrevia.ui.authorized.presentation.more.settings.myDevices.viewBinder.DevicesViewBinders
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyDevicesFragment :
    BaseFragment<FragmentMyDevicesBinding>(FragmentMyDevicesBinding::inflate) {

    private val viewModel: MyDevicesViewModel by viewModel()
    /**
     * A single options dialog instance is reused for every device tap, and its click listener is
     * wired once in makeSelectDeviceOptions.
     */
    private val deviceOptionsFragment = MyDevicesOptionsFragment()
    private val multiTypeAdapter = MultiTypeAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These are observed with the fragment itself as lifecycle owner, so they stay attached
        // across view recreation, unlike the view-scoped observers below.
        viewModel.statusLiveData.observe(this, statusObserver)
        viewModel.errorLiveData.observe(this, errorMessageObserver)
        viewModel.successMessageLiveData.observe(this, successMessageObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListeners()
        setupAdapter()
        observeViewModel()
        makeSelectDeviceOptions()

        // The first load starts only after the adapter and observers are in place, so its results
        // have a list to fill.
        viewModel.getMyDevicesData()
    }

    private fun setListeners() {
        with(viewBinding) {
            headerView.leftIcon?.setOnClickListener {
                findNavController().navigateUp()
            }

            registerDeviceButtonView.setOnClickListener {
                navigateToRegisterFragment()
            }

            // Pull-to-refresh and the retry text trigger the same reload, and the refresh spinner
            // is stopped when isEmptyList emits.
            swipeRefreshLayout.setOnRefreshListener {
                viewModel.getMyDevicesData()
            }

            layoutTryAgain.tryAgainTextView.setOnClickListener {
                viewModel.getMyDevicesData()
            }
        }
    }

    private fun setupAdapter() {
        multiTypeAdapter.register(UIDevice::class.java,
            DevicesViewBinders { item ->
                viewModel.onDeviceItemClicked(item)
                // The item is passed to the view model before the sheet opens, so a later option
                // click applies to that device.
                deviceOptionsFragment.show(activity?.supportFragmentManager)
            }
        )

        // Register rows act as an in-list register button and lead to the same destination as
        // registerDeviceButtonView.
        multiTypeAdapter.register(UIRegisterDevice::class.java,
            DeviceRegisterViewBinders {
                navigateToRegisterFragment()
            }
        )

        viewBinding.devicesRecyclerView.layoutManager =
            LinearLayoutManager(viewBinding.devicesRecyclerView.context)
        viewBinding.devicesRecyclerView.adapter = multiTypeAdapter
    }

    private fun observeViewModel() {
        with(viewModel) {
            initMyDevicesData.observe(viewLifecycleOwner) { uiDevices ->
                multiTypeAdapter.items = uiDevices
                // Every emission replaces the whole item list and redraws all rows, with no
                // diffing.
                multiTypeAdapter.notifyDataSetChanged()
            }

            redirectEventFragment.observe(
                viewLifecycleOwner,
                EventObserver {
                    // The pair carries the navigation id and its arguments, and the event wrapper
                    // keeps a redirect from being handled again.
                    findNavController().navigate(it.first, it.second)
                }
            )

            isEmptyList.observe(viewLifecycleOwner) { uiDevices ->
                viewBinding.noDataView.isVisible = uiDevices
                viewBinding.devicesRecyclerView.isGone = uiDevices
                hidePullToRefreshLoader()
            }

            showTryAgainLayout.observe(viewLifecycleOwner) {
                // The emitted value is ignored, so any emission shows the retry layout, and only a
                // false isDataLoaded hides it again.
                viewBinding.layoutTryAgain.root.isVisible = true
            }

            isDataLoaded.observe(viewLifecycleOwner) { isLoaded ->
                viewBinding.shimmerLayout.root.isGone = isLoaded

                // While loading, the shimmer shows and the retry, empty and list views are all
                // hidden so old states don't linger; when loading finishes only the shimmer is
                // hidden, and the other views are left to their own observers.
                if (!isLoaded) {
                    viewBinding.layoutTryAgain.root.isGone = true
                    viewBinding.noDataView.isGone = true
                    viewBinding.devicesRecyclerView.isGone = true
                }
            }
        }
    }

    private fun makeSelectDeviceOptions() {
        // Option clicks go straight to the view model, which applies them to the device chosen in
        // onDeviceItemClicked.
        deviceOptionsFragment.optionsClickListener = viewModel::onDeviceOptionsClicked
    }

    private fun navigateToRegisterFragment() {
        findNavController().navigate(R.id.action_myDevicesFragment_to_registerDeviceFragment)
    }

    override fun hidePullToRefreshLoader() {
        super.hidePullToRefreshLoader()
        // Besides the base behaviour, this stops the SwipeRefreshLayout spinner.
        viewBinding.swipeRefreshLayout.isRefreshing = false
    }

    override fun onDestroyView() {
        // The adapter is a fragment field that outlives the view, so detaching it here keeps it
        // from holding the destroyed RecyclerView.
        viewBinding.devicesRecyclerView.adapter = null
        super.onDestroyView()
    }
}
