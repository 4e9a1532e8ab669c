/*
 * Carries header text together with the domain pack's state and type values.
 */
package kz.talrevia.daily.pack.impl.presentation.model

import kz.talrevia.daily.pack.impl.domain.model.DailyPackInfo

data class HeaderInfoDvo(
    val title: String,
    val subtitle: String,
    val state: DailyPackInfo.State,
    val type: DailyPackInfo.Type,
)
