/*
 * Unwraps the data envelope of a web view response into WebViewData, which holds a caption and a
 * link.
 */
package kz.zalvafen.fmc.service.impl.data.mapper

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.fmc.service.impl.data.model.WebViewDataApiModel
import kz.zalvafen.fmc.service.impl.domain.model.WebViewData

public class WebViewDataApiModelMapper : Mapper<DataApiModel<WebViewDataApiModel>, WebViewData>() {

    override fun map(from: DataApiModel<WebViewDataApiModel>?): WebViewData {
        // With a null envelope or null data, both fields become empty strings, never null.
        val typeData = from?.data
        return WebViewData(
            caption = typeData?.caption.orEmpty(),
            link = typeData?.link.orEmpty()
        )
    }
}
