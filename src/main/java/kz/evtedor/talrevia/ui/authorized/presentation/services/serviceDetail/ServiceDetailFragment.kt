/*
 * Shows the services of one category as a list and routes user actions on them back to the view
 * model. The category argument is read from the host activity's intent and handed to the view
 * model. Status, error and success streams are subscribed in onCreate. In onViewCreated the
 * fragment sets up the recycler, click listeners and view-lifecycle observers, and only then
 * notifies the view model. The view model's streams decide which of the recycler, shimmer, empty
 * layout and try-again layout is visible, and they trigger the connect and replenish dialogs and
 * the screen navigation.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.services.serviceDetail

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrevo.core_application.presentation.model.UIActivityAnimation
import com.belrevo.core_application.utils.extensions.showActivity
import com.belrevo.multiAdapter.MultiTypeAdapter
import kz.talrevia.core.ui.view.bottomSheetDialog.BottomSheetDialogState
import kz.talrevia.core.ui.view.bottomSheetDialog.DefaultBottomSheetDataModel
import kz.talrevia.service.api.feature.service.presentation.models.ServicePlugParamsErrorUiModel
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.common.dialogs.BottomSheetDialogFactory
import kz.evtedor.talrevia.databinding.FragmentServiceInternetBinding
import kz.evtedor.talrevia.ui.authorized.data.models.ServicesDTO
import kz.evtedor.talrevia.ui.authorized.data.models.roaming.ActionArgs
import kz.evtedor.talrevia.ui.authorized.presentation.base.BaseFragment
import kz.evtedor.talrevia.ui.authorized.presentation.home.dailyPacket.DailyPacketActivity
import kz.evtedor.talrevia.ui.authorized.presentation.home.refillBalance.BalanceRefillActivity
import kz.evtedor.talrevia.ui.authorized.presentation.home.search.SearchActivity
import kz.evtedor.talrevia.ui.authorized.presentation.services.model.CategoryDetailARG
import kz.evtedor.talrevia.ui.authorized.presentation.services.serviceDetail.decorator.InternetServiceRecyclerDecorator
import kz.evtedor.talrevia.ui.authorized.presentation.services.serviceDetail.viewBinder.ServiceDetailViewBinder
import kz.evtedor.talrevia.ui.authorized.presentation.services.serviceMoreInfo.ServiceMoreInfoActivity
import kz.evtedor.talrevia.utils.ext.fromHtml
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ServiceDetailFragment :
    BaseFragment<FragmentServiceInternetBinding>(FragmentServiceInternetBinding::inflate) {

    private val viewModel: ServiceDetailViewModel by viewModel {
        // The parcelable under "ARG_SERVICE_CATEGORY_DATA" is force-unwrapped, so creating the
        // view model lazily on first access throws if the host activity's intent lacks it.
        parametersOf(activity?.intent?.extras?.getParcelable<CategoryDetailARG>("ARG_SERVICE_CATEGORY_DATA")!!)
    }
    private val bottomSheetDialogFactory: BottomSheetDialogFactory by inject()

    /**
     * The adapter belongs to the fragment instance and outlives individual views, while initView
     * registers the binder and attaches the adapter again each time a view is created.
     */
    private val multiTypeAdapter = MultiTypeAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // These use the fragment itself as lifecycle owner rather than viewLifecycleOwner, so they
        // stay subscribed from onCreate until the fragment is destroyed, across view recreation.
        viewModel.statusEventLiveData.observe(this, statusObserver)
        viewModel.errorLiveData.observe(this, errorMessageObserver)
        viewModel.successMessageLiveData.observe(this, successMessageObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setClickListeners(viewBinding)
        observeViewModel()

        // The whole extras bundle is passed on; when the intent has no extras, the view model's
        // onViewCreated is never called.
        activity?.intent?.extras?.let {
            viewModel.onViewCreated(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returning from the activities this screen opens.
        viewModel.checkForInformServiceData()
    }

    override fun hidePullToRefreshLoader() {
        super.hidePullToRefreshLoader()
        // Also stops the swipe-to-refresh spinner, which the base implementation does not know
        // about.
        viewBinding.swipeRefreshLayout.isRefreshing = false
    }

    private fun initView() = viewBinding.categoryDetailRecycler.apply {
        multiTypeAdapter.register(
            klass = ServicesDTO::class.java,
            viewBinder = ServiceDetailViewBinder(
                moreInfolistener = { viewModel.redirectToServiceMoreInfo(it) },
                connectListener = { viewModel.onBtnClick(it) }
            )
        )

        layoutManager = LinearLayoutManager(context)
        adapter = multiTypeAdapter

        // The 16dp spacing decoration is added only when none is present, so repeated setup on the
        // same RecyclerView does not stack spacing.
        if (this.itemDecorationCount == 0) {
            addItemDecoration(
                InternetServiceRecyclerDecorator(
                space = resources.getDimension(R.dimen.dp_16).toInt()
            ))
        }
    }

    private fun setClickListeners(binding: FragmentServiceInternetBinding) = with(binding) {
        categoryDetailHeaderView.leftIcon?.setOnClickListener { activity?.finish() }

        emptyLayout.backTextView.setOnClickListener { activity?.finish() }
        swipeRefreshLayout.setOnRefreshListener {
            // Pull-to-refresh passes false while the try-again button passes true; what the flag
            // changes lies in the view model.
            viewModel.getServicesByCategory(false)
        }
        viewBinding.layoutTryAgain.tryAgainTextView.setOnClickListener {
            viewModel.getServicesByCategory(true)
        }
        categoryDetailHeaderView.rightIcon?.setOnClickListener {
            activity?.showActivity(SearchActivity(), UIActivityAnimation.RIGHT, null)
        }
    }

    private fun observeViewModel() = with(viewModel) {
        serviceTitle.observe(viewLifecycleOwner) { title ->
            viewBinding.categoryDetailHeaderView.setTitle(title)
        }
        // The pair carries the items in first and an empty flag in second; visibility is switched
        // before the items are bound.
        services.observe(viewLifecycleOwner) { list ->
            setEmptyLayout(list.second)
            setRecyclerItem(list.first)
        }
        redirectToServiceMoreInfo.observe(viewLifecycleOwner) { data ->
            activity?.showActivity(ServiceMoreInfoActivity(), UIActivityAnimation.RIGHT, data)
        }
        redirectToVirtualNumberMoreInfo.observe(viewLifecycleOwner) { data ->
            activity?.showActivity(DailyPacketActivity(), UIActivityAnimation.RIGHT, data)
        }
        // True reveals the list and clears the shimmer, spinner and try-again layout; false shows
        // the shimmer and hides the list.
        isDataLoaded.observe(viewLifecycleOwner) { value ->
            stopShimmer(value)
        }
        responseSuccess.observe(viewLifecycleOwner) { title ->
            val root = view ?: return@observe
            showAlertSuccessSnackBar(root, title)
            updateData()
        }
        responseError.observe(viewLifecycleOwner) { title ->
            val root = view ?: return@observe
            showAlertErrorSnackBar(root, title)
            updateData()
        }
        showConnectDialog.observe(viewLifecycleOwner) {
            showConnectDialog(it)
        }
        showTryAgainLayout.observe(viewLifecycleOwner) {
            // Hides every other state; only a later stopShimmer(true) hides the try-again layout
            // again.
            viewBinding.categoryDetailRecycler.isVisible = false
            viewBinding.emptyLayout.root.isVisible = false
            viewBinding.shimmerFrame.isVisible = false
            viewBinding.layoutTryAgain.root.isVisible = true
        }
        showAlga.observe(viewLifecycleOwner) {
            findNavController().navigate(ServiceDetailFragmentDirections.toAlga())
        }
        showReplenishDialog.observe(viewLifecycleOwner) {
            // Only the first element of the emitted pair is used.
            showReplenishBalanceDialog(it.first)
        }
    }

    private fun setRecyclerItem(list: List<Any>) {
        multiTypeAdapter.setItems(list)
        // Rebinds every row, since setItems replaces the whole list.
        multiTypeAdapter.notifyDataSetChanged()
    }

    private fun setEmptyLayout(value: Boolean) {
        // For example, true shows the empty layout with its back text and hides the list; false
        // does the reverse.
        viewBinding.emptyLayout.backTextView.isVisible = value
        viewBinding.categoryDetailRecycler.isVisible = !value
        viewBinding.emptyLayout.root.isVisible = value
    }

    private fun stopShimmer(value: Boolean) {
        viewBinding.categoryDetailRecycler.isVisible = value
        viewBinding.shimmerFrame.isVisible = !value
        if (value) {
            hidePullToRefreshLoader()
            viewBinding.layoutTryAgain.root.isVisible = false
        }
    }

    /**
     * pair.first identifies the service for both callbacks. Title and subtitle come from the
     * ActionArgs, falling back to empty text when it is null, and the subtitle's HTML is reduced
     * to plain text.
     */
    private fun showConnectDialog(pair: Pair<String, ActionArgs?>) {
        bottomSheetDialogFactory.createBottomSheetDialog(
            context = requireContext(),
            dialogState = BottomSheetDialogState.DEFAULT,
            dialogData = DefaultBottomSheetDataModel(
                title = pair.second?.confirmationTitle.orEmpty(),
                message = pair.second?.confirmationSubtitle?.fromHtml()?.toString().orEmpty(),
                positiveButtonText = getString(R.string.my_service_bottom_sheet_connect_positive_button),
                negativeButtonText = getString(R.string.my_service_bottom_sheet_connect_negative_button)
            ),
            onPositiveCallback = { viewModel.setServicePlug(pair.first) },
            onNegativeCallback = { viewModel.onServicePlugCanceled(pair.first) }
        ).show()
    }

    /**
     * The dialog has no negative button. Its text falls back to empty strings when data is null,
     * and the positive action reports the click before opening the refill screen.
     */
    private fun showReplenishBalanceDialog(data: ServicePlugParamsErrorUiModel?) {
        bottomSheetDialogFactory.createBottomSheetDialog(
            context = requireContext(),
            dialogState = BottomSheetDialogState.DEFAULT,
            dialogData = DefaultBottomSheetDataModel(
                title = data?.title.orEmpty(),
                message = data?.subtitle.orEmpty(),
                positiveButtonText = data?.button.orEmpty()
            ),
            onPositiveCallback = {
                viewModel.onReplenishClicked()
                openReplenishBalancePage()
            }
        ).show()
    }

    private fun openReplenishBalancePage() {
        // Any exception from starting the activity, such as the fragment no longer being attached,
        // is discarded silently.
        kotlin.runCatching {
            startActivity(Intent(context, BalanceRefillActivity::class.java))
        }
    }
}
