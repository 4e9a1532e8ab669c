/*
 * Drives the MNP cart screen, where the user picks a SIM type, a tariff and a delivery option,
 * enters a contact phone number and then continues. Clicks and text changes go to
 * MnpCartViewModel, and its ViewState events come back to be rendered. Each event updates a picker
 * subtitle, flags invalid fields, shows or hides loading, or navigates through
 * MnpCartPageNavigator. Every sub-screen opened from here gets the same result key, and whatever
 * comes back under that key is passed unchanged to the view model's onNavigationResult, so the
 * view model decides how each result changes the cart.
 */
package kz.zalvafen.mnp.impl.presentation.screen.cart

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.onEach
import kz.zalvafen.core.domain.util.EventObserver
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.core.ui.extension.setOnSafeClickListener
import kz.zalvafen.core.ui.extension.toPhoneFormat
import kz.zalvafen.core.ui.model.ViewState
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.delivery.api.presentation.model.DeliveryDvo
import kz.zalvafen.delivery.api.presentation.model.DeliveryType
import kz.zalvafen.delivery.api.presentation.screen.delivery.SelectDeliveryOptionLauncher
import kz.zalvafen.libraries.common.presentation.extension.makePrimary
import kz.zalvafen.libraries.common.presentation.extension.toFormattedPrice
import kz.zalvafen.libraries.common.presentation.theme.EshopBaseFragment
import kz.zalvafen.mnp.impl.R
import kz.zalvafen.mnp.impl.databinding.FragmentMnpCartBinding
import kz.zalvafen.mnp.impl.presentation.navigation.MnpCartPageNavigator
import kz.zalvafen.mnp.impl.presentation.screen.otp.MnpOtpBehavior
import kz.zalvafen.mobile.number.api.domain.model.OrderType
import kz.zalvafen.mobile.number.api.presentation.screen.document.DocumentVerificationLauncher
import kz.zalvafen.otp.api.presentation.screen.otp.OtpLauncher
import kz.zalvafen.setup.sim.api.presentation.screen.sim.SelectSimTypeLauncher
import kz.zalvafen.setup.sim.api.presentation.screen.sim.SimType
import kz.zalvafen.tariff.api.presentation.models.TariffDvo
import kz.zalvafen.tariff.api.presentation.screen.select.tariff.SelectTariffPageLauncher
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The base class inflates FragmentMnpCartBinding from the given layout and exposes it as binding,
 * which every method below relies on.
 */
