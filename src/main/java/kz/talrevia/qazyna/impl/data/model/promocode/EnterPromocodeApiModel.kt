/*
 * Gson-bound model describing a promocode entry page: a page title, a title, a description, an
 * input block and a list of buttons.
 */
package kz.talrevia.qazyna.impl.data.model.promocode

import com.google.gson.annotations.SerializedName
import kz.zalvafen.core.api.model.button.ButtonApiModel

internal class EnterPromocodeApiModel(
    @SerializedName("pageTitle")
    val pageTitle: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("input")
    val input: Input?,
    @SerializedName("buttons")
    val buttons: List<ButtonApiModel>?
) {

    /**
     * Holds the pattern only as a raw string with its error text; nothing here compiles or applies
     * it, and any field may be null.
     */
    class Input(
        @SerializedName("placeholder")
        val placeholder: String?,
        @SerializedName("regex")
        val regex: String?,
        @SerializedName("regexError")
        val regexError: String?
    )
}
