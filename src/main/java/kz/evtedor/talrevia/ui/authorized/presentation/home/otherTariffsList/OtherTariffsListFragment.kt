/*
 * Shows a list of alternative tariffs in a RecyclerView with three item types: smartphone, router
 * and call, each drawn by its own binder. Button clicks go to the view model, to a web-view detail
 * page, or into the donor-sharing recipient flow. The view model's LiveData drives the screen:
 * each new tariff list refills the adapter and then re-runs deep-link scrolling, while recipient
 * lists, confirmation-dialog state and connect results arrive through their own observers. Status,
 * error and success-message observers are attached in onCreate, and the rest are attached per view
 * in onViewCreated before the data load is requested.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.otherTariffsList

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.belrevo.core_application.presentation.ui.fragments.CoreBottomSheetFragment
import com.belrevo.core_application.utils.extensions.show
import com.belrevo.core_application.utils.wrappers.EventObserver
import com.belrevo.multiAdapter.MultiTypeAdapter
import kz.talrevia.core.ui.view.bottomSheetDialog.BottomSheetDialogState
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.common.dialogs.BottomSheetDialogFactory
import kz.evtedor.talrevia.databinding.FragmentOtherTariffsListBinding
import kz.evtedor.talrevia.ui.authorized.data.models.ActionsDTO
import kz.evtedor.talrevia.ui.authorized.data.models.availableTariffs.ChangeTariffRequestDTO
import kz.evtedor.talrevia.ui.authorized.data.models.availableTariffs.TariffCallTypeDataDTO
import kz.evtedor.talrevia.ui.authorized.data.models.availableTariffs.TariffRouterTypeDataDTO
import kz.evtedor.talrevia.ui.authorized.data.models.availableTariffs.TariffSmartPhoneTypeDataDTO
import kz.evtedor.talrevia.ui.authorized.domain.models.SharedRecipientData
import kz.evtedor.talrevia.ui.authorized.presentation.AuthorizedActivity
import kz.evtedor.talrevia.ui.authorized.presentation.base.BaseFragment
import kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.model.DonorSharingRecipients
import kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.model.TariffConfirmDialog
import kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.model.WebViewDataModel
import kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.navigation.OtherTariffsPageNavigateOption
import kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.navigation.OtherTariffsPageNavigator
import kz.evtedor.talrevia.ui.authorized.presentation.home.otherTariffsList.dialogs.DonorSharingRecipientPhonesListRoundBottomDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class OtherTariffsListFragment :
    BaseFragment<FragmentOtherTariffsListBinding>(FragmentOtherTariffsListBinding::inflate) {

    /**
     * Lazily injected with this fragment's NavController as a parameter, so findNavController runs
     * on first use and needs the fragment to sit in a navigation host.
     */
    private val navigator: OtherTariffsPageNavigator by inject { parametersOf(findNavController()) }
    private val viewModel: OtherTariffsListViewModel by viewModel()
    private val bottomSheetDialogFactory: BottomSheetDialogFactory by inject()
    /**
     * Holds the most recently created recipient-list dialog; it is assigned just before being
     * shown.
     */
    private var bottomSheetFragment: CoreBottomSheetFragment? = null

    companion object {
        /**
         * Compared as a string against tariffId in click and recipient handling, but converted
         * with toInt for the billing_id comparison in deep-link scrolling.
         */
        private const val ALL_IN_ONE_TARIFF_ID = "604"
        /**
         * Selecting the all-in-one tariff opens the recipient-deletion dialog only when the
         * recipient list has exactly this many entries.
         */
        private const val MAX_SIZE_RECIPIENTS_IN_TARIFF_ALL_IN_ONE_PLUS=3

    }

    /**
     * Created once per fragment, so it outlives each view; onDestroyView detaches it from the
     * RecyclerView.
     */
    private val adapter = MultiTypeAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These observers use the fragment, not the view, as lifecycle owner, so they stay active
        // between onDestroyView and the next onViewCreated.
        viewModel.statusLiveData.observe(this, statusObserver)
        viewModel.errorLiveData.observe(this, errorMessageObserver)
        viewModel.successMessageLiveData.observe(this, successMessageObserver)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners and adapter are set up before the observers, so the first list emission finds
        // the adapter attached; the load request comes last.
        with(viewBinding) {
            setupListeners()
            setAdapter()
            setObserves()
            viewModel.onGetAvailableTariffsData()
        }
    }

    override fun onDestroyView() {
        // Clears the RecyclerView's reference to the fragment-scoped adapter before the view is
        // released.
        viewBinding.availableTariffsRv.adapter = null
        super.onDestroyView()
    }

    /**
     * Runs after every tariff-list update; only the ON_SHARING value of ARG_DEEPLINKS leads to any
     * action, and other values or missing arguments do nothing.
     */
    private fun FragmentOtherTariffsListBinding.checkDeepLink(arguments: Bundle?) {
        arguments?.let { bundle ->
            val deeplinks: AuthorizedActivity.DEEPLINKS? =
                bundle.getSerializable("ARG_DEEPLINKS") as? AuthorizedActivity.DEEPLINKS
            deeplinks?.let { state ->
                when (state) {
                    AuthorizedActivity.DEEPLINKS.ON_SHARING -> {
                        // Scroll to the "all in one" router tariff, or -1 when it is absent
                        var index = -1
                        // Linear scan that stops at the first router item whose billing_id equals
                        // 604 once converted to Int; smartphone and call items never match.
                        for ((idx, item) in adapter.items.withIndex()) {
                            val isFind =
                                item is TariffRouterTypeDataDTO && item.billing_id?.toInt() == ALL_IN_ONE_TARIFF_ID.toInt()
                            if (isFind) {
                                index = idx
                                break
                            }
                        }
                        availableTariffsRv.scrollToPosition(index)
                    }

                    else -> {}
                }
            }
        }
    }

    private fun FragmentOtherTariffsListBinding.setupListeners() {
        // Bound to viewLifecycleOwner, so the callback is removed with the view; while active it
        // replaces the default back behaviour with the navigator's back option.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            navigator.navigate(OtherTariffsPageNavigateOption.NavigationBackToPreviousPage)
        }
        // leftIcon is nullable, so the back click is wired only when the header provides that
        // icon.
        headerView.leftIcon?.setOnClickListener { navigator.navigate(OtherTariffsPageNavigateOption.NavigationBackToPreviousPage) }
    }

    private fun FragmentOtherTariffsListBinding.setAdapter() {
        adapter.apply {
            // Smartphone items have no special cases: every button click goes straight to
            // doAction.
            register(
                TariffSmartPhoneTypeDataDTO::class.java,
                OtherTariffsSmartphoneViewBinder(buttonClicked = { action, data ->
                    viewModel.doAction(action, data)
                })
            )
            register(
                TariffRouterTypeDataDTO::class.java,
                OtherTariffRouterTypeViewBinder(buttonClicked = { action, data, buttonText ->
                    val currentTariff = viewModel.onGetCurrentTariff()

                    if (data.tariffId == ALL_IN_ONE_TARIFF_ID
                        && currentTariff == getString(R.string.tariff_current_name)
                        && buttonText == getString(R.string.tariff_btn_connect)
                    ) {
                        // The result comes back through donorSharingRecipientList and is handled
                        // in handleRecipientList, not here.
                        viewModel.onGetDonorSharingRecipientList(
                            action,
                            data
                        )
                    } else {
                        if (action.type == "showTariffConditions") {
                            viewModel.onAmplitudeEvent(
                                "OtherTarifs_More_Click",
                                mapOf("tarif_id" to (data.tariffId ?: ""))
                            )
                            // Converts the untyped action payload into a WebViewDataModel via a JSON round trip
                            val webViewData: WebViewDataModel = try {
                                val gson = Gson()
                                gson.fromJson(gson.toJson(action.data), WebViewDataModel::class.java)
                            } catch (e: Exception) {
                                // A conversion failure is rethrown, wrapped, out of the click
                                // callback.
                                throw Exception(e)
                            }
                            // Only url and title from the parsed payload are carried into the
                            // navigation argument.
                            navigator.navigate(
                                OtherTariffsPageNavigateOption.NavigationToWebViewDetailPage(
                                    WebViewDataModel(webViewData.url, webViewData.title)
                                )
                            )
                        } else {
                            viewModel.doAction(action, data)
                        }
                    }
                })
            )
            // Call items use the same conditions-page or doAction split as router items, without
            // the all-in-one sharing check.
            register(
                TariffCallTypeDataDTO::class.java,
                OtherTariffCallTypeViewBinder(buttonClicked = { action, data ->
                    if (action.type == "showTariffConditions") {
                        viewModel.onAmplitudeEvent(
                            "OtherTarifs_More_Click",
                            mapOf("tarif_id" to (data.tariffId ?: ""))
                        )
                        // Converts the untyped action payload into a WebViewDataModel via a JSON round trip
                        val webViewData: WebViewDataModel = try {
                            val gson = Gson()
                            gson.fromJson(gson.toJson(action.data), WebViewDataModel::class.java)
                        } catch (e: Exception) {
                            throw Exception(e)
                        }
                        navigator.navigate(
                            OtherTariffsPageNavigateOption.NavigationToWebViewDetailPage(
                                WebViewDataModel(webViewData.url, webViewData.title)
                            )
                        )
                    } else {
                        viewModel.doAction(action, data)
                    }
                })
            )
        }
        // Attached only after all three item types are registered.
        availableTariffsRv.adapter = adapter
    }


    private fun setObserves() {
        viewModel.apply {
            // Every emission replaces all items and then re-checks the deep link, so the
            // ON_SHARING scroll repeats on each list update while the arguments still carry it.
            availableTariffsList.observe(viewLifecycleOwner) {
                setItemsToRv(it)
                viewBinding.checkDeepLink(arguments)
            }
            redirectEventFragment.observe(viewLifecycleOwner, EventObserver {
                // The event carries a pair: first is the navigation destination, second its
                // arguments.
                findNavController().navigate(it.first, it.second)
            })

            showProgressDialog.observe(viewLifecycleOwner, { isVisible ->
                if (isVisible) showLoader() else hideLoader()
            })
            // Shimmer and list are shown inversely, so exactly one of them is visible.
            showShimmerData.observe(viewLifecycleOwner) { showShimmer(it) }

            // Null emissions are ignored, so clearing the value in the view model shows nothing.
            donorSharingRecipientList.observe(viewLifecycleOwner) { it?.let { handleRecipientList(it) } }

            showConnectTariffBottomSheetDialogState.observe(viewLifecycleOwner) {
                it?.let { showConnectTariffConfirmDialog(it) }
            }

            // Only an emission with isSuccess true acts; a null message becomes an empty string.
            connectedTariffSuccess.observe(viewLifecycleOwner) { item ->
                if (item?.isSuccess == true) {
                    successMessageWithOnDismissedCallback(item.message.orEmpty()) {
                     // successMessageLiveData is observed with the fragment as owner, so this
                     // message is still delivered after the navigation below.
                     viewModel.showSuccessMessage(item.message.orEmpty())
                        navigator.navigate(OtherTariffsPageNavigateOption.NavigationBackToPreviousPage)
                    }

                }
            }

        }
    }

    private fun setItemsToRv(data: List<Any>) {
        adapter.apply {
            setItems(data)
            // Redraws every row; there is no diffing between old and new lists.
            notifyDataSetChanged()
        }
    }

    private fun showShimmer(isVisible: Boolean) {
        viewBinding.apply {
            shimmerView.isVisible = isVisible
            availableTariffsRv.isVisible = !isVisible
        }
    }

    /**
     * Returns without action when the selected action or its type is null. The dialog opens only
     * for a non-showMyTariff action on the all-in-one tariff with exactly 3 recipients. For
     * example, 2 recipients, or any showMyTariff action, go straight to doAction with the selected
     * tariff, if one is present.
     */
    private fun handleRecipientList(value: DonorSharingRecipients) {
        val selectedAction = value.selectedAction
        selectedAction?.type?.let { type ->
            if (type != "showMyTariff") {
                val selectedTariff = value.selectedTariff
                val availableRecipients = value.recipients
                if (selectedTariff?.tariffId == ALL_IN_ONE_TARIFF_ID
                    && availableRecipients.size == MAX_SIZE_RECIPIENTS_IN_TARIFF_ALL_IN_ONE_PLUS
                ) {
                    showDonorRecipientListDialog(
                        availableRecipients, selectedTariff, selectedAction
                    )
                    return
                }
            }
            value.selectedTariff?.let { tariff ->
                viewModel.doAction(selectedAction, tariff)
            }
        }
    }

    /**
     * Null recipients are filtered out before the dialog is built, so it can list fewer entries
     * than the list it was given.
     */
    private fun showDonorRecipientListDialog(
        list: List<SharedRecipientData?>,
        selectedTariff: ChangeTariffRequestDTO,
        selectedAction: ActionsDTO
    ) {
        val bottomSheet =
            DonorSharingRecipientPhonesListRoundBottomDialog.newInstance(list.filterNotNull(), object :
                DonorSharingRecipientPhonesListRoundBottomDialog.DeletePhoneButtonCallback {
                override fun deletePhoneButtonListener(checkedRadioButtonText: String) {
                    // A blank text means no phone was chosen, so the dialog state is cleared
                    // instead of deleting a recipient.
                    if (checkedRadioButtonText.isNotBlank()) {
                        viewModel.onDeleteRecipientPhone(
                            checkedRadioButtonText,
                            selectedTariff,
                            selectedAction
                        )
                    } else viewModel.onClearConnectTariffBottomSheetDialogState()
                }


            })
        bottomSheetFragment = bottomSheet
        bottomSheetFragment?.show(childFragmentManager)
    }


    /**
     * Shows the dialog only for states with isConfirmed true. Confirming switches to
     * data.selectedTariff, and dismissing clears the state that
     * showConnectTariffBottomSheetDialogState emits.
     */
    private fun showConnectTariffConfirmDialog(data: TariffConfirmDialog) {
        data.takeIf { it.isConfirmed }?.let {
            bottomSheetDialogFactory.createBottomSheetDialog(
                requireContext(),
                BottomSheetDialogState.CONFIRMATION_OTHER_TARIFF,
                it,
                onPositiveCallback = { viewModel.onChangeToTariff(data.selectedTariff) },
                onDismissCallback = {
                    viewModel.onClearConnectTariffBottomSheetDialogState()
                }
            ).show()
        }
    }

}
