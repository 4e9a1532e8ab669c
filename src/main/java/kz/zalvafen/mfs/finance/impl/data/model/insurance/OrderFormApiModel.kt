/*
 * Gson model of an insurance order form: an id, a policyholder that reuses PersonApiModel, a list
 * of child holders, and start and end dates kept as raw strings.
 */
package kz.zalvafen.mfs.finance.impl.data.model.insurance

import com.google.gson.annotations.SerializedName
import kz.zalvafen.mfs.edit.person.api.data.model.PersonApiModel

class OrderFormApiModel(
    @SerializedName("id")
    val id: String?,
    @SerializedName("policyholder")
    val policyHolder: PersonApiModel?,
    @SerializedName("children")
    val children: List<HolderApiModel>?,
    @SerializedName("startDate")
    val startDate: String?,
    @SerializedName("endDate")
    val endDate: String?
) {
    /**
     * One entry in the children list, with an id, an iin and a full name; all three may be null.
     */
    class HolderApiModel(
        @SerializedName("id")
        val id: String?,
        @SerializedName("iin")
        val iin: String?,
        @SerializedName("fullName")
        val fullName: String?
    )
}
