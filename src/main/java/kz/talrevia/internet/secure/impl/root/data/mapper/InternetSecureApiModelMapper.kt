/*
 * Builds the domain InternetSecureDetails from a wrapped API response and hands each nested object
 * to its own injected mapper. Plain strings fall back to empty, while nested parts stay null when
 * they are absent.
 */
package kz.talrevia.internet.secure.impl.root.data.mapper

import kz.talrevia.internet.secure.impl.root.domain.model.InternetSecureDetails
import kz.talrevia.internet.secure.impl.root.data.model.InternetSecureDetailsApiModel
import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper

class InternetSecureApiModelMapper(
    private val showConditionsApiModelMapper: ShowConditionsApiModelMapper,
    private val serviceStatusApiModelMapper: ServiceStatusApiModelMapper,
    private val descriptionApiModelMapper: DescriptionApiModelMapper,
    private val actionButtonApiModelMapper: ActionButtonApiModelMapper,
) : Mapper<DataApiModel<InternetSecureDetailsApiModel>, InternetSecureDetails>() {

    override fun map(from: DataApiModel<InternetSecureDetailsApiModel>): InternetSecureDetails {
        // For example, a response whose data is null yields an empty banner and title and a null
        // showConditions, serviceStatus, description and actionButton, so banner and title are
        // never null.
        return InternetSecureDetails(
            banner = from.data?.banner ?: "",
            showConditions = from.data?.showConditions?.let {
                showConditionsApiModelMapper.map(
                    it
                )
            },
            title = from.data?.title ?: "",
            serviceStatus = from.data?.serviceStatus?.let { serviceStatusApiModelMapper.map(it) },
            description = from.data?.description?.let { descriptionApiModelMapper.map(it) },
            actionButton = from.data?.action?.let { actionButtonApiModelMapper.map(it) },
        )
    }
}
