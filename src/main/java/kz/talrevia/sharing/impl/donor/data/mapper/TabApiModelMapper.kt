/*
 * Maps a tab API model, turning its code string into an enum constant.
 */
package kz.talrevia.sharing.impl.donor.data.mapper

import java.util.Locale

import kz.talrevia.sharing.impl.donor.data.model.TabApiModel
import kz.talrevia.sharing.impl.donor.domain.model.Tab
import kz.zalvafen.core.domain.formatter.Mapper

class TabApiModelMapper : Mapper<TabApiModel, Tab>() {

    /**
     * Получение UI модели [Tab] из данных [TabApiModel]
     */
    override fun map(from: TabApiModel): Tab {
        // The code is upper-cased with Locale.ROOT, so "abc" is looked up as "ABC". A null or
        // unknown code becomes UNKNOWN instead of throwing, and a null title becomes an empty
        // string.
        return Tab(
            code = from.code?.uppercase(Locale.ROOT)?.let { runCatching { Tab.Code.valueOf(it) }.getOrNull() }
                ?: Tab.Code.UNKNOWN,
            title = from.title ?: "",
        )
    }
}
