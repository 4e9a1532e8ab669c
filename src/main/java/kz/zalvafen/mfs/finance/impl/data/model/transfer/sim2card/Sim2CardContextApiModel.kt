/*
 * Holds the Gson-mapped context for a SIM-to-card transfer: source phone numbers with balances,
 * current min and max limits with limit and commission text, and preset amounts. Nested classes
 * mirror the nested JSON objects, and @SerializedName binds each field to its JSON key.
 */
package kz.zalvafen.mfs.finance.impl.data.model.transfer.sim2card

import com.google.gson.annotations.SerializedName

class Sim2CardContextApiModel(
    @SerializedName("transferSources")
    val sources: List<SourcesApiModel>,
    @SerializedName("transferLimits")
    val limits: LimitsApiModel,
    @SerializedName("transferAmountSuggestions")
    val amountSuggestions: List<Int>
) {

    class SourcesApiModel(
        @SerializedName("phoneNum")
        val phoneNumber: String?,
        @SerializedName("balance")
        val balance: Float?
    )

    class LimitsApiModel(
        @SerializedName("current")
        val current: CurrentApiModel,
        @SerializedName("info")
        val info: InfoApiModel
    ) {
        class CurrentApiModel(
            @SerializedName("min")
            val min: Int?,
            @SerializedName("max")
            val max: Int?
        )

        class InfoApiModel(
            @SerializedName("transferLimit")
            val limit: String?,
            @SerializedName("transferCommission")
            val commission: String?
        )
    }
}
