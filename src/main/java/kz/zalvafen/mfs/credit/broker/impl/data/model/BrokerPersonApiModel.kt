/*
 * Gson shape of a response whose screen holds a person, decoded by the shared PersonApiModel, and
 * an agreement with title, highlight and url strings; each level is nullable, so reads must
 * null-check every step.
 */
package kz.zalvafen.mfs.credit.broker.impl.data.model

import com.google.gson.annotations.SerializedName
import kz.zalvafen.mfs.edit.person.api.data.model.PersonApiModel

internal class BrokerPersonApiModel(
    @SerializedName("screen") val screen: ScreenApiModel?
) {
    class ScreenApiModel(
        @SerializedName("person") val person: PersonApiModel?,
        @SerializedName("agreement") val agreement: AgreementApiModel?
    )

    class AgreementApiModel(
        @SerializedName("title") val title: String?,
        @SerializedName("highlight") val highlight: String?,
        @SerializedName("url") val url: String?
    )
}
