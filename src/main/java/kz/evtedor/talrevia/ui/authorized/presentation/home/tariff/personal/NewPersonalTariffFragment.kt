/*
 * Builds a personal tariff from option lists. It reads tariff data, a feature list, a promotion
 * flag and a string from the fragment arguments, sends them to the view model in one event, and
 * draws whatever states the view model's state flow emits. List clicks, the next button and the
 * bottom sheet's confirm callback each become a NewPersonalTariffEvent emitted on vm.event from a
 * coroutine. Initial data fills the titles and five lists, price and promo states replace single
 * text views, and the error state swaps in the retry layout. Every setup step goes through
 * viewBinding, so it runs from onViewCreated, once the binding exists.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.tariff.personal

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.common.PageScopeHolder
import kz.evtedor.talrevia.databinding.PageNewPersonalTariffBinding
import kz.evtedor.talrevia.ui.authorized.data.models.availableTariffs.TariffFeatureDTO
import kz.evtedor.talrevia.ui.authorized.data.models.availableTariffs.TariffPersonalActionDataDTO
import kz.evtedor.talrevia.ui.authorized.presentation.AuthorizedActivity
import kz.evtedor.talrevia.ui.authorized.presentation.base.BaseFragment
import kz.evtedor.talrevia.ui.authorized.presentation.home.tariff.personal.adapter.CommonPersonalTariffAdapter
import kz.evtedor.talrevia.ui.authorized.presentation.home.tariff.personal.adapter.CommonPersonalTariffAdapterWithSwitcher
import kz.evtedor.talrevia.ui.authorized.presentation.home.tariff.personal.dialog.ConnectNewPersonalTariffBottomSheetDialog
import kz.evtedor.talrevia.ui.authorized.presentation.home.tariff.personal.model.NewPersonalTariffDataUI
import kz.evtedor.talrevia.ui.authorized.presentation.home.tariff.personal.model.NewPersonalTariffEvent
import kz.evtedor.talrevia.ui.authorized.presentation.home.tariff.personal.model.NewPersonalTariffOptions
import kz.evtedor.talrevia.ui.authorized.presentation.home.tariff.personal.model.NewPersonalTariffState
import kz.evtedor.talrevia.ui.authorized.presentation.home.tariff.personal.model.NewPersonalTariffTotalData
import kz.zalvafen.core.domain.util.fastLazy
import org.koin.androidx.viewmodel.ext.android.viewModel

class NewPersonalTariffFragment :
    BaseFragment<PageNewPersonalTariffBinding>(PageNewPersonalTariffBinding::inflate),
    PageScopeHolder {

    /**
     * lifecycleScope follows the fragment's lifecycle, not viewLifecycleOwner, so event emissions
     * launched here are cancelled only when the fragment itself is destroyed.
     */
    override val pageScope: LifecycleCoroutineScope
        get() = lifecycleScope

    private val vm by viewModel<NewPersonalTariffViewModel>()

    /**
     * Null when there are no arguments or the key is absent; in that case checkArgumentsExists
     * sends no event.
     */
    private val personalTariffData: TariffPersonalActionDataDTO? by lazy {
        arguments?.getParcelable("ARG_PERCONAL_ACTION_DATA")
    }

    /**
     * Used only when opening the bottom sheet, where null becomes an empty list.
     */
    private val personalTariffFeatures: ArrayList<TariffFeatureDTO>? by lazy {
        arguments?.getParcelableArrayList("ARG_PERCONAL_FEATURES_DATA")
    }

    /**
     * False when arguments or the key are missing. It only sets the promotion view's visibility in
     * initData; UpdatePromotionText changes the text but never the visibility.
     */
    private val isPromotionTextVisible: Boolean by lazy {
        arguments?.getBoolean("ARG_PERSONAL_PROMOTION_TEXT", false) ?: false
    }

    /**
     * Empty string when absent; sent together with the tariff data in the first event.
     */
    private val deepLinkValue: String by fastLazy {
        arguments?.getString("ARG_EXTRA_PERSONAL_TARIFF_PARAMS") ?: ""
    }

    /**
     * Adapters are lazy fields of the fragment, so the same instances are reattached if the view
     * is recreated. Only this switcher adapter gets true as its first argument; addons and
     * packages get false.
     */
    private val unlimitedServicesAdapter by lazy {
        CommonPersonalTariffAdapterWithSwitcher(true, this::onUnlimitedServicesItemClicked)
    }
    /**
     * Internet and calls use the plain adapter, filled through updateSelectedItem with a default
     * id rather than submitList.
     */
    private val internetAdapter by lazy {
        CommonPersonalTariffAdapter(onItemClicked = this::onInternetItemClicked)
    }
    private val callsAdapter by lazy {
        CommonPersonalTariffAdapter(onItemClicked = this::onCallsItemClicked)
    }
    private val addonsAdapter by lazy {
        CommonPersonalTariffAdapterWithSwitcher(false, this::onAddonsItemClicked)
    }
    private val packagesAdapter by lazy {
        CommonPersonalTariffAdapterWithSwitcher(false, this::onPackagesItemClicked)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to viewLifecycleOwner, so these observers are dropped when the view is destroyed.
        vm.statusLiveData.observe(viewLifecycleOwner, statusObserver)
        vm.errorLiveData.observe(viewLifecycleOwner, errorMessageObserver)
        vm.successMessageLiveData.observe(viewLifecycleOwner, successMessageObserver)

        // The safe calls skip all setup silently if the binding is null.
        viewBinding?.setupToolbarSubscription()
        viewBinding?.setupAdapters()
        viewBinding?.setupViewSubscriptions()
        viewBinding?.setupViewModelSubscription()

        // Runs on every onViewCreated. Because personalTariffData stays cached, a recreated view
        // sends the tariff data event again.
        checkArgumentsExists()
    }

    private fun PageNewPersonalTariffBinding.setupToolbarSubscription() {
        // leftIcon is nullable; without it the header has no back action.
        newPersonalTariffLayout.headerView.leftIcon?.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    private fun PageNewPersonalTariffBinding.setupAdapters() {
        newPersonalTariffLayout.internetRecyclerView.adapter = internetAdapter
        newPersonalTariffLayout.callsRecyclerView.adapter = callsAdapter
        newPersonalTariffLayout.unlimitedServicesRecyclerView.adapter = unlimitedServicesAdapter
        newPersonalTariffLayout.addonsRecyclerView.adapter = addonsAdapter
        newPersonalTariffLayout.newPersonalTariffPackagesRecyclerview.adapter = packagesAdapter
    }

    private fun PageNewPersonalTariffBinding.setupViewSubscriptions() {
        // The click only emits an event; any reaction, such as the bottom sheet, comes back
        // through the state flow.
        newPersonalTariffLayout.nextButton.setOnClickListener {
            pageScope.launch { vm.event.emit(NewPersonalTariffEvent.NextButtonClicked) }
        }

        successLayout.closeButton.setOnClickListener {
            val i = Intent(context, AuthorizedActivity::class.java)
            // CLEAR_TASK together with NEW_TASK clears the current task before starting
            // AuthorizedActivity, so Back cannot return to this screen.
            i.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(i)
        }
    }

    private fun PageNewPersonalTariffBinding.setupViewModelSubscription() {
        // States not matched below fall into the empty else branch and are ignored.
        vm.state.collectInScope(FlowCollector<NewPersonalTariffState> { state ->
            when (state) {
                is NewPersonalTariffState.InitialData -> initData(state.data)
                is NewPersonalTariffState.ShowConnectTariffBottomDialogNew -> showConnectPersonalTariffBottomSheetDialog(
                    state.item
                )

                is NewPersonalTariffState.SuccessConnected -> successConnectedAction(state.isConnectedNow)
                is NewPersonalTariffState.UpdateTotalPrice -> newPersonalTariffLayout.totalPriceTextView.text = state.price
                is NewPersonalTariffState.UpdatePromotionText -> newPersonalTariffLayout.promotionTextView.text = state.promo
                // Shows retry and hides the tariff layout; initData reverses both visibilities.
                NewPersonalTariffState.Error -> {
                    tryAgainLayout.root.visibility = View.VISIBLE
                    newPersonalTariffLayout.root.visibility = View.GONE
                }

                else -> {}
            }
        })
    }

    /**
     * Emits only when tariff data was passed in; the deep link string goes along with it.
     */
    private fun checkArgumentsExists() {
        personalTariffData?.let { dto ->
            pageScope.launch {
                vm.event.emit(
                    NewPersonalTariffEvent.NewPersonalTariffData(
                        dto,
                        deepLinkValue
                    )
                )
            }
        }
    }

    /**
     * Expects the view to exist, since each viewBinding!! throws when the binding is null.
     */
    private fun initData(data: NewPersonalTariffDataUI) {
        viewBinding!!.newPersonalTariffLayout.apply {
            internetTitleTextView.text = data.internetTitle
            callsTitleTextView.text = data.callsTitle
            unlimitedTitleTextView.text = data.unlimitedServicesTitle
            addonsTitleTextView.text = data.addonsTitle
            pricePeriodTextView.text = data.pricePeriod
            newPersonalTariffPackagesTitle.text = data.packagesTitle
            // Initial total. Later UpdateTotalPrice states overwrite this same view.
            totalPriceTextView.text = data.getTotalPrice()
            nextButton.text = data.buttonNext
            headerView.setTitle(data.title)
        }
        // Passing the default id with the list marks the preselected option for internet and
        // calls.
        internetAdapter.updateSelectedItem(data.internetDefaultItemId, data.internetList)
        callsAdapter.updateSelectedItem(data.callsDefaultItemId, data.callsList)
        unlimitedServicesAdapter.submitList(data.unlimitedServicesList)
        addonsAdapter.submitList(data.addonsList)
        packagesAdapter.submitList(data.packagesList)
        viewBinding!!.tryAgainLayout.root.visibility = View.GONE
        viewBinding!!.newPersonalTariffLayout.root.visibility = View.VISIBLE

        // Visibility comes from the argument flag, while the text comes from the data. The text is
        // set even when the view is hidden.
        viewBinding!!.newPersonalTariffLayout.promotionTextView.visibility =
            if (isPromotionTextVisible) View.VISIBLE else View.GONE
        viewBinding!!.newPersonalTariffLayout.promotionTextView.text = data.promoText
    }

    private fun showConnectPersonalTariffBottomSheetDialog(item: NewPersonalTariffTotalData) {
        // The price is read from what totalPriceTextView currently shows, so it reflects the
        // latest UpdateTotalPrice state.
        ConnectNewPersonalTariffBottomSheetDialog.newInstance(
            item,
            (this.viewBinding?.newPersonalTariffLayout?.totalPriceTextView?.text).toString(),
            personalTariffFeatures?.toList() ?: emptyList(),
            parentFragmentManager
        ) {
            // The value the dialog hands back is forwarded unchanged inside ConnectButtonClicked.
            pageScope.launch { vm.event.emit(NewPersonalTariffEvent.ConnectButtonClicked(it)) }
        }
    }

    private fun successConnectedAction(isConnectedNow: Boolean) {
        // Makes the success layout visible without hiding the tariff layout. The close button set
        // up earlier restarts AuthorizedActivity from here.
        viewBinding!!.successLayout.also {
            it.root.visibility = View.VISIBLE
            it.descriptionTextView.text =
                if (isConnectedNow) getString(R.string.tariff_personal_success_connected_now)
                else getString(R.string.tariff_personal_success_connected_later)
        }
    }

    /**
     * These five handlers are passed to the adapters as method references. Each one wraps the
     * clicked option in its section's event, and the view model decides the new selection and
     * price.
     */
    internal fun onUnlimitedServicesItemClicked(item: NewPersonalTariffOptions) {
        pageScope.launch { vm.event.emit(NewPersonalTariffEvent.UnlimitedServicesItemClicked(item)) }
    }

    internal fun onInternetItemClicked(item: NewPersonalTariffOptions) {
        pageScope.launch { vm.event.emit(NewPersonalTariffEvent.InternetItemClicked(item)) }
    }

    internal fun onCallsItemClicked(item: NewPersonalTariffOptions) {
        pageScope.launch { vm.event.emit(NewPersonalTariffEvent.CallsItemClicked(item)) }
    }

    internal fun onAddonsItemClicked(item: NewPersonalTariffOptions) {
        pageScope.launch { vm.event.emit(NewPersonalTariffEvent.AddonsItemClicked(item)) }
    }

    internal fun onPackagesItemClicked(item: NewPersonalTariffOptions) {
        pageScope.launch { vm.event.emit(NewPersonalTariffEvent.PackagesItemClicked(item)) }
    }
}
