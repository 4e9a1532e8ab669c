/*
 * Converts the user profile API model into its domain model. Unlike the main-page mapper, it
 * copies almost every field unchanged and keeps its nullability. The only default it applies is
 * false for the in-roaming flag. The nested tariff, country and bound-number list are each mapped
 * only when present, and a null input stays null.
 */
package kz.talrevia.roaming.impl.root.data.mapper

import kz.talrevia.roaming.impl.root.data.models.user.profile.ProfileBoundPhoneNumberApiModel
import kz.talrevia.roaming.impl.root.data.models.user.profile.ProfileCountryApiModel
import kz.talrevia.roaming.impl.root.data.models.user.profile.ProfileTariffApiModel
import kz.talrevia.roaming.impl.root.data.models.user.profile.UserProfileApiModel
import kz.talrevia.roaming.impl.root.domain.models.user.profile.ProfileBoundPhoneNumberDataModel
import kz.talrevia.roaming.impl.root.domain.models.user.profile.ProfileCountryDataModel
import kz.talrevia.roaming.impl.root.domain.models.user.profile.ProfileTariffDataModel
import kz.talrevia.roaming.impl.root.domain.models.user.profile.UserProfileDataModel
import kz.zalvafen.core.domain.formatter.Mapper

class UserProfileResponseMapper :
    Mapper<UserProfileApiModel, UserProfileDataModel>() {

    /**
     * This is the one place a default is applied: a missing userInRoamingNow is read as not in
     * roaming, and the field is also renamed to isUserInRoaming.
     */
    override fun map(from: UserProfileApiModel): UserProfileDataModel {
        return UserProfileDataModel(
            session = from.session,
            name = from.name,
            surname = from.surname,
            midlename = from.midlename,
            phone = from.phone,
            individ = from.individ,
            lang = from.lang,
            zone = from.zone,
            lastAmount = from.lastAmount,
            tariff = mapToProfileTariffDataModel(from.tariff),
            lastDate = from.lastDate,
            balance = from.balance,
            flag = from.flag,
            country = mapToProfileCountryDataModel(from.country),
            fee = from.fee,
            nextFeeDate = from.nextFeeDate,
            authEmail = from.authEmail,
            notificationEmail = from.notificationEmail,
            contactPhone = from.contactPhone,
            boundPhoneNumbers = mapToProfileBoundPhoneNumberDataModelList(from.boundPhoneNumbers),
            isUserInRoaming = from.userInRoamingNow ?: false
        )
    }

    /**
     * Two fields are renamed: API zone goes to zoneId and reusable goes to isReusable. A null
     * tariff gives null.
     */
    private fun mapToProfileTariffDataModel(tariff: ProfileTariffApiModel?): ProfileTariffDataModel? {
        return tariff?.let {
            ProfileTariffDataModel(
                zoneId = it.zone,
                id = it.id,
                title = it.title,
                isReusable = it.reusable
            )
        }
    }

    /**
     * The API code is stored in zone, while the API zoneId goes to a separate zoneId field. Don't
     * mix up the two when reading the model.
     */
    private fun mapToProfileCountryDataModel(country: ProfileCountryApiModel?): ProfileCountryDataModel? {
        return country?.let {
            ProfileCountryDataModel(
                zone = it.code,
                id = it.id,
                name = it.name,
                zoneId = it.zoneId,
                icon = it.icon
            )
        }
    }

    /**
     * A null list stays null rather than becoming empty, so callers must null-check it. An empty
     * list stays empty, and the order of entries is kept.
     */
    private fun mapToProfileBoundPhoneNumberDataModelList(boundPhoneNumbers: List<ProfileBoundPhoneNumberApiModel>?): List<ProfileBoundPhoneNumberDataModel>? {
        return boundPhoneNumbers?.map {
            ProfileBoundPhoneNumberDataModel(
                caption = it.caption,
                msisdn = it.msisdn,
                name = it.name,
                isMain = it.isMain
            )
        }
    }
}
