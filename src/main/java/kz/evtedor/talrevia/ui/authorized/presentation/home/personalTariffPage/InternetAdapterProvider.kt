/*
 * Builds a fresh CommonAdapter on each invocation, separate from any instance made by
 * CallsAdapterProvider.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage

import kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.adapter.CommonAdapter

internal object InternetAdapterProvider : () -> CommonAdapter {
    override fun invoke() = CommonAdapter()
}
