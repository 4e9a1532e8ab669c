/*
 * Runs a payment form: it passes the payment service and optional prefilled fields from the
 * navigation arguments to a view model, then renders each ViewState the view model emits. Field
 * input from the list adapter and button taps go to the view model. It answers with states that
 * update the button, refresh single rows, or make the navigator open pick-item, confirmation, code
 * validation, result, warning or failure screens. Results from those screens come back through
 * fragment result listeners and a navigation result observer and are handed back to the view
 * model. Loading blocks touch on the whole activity, so handlers that end a request call
 * hideLoader before they navigate.
 */
package kz.zalvafen.finance.presentation.payment.regular.payment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.delay
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.observeNavigationResult
import kz.zalvafen.core.ui.extension.toPhoneFormat
import kz.zalvafen.core.ui.formatter.DecimalFormatter
import kz.zalvafen.core.ui.model.ViewState
import kz.zalvafen.core.ui.view.BaseSnackbar
import kz.zalvafen.finance.R
import kz.zalvafen.finance.databinding.FragmentMfsPaymentBinding
import kz.zalvafen.finance.domain.model.PaymentSource
import kz.zalvafen.finance.domain.model.payment.regular.MfsField
import kz.zalvafen.finance.domain.model.payment.regular.PaymentException
import kz.zalvafen.finance.domain.model.payment.regular.PickItem
import kz.zalvafen.finance.presentation.binding.base.BaseMfsFragment
import kz.zalvafen.finance.presentation.extensions.makePrimary
import kz.zalvafen.finance.presentation.extensions.makeScreenNotTouchable
import kz.zalvafen.finance.presentation.extensions.makeScreenTouchable
import kz.zalvafen.finance.presentation.extensions.setFragmentResultListener
import kz.zalvafen.finance.presentation.model.Operation
import kz.zalvafen.finance.presentation.model.PickItemUi
import kz.zalvafen.finance.presentation.navigation.payment.regular.MfsPaymentNavigation
import kz.zalvafen.finance.presentation.navigation.payment.regular.MfsPaymentNavigator
import kz.zalvafen.finance.presentation.payment.regular.confirm.ConfirmPaymentLauncher
import kz.zalvafen.finance.presentation.result.ResultLauncher
import kz.zalvafen.finance.presentation.warning.WarningLauncher
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class MfsPaymentFragment :
    BaseMfsFragment<FragmentMfsPaymentBinding>(
        FragmentMfsPaymentBinding::inflate,
        R.layout.fragment_mfs_payment,
    ) {

    /**
     * Koin's inject is lazy, so findNavController() runs only on first use of navigator, and that
     * happens after the view exists.
     */
    internal val navigator: MfsPaymentNavigator by inject {
        parametersOf(findNavController())
    }

    private val viewModel: MfsPaymentViewModel by viewModel()

    private val args: MfsPaymentFragmentArgs by navArgs()

    /**
     * The adapter lives as long as the fragment instance, and every field edit it reports is
     * forwarded unchanged to onDataInput.
     */
    private val adapter = MfsPaymentAdapter { viewModel.onDataInput(it) }

    /**
     * One formatter is shared by the balance helper text and the amount on the payment button.
     */
    private val decimalFormatter = DecimalFormatter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every view creation, so the form is rebuilt when the view is recreated from
        // the back stack; a null paymentFields stays null.
        viewModel.onLaunch(args.paymentService, args.paymentFields?.toList())
        initClickListeners()
        startObserving()
        // Both listener setups run after observation starts and are registered again for each new
        // view.
        onPickItemSelectedCallBack()
        initCallBackListener()
    }

    private fun initClickListeners() = with(binding) {
        mfsPaymentToolbar.setNavigationOnClickListener {
            navigator.navigate(MfsPaymentNavigation.Back)
        }
        mfsPaymentBtn.makePrimary()
        mfsPaymentBtn.setOnClickListener { viewModel.onPaymentBtnClick() }
    }

    private fun startObserving() {
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so handlers
        // can touch binding safely.
        viewModel.viewState.observe(viewLifecycleOwner, ::handleViewState)
    }

    private fun handleViewState(viewState: ViewState<MfsPaymentViewState>) {
        when (viewState) {
            is ViewState.Data -> handleFormState(viewState.data)
            is ViewState.Error -> handleError(viewState.error)
            is ViewState.Loading -> showLoader()
        }
    }

    private fun handleFormState(state: MfsPaymentViewState) {
        when (state) {
            is MfsPaymentViewState.OnFormLaunched -> onFormLaunched(
                state.paymentSource, state.fields, state.serviceName
            )

            is MfsPaymentViewState.PaymentBtnState -> onPaymentBtnStateChanged(state.amount, state.isEnabled)
            is MfsPaymentViewState.PaymentCalculated -> onPaymentCalculated(state.operation)
            is MfsPaymentViewState.NavigateToConfirmPaymentDialog -> onNavigateToConfirmPaymentDialog(state.launcher)
            is MfsPaymentViewState.FieldUpdated -> onFieldUpdated(state.position)
            is MfsPaymentViewState.PickItemDataReady -> onPickItemDataReady(
                state.title, state.pickItems, state.selectedItemCode,
            )

            // HideLoader is matched by equality, not by type, because it is a single object.
            MfsPaymentViewState.HideLoader -> hideLoader()

            is MfsPaymentViewState.NavigateToResultPage -> onNavigateToResultPage(state.launcher)
            is MfsPaymentViewState.ShowWarningPage -> showWarningPage(state.launcher)
            else -> Unit
        }
    }

    private fun onFormLaunched(
        paymentSource: PaymentSource,
        inputFields: List<MfsField>,
        serviceName: String
    ) {
        // The toolbar title comes from the state's serviceName, while the code validation title
        // below is built from the navigation argument.
        binding.mfsPaymentToolbar.setTitle(
            getString(R.string.mfs_payment_title, serviceName)
        )
        hideLoader()
        initFromPhoneInput(paymentSource)
        initInputFields(inputFields)
    }

    private fun initFromPhoneInput(paymentSource: PaymentSource) {
        binding.mfsPaymentFromPhoneInput.apply {
            setLabel(getString(R.string.mfs_payment_from_text))
            setText(paymentSource.fromPhone.toPhoneFormat(), false)
            // The balance is turned into a string first because the formatter works on text.
            val formattedBalance = decimalFormatter.formatText(paymentSource.balance.toString())
            setHelperText(getString(R.string.mfs_phone_balance, formattedBalance))
        }
    }

    private fun initInputFields(inputFields: List<MfsField>) {
        // The list is submitted before the adapter is attached, and the adapter is attached again
        // on each form launch.
        adapter.submitList(inputFields)
        binding.mfsPaymentInputFields.adapter = adapter
    }

    private fun onPaymentBtnStateChanged(amount: String?, isEnabled: Boolean) = with(binding) {
        mfsPaymentBtn.isEnabled = isEnabled
        // A null amount shows the default label; any other amount goes through the formatter and
        // is inserted into the amount label.
        mfsPaymentBtn.text = if (amount == null) {
            getString(R.string.mfs_payment_default_payment_btn)
        } else {
            getString(R.string.mfs_payment_btn, decimalFormatter.formatText(amount))
        }
    }

    private fun onPaymentCalculated(operation: Operation) {
        hideLoader()
        val title = getString(R.string.mfs_payment_title, args.paymentService.title)
        navigator.navigate(MfsPaymentNavigation.ToCodeValidationPage(title, operation))
    }

    private fun onFieldUpdated(position: Int) {
        // The payload lets the adapter's partial bind tell a text refresh apart from an error
        // refresh.
        adapter.notifyItemChanged(position, MfsPaymentPayload.FIELD_TEXT_UPDATED)
    }

    private fun onPickItemDataReady(
        title: String,
        pickItems: List<PickItem>,
        code: String?
    ) {
        // code is the currently selected item code and is null when nothing has been chosen yet.
        navigator.navigate(MfsPaymentNavigation.ToPickItemDialog(title, pickItems, code))
    }

    private fun onPickItemSelectedCallBack() {
        // The request and bundle keys must match the ones the pick-item dialog uses, or the result
        // never arrives here.
        setFragmentResultListener("PICK_ITEM_DIALOG_FRAGMENT_REQUEST_KEY") { _, bundle ->
            val pickItem = bundle.getParcelable<PickItemUi>("PICK_ITEM_DIALOG_FRAGMENT_BUNDLE_KEY")!!
            // The UI parcel is mapped back to a domain PickItem; a bundle without the item throws
            // at the !! above.
            viewModel.onPickItemSelected(PickItem(pickItem.code, pickItem.title))
        }
    }

    private fun initCallBackListener() {
        // Only the confirm-button result is acted on; any other navigation result is ignored.
        observeNavigationResult { result ->
            when (result) {
                "ON_CONFIRM_BTN_CLICKED" -> viewModel.onConfirmPaymentBtnClicked()
                else -> Unit
            }
        }
        // When the warning sheet sends its result, the screen waits 300 and then navigates back,
        // from a coroutine started in the view lifecycle scope.
        setFragmentResultListener("WarningBottomSheetFragment") { _ ->
            viewLifecycleOwner.lifecycleScope.launchSafe {
                delay(300)
                navigator.navigate(MfsPaymentNavigation.Back)
            }
        }
    }

    private fun onNavigateToConfirmPaymentDialog(launcher: ConfirmPaymentLauncher) {
        hideLoader()
        navigator.navigate(MfsPaymentNavigation.ToConfirmPaymentDialog(launcher))
    }

    private fun onNavigateToResultPage(launcher: ResultLauncher) {
        hideLoader()
        navigator.navigate(MfsPaymentNavigation.ToResultPage(launcher))
    }

    private fun handleError(error: Throwable) {
        // The loader is hidden first, so every error, including ignored types, gives touch control
        // back to the user.
        hideLoader()
        when (error) {
            is PaymentException.InputFieldsException -> {
                // The index in the exception's field list is used as the adapter position, so both
                // lists must share one order.
                error.inputFields.forEachIndexed { index, field ->
                    if (field.isInvalid) {
                        adapter.notifyItemChanged(index, MfsPaymentPayload.INPUT_FIELD_ERROR)
                    }
                }
            }

            is PaymentException.DefaultPaymentException -> {
                // A null message shows an empty snackbar, which is anchored to the payment button
                // so it appears above it.
                val snackbar = BaseSnackbar(requireView(), error.message.orEmpty(), 3000)
                snackbar.addAnchorView(binding.mfsPaymentBtn)
                snackbar.show()
            }

            is PaymentException.ServiceException -> navigator.navigate(MfsPaymentNavigation.ToFailurePage)
            else -> Unit
        }
    }

    private fun showWarningPage(launcher: WarningLauncher) {
        navigator.navigate(MfsPaymentNavigation.ToWarningPage(launcher))
    }

    private fun showLoader() {
        // The block covers the whole activity, so every path out of loading must reach hideLoader
        // or the screen stays untouchable.
        requireActivity().makeScreenNotTouchable()
        binding.mfsPaymentProgressBar.visibility = View.VISIBLE
    }

    private fun hideLoader() {
        requireActivity().makeScreenTouchable()
        binding.mfsPaymentProgressBar.visibility = View.GONE
    }

}
