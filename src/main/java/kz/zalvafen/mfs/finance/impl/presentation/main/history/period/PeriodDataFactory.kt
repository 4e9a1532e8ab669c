/*
 * Builds the fixed day, week and month period options, in that order, with localized titles from
 * the resource manager, and finds one of them by its type.
 */
package kz.zalvafen.mfs.finance.impl.presentation.main.history.period

import kz.zalvafen.core.domain.resource.ResourceManager
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.mfs.finance.impl.presentation.model.main.history.period.Period
import kz.zalvafen.mfs.finance.impl.presentation.model.main.history.period.PeriodType

class PeriodDataFactory(
    private val resourceManager: ResourceManager
) {

    val periodList: List<Period> = listOf(
        Period(title = resourceManager.getString(R.string.mfs_period_day), type = PeriodType.DAY),
        Period(title = resourceManager.getString(R.string.mfs_period_week), type = PeriodType.WEEK),
        Period(title = resourceManager.getString(R.string.mfs_period_month), type = PeriodType.MONTH)
    )

    /**
     * Throws if no listed period has the given type; only DAY, WEEK and MONTH are present.
     */
    fun getPeriodByType(type: PeriodType) = periodList.find { it.type == type }!!
}
