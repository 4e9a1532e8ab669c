/*
 * Shows one service's details, status and connect or disconnect controls, with all of its state
 * coming from ServiceMoreInfoViewModel. The host activity's intent supplies two things: the
 * launcher that parameterizes the view model, and, through viewModel.onViewCreated, the service
 * item itself. Clicks, the conditions row and pull to refresh call into the view model, which
 * answers through LiveData. The fragment observes that LiveData to fill text, toggle buttons,
 * navigate, finish or open bottom-sheet confirmation dialogs. Dialog results go back to the view
 * model with the service id, and a success response is fed back through onUpdateData to refetch
 * the service.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.services.serviceMoreInfo

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController

import com.belrevo.core_application.utils.wrappers.EventObserver

import kz.talrevia.core.ui.view.bottomSheetDialog.BottomSheetDialogState
import kz.talrevia.core.ui.view.bottomSheetDialog.DefaultBottomSheetDataModel
import kz.talrevia.service.api.feature.service.presentation.models.ServicePlugParamsErrorUiModel
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.common.constant.Constants
import kz.evtedor.talrevia.common.dialogs.BottomSheetDialogFactory
import kz.evtedor.talrevia.common.firebase.analytics.sendAnalyticalSimpleEvent
import kz.evtedor.talrevia.databinding.FragmentServiceMoreInfoBinding
import kz.evtedor.talrevia.ui.authorized.data.models.ServicesDTO
import kz.evtedor.talrevia.ui.authorized.data.models.roaming.ActionArgs
import kz.evtedor.talrevia.ui.authorized.presentation.base.BaseFragment
import kz.evtedor.talrevia.ui.authorized.presentation.home.refillBalance.BalanceRefillActivity
import kz.evtedor.talrevia.utils.ext.checkForDoubleDot
import kz.evtedor.talrevia.utils.ext.fromHtml
import kz.zalvafen.core.domain.util.fastLazy

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ServiceMoreInfoFragment :
    BaseFragment<FragmentServiceMoreInfoBinding>(FragmentServiceMoreInfoBinding::inflate) {

    /**
     * Read lazily from the activity's intent under SERVICE_MORE_INFO_LAUNCHER. When the activity
     * or the extra is missing, a launcher with a null categoryId is used instead, which the view
     * model turns into an empty category id.
     */
    private val launcher by fastLazy {
        activity?.intent?.extras?.getParcelable<ServiceMoreInfoLauncher>("SERVICE_MORE_INFO_LAUNCHER")
            ?: ServiceMoreInfoLauncher(null)
    }

    /**
     * Koin builds the view model with the launcher as its parameter, so the first access to
     * viewModel also resolves launcher.
     */
    private val viewModel by viewModel<ServiceMoreInfoViewModel> {
        parametersOf(launcher)
    }

    private val bottomSheetDialogFactory by inject<BottomSheetDialogFactory>()

    /**
     * These three observers are bound to the fragment's own lifecycle, not viewLifecycleOwner.
     * They are therefore registered once per fragment instance and stay active across view
     * recreation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.statusEventLiveData.observe(this, statusObserver)
        viewModel.errorLiveData.observe(this, errorMessageObserver)
        viewModel.successMessageLiveData.observe(this, successMessageObserver)
    }

    /**
     * Listeners and observers are set up before viewModel.onViewCreated publishes the item from
     * the intent, so the first details, status and button values reach observers that already
     * exist.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListeners(viewBinding)
        observeViewModel()
        viewModel.onViewCreated(activity?.intent)
    }

    private fun setListeners(binding: FragmentServiceMoreInfoBinding) {
        // Finishing the activity also runs the rightToLeft call in the activity's finish override.
        binding.serviceMoreInfoHeader.getLeftIcon()?.setOnClickListener {
            activity?.finish()
        }
        binding.serviceConditionView.setOnClickListener {
            viewModel.onRedirectToServiceCondition()
        }
        binding.serviceDisconnectButtonView.setOnClickListener {
            viewModel.onStatusButtonClicked()
        }
        binding.serviceConnectButtonView.setOnClickListener {
            viewModel.onStatusButtonClicked()
        }
        // An empty alert makes the view model refetch without showing a success message; the
        // spinner stops when isDataLoaded reports true.
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.onGetServiceUpdateByItem("")
        }
    }

    /**
     * Besides the base behaviour, this also stops the swipe-refresh spinner started by the pull
     * gesture.
     */
    override fun hidePullToRefreshLoader() {
        super.hidePullToRefreshLoader()
        viewBinding.swipeRefreshLayout.isRefreshing = false
    }

    private fun observeViewModel() {
        // Null details are ignored, so the previous content stays on screen.
        viewModel.serviceDetails.observe(viewLifecycleOwner) {
            it?.let { details -> setupView(details) }
        }

        // Each event carries a navigation action id and its argument bundle.
        viewModel.redirectEventFragment.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigate(it.first, it.second)
        })

        // The success string is handed back as the alert, so the view model refetches the service,
        // shows that text and notifies other screens.
        viewModel.responseSuccess.observe(viewLifecycleOwner) {
            viewModel.onUpdateData(it)
        }

        viewModel.responseError.observe(viewLifecycleOwner) {
            viewModel.showError(it)
        }

        viewModel.showConnectDialog.observe(viewLifecycleOwner) {
            showConnectDialog(it)
        }

        viewModel.showDisconnectDialog.observe(viewLifecycleOwner) {
            showDisconnectDialog(it)
        }

        // The conditions row is only ever shown here and never hidden again; its label is the
        // condition's button text.
        viewModel.showConditions.observe(viewLifecycleOwner) {
            viewBinding.serviceConditionView.isVisible = true
            viewBinding.conditionTv.setText(it?.button)
        }

        viewModel.navigateBack.observe(viewLifecycleOwner) {
            activity?.finish()
        }

        // False values are ignored; only true stops the refresh spinner.
        viewModel.isDataLoaded.observe(viewLifecycleOwner) {
            if (it) hidePullToRefreshLoader()
        }

        viewModel.showConnectButton.observe(viewLifecycleOwner) {
            showConnectButton(it)
        }

        viewModel.showDisconnectButton.observe(viewLifecycleOwner) {
            showDisConnectButton(it)
        }

        viewModel.status.observe(viewLifecycleOwner) {
            setupStatusView(it)
        }

        // Only the first element of the pair is used for the dialog content.
        viewModel.showReplenishDialog.observe(viewLifecycleOwner) {
            showReplenishBalanceDialog(it.first)
        }
    }

    /**
     * Blank title, subtitle or fee fields leave the current text untouched rather than clearing
     * it. Fee titles pass through checkForDoubleDot before HTML parsing. The footer holding the
     * buttons is hidden for service ids in SERVICES_WITHOUT_BUTTONS_ID and is not made visible
     * again by this fragment.
     */
    private fun setupView(data: ServicesDTO) {
        if (!data.title.isNullOrBlank()) viewBinding.titleTextView.text = data.title.fromHtml()
        if (!data.subtitle.isNullOrBlank()) viewBinding.descTextView.text = data.subtitle.fromHtml()
        // Visibility tests isNullOrEmpty while the text tests isNullOrBlank, so a whitespace-only
        // subtitle keeps the view visible with its previous text.
        viewBinding.descTextView.visibility =
            if (!data.subtitle.isNullOrEmpty()) View.VISIBLE else View.GONE
        if (!data.subscriptionFeeTitle.isNullOrBlank()) {
            viewBinding.infoOneTextView.text =
                data.subscriptionFeeTitle.checkForDoubleDot().fromHtml()
        }
        if (!data.subscriptionFeeValue.isNullOrBlank()) {
            viewBinding.infoOneValueTextView.text = data.subscriptionFeeValue.fromHtml()
        }
        if (!data.connectionFeeTitle.isNullOrBlank()) {
            viewBinding.infoTwoTextView.text =
                data.connectionFeeTitle.checkForDoubleDot().fromHtml()
        }
        if (!data.connectionFeeValue.isNullOrBlank()) {
            viewBinding.infoTwoValueTextView.text = data.connectionFeeValue.fromHtml()
        }
        if (Constants.SERVICES_WITHOUT_BUTTONS_ID.contains(data.serviceId)) {
            viewBinding.moreInfoFooterView.visibility = View.GONE
        }
    }

    /**
     * Reveals the status block and picks the label and icon pair for the active or the inactive
     * state.
     */
    private fun setupStatusView(active: Boolean) {
        viewBinding.statusContainer.isVisible = true
        if (active) {
            viewBinding.statusTextView.text = getString(R.string.my_service_status_active)
            viewBinding.statusIconImageView.setImageResource(R.drawable.ic_status_active)
        } else {
            viewBinding.statusTextView.text = getString(R.string.my_service_status_nonactive)
            viewBinding.statusIconImageView.setImageResource(R.drawable.ic_status_nonactive)
        }
    }

    /**
     * The two buttons are mutually exclusive, since showing one hides the other. Both send clicks
     * to onStatusButtonClicked, which decides by the service's action rather than by which button
     * was pressed.
     */
    private fun showDisConnectButton(data: String?) {
        viewBinding.serviceDisconnectButtonView.text = data
        viewBinding.serviceDisconnectButtonView.visibility = View.VISIBLE
        viewBinding.serviceConnectButtonView.visibility = View.GONE
    }

    private fun showConnectButton(data: String?) {
        viewBinding.serviceConnectButtonView.text = data
        viewBinding.serviceConnectButtonView.visibility = View.VISIBLE
        viewBinding.serviceDisconnectButtonView.visibility = View.GONE
    }

    /**
     * data.first is the service id sent back to the view model, and data.second holds the optional
     * action arguments with the confirmation texts. The roaming branch tests the id inside
     * ActionArgs, not data.first. A null ActionArgs takes the generic branch with an empty title
     * and subtitle, and the subtitle's HTML is flattened to plain text by toString.
     */
    private fun showConnectDialog(data: Pair<String, ActionArgs?>) {
        // Service "5" uses the roaming dialog texts
        val dialogModel = if (data.second?.serviceId == "5") {
            DefaultBottomSheetDataModel(
                getString(R.string.my_service_bottom_sheet_roaming_connect_title),
                getString(R.string.my_service_bottom_sheet_roaming_connect_subtitle),
                getString(R.string.my_service_bottom_sheet_connect_positive_button),
                getString(R.string.my_service_bottom_sheet_connect_negative_button)
            )
        } else {
            DefaultBottomSheetDataModel(
                data.second?.confirmationTitle ?: "",
                data.second?.confirmationSubtitle?.let { it.fromHtml().toString() } ?: "",
                getString(R.string.my_service_bottom_sheet_connect_positive_button),
                getString(R.string.my_service_bottom_sheet_connect_negative_button)
            )
        }

        // Confirming asks the view model to plug the service; cancelling reports the cancellation
        // with the same id.
        bottomSheetDialogFactory.createBottomSheetDialog(
            requireContext(),
            BottomSheetDialogState.DEFAULT,
            dialogModel,
            onPositiveCallback = {
                viewModel.setServicePlug(data.first)
            },
            onNegativeCallback = {
                viewModel.onServicePlugCanceled(data.first)
            }
        ).show()
    }

    /**
     * Mirrors showConnectDialog with disconnect texts and unplug callbacks, and also logs a
     * serviceConditions analytics event each time the dialog is shown.
     */
    private fun showDisconnectDialog(data: Pair<String, ActionArgs?>) {
        sendAnalyticalSimpleEvent("serviceConditions", javaClass.simpleName)
        // Service "5" uses the roaming dialog texts
        val dialogModel = if (data.second?.serviceId == "5") {
            DefaultBottomSheetDataModel(
                getString(R.string.my_service_bottom_sheet_roaming_disconnect_title),
                getString(R.string.my_service_bottom_sheet_roaming_disconnect_subtitle),
                getString(R.string.my_service_bottom_sheet_disconnect_positive_button),
                getString(R.string.my_service_bottom_sheet_disconnect_negative_button)
            )
        } else {
            DefaultBottomSheetDataModel(
                data.second?.confirmationTitle ?: "",
                data.second?.confirmationSubtitle?.let { it.fromHtml().toString() } ?: "",
                getString(R.string.my_service_bottom_sheet_disconnect_positive_button),
                getString(R.string.my_service_bottom_sheet_disconnect_negative_button)
            )
        }

        bottomSheetDialogFactory.createBottomSheetDialog(
            requireContext(),
            BottomSheetDialogState.DEFAULT,
            dialogModel,
            onPositiveCallback = {
                viewModel.setServiceUnplug(data.first)
            },
            onNegativeCallback = {
                viewModel.onServiceUnplugCanceled(data.first)
            }
        ).show()
    }

    /**
     * Missing error fields become empty strings. Only a positive button text is passed, and only a
     * positive callback is wired.
     */
    private fun showReplenishBalanceDialog(data: ServicePlugParamsErrorUiModel?) {
        val dialogModel = DefaultBottomSheetDataModel(
            data?.title ?: "",
            data?.subtitle ?: "",
            data?.button ?: "",
        )

        // A positive click first reports the replenish choice to the view model, then opens the
        // balance refill screen.
        bottomSheetDialogFactory.createBottomSheetDialog(
            requireContext(),
            BottomSheetDialogState.DEFAULT,
            dialogModel,
            onPositiveCallback = {
                viewModel.onReplenishClicked()
                openReplenishBalancePage()
            }
        ).show()
    }

    private fun openReplenishBalancePage() {
        // Any exception from starting the refill activity is swallowed, so a failure leaves the
        // user on this screen with no message.
        runCatching {
            startActivity(Intent(context, BalanceRefillActivity::class.java))
        }
    }
}

private const val ROAMING_SERVICE_ID = "5"
