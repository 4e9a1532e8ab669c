/*
 * Gson-mapped binding result holding one nullable title, null when absent.
 */
package kz.zalvafen.fmc.router.impl.data.model

import com.google.gson.annotations.SerializedName

data class BindingRouterResultApiModel(
    @SerializedName("title")
    val title: String?
)
