/*
 * Supplies the manage-numbers screen with its list of entries and turns item taps into navigation.
 * onViewCreated fetches the list from UIManageNumbersData, publishes it once through a
 * SingleLiveEvent and sends an analytics event. onItemClick forwards an item's action to
 * redirectToFragment, and onCleared calls clear on the list data.
 */
package kz.evtedor.talrevia.ui.authorized.main.presentation.ui.main.manageNumbers

import android.content.Context

import androidx.lifecycle.LiveData

import com.belrevo.core_application.presentation.viewModel.CoreLaunchViewModel
import com.belrevo.core_application.utils.event.SingleLiveEvent

import java.lang.ref.WeakReference

import kz.evtedor.talrevia.common.firebase.analytics.sendAnalyticalSimpleEvent
import kz.evtedor.talrevia.ui.authorized.main.presentation.ui.main.manageNumbers.model.UIManageNumber
import kz.evtedor.talrevia.ui.authorized.presentation.home.manageNumbers.data.UIManageNumbersData

class ManageNumbersViewModel(
    private val context: Context,
) : CoreLaunchViewModel() {

    private val _managementList = SingleLiveEvent<List<Any>>()

    /**
     * The context is passed wrapped in a WeakReference, so this object does not hold it strongly.
     */
    private val manageNumbersListData = UIManageNumbersData(WeakReference(context))

    val managementList: LiveData<List<Any>>
        get() = _managementList

    fun onViewCreated() {
        _managementList.value = manageNumbersListData.getList()
        sendAnalyticalSimpleEvent("manageNumbers", javaClass.simpleName)
    }

    fun onItemClick(data: UIManageNumber) {
        // Items whose action is null are ignored. The ordinal follows the enum's declaration
        // order, so reordering its constants changes the value that redirectToFragment receives.
        data.action?.let { action ->
            redirectToFragment(action.ordinal)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Runs after the base class's cleanup, once this view model will no longer be used.
        manageNumbersListData.clear()
    }
}
