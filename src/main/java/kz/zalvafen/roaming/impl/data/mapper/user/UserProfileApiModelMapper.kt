/*
 * Converts the user profile API model into the domain UserProfile and, unlike the roaming mapper,
 * keeps most nullability as it is. Scalar fields pass straight through. Tariff and country map to
 * null when absent, and the bound phone number list stays null when absent. Only userInRoamingNow
 * gets a default, false.
 */
package kz.zalvafen.roaming.impl.data.mapper.user

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.roaming.impl.data.model.user.profile.ProfileBoundPhoneNumberApiModel
import kz.zalvafen.roaming.impl.data.model.user.profile.ProfileCountryApiModel
import kz.zalvafen.roaming.impl.data.model.user.profile.ProfileTariffApiModel
import kz.zalvafen.roaming.impl.data.model.user.profile.UserProfileApiModel
import kz.zalvafen.roaming.impl.domain.model.user.profile.ProfileBoundPhoneNumber
import kz.zalvafen.roaming.impl.domain.model.user.profile.ProfileCountry
import kz.zalvafen.roaming.impl.domain.model.user.profile.ProfileTariff
import kz.zalvafen.roaming.impl.domain.model.user.profile.UserProfile

class UserProfileApiModelMapper :
    Mapper<UserProfileApiModel, UserProfile>() {
    /**
     * Arguments are positional, so their order must match the UserProfile constructor; several
     * neighbouring fields share a type, and swapping them would not be caught by the compiler.
     */
    override fun map(from: UserProfileApiModel) = UserProfile(
        from.session,
        from.name,
        from.surname,
        from.midlename,
        from.phone,
        from.individ,
        from.lang,
        from.zone,
        from.lastAmount,
        mapToProfileTariff(from.tariff),
        from.lastDate,
        from.balance,
        from.flag,
        mapToProfileCountry(from.country),
        from.fee,
        from.nextFeeDate,
        from.authEmail,
        from.notificationEmail,
        from.contactPhone,
        mapToProfileBoundPhoneNumbers(from.boundPhoneNumbers),
        from.userInRoamingNow ?: false
    )

    /**
     * A null tariff maps to null rather than to a default object, so consumers must handle a
     * missing tariff.
     */
    private fun mapToProfileTariff(
        tariff: ProfileTariffApiModel?
    ) = tariff?.let {
        ProfileTariff(
            it.zone,
            it.id,
            it.title,
            it.reusable
        )
    }

    private fun mapToProfileCountry(
        country: ProfileCountryApiModel?
    ) = country?.let {
        ProfileCountry(
            it.code,
            it.id,
            it.name,
            it.zoneId,
            it.icon
        )
    }

    /**
     * A null list stays null, while null entries inside a list are removed: [A, null] gives [A],
     * and an empty list stays empty.
     */
    private fun mapToProfileBoundPhoneNumbers(
        list: List<ProfileBoundPhoneNumberApiModel?>?
    ) = list?.mapNotNull { model ->
        model?.let {
            ProfileBoundPhoneNumber(
                it.caption,
                it.msisdn,
                it.name,
                it.isMain
            )
        }
    }
}
