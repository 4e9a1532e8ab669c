/*
 * Loads the tariffs the current subscriber can switch to and turns taps on them into dialogs,
 * navigation or a tariff change. onGetAvailableTariffsData fills the list LiveData and caches the
 * feature list and promotion flag. doAction and checkDeepLink later pack these cached values into
 * navigation bundles, so they carry real data only after a load has completed. A successful tariff
 * change turns the shimmer back on and reloads the list. Every load that returns a deep-link
 * action then checks whether the stored deep link should open the tariff constructor.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.otherTariffsList

import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.amplitude.android.Amplitude
import com.google.gson.Gson
import kz.talrevia.core.common.analytics.OtherTariffsListPageAnalytics
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.common.StubDataHolder
import kz.evtedor.talrevia.common.firebase.analytics.sendConnectTariffEvent
import kz.evtedor.talrevia.ui.authorized.data.models.ActionsDTO
import kz.evtedor.talrevia.ui.authorized.data.models.availableTariffs.ChangeTariffRequestDTO
import kz.evtedor.talrevia.ui.authorized.data.models.availableTariffs.TariffFeatureDTO
import kz.evtedor.talrevia.ui.authorized.data.models.availableTariffs.TariffPersonalActionDataDTO
import kz.evtedor.talrevia.ui.authorized.domain.ChangeTariffUseCase
import kz.evtedor.talrevia.ui.authorized.domain.DeleteRecipientUseCase
import kz.evtedor.talrevia.ui.authorized.domain.GetAvailableTariffUseCase
import kz.evtedor.talrevia.ui.authorized.domain.GetCurrentTariffIdUseCase
import kz.evtedor.talrevia.ui.authorized.domain.GetDeepLinkUseCase
import kz.evtedor.talrevia.ui.authorized.domain.GetDonorPageUseCase
import kz.evtedor.talrevia.ui.authorized.domain.GetPhoneNumberUseCase
import kz.evtedor.talrevia.ui.authorized.domain.SetDeepLinkUseCase
import kz.evtedor.talrevia.ui.authorized.presentation.base.BaseWithStubDataViewModel
import kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.model.ConnectedTariff
import kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.model.DonorSharingRecipients
import kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.model.TariffConfirmDialog
import kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.model.UIConfirmDialogData
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.extension.launchSafe
import timber.log.Timber

class OtherTariffsListViewModel(
    private val getDonorPageUseCase: GetDonorPageUseCase,
    private val deleteRecipientUseCase: DeleteRecipientUseCase,
    private val getPhoneNumberUseCase: GetPhoneNumberUseCase,
    private val getAvailableTariffUseCase: GetAvailableTariffUseCase,
    private val changeTariffUseCase: ChangeTariffUseCase,
    private val getCurrentTariffIdUseCase: GetCurrentTariffIdUseCase,
    private val amplitude: Amplitude,
    private val otherTariffsListPageAnalytics: OtherTariffsListPageAnalytics,
    private val getDeepLinkUseCase: GetDeepLinkUseCase,
    private val setDeepLinkUseCase: SetDeepLinkUseCase,
    stubDataHolder: StubDataHolder,
) : BaseWithStubDataViewModel(stubDataHolder) {

    /**
     * Holds the promotion flag from the last load; it stays false until the first result arrives
     * and is then forwarded as ARG_PERSONAL_PROMOTION_TEXT.
     */
    private var isShowPromotionText: Boolean = false

    /**
     * Elements are typed Any, so whatever observes this must check each item's type itself.
     */
    private val _availableTariffsList = MutableLiveData<List<Any>>()
    val availableTariffsList: LiveData<List<Any>>
        get() = _availableTariffsList

    private val _showProgressDialog = MutableLiveData<Boolean>()
    val showProgressDialog: LiveData<Boolean>
        get() = _showProgressDialog

    /**
     * Has no value until the first load or tariff change; it is set to false when data arrives and
     * to true just before a reload.
     */
    private val _showShimmerData = MutableLiveData<Boolean>()
    val showShimmerData: LiveData<Boolean>
        get() = _showShimmerData

    /**
     * doAction overwrites this with an empty recipient list and null tariff and action after every
     * call, whatever the action type was.
     */
    private val _donorSharingRecipientList = MutableLiveData<DonorSharingRecipients?>()
    val donorSharingRecipientList: LiveData<DonorSharingRecipients?>
        get() = _donorSharingRecipientList

    /**
     * Cleared by writing an unconfirmed dialog with no tariff rather than null, so observers must
     * check isConfirmed.
     */
    private val _showConnectTariffBottomSheetDialogState =
        MutableLiveData<TariffConfirmDialog?>()
    val showConnectTariffBottomSheetDialogState: LiveData<TariffConfirmDialog?>
        get() = _showConnectTariffBottomSheetDialogState

    /**
     * Only set when the change response has a non-null message.
     */
    private val _connectedTariffSuccess = MutableLiveData<ConnectedTariff?>()
    val connectedTariffSuccess: LiveData<ConnectedTariff?>
        get() = _connectedTariffSuccess

    /**
     * Replaced by each load, and this same list object is what goes into the navigation bundles.
     */
    private val featuresList = mutableListOf<TariffFeatureDTO>()

    /**
     * Destructures the five result components positionally, so their order must match the result
     * type's component order.
     */
    fun onGetAvailableTariffsData() {
        val phone = getPhoneNumberUseCase.execute()
        getAvailableTariffUseCase.execute(phone) { (tariffItems, features, showPromotionText, deepLinkAction, tariffId) ->
            featuresList.clear()
            featuresList.addAll(features)
            isShowPromotionText = showPromotionText
            _availableTariffsList.value = tariffItems
            _showShimmerData.value = false
            // Runs after the cached fields are updated because checkDeepLink reads featuresList
            // and isShowPromotionText.
            deepLinkAction?.let {
                checkDeepLink(it, tariffId)
            }
        }
    }

    /**
     * Dispatches on action.type. The four known types all report the same connect-click analytics
     * event, using an empty string when the tariff id is null. Unknown types do nothing except the
     * recipient reset at the end.
     */
    fun doAction(action: ActionsDTO, tariff: ChangeTariffRequestDTO, params: String? = null) {
        when (action.type) {
            "connectTariff" -> {
                onAmplitudeEvent(
                    "OtherTarifs_Connect_Click",
                    mapOf(Pair("tarif_id", tariff.tariffId.orEmpty()))
                )
                // Reports the move from the current tariff id to the selected one.
                sendConnectTariffEvent(getCurrentTariffIdUseCase.execute(), tariff.tariffId.orEmpty())
                _showConnectTariffBottomSheetDialogState.value =
                    TariffConfirmDialog(
                        isConfirmed = true,
                        selectedTariff = tariff,
                        confirmDialogData = try {
                            val gson = Gson()
                            gson.fromJson(gson.toJson(action.data), UIConfirmDialogData::class.java)
                        } catch (e: Exception) {
                            throw Exception(e)
                        }
                    )
            }
            "constructPersonalTariff" -> {
                onAmplitudeEvent(
                    "OtherTarifs_Connect_Click",
                    mapOf(Pair("tarif_id", tariff.tariffId.orEmpty()))
                )
                val tariffActionDataDTO = try {
                    val gson = Gson()
                    gson.fromJson(gson.toJson(action.data), TariffPersonalActionDataDTO::class.java)
                } catch (e: Exception) {
                    throw Exception(e)
                }
                // Overwrites any tariffId carried in the action data with the selected tariff's
                // id.
                tariffActionDataDTO.tariffId = tariff.tariffId.orEmpty()
                val bundle = bundleOf(
                    "ARG_PERCONAL_ACTION_DATA" to tariffActionDataDTO,
                    "ARG_PERCONAL_FEATURES_DATA" to featuresList,
                    "ARG_PERSONAL_PROMOTION_TEXT" to isShowPromotionText,
                    "ARG_EXTRA_PERSONAL_TARIFF_PARAMS" to params,
                )
                redirectToFragment(
                    R.id.action_otherTariffsListFragment_to_personalTariffFragment,
                    bundle
                )
            }
            "constructPersonalTariffV2" -> {
                onAmplitudeEvent(
                    "OtherTarifs_Connect_Click",
                    mapOf(Pair("tarif_id", tariff.tariffId.orEmpty()))
                )
                val tariffActionDataDTO = try {
                    val gson = Gson()
                    gson.fromJson(gson.toJson(action.data), TariffPersonalActionDataDTO::class.java)
                } catch (e: Exception) {
                    throw Exception(e)
                }
                tariffActionDataDTO.tariffId = tariff.tariffId.orEmpty()
                val bundle = bundleOf(
                    "ARG_PERCONAL_ACTION_DATA" to tariffActionDataDTO,
                    "ARG_PERCONAL_FEATURES_DATA" to featuresList,
                    "ARG_PERSONAL_PROMOTION_TEXT" to isShowPromotionText,
                    "ARG_EXTRA_PERSONAL_TARIFF_PARAMS" to params,
                )
                redirectToFragment(
                    R.id.action_otherTariffsListFragment_to_newPersonalTariffFragment,
                    bundle
                )
            }
            "showPresets" ->
            {
                onAmplitudeEvent(
                    "OtherTarifs_Connect_Click",
                    mapOf(Pair("tarif_id", tariff.tariffId.orEmpty()))
                )
                // Passes the whole selected tariff object under the billing-id key and opens the
                // same destination as constructPersonalTariff.
                val bundle = bundleOf(
                    "ARG_EXTRA_TARIFF_BILLING_ID" to tariff
                )
                redirectToFragment(
                    R.id.action_otherTariffsListFragment_to_personalTariffFragment,
                    bundle
                )
            }
            else -> {}
        }
        // Runs after every branch, including the else branch.
        _donorSharingRecipientList.value = DonorSharingRecipients(emptyList(), null, null)
    }

    /**
     * A null selectedTariff sends a pair of empty strings. On success it tracks the rate event,
     * publishes the message if there is one and reloads the list under shimmer. A null error is
     * shown as an empty string.
     */
    fun onChangeToTariff(selectedTariff: ChangeTariffRequestDTO?) {
        launch(
            { changeTariffUseCase.execute(Pair(selectedTariff?.tariffId.orEmpty(), selectedTariff?.presetId.orEmpty())) },
            { data ->
                amplitude.track(
                    "AllRate_DialogOK_Click",
                    mapOf(
                        Pair("VERSION", "1"),
                        Pair("rate", selectedTariff?.tariffId)
                    )
                )
                // Without a message no success notice is published, but the reload below still
                // happens.
                data?.message?.let { message -> _connectedTariffSuccess.value = ConnectedTariff(true, message) }
                _showShimmerData.value = true
                onGetAvailableTariffsData()
            },
            { error ->
                showError(error.orEmpty())
            }
        )
    }

    /**
     * The progress dialog is hidden in the callback whatever the result. A null result is only
     * logged, so the recipient list keeps its previous value.
     */
    fun onGetDonorSharingRecipientList(action: ActionsDTO, tariff: ChangeTariffRequestDTO) {
        _showProgressDialog.value = true
        val phone = getPhoneNumberUseCase.execute()
        getDonorPageUseCase.execute(phone) { data ->
            _showProgressDialog.value = false
            if (data != null) {
                _donorSharingRecipientList.value =
                    DonorSharingRecipients(data.recipients.orEmpty(), tariff, action)
            } else {
                Timber.tag("TALREVIA_TIMBER_TAG")
                    .e("${this::class.simpleName}: null in getDonorPageUseCase result")
            }
        }
    }

    /**
     * Removes recipientPhone from the current subscriber's sharing list, then reopens the confirm
     * dialog with the action attached. A null error is ignored, unlike in onChangeToTariff.
     */
    fun onDeleteRecipientPhone(
        recipientPhone: String,
        selectedTariff: ChangeTariffRequestDTO,
        selectedAction: ActionsDTO
    ) {
        val phone = getPhoneNumberUseCase.execute()
        launch(
            { deleteRecipientUseCase.execute(Pair(phone, recipientPhone)) },
            {
                _showConnectTariffBottomSheetDialogState.value =
                    TariffConfirmDialog(
                        isConfirmed = true,
                        selectedTariff = selectedTariff,
                        selectedAction = selectedAction,
                        confirmDialogData = try {
                            val gson = Gson()
                            // Same round-trip conversion as in doAction; a failure here is thrown
                            // from inside the success callback.
                            gson.fromJson(gson.toJson(selectedAction.data), UIConfirmDialogData::class.java)
                        } catch (e: Exception) {
                            throw Exception(e)
                        }
                    )
            },
            { error ->
                error?.let {
                    showError(it)
                }
            }
        )
    }

    fun onClearConnectTariffBottomSheetDialogState() {
        _showConnectTariffBottomSheetDialogState.value =
            TariffConfirmDialog(
                isConfirmed = false,
                selectedTariff = null
            )
    }

    /**
     * Returns the id straight from the use case, with no LiveData involved.
     */
    fun onGetCurrentTariff() = getCurrentTariffIdUseCase.execute()

    /**
     * Forwards only the two listed event names to the page analytics and silently drops any other
     * event; the amplitude client is not used here.
     */
    fun onAmplitudeEvent(event: String, params: Map<String, String>? = null) {
        when (event) {
            "OtherTarifs_More_Click" -> { otherTariffsListPageAnalytics.onOtherTarifsMoreClick(params) }
            "OtherTarifs_Connect_Click" -> { otherTariffsListPageAnalytics.onOtherTarifsConnectClick(params) }
        }
    }

    /**
     * Opens the constructor only when the stored deep link equals "showConstructor". The link is
     * read again for the bundle before it is cleared, so the params argument receives that same
     * stored value. The tariff id comes from the load result, not from the action data.
     */
    private fun checkDeepLink(action: ActionsDTO, tariffId: String) {
        viewModelScope.launchSafe {
            if (getDeepLinkUseCase.execute() == "showConstructor") {
                val tariffActionDataDTO = try {
                    val gson = Gson()
                    gson.fromJson(gson.toJson(action.data), TariffPersonalActionDataDTO::class.java)
                } catch (e: Exception) {
                    throw Exception(e)
                }
                tariffActionDataDTO.tariffId = tariffId
                val bundle = bundleOf(
                    "ARG_PERCONAL_ACTION_DATA" to tariffActionDataDTO,
                    "ARG_PERCONAL_FEATURES_DATA" to featuresList,
                    "ARG_PERSONAL_PROMOTION_TEXT" to isShowPromotionText,
                    "ARG_EXTRA_PERSONAL_TARIFF_PARAMS" to getDeepLinkUseCase.execute(),
                )
                // Consume the deep link so it is handled only once
                setDeepLinkUseCase.execute(String.empty)
                redirectToFragment(
                    R.id.action_otherTariffsListFragment_to_newPersonalTariffFragment,
                    bundle
                )
            }
        }
    }
}
