/*
 * Gson target for one resource's detail screen: a resource block with nested entries, plus a list
 * of additional options. remainPercent arrives as a nullable Int while amounts and dates stay
 * strings, and nothing in these classes parses or checks them.
 */
package kz.talrevia.tariff.impl.data.model

import com.google.gson.annotations.SerializedName

/**
 * Details of one tariff resource and the options that can add to it. Every field is nullable
 * because Gson leaves absent keys null.
 */
data class TariffResourceDetailsApiModel(
    @SerializedName("resourceBlock") val resourceBlock: ResourceBlock?,
    @SerializedName("additionalOptions") val additionalOptions: List<AdditionalOption?>?,
) {
    /**
     * Summary of the resource; its resources list holds nested entries, each with its own
     * remaining and total strings.
     */
    data class ResourceBlock(
        @SerializedName("title") val title: String?,
        @SerializedName("remainPercent") val remainPercent: Int?,
        @SerializedName("remaining") val remaining: String?,
        @SerializedName("expirationDate") val expirationDate: String?,
        @SerializedName("icon") val icon: String?,
        @SerializedName("description") val description: String?,
        @SerializedName("unlimitedServiceIcons") val unlimitedServiceIcons: List<String?>?,
        @SerializedName("resources") val resources: List<InnerResource?>?,
    ) {
        /**
         * Every field is a raw string; remaining and total are not compared or parsed here.
         */
        data class InnerResource(
            @SerializedName("id") val id: String?,
            @SerializedName("title") val title: String?,
            @SerializedName("expirationDate") val expirationDate: String?,
            @SerializedName("remaining") val remaining: String?,
            @SerializedName("total") val total: String?,
            @SerializedName("valueIcon") val valueIcon: String?,
        )
    }

    /**
     * One option; type and action are raw strings handed on unchanged.
     */
    data class AdditionalOption(
        @SerializedName("type") val type: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("subtitle") val subtitle: String?,
        @SerializedName("icon") val icon: String?,
        @SerializedName("action") val action: String?,
    )
}
