/*
 * Turns a nullable tab API model into a domain Tab with a parsed code.
 */
package kz.zalvafen.fmc.sharing.impl.data.mapper.donor

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.fmc.sharing.impl.data.model.donor.TabApiModel
import kz.zalvafen.fmc.sharing.impl.domain.model.donor.Tab

internal class TabApiModelMapper: Mapper<TabApiModel, Tab>() {
    
    override fun map(from: TabApiModel?): Tab {
        // The code is uppercased and then looked up in Tab.Code. A null code becomes UNKNOWN. So
        // does a code that matches no constant: valueOf throws, and runCatching turns the throw
        // into null.
        return Tab(
            code = from?.code?.let { runCatching { Tab.Code.valueOf(it.uppercase()) }.getOrNull() } ?: Tab.Code.UNKNOWN,
            title = from?.title.orEmpty()
        )
    }
}
