/*
 * Maps action strings to navigation requests published through showActivity. Each request carries
 * either an activity's canonical class name or the string "showRoaming", together with an optional
 * map of Parcelable extras. Which request is built can depend on stubDataHolder, and screen titles
 * come from resourceManager when one is given. Strings that match no branch publish nothing.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.base

import android.os.Parcelable
import androidx.lifecycle.LiveData
import com.belrevo.core_application.data.models.ParcelableString
import com.belrevo.core_application.presentation.viewModel.CoreLaunchViewModel
import com.belrevo.core_application.utils.event.SingleLiveEvent
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.common.StubDataHolder
import kz.evtedor.talrevia.ui.authorized.data.models.eshop.EshopWebViewData
import kz.evtedor.talrevia.ui.authorized.presentation.home.dailyPacket.DailyPacketActivity
import kz.evtedor.talrevia.ui.authorized.presentation.home.eshop.webview.EshopWebViewActivity
import kz.evtedor.talrevia.ui.authorized.presentation.home.model.ActionData
import kz.evtedor.talrevia.ui.authorized.presentation.home.model.ExtraTariffs
import kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.MyTariffActivity
import kz.evtedor.talrevia.ui.authorized.presentation.home.refillBalance.BalanceRefillActivity
import kz.evtedor.talrevia.ui.authorized.presentation.more.models.MoreTabDetailTypeARG
import kz.evtedor.talrevia.ui.authorized.presentation.more.moreOptions.MoreActivity
import kz.evtedor.talrevia.ui.authorized.presentation.services.model.CategoryDetailARG
import kz.evtedor.talrevia.ui.authorized.presentation.services.serviceDetail.ServiceDetailActivity
import kz.zalvafen.core.domain.resource.ResourceManager

open class BaseWithStubDataViewModel(
    open val stubDataHolder: StubDataHolder?,
    private val resourceManager: ResourceManager? = null
): CoreLaunchViewModel() {

    /**
     * The mutable source is kept private; observers get only the read-only LiveData below.
     */
    private val _showActivity = SingleLiveEvent<ActionData<Parcelable>>()
    val showActivity: LiveData<ActionData<Parcelable>> get() = _showActivity

    /**
     * Example: "replenish" and "replenishBalance" both post the balance refill screen with no
     * extras.
     */
    fun doAction(action: String) {
        when(action){
            "replenish", "replenishBalance" -> { _showActivity.postValue(ActionData(BalanceRefillActivity::class.java.canonicalName, null)) }
            "showMyTariff" -> {
                stubDataHolder?.let {
                    // When the holder reports roaming, the roaming request is posted and return
                    // leaves doAction, so the tariff screen is skipped; a null holder goes
                    // straight to the tariff screen.
                    if (it.isRoaming) {
                        _showActivity.postValue(ActionData("showRoaming", null))
                        return
                    }
                }
                _showActivity.postValue(ActionData(MyTariffActivity::class.java.canonicalName, null))
            }
            "showPromotedService" -> {
                // Without a resourceManager, the category title is an empty string.
                val extra = hashMapOf<String, Parcelable>("ARG_SERVICE_CATEGORY_DATA" to CategoryDetailARG("roaming", resourceManager?.getString(R.string.roaming) ?: "", null))
                // setValue delivers at once and must be called on the main thread, unlike the
                // postValue branches, which may be called from any thread.
                _showActivity.setValue(ActionData(ServiceDetailActivity::class.java.canonicalName, extra))
            }
            "showOffices" -> { _showActivity.postValue(ActionData(MoreActivity::class.java.canonicalName, hashMapOf("ARG_MORE_TAB_TYPE" to MoreTabDetailTypeARG("MORE_TAB_OFFICES")))) }
            "openUrl" -> { _showActivity.postValue(ActionData(EshopWebViewActivity::class.java.canonicalName, hashMapOf("EXTRA_DATA" to EshopWebViewData("openUrl")))) }
            "showTariffs" -> { _showActivity.postValue(ActionData(MyTariffActivity::class.java.canonicalName, hashMapOf("ARG_EXTRA_IS_TARIFFS_OPEN" to ExtraTariffs(true)))) }
            "showTariffExtraConditions" -> {
                // This action navigates through redirectToFragment with a navigation action id
                // instead of posting to showActivity.
                redirectToFragment(R.id.action_myTariffFragment_to_tariffAdditionalFragment)
            }
            "showVirtualNumber" -> {
                // Virtual number and daily package open the same activity, told apart only by the
                // ARG_SERVICE_TYPE value.
                val extra = hashMapOf<String, Parcelable>("ARG_SERVICE_TYPE" to ParcelableString("virtualNumber"))
                _showActivity.setValue(ActionData(DailyPacketActivity::class.java.canonicalName, extra))
            }
            "showDailyPackage" -> {
                val extra = hashMapOf<String, Parcelable>("ARG_SERVICE_TYPE" to ParcelableString("dailyPackage"))
                _showActivity.setValue(ActionData(DailyPacketActivity::class.java.canonicalName, extra))
            }
            "showRoamingServices" -> {
                val extra = hashMapOf<String, Parcelable>("ARG_SERVICE_CATEGORY_DATA" to CategoryDetailARG("roaming", resourceManager?.getString(R.string.roaming) ?: "", null))
                // Uses the same roaming category extras as showPromotedService, but with the
                // showRoaming marker in place of a class name.
                _showActivity.setValue(ActionData("showRoaming", extra))
            }
        }
    }
}
