/*
 * Wraps the nullable isAbonent flag that Gson reads from JSON.
 */
package kz.zalvafen.eshop.data.model.verification

import com.google.gson.annotations.SerializedName

class IsAbonentApiModel constructor(
    @SerializedName("isAbonent")
    private val isAbonent: Boolean?
) {
    
    /**
     * Returns null when the response gave no value.
     */
    fun isAbonent(): Boolean? = isAbonent
}