class MnpCartFragment :
    EshopBaseFragment<FragmentMnpCartBinding>(
        FragmentMnpCartBinding::inflate,
        R.layout.fragment_mnp_cart
    ) {

    /**
     * Sub-screens send their results through this manager, which keys them by
     * MNP_CART_NAVIGATION_KEY and delivers them to onNavigationResult.
     */
    private val navigationResultManager: NavigationResultManager by inject()
    private val viewModel: MnpCartViewModel by viewModel()
    /**
     * The launcher carries phoneNumber, which starts the page and is the OTP target, and
     * campaignId, which is passed to the tariff picker.
     */
    private val navArgs: MnpCartFragmentArgs by navArgs()
    private val navigator: MnpCartPageNavigator by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        setListeners()
        startObserving()

        // Widgets and listeners are configured before this call, so any state the launch produces
        // is drawn on fully set up views.
        viewModel.onMnpCartPageLaunched(navArgs.launcher.phoneNumber)

        // Result collection is tied to viewLifecycleOwner, so it runs only while this view exists
        // and starts again when a new view is created.
        onNavigationResult()
    }

    private fun initView() {
        initSimTypeButton()
        initTariffButton()
        initDeliveryOptionsButton()
        initPhoneNumberInputField()
    }

    private fun initSimTypeButton() = with(binding.fragmentMnpCartSelectSimTypeButton) {
        setTitle(getString(R.string.cart_components_sim_title))
        setSubtitle(getString(R.string.cart_components_sim_body))
        setIcon(R.drawable.ic_sim)
        // The click does not open the picker itself; the view model answers with
        // SelectSimTypeDialogHasChosen, carrying the current choice, and that state does the
        // navigation.
        setOnSafeClickListener {
            viewModel.onSelectSimTypeDialogHasChosen()
        }
    }

    private fun initPhoneNumberInputField() = with(binding.fragmentMnpCartContactPhoneInputField) {
        setHelperText(getString(R.string.fragment_mnp_cart_contact_phone_warning))
        setLabel(getString(R.string.mobile_number_sales_phone_hint))
        // Limits typed characters to digits and the punctuation the phone mask inserts.
        setAvailableDigits(AVAILABLE_DIGITS)
        // The keyboard Done action runs the same continue path as the OK button.
        setImeAction(EditorInfo.IME_ACTION_DONE) {
            viewModel.onContinueClicked()
        }

        // The error is cleared on every edit, so a phone error set by onCartComponentsNotValid
        // goes away as soon as the user types.
        setMaskWatcher(PHONE_NUMBER_MASK) { extractedPhoneNumber, _ ->
            setErrorText(null)
            viewModel.onContactPhoneNumberChanged(extractedPhoneNumber)
        }
    }

    private fun initTariffButton() = with(binding.fragmentMnpCartSelectTariffButton) {
        setTitle(getString(R.string.cart_components_tariff_title))
        setSubtitle(getString(R.string.cart_components_tariff_body))
        setIcon(R.drawable.ic_tariff)
        setOnSafeClickListener {
            viewModel.onSelectTariffDialogHasChosen()
        }
    }

    private fun initDeliveryOptionsButton() =
        with(binding.fragmentMnpCartSelectDeliveryOptionButton) {
            setTitle(getString(R.string.cart_components_delivery_title))
            setSubtitle(getString(R.string.cart_components_delivery_body))
            setIcon(R.drawable.ic_delivery)
            setOnSafeClickListener {
                viewModel.onSelectDeliveryOptionHasChosen()
            }
        }

    private fun setListeners() {
        binding.fragmentMnpCartTopAppBar.setNavigationOnClickListener {
            navigator.navigate(MnpCartNavigateOption.NavigationBack)
        }
        binding.fragmentMnpCartPageOkButton.makePrimary()
        binding.fragmentMnpCartPageOkButton.setOnSafeClickListener {
            viewModel.onContinueClicked()
        }
    }

    private fun startObserving() {
        // Data states go on to handleMnpCartViewState, Error hides the loading overlay and shows a
        // snackbar, and Loading shows the overlay.
        viewModel.viewState.observe(viewLifecycleOwner, EventObserver { event ->
            when (event) {
                is ViewState.Data -> handleMnpCartViewState(event.data)
                is ViewState.Error -> onError(event.error)
                is ViewState.Loading -> onShowLoading()
            }
        })
    }

    /**
     * States named with HasChosen are the view model's answer to a picker click and lead to
     * navigation, while Changed states only redraw a selection already stored in the view model.
     */
    private fun handleMnpCartViewState(mnpCartViewState: MnpCartViewState) {
        when (mnpCartViewState) {
            is MnpCartViewState.CartComponentsNotValid -> onCartComponentsNotValid(
                mnpCartViewState
            )

            is MnpCartViewState.DeliveryDetailsChanged -> onDeliveryDetailsChanged(mnpCartViewState.deliveryDetails)
            is MnpCartViewState.PhoneNumberFetched -> onPhoneNumberFetched(mnpCartViewState.phoneNumber)
            is MnpCartViewState.SelectDeliveryOptionDialogHasChosen -> onSelectDeliveryOptionDialogHasChosen(
                mnpCartViewState.deliveryDetails
            )

            is MnpCartViewState.SelectSimTypeDialogHasChosen -> onSelectSimTypeDialogHasChosen(
                mnpCartViewState.selectedSimType
            )

            is MnpCartViewState.SelectTariffDialogHasChosen -> onSelectTariffDialogHasChosen(
                mnpCartViewState.selectedTariff
            )

            is MnpCartViewState.TariffChanged -> onTariffChanged(mnpCartViewState.selectedTariff)
            is MnpCartViewState.SimTypeChanged -> onSimTypeChanged(mnpCartViewState.selectedSimType)
            is MnpCartViewState.OtpConfirmation -> navigateToOtp(mnpCartViewState.sessionId)
            MnpCartViewState.OrderCreationFinished -> onOrderCreationFinished()
            MnpCartViewState.OpenMnpMainPage -> onOpenMnpMainPage()
        }
    }

    /**
     * Every false flag marks its own control, so several fields can be flagged by one event; the
     * three pickers use showError and the phone field gets error text.
     */
    private fun onCartComponentsNotValid(mnpCartComponentsNotValid: MnpCartViewState.CartComponentsNotValid) =
        with(binding) {
            if (!mnpCartComponentsNotValid.isDeliveryOptionHasChosen) fragmentMnpCartSelectDeliveryOptionButton.showError()
            if (!mnpCartComponentsNotValid.isTariffHasChosen) fragmentMnpCartSelectTariffButton.showError()
            if (!mnpCartComponentsNotValid.isSimTypeHasChosen) fragmentMnpCartSelectSimTypeButton.showError()
            if (!mnpCartComponentsNotValid.isContactPhoneNumberValid) fragmentMnpCartContactPhoneInputField.setErrorText(
                getString(R.string.phone_error_text)
            )
        }

    private fun onPhoneNumberFetched(phoneNumber: String) {
        // Receiving the number also ends the loading overlay started for the page launch.
        binding.fragmentCartPhoneNumberText.text = phoneNumber.toPhoneFormat()
        onHideLoading()
    }

    private fun onDeliveryDetailsChanged(deliveryDetails: DeliveryDvo) {
        with(binding.fragmentMnpCartSelectDeliveryOptionButton) {
            // Only COURIER gets the courier text; any other delivery type falls through to the
            // self pickup text, and both insert fullAddress.
            val subtitle = if (deliveryDetails.deliveryType == DeliveryType.COURIER) {
                getString(
                    R.string.cart_delivery_description_by_courier,
                    deliveryDetails.fullAddress
                )
            } else {
                getString(
                    R.string.cart_delivery_description_by_self_pickup,
                    deliveryDetails.fullAddress
                )
            }

            setSubtitle(subtitle)
        }
    }

    private fun onTariffChanged(selectedTariff: TariffDvo) {
        // A period of 3 uses the format that shows the period count next to the label, while a
        // period of 1 or less uses the plain price format. A null tariffPrice becomes an empty
        // string in the subtitle.
        val tariffPrice = if (selectedTariff.period > 1) {
            getString(
                R.string.eshop_tariff_price_with_period,
                selectedTariff.tariffPrice?.toFormattedPrice().orEmpty(),
                selectedTariff.period,
                selectedTariff.periodLabel
            )
        } else {
            getString(
                R.string.eshop_tariff_price,
                selectedTariff.tariffPrice?.toFormattedPrice().orEmpty(),
                selectedTariff.periodLabel
            )
        }

        val subtitle = "${selectedTariff.tariffName},  $tariffPrice"

        binding.fragmentMnpCartSelectTariffButton.setSubtitle(subtitle)
        // The tariff row and the total row show the same price, so the total is the tariff price
        // alone; both get null text when tariffPrice is null.
        binding.fragmentMnpCartTariffPrice.text = selectedTariff.tariffPrice?.toFormattedPrice()
        binding.fragmentMnpCartTotalPrice.text = selectedTariff.tariffPrice?.toFormattedPrice()
        // The price group is made visible once a tariff has been rendered.
        binding.fragmentMnpCartPriceGroup.isVisible = true
    }

    private fun onSimTypeChanged(selectedSimType: SimType) {
        binding.fragmentMnpCartSelectSimTypeButton.setSubtitle(getString(selectedSimType.nameResId))

        // An eSIM needs no physical delivery
        if (selectedSimType == SimType.ESIM) {
            binding.fragmentMnpCartSelectDeliveryOptionButton.isGone = true
        } else {
            // Any non-eSIM type shows the delivery button again, so switching back from eSIM
            // restores it.
            binding.fragmentMnpCartSelectDeliveryOptionButton.isVisible = true
        }
    }

    private fun onSelectDeliveryOptionDialogHasChosen(deliveryDetails: DeliveryDvo?) {
        // isShop is false for this flow, and deliveryDetails preselects the current choice, which
        // is null before the first selection.
        val launcher = SelectDeliveryOptionLauncher(
            isShop = false,
            deliveryDetails = deliveryDetails,
            navigationResultKey = MNP_CART_NAVIGATION_KEY
        )

        navigator.navigate(MnpCartNavigateOption.NavigationToSelectDeliveryPage(launcher))
    }

    private fun onSelectTariffDialogHasChosen(selectedTariff: TariffDvo?) {
        // The MNP tariff type and the campaignId from the nav args limit the tariff list; the
        // current tariff, possibly null, is passed on for preselection.
        val launcher = SelectTariffPageLauncher(
            orderType = SelectTariffPageLauncher.TariffType.MNP,
            campaignId = navArgs.launcher.campaignId,
            navigationResultKey = MNP_CART_NAVIGATION_KEY,
            selectedTariff = selectedTariff
        )

        navigator.navigate(MnpCartNavigateOption.NavigationToSelectTariffDialog(launcher))
    }

    private fun onSelectSimTypeDialogHasChosen(selectedSimType: SimType?) {
        val launcher = SelectSimTypeLauncher(
            selectedSimType = selectedSimType,
            navigationResultKey = MNP_CART_NAVIGATION_KEY
        )
        navigator.navigate(MnpCartNavigateOption.NavigationToSelectSimTypePage(launcher))
    }

    private fun navigateToOtp(sessionId: String) {
        // The sessionId comes from the view model's OtpConfirmation state, and the behaviour
        // returns its result under the shared cart key.
        val otpBehavior = MnpOtpBehavior(
            sessionId = sessionId,
            navigationResultKey = MNP_CART_NAVIGATION_KEY
        )

        // The code is requested for the number from the nav args, not for the contact phone typed
        // on this page.
        val launcher = OtpLauncher(
            msisdn = navArgs.launcher.phoneNumber,
            otpBehavior = otpBehavior
        )

        navigator.navigate(MnpCartNavigateOption.NavigationToOtpPage(launcher))
    }

    private fun onNavigationResult() {
        navigationResultManager.observeResult(MNP_CART_NAVIGATION_KEY)
            .onEach {
                viewModel.onNavigationResult(it)
            }.launchWithLifecycle(viewLifecycleOwner)
    }

    private fun onOrderCreationFinished() {
        // Loading is hidden before leaving, because the order creation that showed it has now
        // finished.
        onHideLoading()

        // OrderType.MNP tells document verification which kind of order it belongs to.
        val launcher = DocumentVerificationLauncher(OrderType.MNP)
        navigator.navigate(MnpCartNavigateOption.NavigationToDocumentVerificationPage(launcher))
    }

    private fun onShowLoading() = with(binding.fragmentMnpCartLoading) {
        root.isVisible = true
    }

    private fun onHideLoading() = with(binding.fragmentMnpCartLoading) {
        root.isGone = true
    }

    private fun onError(throwable: Throwable) {
        // The overlay is hidden first so that a failed request does not leave the screen blocked
        // behind it.
        onHideLoading()
        showColoredSnackBar(throwable)
    }

    private fun onOpenMnpMainPage() {
        // A new navigation option is created for each call, unlike NavigationBack, which is a
        // single object.
        navigator.navigate(MnpCartNavigateOption.NavigationToMnpMainPage())
    }

    companion object {
        /**
         * The delivery, tariff and SIM launchers and the OTP behaviour all share this key, so one
         * observer receives every result and the view model tells them apart.
         */
        private const val MNP_CART_NAVIGATION_KEY = "MNP_CART_NAVIGATION_KEY"
        /**
         * The mask fixes the +7 prefix and its punctuation and accepts ten digits in groups of 3,
         * 3, 2 and 2; only the extracted digits reach the view model.
         */
        private const val PHONE_NUMBER_MASK = "+7 ([000]) [000] [00] [00]"
        /**
         * Includes the characters that the mask itself inserts, such as brackets, spaces and plus,
         * in addition to the ten digits.
         */
        private const val AVAILABLE_DIGITS = "1234567890+-() "
    }
}
