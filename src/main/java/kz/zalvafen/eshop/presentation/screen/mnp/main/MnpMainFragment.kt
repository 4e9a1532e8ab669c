/*
 * Drives a screen for number porting and number sales, showing FAQ entries, the selected city,
 * order status badges and two promo banners. Clicks go to the view model, which sends back
 * MnpMainPageViewState values through LiveData and one-off MnpMainPageEffect values through a
 * flow. The fragment turns each of these into a view update or a navigator call. City selection
 * goes out through a SelectCityLauncher and comes back through NavigationResultManager under a key
 * that the launcher and the result observer share. The isStateOrderDetails flag is set by a status
 * click, and order-details navigation runs only when it is set.
 */
package kz.zalvafen.eshop.presentation.screen.mnp.main

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.view.isVisible
import kotlinx.coroutines.flow.onEach
import kz.zalvafen.content.api.domain.model.ComponentType
import kz.zalvafen.content.api.domain.model.Faq
import kz.zalvafen.content.api.domain.model.PageTemplate
import kz.zalvafen.content.api.presentation.screen.contacts.SupportContactsLauncher
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.core.ui.extension.setOnSafeClickListener
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.delivery.api.presentation.navigation.SelectCityNavigationResult
import kz.zalvafen.delivery.api.presentation.screen.city.SelectCityLauncher
import kz.zalvafen.eshop.R
import kz.zalvafen.eshop.databinding.FragmentMnpMainPageBinding
import kz.zalvafen.eshop.domain.model.ViewState
import kz.zalvafen.eshop.presentation.custom.BannerView
import kz.zalvafen.eshop.presentation.mnp.main.order.model.OrderStatusDVO
import kz.zalvafen.eshop.presentation.navigation.mnp.MnpMainPageNavigator
import kz.zalvafen.eshop.presentation.screen.main.FaqRVA
import kz.zalvafen.eshop.presentation.screen.mnp.main.order.MobileNumbersOrderDetailsLauncher
import kz.zalvafen.eshop.presentation.screen.mobile.numbers.catalogue.MobileNumbersCatalogueLauncher
import kz.zalvafen.libraries.common.presentation.theme.EshopBaseFragment
import kz.zalvafen.mnp.api.presentation.screen.info.MnpInfoLauncher
import kz.zalvafen.mnp.api.presentation.screen.porting.PhoneNumberPortingLauncher
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MnpMainFragment :
    EshopBaseFragment<FragmentMnpMainPageBinding>(FragmentMnpMainPageBinding::inflate, R.layout.fragment_mnp_main_page) {

    private val viewModel by viewModel<MnpMainPageViewModel>()
    private val mainPageNavigator by inject<MnpMainPageNavigator>()
    private val navigationResultManager by inject<NavigationResultManager>()

    /**
     * The adapter gets a function reference, so a tapped question goes through
     * onFaqQuestionClicked to the view model.
     */
    private val faqAdapter: FaqRVA = FaqRVA(::onFaqQuestionClicked)

    /**
     * Set to true only by the two order status click handlers and cleared by
     * onOrderDetailsSelected, so it lets exactly one details navigation through per click.
     */
    private var isStateOrderDetails = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing the fragment as lifecycle owner ties the callback to this fragment, so system
        // back follows the same navigator path as the toolbar arrow.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            goBack()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The flag is written under KEY_MNP_MAIN_FRAGMENT. onCreate and onViewCreated in this
        // class never read it back.
        outState.putBoolean(KEY_MNP_MAIN_FRAGMENT, isStateOrderDetails)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners, observers and the city-result subscription are all in place before the view
        // model is asked to load the page.
        initView()
        setListeners()
        startObserving()
        onCityChangedCallback()
        viewModel.onMainPageLaunched()
    }

    private fun goBack() {
        mainPageNavigator.navigate(MnpMainPageNavigateOption.NavigateBack)
    }

    private fun initView() {
        binding.fragmentMnpMainPageCatalogueFaqRecyclerview.adapter = faqAdapter
    }

    private fun setListeners() {
        binding.apply {
            // The root is a pull-to-refresh container; a refresh reruns the same load as the first
            // launch, and onHideLoading later clears its spinner.
            root.setOnRefreshListener {
                viewModel.onMainPageLaunched()
            }
            fragmentMnpMainPageTopAppBar.setNavigationOnClickListener {
                goBack()
            }
            fragmentMnpMainPageCallButton.setOnSafeClickListener {
                viewModel.onSupportContactClicked()
            }
            // This first listener starts the porting flow with no check. Once an order status
            // arrives, setMnpBannerListener installs a new listener that checks canCreateOrder.
            fragmentMnpMainPageMnpBanner.setOnSafeClickListener {
                viewModel.onMnpBeginButtonClicked()
            }
            fragmentMnpMainPageSelectedCityText.setOnSafeClickListener {
                onOpenSelectCityDialog()
            }
            fragmentMnpMainPageCatalogueMnpOrderStatusLayout.setOnSafeClickListener {
                isStateOrderDetails = true
                viewModel.onMnpOrderDetailsSelected()
            }
            fragmentMnpMainPageCatalogueSaleOrderStatusLayout.setOnSafeClickListener {
                isStateOrderDetails = true
                viewModel.onSaleOrderDetailsSelected()
            }
            // Like the porting banner, this listener has no check until setSaleBannerListener runs
            // with a fetched sale status.
            fragmentMnpMainPageMobileNumberSalesBanner.setOnSafeClickListener {
                viewModel.onMobileNumberSalesBeginButtonClicked()
            }
        }
    }

    private fun startObserving() {
        // Loading shows the overlay; Data and Error both end up calling onHideLoading, except for
        // Data states that only launch a screen.
        viewModel.viewState.observe(viewLifecycleOwner) {
            when (it) {
                is ViewState.Data -> handleMainPageViewState(it.data)
                is ViewState.Error -> onError(it.error)
                is ViewState.Loading -> onLoading()
            }
        }
        viewModel.navigationEvent
            .onEach(::handleMainPageNavigationEvent)
            .launchWithLifecycle(viewLifecycleOwner)
    }

    private fun handleMainPageNavigationEvent(state: MnpMainPageEffect) {
        when (state) {
            is MnpMainPageEffect.OpenMobileNumbersCatalogue -> onOpenMobileNumbersCatalogue(state.launcher)
            is MnpMainPageEffect.OpenMnpInfo -> onOpenMnpInfoPage(state.launcher)
        }
    }

    private fun handleMainPageViewState(state: MnpMainPageViewState) = when (state) {
        is MnpMainPageViewState.CityChanged -> onSelectedCityChanged(state.cityName)
        is MnpMainPageViewState.FaqFetched -> onFaqListChanges(state.faqList, state.selectedCityName)
        // The view model can open the city picker directly, with the same launcher that the city
        // text click uses.
        MnpMainPageViewState.CitySelectionRequired -> onOpenSelectCityDialog()
        MnpMainPageViewState.CitySelectionRequiredError -> showCityNotSelectedError()
        is MnpMainPageViewState.OrderStatusFetched -> {
            // Each status is optional. A null status leaves its layout and banner listener as they
            // were, because this code never hides a status layout.
            state.mnpOrderStatus?.let { onMnpOrderStatusFetched(it) }
            state.saleOrderStatus?.let { onSaleOrderStatusFetched(it) }
        }
        is MnpMainPageViewState.PageTemplateFetched -> handlePageTemplate(state.pageTemplate)

        //Launchers
        is MnpMainPageViewState.OpenMnpEnterNumber -> onOpenMnpEnterNumber(state.launcher)
        is MnpMainPageViewState.OrderDetailsSelected -> onOrderDetailsSelected(state.launcher)
        is MnpMainPageViewState.OpenSupportContacts -> onOpenSupportContacts(state.launcher)
    }

    private fun onOpenMobileNumbersCatalogue(launcher: MobileNumbersCatalogueLauncher) {
        mainPageNavigator.navigate(MnpMainPageNavigateOption.NavigationToMobileNumbersCataloguePage(launcher))
    }

    private fun onOpenMnpInfoPage(launcher: MnpInfoLauncher) {
        mainPageNavigator.navigate(MnpMainPageNavigateOption.NavigationToMnpInfoPage(launcher))
    }

    private fun onOpenMnpEnterNumber(launcher: PhoneNumberPortingLauncher) {
        mainPageNavigator.navigate(MnpMainPageNavigateOption.NavigationToMnpEnterNumber(launcher))
    }

    private fun onSelectedCityChanged(cityName: String?) {
        // A null or blank name keeps the city text that was shown before.
        if (!cityName.isNullOrBlank()) binding.fragmentMnpMainPageSelectedCityText.text = cityName
    }

    private fun onMnpOrderStatusFetched(state: OrderStatusDVO) {
        binding.apply {
            fragmentMnpMainPageCatalogueMnpOrderStatusLayout.visibility = View.VISIBLE
            state.orderStatusName?.let {
                fragmentMnpMainPageCatalogueMnpOrderStatusBadge.text = it
            }
            fragmentMnpMainPageCatalogueMnpOrderStatusBadge.setBadgeColor(state.orderStatusColor)
            // The banner listener is rebuilt on each status fetch, so the last canCreateOrder
            // value decides what a banner click does.
            setMnpBannerListener(state.canCreateOrder)
        }
        onHideLoading()
    }

    private fun setMnpBannerListener(canCreateMnpOrder: Boolean) {
        binding.fragmentMnpMainPageMnpBanner.setOnSafeClickListener {
            if (canCreateMnpOrder) {
                viewModel.onMnpBeginButtonClicked()
            } else {
                val warningMessage = getString(R.string.mnp_main_page_order_already_exists_warning)
                showColoredSnackBar(warningMessage, SnackbarType.Warning)
            }
        }
    }

    private fun onSaleOrderStatusFetched(state: OrderStatusDVO) {
        binding.apply {
            fragmentMnpMainPageCatalogueSaleOrderStatusLayout.visibility = View.VISIBLE
            state.orderStatusName?.let {
                fragmentMnpMainPageCatalogueSaleOrderStatusBadge.text = it
            }
            fragmentMnpMainPageCatalogueSaleOrderStatusBadge.setBadgeColor(state.orderStatusColor)
            setSaleBannerListener(state.canCreateOrder)
        }
        onHideLoading()
    }

    private fun setSaleBannerListener(canCreateSaleOrder: Boolean) {
        binding.fragmentMnpMainPageMobileNumberSalesBanner.setOnSafeClickListener {
            if (canCreateSaleOrder) {
                viewModel.onMobileNumberSalesBeginButtonClicked()
            } else {
                val warningMessage = getString(R.string.mnp_main_page_order_already_exists_warning)
                showColoredSnackBar(warningMessage, SnackbarType.Warning)
            }
        }
    }

    // Navigates only when the details were requested by a click on an order status on this screen
    private fun onOrderDetailsSelected(
        launcher: MobileNumbersOrderDetailsLauncher
    ) {
        // LiveData gives its last value to a new observer, so an OrderDetailsSelected state can
        // come again when the view is recreated; without this check it would navigate a second
        // time.
        if (!isStateOrderDetails) return
        // Clearing the flag before navigating means any later delivery of the same state is
        // ignored.
        isStateOrderDetails = false
        mainPageNavigator.navigate(
            MnpMainPageNavigateOption.NavigateToOrderDetails(launcher)
        )
    }

    private fun onFaqListChanges(
        faqList: List<Faq>,
        cityName: String?
    ) {
        faqAdapter.submitList(faqList)
        onSelectedCityChanged(cityName)
        onHideLoading()
    }

    private fun onOpenSupportContacts(launcher: SupportContactsLauncher) {
        mainPageNavigator.navigate(
            MnpMainPageNavigateOption.NavigationToSupportContactsDialog(launcher)
        )
    }

    private fun onOpenSelectCityDialog() {
        // The second argument is the key that onCityChangedCallback observes, so the picked city
        // comes back to this screen.
        val launcher = SelectCityLauncher(
            false,
            KEY_MNP_MAIN_FRAGMENT_NAVIGATION
        )
        mainPageNavigator.navigate(
            MnpMainPageNavigateOption.NavigationToSelectCityDialog(launcher)
        )
    }

    private fun showCityNotSelectedError() {
        val errorMessage = getString(R.string.eshop_product_catalogue_select_city_button_text)
        showColoredSnackBar(errorMessage, SnackbarType.Warning)
    }

    private fun onCityChangedCallback() {
        // Results of any other type under this key fall through the when and are ignored. A city
        // result only tells the view model to reload, and no city data is read here.
        navigationResultManager.observeResult(KEY_MNP_MAIN_FRAGMENT_NAVIGATION).onEach {
            when (it) {
                is SelectCityNavigationResult -> viewModel.onSelectedCityChanged()
            }
        }.launchWithLifecycle(viewLifecycleOwner)
    }

    private fun onLoading() {
        binding.fragmentMnpMainPageLoading.root.visibility = View.VISIBLE
    }

    private fun onHideLoading() {
        // This stops both the pull-to-refresh spinner and the full-screen loading overlay,
        // whichever one started the load.
        binding.root.isRefreshing = false
        binding.fragmentMnpMainPageLoading.root.visibility = View.GONE
    }

    private fun onError(throwable: Throwable) {
        onHideLoading()
        showColoredSnackBar(throwable)
    }

    private fun onFaqQuestionClicked(question: String) {
        viewModel.onFaqQuestionClicked(question)
    }

    private fun handlePageTemplate(pageTemplate: PageTemplate) {
        // Only ActionBanner components count, and their order gives the slot. For components
        // [Text, ActionBanner A, ActionBanner B], A fills the sales banner and B the porting
        // banner. With one banner, the porting banner is left as it was.
        val banners = pageTemplate.components.filter { component -> component.type == ComponentType.ActionBanner }
        banners.firstOrNull()?.let { banner -> binding.fragmentMnpMainPageMobileNumberSalesBanner.setUpBanner(banner.configuration) }
        banners.getOrNull(1)?.let { banner ->
            binding.fragmentMnpMainPageMnpBanner.setUpBanner(banner.configuration)
        }
    }

    private fun BannerView.setUpBanner(configuration: PageTemplate.Component.Configuration?) {
        // The shared background is applied first, so a configured color only tints it.
        setBackground(R.drawable.background_rounded_mid_grey_banner)
        configuration?.color?.let { color ->
            setBackgroundTint(Color.parseColor(color))
        }
        // A default button caption is set first, and the buttonTitle line below overrides it when
        // the configuration has one.
        setButtonText(getString(R.string.mnp_main_page_banner_button_text))
        configuration?.header?.let { header -> setTitle(header) }
        configuration?.imageUrl?.let { imageUrl -> setImage(imageUrl) }
        configuration?.description?.let { description -> setSubTitle(description) }
        configuration?.buttonTitle?.let { buttonTitle -> setButtonText(buttonTitle) }
        // The banner is shown only when show is exactly true; a null configuration or null flag
        // hides it.
        isVisible = configuration?.show == true
        // A null or empty offer hides the gift line, and any other text is shown as is.
        if (configuration?.offer.isNullOrEmpty()) {
            hideGiftText()
        } else {
            setGiftText(configuration?.offer ?: "")
        }
    }

    companion object {
        /**
         * Used both in the SelectCityLauncher and in observeResult, so the two must stay the same
         * for the city result to arrive.
         */
        private const val KEY_MNP_MAIN_FRAGMENT_NAVIGATION = "MnpMainFragmentNavigationKey"
        /**
         * Bundle key under which onSaveInstanceState stores isStateOrderDetails.
         */
        private const val KEY_MNP_MAIN_FRAGMENT = "MnpMainFragmentKey"
    }
}
