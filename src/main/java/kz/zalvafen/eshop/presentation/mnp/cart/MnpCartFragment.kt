/*
 * Cart screen for an MNP order, where the user picks a SIM type, a tariff and a delivery option,
 * enters a contact phone and submits the order. Clicks are forwarded to the view model, which
 * answers through one LiveData of ViewState. The fragment turns each state into a view update or a
 * navigation through the injected navigator. Picker screens send their choices back as fragment
 * results under string keys; the fragment unpacks them and passes them to the view model. A
 * boolean flag, kept across recreation, lets the post-order navigation happen only after the user
 * pressed the OK button.
 */
package kz.zalvafen.eshop.presentation.mnp.cart

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kz.zalvafen.core.ui.extension.setOnSafeClickListener
import kz.zalvafen.core.ui.extension.toPhoneFormat
import kz.zalvafen.eshop.R
import kz.zalvafen.eshop.databinding.FragmentMnpCartBinding
import kz.zalvafen.eshop.domain.models.ViewState
import kz.zalvafen.mobile.number.api.domain.model.OrderType
import kz.zalvafen.eshop.presentation.cart.models.DeliveryUiModel
import kz.zalvafen.eshop.presentation.cart.models.TariffUiModel
import kz.zalvafen.libraries.common.presentation.extension.makePrimary
import kz.zalvafen.libraries.common.presentation.extension.toFormattedPrice
import kz.zalvafen.eshop.presentation.extentions.toFormattedPricePerPeriod
import kz.zalvafen.eshop.presentation.mnp.cart.dialogs.sim.SimType
import kz.zalvafen.eshop.presentation.navigation.mnp.MnpCartPageNavigator
import kz.zalvafen.eshop.presentation.products.details.dialogs.delivery.terms.DeliveryType
import kz.zalvafen.libraries.common.presentation.theme.EshopBaseFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Holds no cart data itself; every selection lives in the view model, and this class only renders
 * states and relays input and results.
 */
