/*
 * Renders a tariff page: a main info card with an action grid, a packages list, usage cards for
 * internet, safe, call and SMS resources, an optional price-lock block and a sharing banner. User
 * input becomes either an emission on the view model's event flow or a direct navigator call. The
 * view model answers through its state flow, and observeViewModel routes each state to a render or
 * dialog method. onViewCreated sets up views, adapters and the observer before it emits the first
 * RefreshData. Two companion flags, shared by all instances, stop the reactivate and safe dialogs
 * from opening twice.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.belrevo.core_application.utils.extensions.show
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kz.talrevia.core.ui.view.bottomSheetDialog.BottomSheetDialogState
import kz.talrevia.core.ui.view.bottomSheetDialog.DefaultBottomSheetDataModel
import kz.talrevia.core.ui.view.loadImageByCoil
import kz.talrevia.core.ui.view.setProgressAnimation
import kz.talrevia.sharing.api.common.domain.model.SharingBannerInfo
import kz.talrevia.sharing.api.common.presentation.widget.SharingBannerComposeView
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.common.PageScopeHolder
import kz.evtedor.talrevia.common.dialogs.BottomSheetDialogFactory
import kz.evtedor.talrevia.databinding.FragmentMyTariffPageBinding
import kz.evtedor.talrevia.ui.authorized.domain.models.PriceOptionDataModel
import kz.evtedor.talrevia.ui.authorized.presentation.base.BaseFragment
import kz.evtedor.talrevia.ui.authorized.presentation.home.main.dialogs.ResourcesBottomDialog
import kz.evtedor.talrevia.ui.authorized.presentation.home.main.uiModel.safe.SafeUi
import kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.adapter.MyTariffOptionsAdapter
import kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.adapter.MyTariffOutResourcesAdapter
import kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.adapter.MyTariffPackagesAdapter
import kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.adapter.MyTariffUnlimitedResourcesAdapter
import kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.dialog.MyTariffDetailsBottomSheetDialog
import kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.dialog.MyTariffDialogClickListener
import kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.model.MainActionButton
import kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.model.MyTariffActionDataModel
import kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.model.MyTariffEvent
import kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.model.MyTariffInfoDataModel
import kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.model.MyTariffOptionDataModel
import kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.model.MyTariffPackagesDataModel
import kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.model.MyTariffResourceDataModel
import kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.model.MyTariffResourcesDataModel
import kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.model.MyTariffState
import kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.navigation.MyTariffPageNavigateOption
import kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.navigation.MyTariffPageNavigator
import kz.evtedor.talrevia.utils.ext.fromHtml
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber

/**
 * Implements PageScopeHolder by exposing the view lifecycle scope. It also implements
 * MyTariffDialogClickListener and passes itself as that listener to the more-info dialog in
 * showMoreInfoDialog.
 */
