/*
 * Gson-bound shape of the page payload, where every field may be absent and so is nullable.
 */
package kz.zalvafen.page.impl.data.model

import com.google.gson.annotations.SerializedName
import kz.zalvafen.page.api.data.model.WidgetApiModel

class PageApiModel(
    @SerializedName("page") val page: Page?
) {

    /**
     * The widget list and its entries may both be null; the mapper filters them out.
     */
    class Page(
        @SerializedName("title") val title: String?,
        @SerializedName("code") val code: String?,
        @SerializedName("widgets") val widgets: List<WidgetApiModel?>?
    )

}