class MnpCartFragment : EshopBaseFragment<FragmentMnpCartBinding>(
    FragmentMnpCartBinding::inflate,
    R.layout.fragment_mnp_cart
) {

    private val viewModel: MnpCartViewModel by viewModel()
    private val navArgs: MnpCartFragmentArgs by navArgs()
    /**
     * Koin's inject is lazy, so findNavController() runs on first access, which happens in click
     * listeners and state handlers once the view exists.
     */
    private val navigator: MnpCartPageNavigator by inject { parametersOf(findNavController()) }

    /**
     * True from the OK press until onOrderCreationFinished consumes it. LiveData replays its
     * latest value to a new observer, so without this flag a recreated view would navigate again
     * on the stale OrderCreationFinished state.
     */
    private var isStatePayment: Boolean = false

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(MNP_CART_FRAGMENT_KEY, isStatePayment)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Comparing with true turns a missing bundle or key into false, so a first launch starts
        // outside the payment state.
        isStatePayment = savedInstanceState?.getBoolean(MNP_CART_FRAGMENT_KEY) == true
        initView()
        setListeners()
        startObserving()
        // Runs after startObserving so the states this launch produces reach an observer that is
        // already attached.
        viewModel.onMnpCartPageLaunched(phoneNumber = navArgs.phoneNumber)
        // Fragment results are delivered only while this fragment is at least started, so choices
        // made on a picker arrive once the user returns here.
        initCallbacks()
    }

    private fun initView() {
        initSimTypeButton()
        initTariffButton()
        initDeliveryOptionsButton()
        initPhoneNumberInputField()
    }

    private fun initCallbacks() {
        onDeliveryOptionChangedCallback()
        onTariffChangedCallback()
        onSimTypeChangedCallBack()
    }

    private fun initSimTypeButton() {
        binding.fragmentMnpCartSelectSimTypeButton.apply {
            setTitle(getString(R.string.cart_components_sim_title))
            setSubtitle(getString(R.string.cart_components_sim_body))
            setIcon(R.drawable.ic_sim)
            setOnSafeClickListener {
                viewModel.onSelectSimTypeDialogHasChosen()
            }
        }
    }

    private fun initPhoneNumberInputField() {
        binding.fragmentMnpCartContactPhoneInputField.apply {
            setHelperText(getString(R.string.fragment_mnp_cart_contact_phone_warning))
            setLabel(getString(R.string.mobile_number_sales_phone_hint))
            // Accepts digits plus the formatting characters the mask inserts, so pasted formatted
            // numbers are not rejected.
            setAvailableDigits("1234567890+-() ")
            // The +7 prefix is fixed and the bracketed slots take 3, 3, 2 and 2 digits. For
            // example, typing 7011234567 shows "+7 (701) 123 45 67". Any error text is cleared on
            // each change before the extracted value is forwarded.
            setMaskWatcher(
                maskPlaceholder = "+7 ([000]) [000] [00] [00]",
                afterTextChanged = { extractedPhoneNumber, _ ->
                    this.setErrorText(null)
                    viewModel.onContactPhoneNumberChanged(extractedPhoneNumber)
                },
            )
        }
    }

    private fun initTariffButton() {
        binding.fragmentMnpCartSelectTariffButton.apply {
            setTitle(getString(R.string.cart_components_tariff_title))
            setSubtitle(getString(R.string.cart_components_tariff_body))
            setIcon(R.drawable.ic_tariff)
            setOnSafeClickListener {
                viewModel.onSelectTariffDialogHasChosen()
            }
        }
    }

    private fun initDeliveryOptionsButton() {
        binding.fragmentMnpCartSelectDeliveryOptionButton.apply {
            setTitle(getString(R.string.cart_components_delivery_title))
            setSubtitle(getString(R.string.cart_components_delivery_body))
            setIcon(R.drawable.ic_delivery)
            setOnSafeClickListener {
                viewModel.onSelectDeliveryOptionHasChosen()
            }
        }
    }

    private fun setListeners() {
        binding.fragmentMnpCartTopAppBar.setNavigationOnClickListener {
            navigator.navigate(MnpCartNavigateOption.NavigationBack)
        }
        binding.fragmentMnpCartPageOkButton.apply {
            makePrimary()
            setOnSafeClickListener {
                // Must be set before onCreateOrder so that the OrderCreationFinished state it
                // triggers passes the guard in onOrderCreationFinished.
                isStatePayment = true
                viewModel.onCreateOrder()
            }
        }
    }

    private fun startObserving() {
        // Bound to viewLifecycleOwner so the observer is removed when the view is destroyed, even
        // if the fragment instance survives.
        viewModel.viewState
            .observe(viewLifecycleOwner) { viewState ->
                when (viewState) {
                    is ViewState.Data -> handleMnpCartViewState(viewState.data)
                    is ViewState.Error -> onError(viewState.error)
                    is ViewState.Loading -> onShowLoading()
                }
            }
    }

    private fun handleMnpCartViewState(mnpCartViewState: MnpCartViewState) {
        when (mnpCartViewState) {
            is MnpCartViewState.CartComponentsNotValid -> onCartComponentsNotValid(mnpCartViewState)
            is MnpCartViewState.DeliveryDetailsChanged -> onDeliveryDetailsChanged(
                mnpCartViewState.deliveryDetails
            )
            // OrderCreationFinished is a singleton state with no payload, so it is matched by
            // value instead of by type.
            MnpCartViewState.OrderCreationFinished -> onOrderCreationFinished()
            is MnpCartViewState.PhoneNumberFetched -> onPhoneNumberFetched(mnpCartViewState.phoneNumber)
            is MnpCartViewState.SelectDeliveryOptionDialogHasChosen -> onSelectDeliveryOptionDialogHasChosen(
                mnpCartViewState.deliveryDetails
            )
            is MnpCartViewState.SelectSimTypeDialogHasChosen -> onSelectSimTypeDialogHasChosen(mnpCartViewState.selectedSimType)
            is MnpCartViewState.SelectTariffDialogHasChosen -> onSelectTariffDialogHasChosen(
                mnpCartViewState.selectedTariff
            )
            is MnpCartViewState.TariffChanged -> onTariffChanged(mnpCartViewState.selectedTariff)
            is MnpCartViewState.SimTypeChanged -> onSimTypeChanged(mnpCartViewState.selectedSimType)
        }
    }

    /**
     * Marks only the components reported as missing; buttons that are already valid are left
     * unchanged here.
     */
    private fun onCartComponentsNotValid(cartComponentsNotValid: MnpCartViewState.CartComponentsNotValid) {
        binding.apply {
            if (cartComponentsNotValid.isDeliveryOptionHasChosen.not()) {
                fragmentMnpCartSelectDeliveryOptionButton.showError()
            }
            if (cartComponentsNotValid.isTariffHasChosen.not()) {
                fragmentMnpCartSelectTariffButton.showError()
            }
            if (cartComponentsNotValid.isSimTypeHasChosen.not()) {
                fragmentMnpCartSelectSimTypeButton.showError()
            }
        }
    }

    private fun onPhoneNumberFetched(phoneNumber: String) {
        // Hides the loader that the launch request showed through the Loading state.
        binding.fragmentCartPhoneNumberText.setText(phoneNumber.toPhoneFormat())
        onHideLoading()
    }

    private fun onDeliveryDetailsChanged(deliveryDetails: DeliveryUiModel) {
        val fullAddress = deliveryDetails.fullAddress
        binding.fragmentMnpCartSelectDeliveryOptionButton.setSubtitle(
            if (deliveryDetails.deliveryType == DeliveryType.BY_COURIER) {
                getString(R.string.cart_delivery_description_by_courier, fullAddress)
            } else {
                getString(R.string.cart_delivery_description_by_self_pickup, fullAddress)
            },
        )
    }

    private fun onTariffChanged(selectedTariff: TariffUiModel) {
        // The price may be null. Then the subtitle gets an empty price part and both price fields
        // get null text, but the price group is still made visible.
        val tariffPrice = selectedTariff.tariffPrice
        binding.apply {
            fragmentMnpCartSelectTariffButton.setSubtitle(
                getString(
                    R.string.fragment_mnp_cart_tariff_with_price_text,
                    selectedTariff.tariffName,
                    tariffPrice?.toFormattedPricePerPeriod().orEmpty()
                )
            )
            fragmentMnpCartTariffPrice.text = tariffPrice?.toFormattedPrice()
            // The total is set to the tariff price alone, so it matches the tariff line exactly.
            fragmentMnpCartTotalPrice.text = tariffPrice?.toFormattedPrice()
            fragmentMnpCartPriceGroup.visibility = View.VISIBLE
        }
    }

    private fun onSimTypeChanged(selectedSimType: SimType) {
        binding.fragmentMnpCartSelectSimTypeButton.setSubtitle(
            getString(selectedSimType.nameResId)
        )
        // An ESIM needs no physical delivery, so the delivery picker is hidden; any other SIM type
        // shows it again.
        if (selectedSimType == SimType.ESIM) {
            binding.fragmentMnpCartSelectDeliveryOptionButton.visibility = View.GONE
        } else {
            binding.fragmentMnpCartSelectDeliveryOptionButton.visibility = View.VISIBLE
        }
    }

    private fun onSelectDeliveryOptionDialogHasChosen(deliveryDetails: DeliveryUiModel?) {
        // The current selection, possibly null, is handed to the picker so it can show what is
        // already chosen.
        navigator.navigate(MnpCartNavigateOption.NavigationToSelectDeliveryPage(deliveryDetails = deliveryDetails))
    }

    private fun onSelectTariffDialogHasChosen(selectedTariff: TariffUiModel?) {
        navigator.navigate(MnpCartNavigateOption.NavigationToSelectTariffDialog(selectedTariff = selectedTariff))
    }

    private fun onSelectSimTypeDialogHasChosen(selectedSimType: SimType?) {
        navigator.navigate(MnpCartNavigateOption.NavigationToSelectSimTypePage(selectedSimType = selectedSimType))
    }

    private fun onDeliveryOptionChangedCallback() {
        // The key must match the one the delivery page uses when it sets its result. A missing or
        // mismatched parcelable yields null, which is still forwarded to the view model.
        setFragmentResultListener("DeliveryOptionSelectedCallback") { _, bundle ->
            val deliveryDetails: DeliveryUiModel? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // From API 33 the typed getParcelable overload is used; older releases only
                    // have the untyped, deprecated form.
                    bundle.getParcelable(
                        "SelectedDeliveryOption",
                        DeliveryUiModel::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable("SelectedDeliveryOption")
                }
            viewModel.onDeliveryDetailsChanged(deliveryDetails)
        }
    }

    private fun onTariffChangedCallback() {
        // Same unpacking pattern as the delivery callback, keyed by the tariff dialog's result and
        // payload names.
        setFragmentResultListener("SelectTariffOnApplyPressedCallback") { _, bundle ->
            val tariffUiModel: TariffUiModel? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable(
                        "SelectTariffTariffUiModel",
                        TariffUiModel::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable("SelectTariffTariffUiModel")
                }
            viewModel.onTariffChanged(tariffUiModel)
        }
    }

    private fun onSimTypeChangedCallBack() {
        // Uses the companion constants; the SIM type picker must send its result under these same
        // keys.
        setFragmentResultListener(SELECT_SIM_TYPE_DIALOG_KEY) { _, bundle ->
            val simType: SimType? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable(SELECT_SIM_TYPE_DIALOG_SIM_TYPE, SimType::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable(SELECT_SIM_TYPE_DIALOG_SIM_TYPE)
                }
            viewModel.onSimTypeChanged(simType)
        }
    }

    private fun onOrderCreationFinished() {
        // Ignores an OrderCreationFinished state that did not follow an OK press, such as one
        // replayed to a new observer.
        if (!isStatePayment) return
        // Cleared before navigating so a second delivery of the same state does nothing.
        isStatePayment = false
        onHideLoading()
        navigator.navigate(
            MnpCartNavigateOption.NavigationToDocumentVerificationInfoPage(OrderType.MNP)
        )
    }

    /**
     * Shows the overlay included from the loading layout; the Loading state is the only caller.
     */
    private fun onShowLoading() = with(binding.fragmentMnpCartLoading.root) {
        visibility = View.VISIBLE
    }

    private fun onHideLoading() = with(binding.fragmentMnpCartLoading.root) {
        visibility = View.GONE
    }

    /**
     * Hides the loader first so the error is not left behind a spinner, then shows the throwable's
     * message in a snackbar.
     */
    private fun onError(exception: Throwable) {
        onHideLoading()
        showColoredSnackBar(exception.message.toString())
    }

    /**
     * Bundle and result keys shared with the SIM type picker and with the saved instance state.
     */
    companion object {
        private const val SELECT_SIM_TYPE_DIALOG_KEY = "SelectSimTypeDialogKey"
        private const val SELECT_SIM_TYPE_DIALOG_SIM_TYPE = "SelectSimTypeDialogSimType"
        private const val MNP_CART_FRAGMENT_KEY = "MnpCartFragmentKey"
    }

}
