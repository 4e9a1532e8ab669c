/*
 * Fetches the profile for the stored phone number and gives it to a callback as a UIProfile, or as
 * null. The request lambda reads the phone number and calls ProfileRepository. onSuccess maps the
 * DTO through transformObjects, and onError delivers null. loadingType is only forwarded to the
 * base class's launch.
 */
package kz.evtedor.talrevia.ui.unauthorized.domain

import com.belrevo.core_application.data.network.LoadingType
import com.belrevo.core_application.domein.CoreLaunchUseCase
import kz.evtedor.talrevia.ui.authorized.data.models.ProfileDTO
import kz.evtedor.talrevia.ui.authorized.data.repository.ProfileRepository
import kz.evtedor.talrevia.ui.authorized.data.repository.UserDataRepository
import kz.evtedor.talrevia.ui.authorized.presentation.more.settings.main.model.UIProfile

class GetProfileUseCase(
    private val repos: ProfileRepository,
    private val userDataRepository: UserDataRepository,
) : CoreLaunchUseCase<LoadingType, UIProfile?>() {

    /**
     * A missing phone number is sent as an empty string.
     */
    override fun execute(loadingType: LoadingType, result: (UIProfile?) -> Unit) {
        // The request and both callbacks are handed to CoreLaunchUseCase's launch, together with
        // loadingType. How and where they run is decided there.
        launch(
            request = {
                val phoneNumber: String? = userDataRepository.getPhoneNumber()
                repos.getProfile(phoneNumber.orEmpty())
            },
            onSuccess = { profile: ProfileDTO? ->
                profile?.let {
                    // A successful call with a null profile invokes result with null, as an error
                    // does, so callers get one callback per call.
                    result.invoke(
                        transformObjects(profile = profile)
                    )
                } ?: result.invoke(null)
            },
            onError = { result.invoke(null) },
            loadingType = loadingType
        )
    }

    /**
     * Maps each nullable DTO string to an empty string, so UIProfile receives non-null text. The
     * remaining fields are copied as they are, with their nullability unchanged. For example, a
     * DTO with name null and surname set yields an empty name and the same surname.
     */
    private fun transformObjects(profile: ProfileDTO): UIProfile {
        return UIProfile(
            session = profile.session ?: "",
            name = profile.name ?: "",
            surname = profile.surname ?: "",
            midlename = profile.midlename ?: "",
            phone = profile.phone ?: "",
            individ = profile.individ,
            lang = profile.lang,
            zone = profile.zone,
            lastAmount = profile.lastAmount,
            tariff = profile.tariff,
            lastDate = profile.lastDate ?: "",
            balance = profile.balance,
            flag = profile.flag,
            country = profile.country,
            fee = profile.fee,
            nextFeeDate = profile.nextFeeDate ?: "",
            authEmail = profile.authEmail ?: "",
            notificationEmail = profile.notificationEmail ?: "",
            contactPhone = profile.contactPhone ?: "",
            userInRoamingNow = profile.userInRoamingNow
        )
    }
}
