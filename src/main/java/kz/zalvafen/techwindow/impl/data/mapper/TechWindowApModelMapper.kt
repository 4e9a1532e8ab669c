/*
 * Converts the network TechWindow into the domain TechWindow, passing title and subtitle through a
 * private helper; a null input at either level maps to null.
 */
package kz.zalvafen.techwindow.impl.data.mapper

import kz.zalvafen.core.api.network.model.CacheRulesResponse
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.techwindow.api.domain.model.TechWindow
import kz.zalvafen.techwindow.api.domain.model.TechWindowData

internal class TechWindowApModelMapper : Mapper<CacheRulesResponse.TechWindow, TechWindow>() {

    override fun map(from: CacheRulesResponse.TechWindow?): TechWindow? {
        return from?.let {
            // A null enabled maps to false, so enable is always true or false here.
            TechWindow(
                enable = it.enabled == true,
                title = techWindowDataApiModelMapper(it.title),
                subtitle = techWindowDataApiModelMapper(it.subtitle)
            )
        }
    }

    private fun techWindowDataApiModelMapper(from: CacheRulesResponse.TechWindowData?): TechWindowData? {
        return from?.let {
            // Missing ru, kk or en values become empty strings, so any present text yields three
            // non-null strings.
            TechWindowData(
                ru = it.ru.orEmpty(),
                kk = it.kk.orEmpty(),
                en = it.en.orEmpty(),
            )
        }
    }
}
