/*
 * Describes the JSON of the service details as nested data classes that Gson fills by their
 * @SerializedName keys. The top model holds the banner, texts, status, action and the connect
 * block from the connect package, plus the nested blocks declared below. Nothing here checks or
 * defaults a value, so callers decide how to treat each null.
 */
package kz.talrevia.tumar.impl.data.model.details

import com.google.gson.annotations.SerializedName
import kz.talrevia.tumar.impl.data.model.connect.TumarConnectApiModel

/**
 * Details of the safe internet service. Every field may be null: Gson leaves missing keys null.
 */
data class TumarDetailsApiModel(
    @SerializedName("banner")
    val banner: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("serviceStatus")
    val serviceStatus: ServiceStatusApiModel?,
    @SerializedName("action")
    val action: ActionButtonApiModel?,
    @SerializedName("balanceReplenishment")
    val balanceReplenishment: BalanceReplenishment?,
    @SerializedName("categories")
    val categories: List<Category?>?,
    @SerializedName("isTumarActive")
    val isTumarActive: Boolean?,
    @SerializedName("connect")
    val connect: TumarConnectApiModel?,
    @SerializedName("blacklist")
    val blacklist: Blacklist?,
    @SerializedName("description")
    val description: Description?,
) {
    /**
     * Its key is "subTitle" with a capital T, unlike the "subtitle" key of Blacklist and
     * Description; changing either spelling breaks the mapping.
     */
    data class BalanceReplenishment(
        @SerializedName("title")
        val title: String?,
        @SerializedName("subTitle")
        val subTitle: String?,
        @SerializedName("action")
        val action: ActionButtonApiModel?,
    )

    /**
     * Both the list under "subcategory" and each of its elements may be null, so readers have to
     * skip null entries.
     */
    data class Category(
        @SerializedName("id")
        val id: Int?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("description")
        val description: String?,
        @SerializedName("enabled")
        val enabled: Boolean?,
        @SerializedName("subcategory")
        val subcategory: List<Subcategory?>?,
    ) {
        /**
         * Has the same fields as Category but no nesting, so the tree is only two levels deep.
         */
        data class Subcategory(
            @SerializedName("id")
            val id: Int?,
            @SerializedName("title")
            val title: String?,
            @SerializedName("description")
            val description: String?,
            @SerializedName("enabled")
            val enabled: Boolean?,
        )
    }

    data class Blacklist(
        @SerializedName("title")
        val title: String?,
        @SerializedName("subtitle")
        val subtitle: String?,
    )

    data class Description(
        @SerializedName("title")
        val title: String?,
        @SerializedName("subtitle")
        val subtitle: String?,
    )
}
