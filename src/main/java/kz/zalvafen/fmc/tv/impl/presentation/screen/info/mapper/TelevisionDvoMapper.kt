/*
 * Builds the TelevisionDvo for the info screen from a domain Television by copying its text and
 * link fields unchanged and passing each channel through the injected TvChannelDvoMapper.
 */
package kz.zalvafen.fmc.tv.impl.presentation.screen.info.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.fmc.tv.impl.domain.model.Television
import kz.zalvafen.fmc.tv.impl.presentation.screen.info.model.TelevisionDvo

class TelevisionDvoMapper(
    private val tvChannelDvoMapper: TvChannelDvoMapper
) : Mapper<Television, TelevisionDvo>() {
    override fun map(from: Television): TelevisionDvo {
        return TelevisionDvo(
            code = from.code,
            channelsTitle = from.channelsTitle,
            channelsSubtitle = from.channelsSubtitle,
            channels = immutableListOf(from.channels.map(tvChannelDvoMapper::map)),
            urlText = from.urlText,
            url = from.url
        )
    }
}
