/*
 * Gson shape of a service's resource details, read by ServiceResourceDetailsApiModelMapper. When
 * resourceBlock is absent, that mapper turns title and remaining into empty strings, remainPercent
 * into 0, and leaves description null. Every field and every list entry here is nullable.
 */
package kz.talrevia.service.impl.data.model

import com.google.gson.annotations.SerializedName

/**
 * Resource details of a service: the resource block with its inner resources, and the additional options.
 */
class ServiceResourceDetailsApiModel(
    @SerializedName("resourceBlock")
    val resourceBlock: ResourceBlock?,
    @SerializedName("additionalOptions")
    val additionalOptions: List<AdditionalOption?>?
) {
    /**
     * remainPercent is a number while remaining is text. For example, a JSON block with no
     * remainPercent key reaches the domain model as 0.
     */
    class ResourceBlock(
        @SerializedName("title")
        val title: String?,
        @SerializedName("remainPercent")
        val remainPercent: Int?,
        @SerializedName("remaining")
        val remaining: String?,
        @SerializedName("description")
        val description: String?,
        @SerializedName("resources")
        val resources: List<InnerResource?>?
    ) {
        /**
         * expirationDate, remaining and total stay unparsed strings at this level.
         */
        class InnerResource(
            @SerializedName("id")
            val id: String?,
            @SerializedName("title")
            val title: String?,
            @SerializedName("expirationDate")
            val expirationDate: String?,
            @SerializedName("remaining")
            val remaining: String?,
            @SerializedName("total")
            val total: String?,
            @SerializedName("valueIcon")
            val valueIcon: String?
        )
    }

    /**
     * An option's type and action are plain strings, passed on to AdditionalOptionApiModelMapper
     * for each list entry.
     */
    class AdditionalOption(
        @SerializedName("type")
        val type: String?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("subtitle")
        val subtitle: String?,
        @SerializedName("icon")
        val icon: String?,
        @SerializedName("action")
        val action: String?
    )
}
