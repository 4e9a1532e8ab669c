/*
 * Shows the signed-in user's services in a list and turns events from UserServicesViewModel into
 * screens, snackbars and bottom-sheet dialogs. The view model owns the data and the decisions. The
 * fragment sets up the adapter, forwards taps on list items back to the view model and observes
 * its LiveData to switch between the shimmer, the list and the empty layout. Setup has a fixed
 * order: onViewCreated builds the list and listeners, subscribes, and only then asks the view
 * model to load. The connect dialog ends in a confirm or cancel call, and the replenish dialog
 * opens the balance refill screen.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.services.tabs.userServices

import android.os.Bundle
import android.view.View
import android.content.Intent
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belrevo.core_application.data.network.LoadingType
import com.belrevo.core_application.presentation.model.UIActivityAnimation
import com.belrevo.core_application.utils.extensions.showActivity
import com.belrevo.multiAdapter.MultiTypeAdapter
import kz.talrevia.core.ui.view.bottomSheetDialog.BottomSheetDialogState
import kz.talrevia.core.ui.view.bottomSheetDialog.DefaultBottomSheetDataModel
import kz.talrevia.service.api.feature.service.presentation.models.ServicePlugParamsErrorUiModel
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.common.dialogs.BottomSheetDialogFactory
import kz.evtedor.talrevia.databinding.FragmentServiceUserBinding
import kz.evtedor.talrevia.ui.authorized.data.models.ServicesDTO
import kz.evtedor.talrevia.ui.authorized.data.models.roaming.ActionArgs
import kz.evtedor.talrevia.ui.authorized.presentation.base.BaseFragment
import kz.evtedor.talrevia.ui.authorized.presentation.home.dailyPacket.DailyPacketActivity
import kz.evtedor.talrevia.ui.authorized.presentation.home.refillBalance.BalanceRefillActivity
import kz.evtedor.talrevia.ui.authorized.presentation.services.serviceMoreInfo.ServiceMoreInfoActivity
import kz.evtedor.talrevia.ui.authorized.presentation.services.tabs.userServices.decorator.UserServiceRecyclerDecorator
import kz.evtedor.talrevia.ui.authorized.presentation.services.tabs.userServices.viewBinders.UserServiceViewBinder
import kz.evtedor.talrevia.utils.ext.fromHtml
import kz.evtedor.talrevia.utils.ext.setGestureDetector
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class UserServiceFragment() :
    BaseFragment<FragmentServiceUserBinding>(FragmentServiceUserBinding::inflate) {

    private val viewModel: UserServicesViewModel by viewModel()
    private val bottomSheetDialogFactory: BottomSheetDialogFactory by inject()
    /**
     * Created once per fragment instance, so it outlives each view and is attached again to every
     * new RecyclerView.
     */
    private val multiTypeAdapter = MultiTypeAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These observers use the fragment itself as owner, so they stay subscribed while the view
        // is destroyed and re-created, unlike the ones in observeViewModel, which use
        // viewLifecycleOwner.
        viewModel.statusLiveData.observe(this, statusObserver)
        viewModel.errorLiveData.observe(this, errorMessageObserver)
        viewModel.successMessageEventLiveData.observe(this, successMessageObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setRecyclerView()
        setListeners(viewBinding)
        observeViewModel()
        // Called last, once the adapter and all view-scoped observers exist, so the first results
        // have somewhere to go.
        viewModel.onViewCreated()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, not only the first time, so the view model can
        // react to changes made on other screens.
        viewModel.checkForInformingServiceChanged()
    }

    override fun hidePullToRefreshLoader() {
        super.hidePullToRefreshLoader()
        // Adds hiding this screen's own swipe-refresh spinner to the base behaviour.
        viewBinding.swipeRefreshLayout.isRefreshing = false
    }

    /**
     * Returns the listener created by setGestureDetector, or null when the fragment has no
     * activity.
     */
    private fun setRecyclerView(): RecyclerView.OnItemTouchListener? {
        val binding = viewBinding
        // Item taps are not handled here. "More info" and "connect" callbacks forward the tapped
        // ServicesDTO to the view model, which answers through the redirect and dialog LiveData
        // below.
        multiTypeAdapter.register(
            ServicesDTO::class.java, UserServiceViewBinder(
                moreInfolistener = { viewModel.redirectToServiceMoreInfo(it) },
                connectListener = { viewModel.showConnectionDialogs(it) }
            )
        )
        binding.userServiceRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = multiTypeAdapter
            // Guard against stacking a second spacing decoration on the same RecyclerView. The
            // dp_8 dimension is converted to whole pixels.
            if (itemDecorationCount == 0) {
                val decorator = UserServiceRecyclerDecorator(
                    resources.getDimension(R.dimen.dp_8).toInt()
                )
                addItemDecoration(decorator)
            }
        }

        return activity?.let { setGestureDetector(it, binding.userServiceRecyclerView) }
    }

    private fun setListeners(binding: FragmentServiceUserBinding) {
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.getUserServices(false, LoadingType.PULL_TO_REFRESH)
        }
    }

    private fun observeViewModel() {
        // The pair carries the items in first and an "is empty" flag in second. Visibility is
        // switched before the items are replaced.
        viewModel.userServices.observe(viewLifecycleOwner) {
            setEmptyLayout(it.second)
            setRecyclerItem(it.first)
        }

        viewModel.redirectToServiceMoreInfo.observe(viewLifecycleOwner) {
            activity?.showActivity(
                ServiceMoreInfoActivity(),
                UIActivityAnimation.RIGHT,
                it
            )
        }

        viewModel.redirectToVirtualNumberMoreInfo.observe(viewLifecycleOwner) {
            activity?.showActivity(
                DailyPacketActivity(),
                UIActivityAnimation.RIGHT,
                it
            )
        }

        viewModel.isDataLoaded.observe(viewLifecycleOwner) {
            stopShimmer(it)
        }

        // The view can already be gone when the event arrives; in that case nothing is shown and
        // no reload happens. Otherwise the list is reloaded after the snackbar so it reflects the
        // change.
        viewModel.responseSuccess.observe(viewLifecycleOwner) { title ->
            val view = view ?: return@observe
            showAlertSuccessSnackBar(view, title)
            viewModel.onViewCreated()
        }

        viewModel.responseError.observe(viewLifecycleOwner) { title ->
            val view = view ?: return@observe
            showAlertErrorSnackBar(view, title)
            viewModel.onViewCreated()
        }

        viewModel.showConnectDialog.observe(viewLifecycleOwner) { args ->
            showConnectDialog(args)
        }

        viewModel.showReplenishDialog.observe(viewLifecycleOwner) { args ->
            showReplenishBalanceDialog(args.first)
        }
    }

    private fun setRecyclerItem(list: List<Any>) {
        multiTypeAdapter.setItems(list)
        // Redraws the whole list, because setItems alone is not followed by a finer-grained change
        // notification.
        multiTypeAdapter.notifyDataSetChanged()
    }

    private fun setEmptyLayout(value: Boolean) {
        viewBinding.apply {
            userServiceRecyclerView.isVisible = !value
            emptyLayout.root.isVisible = value
        }
    }

    /**
     * A value of true means loading finished: the shimmer and the refresh spinner are hidden, and
     * list visibility is left to setEmptyLayout. A value of false shows the shimmer and hides both
     * the list and the empty layout, so only the shimmer is visible.
     */
    private fun stopShimmer(value: Boolean) {
        viewBinding.apply {
            shimmerFrame.isVisible = !value

            if (value) {
                hidePullToRefreshLoader()
            } else {
                emptyLayout.root.isVisible = false
                userServiceRecyclerView.isVisible = false
            }
        }
    }

    /**
     * pair.first is the string passed back on confirm or cancel. pair.second supplies the title
     * and an HTML subtitle, which is converted to plain text. Missing values become empty strings.
     */
    private fun showConnectDialog(pair: Pair<String, ActionArgs?>) {
        val modalDialog = bottomSheetDialogFactory.createBottomSheetDialog(
            context = requireContext(),
            dialogState = BottomSheetDialogState.DEFAULT,
            dialogData = DefaultBottomSheetDataModel(
                title = pair.second?.confirmationTitle ?: "",
                message = pair.second?.confirmationSubtitle?.fromHtml()?.toString() ?: "",
                positiveButtonText = getString(R.string.my_service_bottom_sheet_connect_positive_button),
                negativeButtonText = getString(R.string.my_service_bottom_sheet_connect_negative_button)
            ),
            onPositiveCallback = {
                viewModel.setServicePlug(pair.first)
            },
            onNegativeCallback = {
                viewModel.onServicePlugCanceled(pair.first)
            }
        )
        modalDialog.show()
    }

    /**
     * A null model gives a dialog with empty title, message and button text. There is no negative
     * callback, so dismissing the dialog tells the view model nothing.
     */
    private fun showReplenishBalanceDialog(data: ServicePlugParamsErrorUiModel?) {
        val modalDialog = bottomSheetDialogFactory.createBottomSheetDialog(
            context = requireContext(),
            dialogState = BottomSheetDialogState.DEFAULT,
            dialogData = DefaultBottomSheetDataModel(
                title = data?.title ?: "",
                message = data?.subtitle ?: "",
                positiveButtonText = data?.button ?: ""
            ),
            onPositiveCallback = {
                viewModel.onReplenishClicked()
                openReplenishBalancePage()
            }
        )
        modalDialog.show()
    }

    private fun openReplenishBalancePage() {
        // Any exception thrown while starting the refill screen is swallowed, so a failed launch
        // leaves the user on this screen without an error.
        runCatching {
            startActivity(
                Intent(context, BalanceRefillActivity::class.java)
            )
        }
    }
}
