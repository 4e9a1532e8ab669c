/*
 * Gson target for the domain list page: header texts, a count, the domains, page buttons and the
 * two dialog descriptions. The page and both dialogs reuse ButtonApiModel for their buttons. Lists
 * may be null and may also hold null entries.
 */
package kz.talrevia.tumar.impl.data.model.blacklist

import com.google.gson.annotations.SerializedName
import kz.zalvafen.core.api.model.button.ButtonApiModel

/**
 * A page of the domains list, with the texts of the add and delete dialogs. Gson leaves missing
 * keys null.
 */
data class TumarBlacklistDomainApiModel(
    @SerializedName("title")
    val title: String?,
    @SerializedName("subtitle")
    val subtitle: String?,
    @SerializedName("iconUrl")
    val iconUrl: String?,
    @SerializedName("totalCount")
    val totalCount: Int?,
    @SerializedName("domains")
    val domains: List<Domain?>?,
    @SerializedName("buttons")
    val buttons: List<ButtonApiModel?>?,
    @SerializedName("addDomainConfirmation")
    val addDomainConfirmation: AddDomainConfirmation?,
    @SerializedName("deletionConfirmation")
    val deletionConfirmation: DeletionConfirmation?,
) {
    /**
     * Each domain arrives wrapped in an object with a single field.
     */
    data class Domain(
        @SerializedName("domain")
        val domain: String?,
    )

    /**
     * The dialog for adding a domain: its texts, the description of one input field and its
     * buttons.
     */
    data class AddDomainConfirmation(
        @SerializedName("title")
        val title: String?,
        @SerializedName("subtitle")
        val subtitle: String?,
        @SerializedName("input")
        val input: Input?,
        @SerializedName("buttons")
        val buttons: List<ButtonApiModel?>?,
    ) {
        /**
         * Describes only the input field; the value the user enters is not held here.
         */
        data class Input(
            @SerializedName("title")
            val title: String?,
            @SerializedName("name")
            val name: String?,
            @SerializedName("placeholder")
            val placeholder: String?,
        )
    }

    /**
     * The dialog for removing a domain; unlike the add dialog, it has no input.
     */
    data class DeletionConfirmation(
        @SerializedName("title")
        val title: String?,
        @SerializedName("subtitle")
        val subtitle: String?,
        @SerializedName("buttons")
        val buttons: List<ButtonApiModel?>?,
    )
}
