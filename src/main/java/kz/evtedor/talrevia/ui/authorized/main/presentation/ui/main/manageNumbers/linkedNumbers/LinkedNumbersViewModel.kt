/*
 * Loads the user's linked accounts and adds a trailing add-button row. It publishes that list
 * together with an empty flag, removes accounts and then reloads the list, and turns menu choices
 * into rename or delete events. Every output is a SingleLiveEvent, so the screen gets each value
 * once rather than a replay. A failed load shows the try-again layout.
 */
package kz.evtedor.talrevia.ui.authorized.main.presentation.ui.main.manageNumbers.linkedNumbers

import android.content.Context
import android.os.Bundle

import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData

import com.belrevo.core_application.data.network.LoadingType
import com.belrevo.core_application.presentation.viewModel.CoreLaunchViewModel
import com.belrevo.core_application.utils.event.SingleLiveEvent

import java.lang.ref.WeakReference

import kz.evtedor.talrevia.common.firebase.analytics.sendAnalyticalSimpleEvent
import kz.evtedor.talrevia.ui.authorized.domain.DeleteNumberUseCase
import kz.evtedor.talrevia.ui.authorized.domain.LinkedNumbersUseCase
import kz.evtedor.talrevia.ui.authorized.main.data.models.manageNumbers.LinkedNumbersAccountDTO
import kz.evtedor.talrevia.ui.authorized.main.data.models.manageNumbers.UILinkedNumbersButton
import kz.evtedor.talrevia.ui.authorized.main.presentation.ui.main.manageNumbers.data.UILinkedNumbersData
import kz.evtedor.talrevia.ui.authorized.main.presentation.ui.main.manageNumbers.model.LinkedNumbersActionType
import kz.evtedor.talrevia.ui.authorized.main.presentation.ui.main.manageNumbers.model.UILinkedNumberMenu

class LinkedNumbersViewModel(
    private val context: Context,
    private val linkedNumbersUseCase: LinkedNumbersUseCase,
    private val deleteNumberUseCase: DeleteNumberUseCase
) : CoreLaunchViewModel() {

    /**
     * Holds the account DTOs followed by exactly one UILinkedNumbersButton.
     */
    private val _phonesList = SingleLiveEvent<List<Any>>()
    val phonesList: LiveData<List<Any>> get() = _phonesList

    private val _isEmptyList = SingleLiveEvent<Boolean>()
    val isEmptyList: LiveData<Boolean> get() = _isEmptyList

    private val _renameDialog = SingleLiveEvent<Bundle>()
    val renameDialog: LiveData<Bundle> get() = _renameDialog

    private val _deleteDialog = SingleLiveEvent<LinkedNumbersAccountDTO>()
    val deleteDialog: LiveData<LinkedNumbersAccountDTO> get() = _deleteDialog

    private val _showTryAgainLayout = SingleLiveEvent<Unit>()
    val showTryAgainLayout: LiveData<Unit> get() = _showTryAgainLayout

    private val phoneNumbersListData = UILinkedNumbersData(WeakReference(context))

    fun onViewCreated() {
        // First load uses the default loading style; callers can reload with another LoadingType.
        getAccounts(LoadingType.DEFAULT)
        sendAnalyticalSimpleEvent("managedNumbers", javaClass.simpleName)
    }

    fun getAccounts(loadingType: LoadingType) {
        launch(
            {
                linkedNumbersUseCase.execute(Unit)
            },
            { accounts ->
                accounts?.let {
                    val listData = arrayListOf<Any>().apply {
                        addAll(it)
                        add(UILinkedNumbersButton())
                    }
                    checkList(listData)
                }
            },
            {
                // Only a failed fetch shows the try-again layout; a null success does not.
                _showTryAgainLayout.postValue(Unit)
            },
            loadingType = loadingType
        )
    }

    fun deleteAccount(item: LinkedNumbersAccountDTO) {
        launch(
            {
                // The account is deleted by its bindId.
                deleteNumberUseCase.execute(item.bindId)
            },
            {
                // The server message is shown only when one is present. The list is then reloaded
                // whether or not a message came back.
                it?.let { response ->
                    response.message?.let { message ->
                        showSuccessMessage(message)
                    }
                }
                getAccounts(LoadingType.DEFAULT)
            }
        )
    }

    private fun checkList(phonesList: ArrayList<Any>) {
        // The button row is always appended, so a size of 1 means no accounts. For example, an
        // empty response gives [button], and the flag is true. The flag is set before the list.
        this._isEmptyList.value = phonesList.isEmpty() || phonesList.size == MIN_LIST_SIZE
        this._phonesList.value = phonesList
    }

    /**
     * Returns an empty list if the context was unavailable when the helper was created.
     */
    fun getMenuList() = phoneNumbersListData.getMenuList()

    /**
     * Menu actions
     */
    fun controlMenuAction(menuItem: UILinkedNumberMenu, data: LinkedNumbersAccountDTO) {
        // Types other than RENAME and DELETE produce no event, because closing the sheet is
        // handled by the dialog.
        if (menuItem.action == LinkedNumbersActionType.RENAME) {
            // The receiving screen must read the account under this same key.
            val bundle = bundleOf("ARG_EXTRA_ACCOUNT" to data)
            _renameDialog.value = bundle
        } else if (menuItem.action == LinkedNumbersActionType.DELETE) {
            // This only asks the screen to confirm; the deletion itself happens in deleteAccount.
            _deleteDialog.value = data
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Releases the helper's weak context reference when the view model is destroyed.
        phoneNumbersListData.clear()
    }

    companion object {
        /**
         * Counts the single add-button row that checkList always receives.
         */
        private const val MIN_LIST_SIZE = 1
    }
}
