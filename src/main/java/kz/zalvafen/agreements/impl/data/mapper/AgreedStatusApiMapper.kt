/*
 * Converts the API response wrapper into the domain AgreedStatus and fills in defaults for missing
 * values.
 */
package kz.zalvafen.agreements.impl.data.mapper

import kz.zalvafen.agreements.api.domain.model.AgreedStatus
import kz.zalvafen.agreements.impl.data.model.AgreedStatusApiModel
import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper

internal class AgreedStatusApiMapper :
    Mapper<DataApiModel<AgreedStatusApiModel>, AgreedStatus>() {

    override fun map(from: DataApiModel<AgreedStatusApiModel>): AgreedStatus {
        val agreedStatus = from.data
        // A null data or null status gives agreedStatus false, and null details stay null instead
        // of becoming an empty object.
        return AgreedStatus(
            agreedStatus = agreedStatus?.agreedStatus ?: false,
            details = agreedStatus?.details?.let {
                // Each missing string becomes empty, so details that hold only a title map with
                // four empty fields.
                AgreedStatus.Details(
                    title = it.title.orEmpty(),
                    text = it.text.orEmpty(),
                    iconUrl = it.iconUrl.orEmpty(),
                    buttonText = it.buttonText.orEmpty(),
                    action = it.action.orEmpty()
                )
            }
        )
    }
}
