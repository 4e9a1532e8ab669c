/*
 * Converts the tab list of a response into domain tabs, skipping null entries and mapping each
 * known code string to its enum value.
 */
package kz.zalvafen.mfs.credit.broker.impl.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.mfs.credit.broker.impl.data.model.TabApiModel
import kz.zalvafen.mfs.credit.broker.impl.domain.model.Tab

internal class BrokerTabsApiModelMapper : Mapper<List<TabApiModel?>, List<Tab>>() {

    override fun map(from: List<TabApiModel?>?): List<Tab> =
        from.orEmpty().mapNotNull { tab ->
            tab?.let {
                Tab(
                    title = it.title.orEmpty(),
                    // tabs with an unknown code are dropped
                    code = getCode(it) ?: return@let null,
                )
            }
        }

    /**
     * Matching is exact and case-sensitive, so only "newCredit" and "issued" map to a code, and a
     * null code also gives null.
     */
    private fun getCode(tab: TabApiModel): Tab.Code? {
        return when (tab.code) {
            "newCredit" -> Tab.Code.NEW_CREDIT
            "issued" -> Tab.Code.ISSUED
            else -> null
        }
    }
}