class MyTariffFragment :
    BaseFragment<FragmentMyTariffPageBinding>(FragmentMyTariffPageBinding::inflate),
    PageScopeHolder,
    MyTariffDialogClickListener {

    companion object {
        /**
         * Status strings are matched against tariffStatus in initData. Any status other than these
         * three leaves the status text colour as it was.
         */
        const val MY_TARIFF_STATUS_ACTIVE = "active"
        const val MY_TARIFF_STATUS_INACTIVE = "inactive"
        private const val MY_TARIFF_STATUS_DAILY_PACK_ACTIVE = "dailyPackActive"
        /**
         * Every resource card is dimmed to this opacity before each resources render. A card goes
         * back to full opacity only when it is unlimited or has a non-zero remainPercent.
         */
        private const val MY_TARIFF_CARD_VIEW_OPACITY_59 = 0.59F
        private const val MY_TARIFF_CARD_VIEW_OPACITY_DEFAULT = 1.0F
        /**
         * Progress bars animate from START. Unlimited resources run to END, so their bar looks
         * full, while limited ones run to remainPercent. The same duration constant is used for
         * every bar.
         */
        const val MY_TARIFF_DEFAULT_ANIMATION_VALUE_START = 0
        const val MY_TARIFF_DEFAULT_ANIMATION_VALUE_END = 100
        const val MY_TARIFF_DEFAULT_ANIMATION_DURATION = 1500L
        /**
         * A remainPercent equal to this is the only value that keeps a limited card or progress
         * line dimmed.
         */
        private const val MY_TARIFF_RESOURCE_REMAIN_PERCENT_ZERO = 0
        /**
         * When the more-info list has exactly this many entries, the dialog is skipped and that
         * single option is dispatched at once.
         */
        private const val MY_TARIFF_MORE_INFO_OPTIONS_SIZE_ONE = 1
        /**
         * For unlimited resources, the empty text fills the remaining and total slots of the
         * format strings, and the infinity sign fills the remainder slot.
         */
        private const val MY_TARIFF_TEXT_EMPTY = ""
        private const val MY_TARIFF_TEXT_UNLIMITED_SIGN = "∞"
        /**
         * Process-wide flag, shared by every instance of this fragment and kept across view
         * recreation, so a repeated OpenReactivateTariffDialog state cannot stack a second
         * confirmation. The dialog's dismiss callback sets it back to false.
         */
        var reactivateTariffDialogShown = false
        /**
         * The same guard as reactivateTariffDialogShown, but for the safe-history dialog. The
         * lambda passed to ResourcesBottomDialog.newInstance in showSafeDialog sets it back to
         * false.
         */
        var safeDialogShown = false
    }

    /**
     * Found with findViewById in onViewCreated rather than through the binding. It must be
     * assigned before any InitSharingBanner state is handled.
     */
    private lateinit var myTariffSharingBanner : SharingBannerComposeView
    /**
     * The getter reads viewLifecycleOwner on every call, so it only works while the view exists;
     * Android throws if it is read outside that window. Jobs launched on this scope are cancelled
     * when the view is destroyed.
     */
    override val pageScope: LifecycleCoroutineScope
        get() = viewLifecycleOwner.lifecycleScope

    /**
     * Koin's inject is lazy, so the navigator is built on first use with the NavController and
     * activity current at that moment. It therefore requires the fragment to be attached.
     */
    private val navigator by inject<MyTariffPageNavigator> { parametersOf(findNavController(), requireActivity()) }

    /**
     * Every user action reaches the view model as an emission on vm.event or a direct call, and
     * every screen change comes back through vm.state.
     */
    internal val vm by viewModel<MyTariffViewModel>()

    private val bottomSheetDialogFactory : BottomSheetDialogFactory by inject()

    private lateinit var optionsAdapter: MyTariffOptionsAdapter
    private lateinit var packagesAdapter: MyTariffPackagesAdapter
    private lateinit var myTariffUnlimitedResourcesAdapter: MyTariffUnlimitedResourcesAdapter
    private lateinit var callOutResourcesAdapter: MyTariffOutResourcesAdapter
    private lateinit var smsOutResourcesAdapter: MyTariffOutResourcesAdapter
    /**
     * Holds the most recent safe-history dialog created by showSafeDialog.
     */
    private var bottomSheetFragment : ResourcesBottomDialog? = null

    /**
     * Order matters here. The adapters are assigned before observeViewModel, because state
     * handlers call submitList on these lateinit fields and would throw
     * UninitializedPropertyAccessException if they were unset. The first RefreshData is emitted
     * last, after the observer, the listeners and the back callback are all in place.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        myTariffSharingBanner = view.findViewById(R.id.my_tariff_sharing_banner)
        setupToolbarView()
        initOptionsAdapter()
        initPackagesAdapter()
        initUnlimitedResourcesAdapter()
        initCallOutResourcesAdapter()
        initSmsOutResourcesAdapter()
        observeViewModel()
        setupListeners(viewBinding)
        onActivityBackPressed()
        // The first load request for the page. The same event is emitted again after an
        // InvokeReactivateTariff state.
        pageScope.launch { vm.event.emit(MyTariffEvent.RefreshData) }
    }

    /**
     * Reached in two ways: when a more-info option is picked, and directly from observeViewModel
     * when only one option exists. Both paths end as a MoreInfoItemClicked event that carries the
     * action string.
     */
    override fun openActionClicked(action: String) {
        pageScope.launch { vm.event.emit(MyTariffEvent.MoreInfoItemClicked(action)) }
    }

    private fun setupToolbarView() {
        viewBinding.myTariffPageToolbar.setTitle(getString(R.string.my_tariff))
    }

    private fun initOptionsAdapter() {
        // Each tap is first logged for analytics with its action string. Reactivate and switch run
        // as coroutines on pageScope, while services and roaming navigate right away. Any other
        // action string is logged at error level and otherwise ignored.
        optionsAdapter = MyTariffOptionsAdapter { action ->
            vm.onAmplitudeEvent(
                event = "MyTariff_ActionBar_Click",
                params = mapOf("actionbar_action" to action)
            )
            when (action) {
                "reactivateTariff" -> pageScope.launch { emitOpenReactivateTariffDialogFromAdapter() }
                "switchTariff" -> pageScope.launch { emitOpenSwitchTariff() }
                "showServices" -> navigator.navigate(MyTariffPageNavigateOption.NavigationToServicesPage)
                "showRoaming" -> navigator.navigate(MyTariffPageNavigateOption.NavigationToRoamingPage)
                else -> Timber.tag("TALREVIA_TIMBER_TAG").e("${viewBinding.javaClass::class.simpleName}: onClick in MyTariffOptionsAdapter: unknown option: $action")
            }
        }
        viewBinding.myTariffPageOptionsGridRv.adapter = optionsAdapter
    }

    private fun initPackagesAdapter() {
        packagesAdapter = MyTariffPackagesAdapter()
        viewBinding.myTariffPagePackagesRv.adapter = packagesAdapter
    }

    private fun initUnlimitedResourcesAdapter() {
        with(viewBinding.myTariffPageResourceInternetBlock) {
            // A row-direction, start-justified Flexbox layout lays the unlimited-service icons out
            // left to right from the start edge.
            myTariffPageCardUnlimitedServicesIconsRv.layoutManager = FlexboxLayoutManager(context).apply {
                flexDirection = FlexDirection.ROW
                justifyContent = JustifyContent.FLEX_START
            }
            myTariffUnlimitedResourcesAdapter = MyTariffUnlimitedResourcesAdapter()
            myTariffPageCardUnlimitedServicesIconsRv.adapter = myTariffUnlimitedResourcesAdapter
        }
    }

    private fun initCallOutResourcesAdapter() {
        with(viewBinding.myTariffPageResourceCallBlock) {
            // The call and SMS cards get separate instances of the same adapter class, so their
            // out-resource lists stay independent.
            callOutResourcesAdapter = MyTariffOutResourcesAdapter()
            myTariffPageCardResourceCallOutResourcesRv.adapter = callOutResourcesAdapter
        }
    }

    private fun initSmsOutResourcesAdapter() {
        with(viewBinding.myTariffPageResourceSmsBlock) {
            smsOutResourcesAdapter = MyTariffOutResourcesAdapter()
            myTariffPageCardResourceSmsOutResources.adapter = smsOutResourcesAdapter
        }
    }

    /**
     * Detail, update and more-info taps record an analytics event through vm.onAmplitudeEvent
     * before they act. If the toolbar's left icon is null, no back listener is attached to it; the
     * activity back callback still handles back presses.
     */
    private fun setupListeners(binding : FragmentMyTariffPageBinding) {
        binding.myTariffPageToolbar.getLeftIcon()?.setOnClickListener {
            navigator.navigate(MyTariffPageNavigateOption.NavigationBackToPreviousPage)
        }
        binding.myTariffPageSwipeRefreshLayout.setOnRefreshListener {
            pageScope.launch { emitRefreshDataFromSwipeRefresh() }
        }
        binding.myTariffPageTryAgainLayout.tryAgainTextView.setOnClickListener {
            pageScope.launch { emitRefreshDataFromTryAgain() }
        }
        binding.myTariffPageDetailButton.setOnClickListener {
            vm.onAmplitudeEvent(event = "MyTariff_detailsView_Click")
            navigator.navigate(MyTariffPageNavigateOption.NavigationToDetailsPage)
        }
        binding.myTariffPageResourceInternetBlock.myTariffPageCardResourceSafeInfoIcon.setOnClickListener {
            pageScope.launch { emitOpenSafeHistory() }
        }
        binding.myTariffPageUpdateButton.setOnClickListener {
            vm.onAmplitudeEvent(event = "MyTariff_reconnectTarif_Click")
            pageScope.launch { emitOpenReactivateTariffDialogFromListener() }
        }
        binding.myTariffPageMoreInfoButton.setOnClickListener {
            vm.onAmplitudeEvent(event = "MyTariff_more_Click")
            pageScope.launch { emitOpenMoreInfoDialog() }
        }
    }

    /**
     * Maps each MyTariffState to view changes. Main info, packages, resources and the sharing
     * banner each have their own loading and init states, so each section loads and renders on its
     * own. Error shows the retry layout, and most other content states hide it. Collection is
     * bound to the view lifecycle owner through launchWithLifecycle.
     */
    private fun observeViewModel() {
        vm.state.onEach { state ->
            when (state) {
                is MyTariffState.LoadingData -> {
                    // With isLoading true, the section's shimmer is shown and its content hidden;
                    // with false, the reverse. Resources and sharing only toggle their shimmer,
                    // because their content visibility is set by InitResources and
                    // initSharingBanner. An unknown dataType changes no shimmer but still runs the
                    // two lines below.
                    when (state.dataType) {
                        "MY_TARIFF_DATA_MAIN_INFO" -> {
                            showOrHideMainInfoShimmerView(state.isLoading)
                            showOrHideMainInfoView(state.isLoading)
                        }
                        "MY_TARIFF_DATA_PACKAGES" -> {
                            showOrHidePackagesShimmerView(state.isLoading)
                            showOrHidePackagesView(state.isLoading)
                        }
                        "MY_TARIFF_DATA_RESOURCES" -> showOrHideResourcesShimmerView(state.isLoading)
                        "MY_TARIFF_DATA_SHARING_INFO" -> showOrHideSharingResourceBannerShimmerView(state.isLoading)
                    }
                    // Any loading update stops the swipe-refresh spinner and hides the error
                    // layout, so a retry clears the error view as soon as loading starts.
                    hideSwipeRefreshLoaderView()
                    showOrHideErrorPageView(false)
                }
                is MyTariffState.Error -> {
                    error(state.data)
                    showOrHideErrorPageView(true)
                }
                is MyTariffState.InitData -> {
                    initData(state.data)
                    // The price-lock block is filled and shown only when priceOption is non-null.
                    // Otherwise it is hidden, so a block from an earlier load does not stay on
                    // screen.
                    state.data.priceOption?.let { initPriceLock(it) } ?: hidePriceLock()
                    showOrHideErrorPageView(false)
                    vm.onDeeplinkChecked()
                }
                is MyTariffState.InitPackages -> {
                    // An empty package list leaves the previous list, label and visibility
                    // untouched.
                    if (state.data.data.items.isNotEmpty()) initPackages(state.data)
                    showOrHideErrorPageView(false)
                }
                is MyTariffState.InitResources -> {
                    // Every resources render starts from the same base: all cards hidden and
                    // dimmed to 0.59. initResources then reveals and brightens only the cards
                    // present in the data. With an empty list, the whole section stays hidden.
                    hideAllTariffResourcesView()
                    changeResourcesAlpha(MY_TARIFF_CARD_VIEW_OPACITY_59)
                    if (state.data.resources.isNotEmpty()) initResources(state.data)
                    showOrHideErrorPageView(false)
                }
                is MyTariffState.InitSharingBanner -> {
                    initSharingBanner(state.data)
                }

                is MyTariffState.OpenSafeHistory -> showSafeDialog(state.data)

                is MyTariffState.OpenSwitchTariffPage -> navigator.navigate(MyTariffPageNavigateOption.NavigationToTariffsPage)
                is MyTariffState.OpenSwitchTariffDialog -> showSwitchTariffConfirmDialog(state.data)
                is MyTariffState.OpenReactivateTariffDialog -> {
                    // The dialog opens only if the actions contain an entry of type
                    // "reactivateTariff". Otherwise this state does nothing.
                    state.data.actions.firstOrNull { it.type == "reactivateTariff" }
                        ?.let {
                            showReactivateTariffConfirmDialog(
                                mainActionButton = state.data.reactivateTariffButton,
                                mainActionData = it
                            )
                        }
                }
                is MyTariffState.InvokeReactivateTariff -> {
                    // After a reactivation result, the page reloads all sections by emitting
                    // RefreshData from inside the collector.
                    successMessage(state.data)
                    vm.event.emit(MyTariffEvent.RefreshData)
                }
                is MyTariffState.OpenMoreInfoDialog -> {
                    // A single option skips the dialog and is dispatched as if it had been picked.
                    // For example, a list of one item with action "x" becomes
                    // MoreInfoItemClicked("x"). Zero options, or two or more, open the dialog.
                    if (state.data.size == MY_TARIFF_MORE_INFO_OPTIONS_SIZE_ONE) {
                        openActionClicked(action = state.data.first().action)
                    } else {
                        showMoreInfoDialog(list = state.data)
                    }
                }
                is MyTariffState.OpenWebViewPage -> navigator.navigate(MyTariffPageNavigateOption.NavigationToWebViewPage(state.data))
                // This state is an object, so it is matched by equality instead of is. It goes to
                // the same tariffs page as OpenSwitchTariffPage.
                MyTariffState.OpenTariffListPage -> navigator.navigate(MyTariffPageNavigateOption.NavigationToTariffsPage)
                is MyTariffState.OpenSharingDonorPage -> {
                    navigator.navigate(MyTariffPageNavigateOption.NavigationToSharingDonorPage)
                }
                is MyTariffState.OpenSharingRecipientPage -> {
                    navigator.navigate(MyTariffPageNavigateOption.NavigationToSharingRecipientPage)
                }
            }
        }.launchWithLifecycle(viewLifecycleOwner)
    }

    private fun hideSwipeRefreshLoaderView() {
        viewBinding.myTariffPageSwipeRefreshLayout.isRefreshing = false
    }

    private fun showOrHideErrorPageView(isVisible: Boolean) {
        with(viewBinding.myTariffPageTryAgainLayout.root) { visibility = if (isVisible) View.VISIBLE else View.GONE }
    }

    private fun showOrHideMainInfoShimmerView(isLoading: Boolean) {
        with(viewBinding.myTariffPageMainInfoShimmer.root) { visibility = if (isLoading) View.VISIBLE else View.GONE }
    }

    private fun showOrHidePackagesShimmerView(isLoading: Boolean) {
        with(viewBinding.myTariffPagePackagesShimmer.root) { visibility = if (isLoading) View.VISIBLE else View.GONE }
    }

    private fun showOrHideResourcesShimmerView(isLoading: Boolean) {
        with(viewBinding.myTariffPageResourcesShimmer.root) { visibility = if (isLoading) View.VISIBLE else View.GONE }
    }

    /**
     * Content views are the inverse of the shimmer: they are visible only when isLoading is false.
     */
    private fun showOrHideMainInfoView(isLoading: Boolean) {
        with(viewBinding.myTariffPageMainInfoBlock.root) { visibility = if (!isLoading) View.VISIBLE else View.GONE }
        with(viewBinding.myTariffPageOptionsGridRv) { visibility = if (!isLoading) View.VISIBLE else View.GONE }
        with(viewBinding.myTariffPageDetailButton) { visibility = if (!isLoading) View.VISIBLE else View.GONE }
    }

    private fun hidePriceLock() {
        with (viewBinding.myTariffPagePriceLockBlock) {
            root.visibility = View.GONE
        }
    }

    private fun showOrHidePackagesView(isLoading: Boolean) {
        with(viewBinding.myTariffPagePackagesLabel) { visibility = if (!isLoading) View.VISIBLE else View.GONE }
        with(viewBinding.myTariffPagePackagesRv) { visibility = if (!isLoading) View.VISIBLE else View.GONE }
    }

    /**
     * Also hides the safe sub-block inside the internet card, which only initSafeResource shows
     * again.
     */
    private fun hideAllTariffResourcesView() {
        viewBinding.myTariffPageResourcesLabel.visibility = View.GONE
        viewBinding.myTariffPageResourceInternetBlock.root.visibility = View.GONE
        viewBinding.myTariffPageResourceInternetBlock.myTariffPageCardResourceSafeBlock.visibility = View.GONE
        viewBinding.myTariffPageResourceCallBlock.root.visibility = View.GONE
        viewBinding.myTariffPageResourceSmsBlock.root.visibility = View.GONE
    }

    /**
     * Fills the action grid and the main info card. The status text uses the secondary colour for
     * active and the link colour for inactive or dailyPackActive. Any other status keeps whatever
     * colour the view last had.
     */
    private fun initData(data: MyTariffInfoDataModel) {
        optionsAdapter.submitList(data.mainActions)
        with(viewBinding.myTariffPageMainInfoBlock) {
            myTariffPageInfoBlockTariffName.text = data.title
            myTariffPageInfoBlockTariffPriceAmount.text = data.tariffPrice
            myTariffPageInfoBlockTariffPriceCurrency.text = data.tariffCurrency
            myTariffPageInfoBlockTariffPeriod.text = data.tariffPeriod
            myTariffPageInfoBlockTariffStatus.text = data.textTariffStatus
            when (data.tariffStatus) {
                MY_TARIFF_STATUS_ACTIVE -> myTariffPageInfoBlockTariffStatus.setTextColor(
                    AppCompatResources.getColorStateList(
                        requireContext(),
                        R.color.color_text_secondary
                    )
                )

                MY_TARIFF_STATUS_INACTIVE, MY_TARIFF_STATUS_DAILY_PACK_ACTIVE -> myTariffPageInfoBlockTariffStatus.setTextColor(
                    AppCompatResources.getColorStateList(
                        requireContext(),
                        R.color.color_text_link
                    )
                )
            }
        }
        // The update button caption comes from reactivateTariffButton, the same object whose
        // caption becomes the positive button text in the reactivate dialog.
        viewBinding.myTariffPageUpdateButton.text = data.reactivateTariffButton.caption
    }

    private fun initPriceLock(priceOption: PriceOptionDataModel) {
        with (viewBinding.myTariffPagePriceLockBlock) {
            root.visibility = View.VISIBLE
            // A null title or subtitle is shown as empty text instead of the string "null".
            myTariffPagePriceLockBlockTitle.text = priceOption.title.orEmpty()
            myTariffPagePriceLockBlockSubtitle.text = priceOption.subtitle.orEmpty()
            myTariffPagePriceLockBlockIcon.loadImageByCoil(uri = priceOption.iconUrl)
        }
    }

    private fun initPackages(packagesData: MyTariffPackagesDataModel) {
        packagesAdapter.submitList(packagesData.data.items)
        // The server-supplied title is used when present. An empty title falls back to the local
        // packages label.
        viewBinding.myTariffPagePackagesLabel.text =
            packagesData.data.title
                .ifEmpty { resources.getString(R.string.my_tariff_packages_label) }
        viewBinding.myTariffPagePackagesLabel.visibility = View.VISIBLE
        viewBinding.myTariffPagePackagesRv.visibility = View.VISIBLE
    }

    /**
     * Sends each resource to a card by its type and data.type. Limited and unlimited entries with
     * the same data.type share one card, so a later entry overwrites an earlier one. Safe and DATA
     * entries both write into the internet card. An unknown type is logged at debug level, and an
     * unknown data.type is skipped, so that card stays hidden.
     */
    private fun initResources(data: MyTariffResourcesDataModel) {
        viewBinding.myTariffPageResourcesLabel.visibility = View.VISIBLE
        viewBinding.myTariffPageResourcesLabel.text =
            data.title.ifEmpty { resources.getString(R.string.my_tariff_resources_label) }
        // The unlimited-services label is hidden when the icon list is empty. The empty list is
        // still submitted, so icons from an earlier render are cleared.
        data.unlimitedServicesIcons.let {
            viewBinding.myTariffPageResourceInternetBlock.myTariffPageCardUnlimitedServicesLabel.visibility =
                if (it.isEmpty()) View.GONE else View.VISIBLE
            myTariffUnlimitedResourcesAdapter.submitList(it)
        }
        data.resources.forEach { resource ->
            when (resource.type) {
                "safe" -> initSafeResource(resource)
                "limited" -> {
                    when (resource.data.type) {
                        "DATA" -> initInternetResource(resource)
                        "SMS" -> initSmsResource(resource)
                        "VOICE" -> initCallResource(resource)
                    }
                }

                "unlimited" -> {
                    when (resource.data.type) {
                        "DATA" -> initInternetResource(resource, "unlimited")
                        "SMS" -> initSmsResource(resource, "unlimited")
                        "VOICE" -> initCallResource(resource, "unlimited")
                    }
                }

                else -> Timber.tag("TALREVIA_TIMBER_TAG")
                    .d("${this::class.java.canonicalName}: unknown resource type: ${resource.type}")
            }
        }
    }

    /**
     * Limited example: with remainPercent 40, the safe block and progress line return to full
     * opacity and the bar animates from 0 to 40. With 0, only the bar is set to 0.59, and the safe
     * block keeps the 0.59 from changeResourcesAlpha. Unlimited: the safe block returns to full
     * opacity, the text shows the infinity sign and the bar runs to 100. The card is shown in both
     * cases.
     */
    private fun initInternetResource(resource: MyTariffResourceDataModel, resourceType: String = "limited") {
        with(viewBinding.myTariffPageResourceInternetBlock) {
            myTariffPageCardResourceInternetTitle.text = resource.data.resourceName
            when (resourceType) {
                "limited" -> {
                    resource.data.remainPercent.let {
                        if (it != MY_TARIFF_RESOURCE_REMAIN_PERCENT_ZERO) {
                            myTariffPageCardResourceInternetSafeBlock.changeResourceAlpha(
                                MY_TARIFF_CARD_VIEW_OPACITY_DEFAULT
                            )
                            myTariffPageCardResourceInternetProgressLine.changeResourceAlpha(
                                MY_TARIFF_CARD_VIEW_OPACITY_DEFAULT
                            )
                        } else {
                            myTariffPageCardResourceInternetProgressLine.changeResourceAlpha(
                                MY_TARIFF_CARD_VIEW_OPACITY_59
                            )
                        }
                    }
                    // Format arguments are passed in the order remaining, total, remainResource.
                    myTariffPageCardResourceInternetRemainingAndTotal.text =
                        resources.getString(
                            R.string.my_tariff_resource_internet_remaining_and_total,
                            resource.data.remaining,
                            resource.data.total,
                            resource.data.remainResource
                        )
                    myTariffPageCardResourceInternetProgressLine.setProgressAnimation(
                        MY_TARIFF_DEFAULT_ANIMATION_DURATION,
                        MY_TARIFF_DEFAULT_ANIMATION_VALUE_START,
                        resource.data.remainPercent
                    )
                }

                "unlimited" -> {
                    myTariffPageCardResourceInternetSafeBlock.changeResourceAlpha(
                        MY_TARIFF_CARD_VIEW_OPACITY_DEFAULT
                    )
                    myTariffPageCardResourceInternetRemainingAndTotal.text =
                        resources.getString(
                            R.string.my_tariff_resource_internet_remaining_and_total,
                            MY_TARIFF_TEXT_EMPTY,
                            MY_TARIFF_TEXT_EMPTY,
                            MY_TARIFF_TEXT_UNLIMITED_SIGN
                        )
                    myTariffPageCardResourceInternetProgressLine.setProgressAnimation(
                        MY_TARIFF_DEFAULT_ANIMATION_DURATION,
                        MY_TARIFF_DEFAULT_ANIMATION_VALUE_START,
                        MY_TARIFF_DEFAULT_ANIMATION_VALUE_END
                    )
                }
            }
            root.visibility = View.VISIBLE
        }
    }

    /**
     * Shares the internet card. A non-zero remainPercent also brightens the internet safe block,
     * not only the safe progress line. It reveals the safe sub-block that
     * hideAllTariffResourcesView hid, and its bar animates from 0 to remainPercent.
     */
    private fun initSafeResource(resource: MyTariffResourceDataModel) {
        with(viewBinding.myTariffPageResourceInternetBlock) {
            resource.data.remainPercent.let {
                if (it != MY_TARIFF_RESOURCE_REMAIN_PERCENT_ZERO) {
                    myTariffPageCardResourceInternetSafeBlock.changeResourceAlpha(
                        MY_TARIFF_CARD_VIEW_OPACITY_DEFAULT
                    )
                    myTariffPageCardResourceSafeProgressLine.changeResourceAlpha(
                        MY_TARIFF_CARD_VIEW_OPACITY_DEFAULT
                    )
                } else {
                    myTariffPageCardResourceSafeProgressLine.changeResourceAlpha(
                        MY_TARIFF_CARD_VIEW_OPACITY_59
                    )
                }
            }
            myTariffPageCardResourceSafeBlock.visibility = View.VISIBLE
            myTariffPageCardResourceSafeTitle.text = resource.data.resourceName
            myTariffPageCardResourceSafeRemainingAndTotal.text =
                resources.getString(
                    R.string.my_tariff_resource_safe_remaining_and_total,
                    resource.data.remaining,
                    resource.data.total,
                    resource.data.remainResource
                )

            myTariffPageCardResourceSafeProgressLine.setProgressAnimation(
                MY_TARIFF_DEFAULT_ANIMATION_DURATION,
                MY_TARIFF_DEFAULT_ANIMATION_VALUE_START,
                resource.data.remainPercent
            )
        }
    }

    /**
     * Follows the same structure as initInternetResource, but for the call card. Out resources are
     * submitted only when the list is non-empty, so an empty list leaves the adapter's earlier
     * items in place. With remainPercent 0, nothing restores opacity, so the card stays at 0.59.
     */
    private fun initCallResource(resource: MyTariffResourceDataModel, resourceType: String = "limited") {
        with(viewBinding.myTariffPageResourceCallBlock) {
            if (resource.data.outResources.isNotEmpty())
                callOutResourcesAdapter.submitList(resource.data.outResources)
            myTariffPageCardResourceCallTitle.text = resource.data.resourceName
            when (resourceType) {
                "limited" -> {
                    resource.data.remainPercent.let {
                        if (it != MY_TARIFF_RESOURCE_REMAIN_PERCENT_ZERO) {
                            myTariffPageCardResourceCallBlock.changeResourceAlpha(
                                MY_TARIFF_CARD_VIEW_OPACITY_DEFAULT
                            )
                        }
                    }
                    myTariffPageCardResourceCallRemainingAndTotal.text =
                        resources.getString(
                            R.string.my_tariff_resource_call_remaining_and_total,
                            resource.data.remaining,
                            resource.data.total,
                            resource.data.remainResource
                        )
                    myTariffPageCardResourceCallProgressLine.setProgressAnimation(
                        MY_TARIFF_DEFAULT_ANIMATION_DURATION,
                        MY_TARIFF_DEFAULT_ANIMATION_VALUE_START,
                        resource.data.remainPercent
                    )
                }

                "unlimited" -> {
                    myTariffPageCardResourceCallBlock.changeResourceAlpha(
                        MY_TARIFF_CARD_VIEW_OPACITY_DEFAULT
                    )
                    myTariffPageCardResourceCallRemainingAndTotal.text =
                        resources.getString(
                            R.string.my_tariff_resource_call_remaining_and_total,
                            MY_TARIFF_TEXT_EMPTY,
                            MY_TARIFF_TEXT_EMPTY,
                            MY_TARIFF_TEXT_UNLIMITED_SIGN
                        )
                    myTariffPageCardResourceCallProgressLine.setProgressAnimation(
                        MY_TARIFF_DEFAULT_ANIMATION_DURATION,
                        MY_TARIFF_DEFAULT_ANIMATION_VALUE_START,
                        MY_TARIFF_DEFAULT_ANIMATION_VALUE_END
                    )
                }
            }
            root.visibility = View.VISIBLE
        }
    }

    /**
     * Mirrors initCallResource for the SMS card, including keeping earlier out resources when the
     * new list is empty and leaving the card at 0.59 when remainPercent is 0.
     */
    private fun initSmsResource(resource: MyTariffResourceDataModel, resourceType: String = "limited") {
        with(viewBinding.myTariffPageResourceSmsBlock) {
            if (resource.data.outResources.isNotEmpty())
                smsOutResourcesAdapter.submitList(resource.data.outResources)
            myTariffPageCardResourceSmsTitle.text = resource.data.resourceName
            when (resourceType) {
                "limited" -> {
                    resource.data.remainPercent.let {
                        if (it != MY_TARIFF_RESOURCE_REMAIN_PERCENT_ZERO) {
                            myTariffPageCardResourceSmsBlock.changeResourceAlpha(
                                MY_TARIFF_CARD_VIEW_OPACITY_DEFAULT
                            )
                        }
                    }
                    myTariffPageCardResourceSmsRemainingAndTotal.text =
                        resources.getString(
                            R.string.my_tariff_resource_sms_remaining_and_total,
                            resource.data.remaining,
                            resource.data.total,
                            resource.data.remainResource
                        )
                    myTariffPageCardResourceSmsProgressLine.setProgressAnimation(
                        MY_TARIFF_DEFAULT_ANIMATION_DURATION,
                        MY_TARIFF_DEFAULT_ANIMATION_VALUE_START,
                        resource.data.remainPercent
                    )
                }

                "unlimited" -> {
                    myTariffPageCardResourceSmsBlock.changeResourceAlpha(
                        MY_TARIFF_CARD_VIEW_OPACITY_DEFAULT
                    )
                    myTariffPageCardResourceSmsRemainingAndTotal.text =
                        resources.getString(
                            R.string.my_tariff_resource_sms_remaining_and_total,
                            MY_TARIFF_TEXT_EMPTY,
                            MY_TARIFF_TEXT_EMPTY,
                            MY_TARIFF_TEXT_UNLIMITED_SIGN
                        )
                    myTariffPageCardResourceSmsProgressLine.setProgressAnimation(
                        MY_TARIFF_DEFAULT_ANIMATION_DURATION,
                        MY_TARIFF_DEFAULT_ANIMATION_VALUE_START,
                        MY_TARIFF_DEFAULT_ANIMATION_VALUE_END
                    )
                }
            }
            root.visibility = View.VISIBLE
        }
    }

    /**
     * Dims the three card containers together. It is called before each resources render, so cards
     * left out of the data, or with nothing remaining, stay dim.
     */
    private fun changeResourcesAlpha(alphaValue: Float) {
        viewBinding.myTariffPageResourceInternetBlock.myTariffPageCardResourceInternetSafeBlock.alpha =
            alphaValue
        viewBinding.myTariffPageResourceCallBlock.myTariffPageCardResourceCallBlock.alpha = alphaValue
        viewBinding.myTariffPageResourceSmsBlock.myTariffPageCardResourceSmsBlock.alpha = alphaValue
    }

    private fun View.changeResourceAlpha(alphaValue: Float) {
        alpha = alphaValue
    }

    /**
     * The confirmation uses the data of the "switchTariff" action. If there is no such action,
     * dialogData is null. The positive callback navigates to the tariffs page.
     */
    private fun showSwitchTariffConfirmDialog(data: MyTariffInfoDataModel) {
        bottomSheetDialogFactory.createBottomSheetDialog(
            context = requireContext(),
            dialogState = BottomSheetDialogState.CONFIRMATION_MY_TARIFF,
            dialogData = data.actions.firstOrNull { it.type == "switchTariff" }?.data,
            onPositiveCallback = { navigator.navigate(MyTariffPageNavigateOption.NavigationToTariffsPage) }
        ).show()
    }

    /**
     * Title and subtitle are parsed from HTML into plain text, with null treated as empty. The
     * positive callback launches emitInvokeReactivateTariff on pageScope. The negative button uses
     * the local cancel string.
     */
    private fun showReactivateTariffConfirmDialog(
        mainActionButton: MainActionButton,
        mainActionData: MyTariffActionDataModel
    ) {
        if (!reactivateTariffDialogShown){
            bottomSheetDialogFactory.createBottomSheetDialog(
                context = requireContext(),
                dialogState = BottomSheetDialogState.DEFAULT,
                dialogData = DefaultBottomSheetDataModel(
                    title = mainActionData.data.confirmationTitle.orEmpty().fromHtml().toString(),
                    message = mainActionData.data.confirmationSubtitle.orEmpty().fromHtml().toString(),
                    positiveButtonText = mainActionButton.caption,
                    negativeButtonText = resources.getString(R.string.cancel)
                ),
                onPositiveCallback = {
                    pageScope.launch { emitInvokeReactivateTariff() }
                },
                onDismissCallback = resetReactivateTariffDialogShown
            ).show()
            // Set after show(). Any close of the dialog (either button, back, outside tap) resets it.
            reactivateTariffDialogShown = true
        }
    }

    /**
     * Guarded by the companion safeDialogShown flag, so repeated OpenSafeHistory states are
     * ignored until the lambda clears it. The dialog is shown on childFragmentManager, so it is
     * attached to this fragment.
     */
    private fun showSafeDialog(safeData : SafeUi){
        if (!safeDialogShown){
            bottomSheetFragment = ResourcesBottomDialog.newInstance(safeData) { safeDialogShown = false }
            bottomSheetFragment?.show(childFragmentManager)
            safeDialogShown = true
        }
    }

    /**
     * Unlike the reactivate and safe dialogs, this one has no guard flag. Each OpenMoreInfoDialog
     * state that reaches this method opens a new dialog on parentFragmentManager with an empty
     * tag.
     */
    private fun showMoreInfoDialog(list: List<MyTariffOptionDataModel>) {
        MyTariffDetailsBottomSheetDialog.newInstance(list).apply {
            setListener(this@MyTariffFragment)
        }.show(parentFragmentManager, "")
    }

    /**
     * The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed and
     * added again when the view is recreated. While it is active, back presses go through the
     * navigator instead of the default back handling.
     */
    private fun onActivityBackPressed() {
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            navigator.navigate(MyTariffPageNavigateOption.NavigationBackToPreviousPage)
        }
    }

    /**
     * isSharing is true for every type except NOT_SHARING_SERVICE, and the donor flag is true only
     * for DONOR_SERVICE. A banner click passes the whole data object to vm.onSharingBannerClick.
     */
    private fun initSharingBanner(data: SharingBannerInfo) {
        val isSharing = data.type != SharingBannerInfo.Type.NOT_SHARING_SERVICE
        val title = data.title
        val description= data.description
        val imageUrl = data.bannerUrl
        val maxSlots = data.maxSlots
        val freeSlots = data.freeSlots
        myTariffSharingBanner.setItemController(
            isSharing,
            title,
            description,
            imageUrl,
            data.type == SharingBannerInfo.Type.DONOR_SERVICE,
            maxSlots,
            freeSlots
        ) {
            vm.onSharingBannerClick(data)
        }
    }

    /**
     * Toggles only the shimmer; the banner's content is set by initSharingBanner.
     */
    private fun showOrHideSharingResourceBannerShimmerView(isLoading: Boolean) {
        with(viewBinding.myTariffSharingBannerShimmer) { visibility = if (isLoading) View.VISIBLE else View.GONE }
    }
}
