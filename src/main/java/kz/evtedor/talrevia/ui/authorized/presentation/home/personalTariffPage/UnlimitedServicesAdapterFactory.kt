/*
 * Stateless singleton function object; each call builds a new UnlimitedServicesAdapter rather than
 * sharing one.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage

import kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.adapter.UnlimitedServicesAdapter

internal object UnlimitedServicesAdapterFactory : () -> UnlimitedServicesAdapter {
    override operator fun invoke(): UnlimitedServicesAdapter = UnlimitedServicesAdapter()
}
