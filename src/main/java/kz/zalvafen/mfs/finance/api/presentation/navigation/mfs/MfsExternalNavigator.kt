/*
 * Default no-op navigation hooks; implementers override only those they support.
 */
package kz.zalvafen.mfs.finance.api.presentation.navigation.mfs

import kz.zalvafen.mfs.finance.api.domain.model.csi.CsiFormResult

interface MfsExternalNavigator {

    fun openCsiPage(csiFormResult: CsiFormResult) {}

    fun openDetailingPage() {}
}
