/*
 * Copies the title and subtitle of the additional-info API model into the domain model, one to
 * one.
 */
package kz.talrevia.sharing.impl.donor.data.mapper

import kz.talrevia.sharing.impl.donor.data.model.AdditionalInfoApiModel
import kz.talrevia.sharing.impl.donor.domain.model.AdditionalInfo
import kz.zalvafen.core.domain.formatter.Mapper

class AdditionInfoApiModelMapper : Mapper<AdditionalInfoApiModel, AdditionalInfo>() {

    /**
     * Получение UI модели [AdditionalInfo] из данных [AdditionalInfoApiModel]
     */
    override fun map(from: AdditionalInfoApiModel): AdditionalInfo {
        // No defaults are applied here, so any missing value reaches the domain model exactly as
        // the API model holds it.
        return AdditionalInfo(
            title = from.title,
            subtitle = from.subtitle,
        )
    }
}
