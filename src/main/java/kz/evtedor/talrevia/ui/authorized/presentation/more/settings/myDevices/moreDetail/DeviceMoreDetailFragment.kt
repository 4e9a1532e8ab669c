/*
 * Shows IMEI information from the view model in a text view, and passes taps on a link back to the
 * view model. The view model answers with a navigation event, which the fragment carries out.
 * Status, error and success observers are bound once per fragment in onCreate. Content and
 * navigation observers are bound per view in onViewCreated, before the load starts.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.more.settings.myDevices.moreDetail

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.belrevo.core_application.utils.extensions.safeClickListener
import com.belrevo.core_application.utils.wrappers.EventObserver
import kz.evtedor.talrevia.databinding.FragmentDeviceRegistrationMoreDetailBinding
import kz.evtedor.talrevia.ui.authorized.presentation.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class DeviceMoreDetailFragment :
    BaseFragment<FragmentDeviceRegistrationMoreDetailBinding>(FragmentDeviceRegistrationMoreDetailBinding::inflate) {

    private val viewModel: DeviceMoreDetailViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These observers use the fragment as owner, so they stay bound when the view is destroyed
        // and rebuilt and are not added again each time.
        viewModel.statusLiveData.observe(this, statusObserver)
        viewModel.errorLiveData.observe(this, errorMessageObserver)
        viewModel.successMessageLiveData.observe(this, successMessageObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListeners()
        setObserves()
        // Runs after setObserves so initInfo already has an observer when the result arrives, and
        // runs again on every view recreation.
        viewModel.getImeiInfo()
    }

    private fun setListeners() {
        viewBinding.apply {
            headerView.rightIcon?.safeClickListener { findNavController().navigateUp() }
            linkTv.setOnClickListener {
                viewModel.moreTvClicked()
            }
        }
    }

    private fun setObserves() {
        viewModel.apply {
            initInfo.observe(viewLifecycleOwner) {
                viewBinding.infoTv.text = it.info
            }
            // The event's first value is passed as the navigation action id and its second as the
            // arguments bundle.
            redirectEventFragment.observe(viewLifecycleOwner, EventObserver {
                findNavController().navigate(it.first, it.second)
            })
        }
    }
}
