/*
 * Gson shape of a service's conditions response: a serviceInfo with title, subtitle and fee texts,
 * a list of resource blocks that each hold detail entries, and a list of buttons. Every property
 * and every list element is nullable, so a missing key or a JSON null arrives as null and must be
 * handled by whatever reads this model. The nested classes only hold data and have no behaviour.
 */
package kz.talrevia.service.impl.data.model

import com.google.gson.annotations.SerializedName

/**
 * Conditions of a service: its info with the fee, the resource blocks and the buttons.
 */
class ServiceConditionsApiModel(
    @SerializedName("serviceInfo")
    val serviceInfo: ServiceInfo?,
    @SerializedName("resourceBlocks")
    val resourceBlocks: List<ResourceBlock?>?,
    @SerializedName("buttons")
    val buttons: List<Button?>?
) {
    class ServiceInfo(
        @SerializedName("title")
        val title: String?,
        @SerializedName("subtitle")
        val subtitle: String?,
        @SerializedName("fee")
        val fee: String?
    )

    /**
     * A block's resources list may itself be null, and each entry in it may also be null.
     */
    class ResourceBlock(
        @SerializedName("title")
        val title: String?,
        @SerializedName("icon")
        val icon: String?,
        @SerializedName("description")
        val description: String?,
        @SerializedName("resources")
        val resources: List<Detail?>?
    ) {
        /**
         * A detail carries one value with its valueIcon, and separately a list of icon strings
         * whose entries may be null.
         */
        class Detail(
            @SerializedName("id")
            val id: String?,
            @SerializedName("title")
            val title: String?,
            @SerializedName("value")
            val value: String?,
            @SerializedName("valueIcon")
            val valueIcon: String?,
            @SerializedName("icons")
            val icons: List<String?>?,
            @SerializedName("description")
            val description: String?
        )
    }

    /**
     * action and type are plain strings, not enums, so any value the server sends is kept as it
     * is.
     */
    class Button(
        @SerializedName("title")
        val title: String?,
        @SerializedName("action")
        val action: String?,
        @SerializedName("type")
        val type: String?
    )
}
