/*
 * Loads the user's service categories. It requests the user's services for the stored phone number
 * and passes on only the categories list. A null response gives an empty list, while an error
 * gives null, so callers can tell a failed load from a user with no categories.
 */
package kz.evtedor.talrevia.ui.authorized.domain

import com.belrevo.core_application.data.network.LoadingType
import com.belrevo.core_application.domein.CoreLaunchUseCase
import kz.evtedor.talrevia.ui.authorized.data.repository.UserDataRepository
import kz.evtedor.talrevia.ui.authorized.data.repository.UserServicesRepository

class GetUserServiceCategoriesUseCase(
    private val userDataRepository: UserDataRepository,
    private val repo: UserServicesRepository
) :
    CoreLaunchUseCase<LoadingType, List<Any>?>() {

    override fun execute(loadingType: LoadingType, result: (List<Any>?) -> Unit) {
        // The number is read on each execute call, before launch, so a changed number is used on
        // the next call.
        val msisdn = userDataRepository.getPhoneNumber()
        launch(
            request = { repo.getUserServices(hashMapOf("msisdn" to msisdn)) },
            onSuccess = { result(it?.categories ?: emptyList()) },
            onError = { result(null) },
            loadingType = loadingType,
        )
    }
}
