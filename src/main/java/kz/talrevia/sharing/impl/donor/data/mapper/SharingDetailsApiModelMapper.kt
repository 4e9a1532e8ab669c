/*
 * Maps the sharing details API model, keeping its title and taking only the URL out of the nested
 * conditions object.
 */
package kz.talrevia.sharing.impl.donor.data.mapper

import kz.talrevia.sharing.impl.donor.data.model.DetailsApiModel
import kz.talrevia.sharing.impl.donor.domain.model.SharingDetails
import kz.zalvafen.core.domain.formatter.Mapper

class SharingDetailsApiModelMapper : Mapper<DetailsApiModel, SharingDetails>() {

    /**
     * Получение UI модели [SharingDetails] из данных [DetailsApiModel]
     */
    override fun map(from: DetailsApiModel): SharingDetails {
        // When showConditions is null, the safe call yields a null showConditionsUrl instead of
        // throwing.
        return SharingDetails(
            title = from.title,
            showConditionsUrl = from.showConditions?.url,
        )
    }
}
