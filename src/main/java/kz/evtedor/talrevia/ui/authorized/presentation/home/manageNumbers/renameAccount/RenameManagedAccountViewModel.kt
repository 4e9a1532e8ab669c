/*
 * Renames a managed or linked number. An analytics event is sent when the ViewModel is created. An
 * empty name is rejected with a localized error. Any other name is sent with the account's bindId
 * to the rename use case. On success it shows any returned message and then emits a navigation
 * event.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.manageNumbers.renameAccount

import android.content.Context
import androidx.lifecycle.LiveData
import com.belrevo.core_application.presentation.viewModel.CoreLaunchViewModel
import com.belrevo.core_application.utils.event.SingleLiveEvent
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.common.firebase.analytics.sendAnalyticalSimpleEvent
import kz.evtedor.talrevia.ui.authorized.domain.RenameManagedOrLinkedNumberUseCase
import kz.evtedor.talrevia.ui.authorized.main.data.models.manageNumbers.LinkedNumbersAccountDTO

class RenameManagedAccountViewModel constructor(
	private val renameManagedOrLinkedNumberUseCase: RenameManagedOrLinkedNumberUseCase,
	private val context: Context
) : CoreLaunchViewModel() {
	
	init {
		//send analytics data to Firebase
		sendAnalyticalSimpleEvent(
			screenName = "manageNumbersSetName",
			className = javaClass.simpleName
		)
	}
	
	/**
	 * The event carries a fresh Any with no content, so observers react only to the emission
	 * itself.
	 */
	private val _navigateTo = SingleLiveEvent<Any>()
	val navigateTo: LiveData<Any> = _navigateTo
	
	fun renameUser(newName: String, data: LinkedNumbersAccountDTO?) {
		
		// Only a zero-length name is rejected; a name of spaces passes this check.
		if (newName.isEmpty()) {
			
			showError(
				message = context.getString(R.string.manage_numbers_linked_number_name_alert)
			)
			
		} else {

            // If data is null, an empty bindId is sent together with the new name.
            launch(
                request = { renameManagedOrLinkedNumberUseCase.execute(
                    Pair(data?.bindId ?: "",newName))
                },
                onSuccess = { response ->
                    response?.message?.let { showSuccessMessage(it) }
                    _navigateTo.value = Any()
                }
            )
        }
    }
}
