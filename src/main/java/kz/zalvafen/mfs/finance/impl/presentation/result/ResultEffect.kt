/*
 * One-shot screen effects: either open the CSI feedback page with a loaded form, or navigate to a
 * given destination.
 */
package kz.zalvafen.mfs.finance.impl.presentation.result

import kz.zalvafen.mfs.finance.api.domain.model.csi.CsiFormResult
import kz.zalvafen.mfs.finance.impl.presentation.navigation.result.ResultNavigation

sealed interface ResultEffect {
    data class OpenCsiPage(val csiFormResult: CsiFormResult) : ResultEffect
    data class NavigateTo(val destination: ResultNavigation) : ResultEffect
}
