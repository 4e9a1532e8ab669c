/*
 * Loads the user's managed-number accounts and publishes them as LiveData, with a separate flag
 * telling whether the list is empty. Loading starts when the view is created, which also sends a
 * screen analytics event. Deleting an account sends the item's bindId as text to the delete use
 * case, shows any message it returns, and reloads the list so observers receive the updated
 * accounts.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.manageNumbers.controlNumbers

import androidx.lifecycle.LiveData
import com.belrevo.core_application.data.network.LoadingType
import com.belrevo.core_application.presentation.viewModel.CoreLaunchViewModel
import com.belrevo.core_application.utils.event.SingleLiveEvent
import kz.evtedor.talrevia.common.firebase.analytics.sendAnalyticalSimpleEvent
import kz.evtedor.talrevia.ui.authorized.domain.DeleteNumberUseCase
import kz.evtedor.talrevia.ui.authorized.domain.ManageNumbersUseCase
import kz.evtedor.talrevia.ui.authorized.main.data.models.manageNumbers.ManagedNumbersAccountDTO

class ControlNumbersViewModel(
	private val controlNumbersUseCase: ManageNumbersUseCase,
	private val deleteNumberUseCase: DeleteNumberUseCase
) : CoreLaunchViewModel() {
	
	fun onViewCreated() {
		getAccounts(LoadingType.DEFAULT)
		
		//send analytics data to Firebase
		sendAnalyticalSimpleEvent(
			screenName = "managingNumbers",
			className = javaClass.simpleName
		)
	}
	
	fun getAccounts(loadingType: LoadingType) {
		launch(
			request = { controlNumbersUseCase.execute(Unit) },
			onSuccess = { list ->
				list?.let {
					// If the use case returns null, checkList is skipped, so neither LiveData gets
					// a new value.
					checkList(it)
				}
			},
			loadingType = loadingType
		)
	}
	
	fun deleteAccount(item: ManagedNumbersAccountDTO) {
		// After a successful delete, getAccounts runs again with the default loading type, so the
		// shown list follows the server's state.
		launch(
			request = { deleteNumberUseCase.execute(item.bindId.toString()) },
			onSuccess = { response ->
				response?.message?.let { showSuccessMessage(it) }
				getAccounts(LoadingType.DEFAULT)
			}
		)
	}
	
	private val _phonesList = SingleLiveEvent<List<Any>>()
	val phonesList: LiveData<List<Any>> = _phonesList
	
	private val _isEmptyList = SingleLiveEvent<Boolean>()
	val isEmptyList: LiveData<Boolean> = _isEmptyList
	
	private fun checkList(accounts: List<ManagedNumbersAccountDTO>) {
		val list = mutableListOf<Any>()
		list.addAll(accounts)
		
		// The empty flag is set before the list, so its observers get the flag first; an empty
		// result still posts an empty list.
		_isEmptyList.value = list.isEmpty()
		_phonesList.value = list
	}
}
