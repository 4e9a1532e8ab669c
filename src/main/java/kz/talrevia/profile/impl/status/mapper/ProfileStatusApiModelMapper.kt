/*
 * Converts the wrapped status response into a domain ProfileStatus and fills each absent field
 * with a default, so every field of the result gets a value.
 */
package kz.talrevia.profile.impl.status.mapper

import kz.talrevia.profile.api.status.domain.model.ProfileStatus
import kz.talrevia.profile.impl.status.model.ProfileStatusApiModel
import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper

/** Идентификатор тарифа в случае ошибки. */
private const val INVALID_TARIFF_ID = -1L

/** Преобразование статуса из модели уровня API в доменный уровень [ProfileStatus]. */
internal class ProfileStatusApiModelMapper : Mapper<DataApiModel<ProfileStatusApiModel>, ProfileStatus>() {

    /**
     * A null data block counts as all fields missing, so {data: null} gives flags false, false,
     * false, countryId -1 and tariffId INVALID_TARIFF_ID.
     */
    override fun map(from: DataApiModel<ProfileStatusApiModel>): ProfileStatus = with(from.data) {
        ProfileStatus(
            userInRoamingNow = this?.userInRoamingNow ?: false,
            isAlgaActive = this?.isAlgaActive ?: false,
            isRecipient = this?.isRecipient ?: false,
            countryId = this?.countryId ?: -1,
            tariffId = this?.tariffId ?: INVALID_TARIFF_ID
        )
    }
}
