/*
 * Function object that builds a fresh CommonAdapter on each invocation, so each caller gets its
 * own instance.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage

import kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.adapter.CommonAdapter

internal object CallsAdapterProvider : () -> CommonAdapter {
    override fun invoke() = CommonAdapter()
}
