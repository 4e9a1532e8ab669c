/*
 * Exposes the Android carrier eUICC provisioning binder so the system can ask the app for an eSIM
 * activation code. Both binder calls answer with the same code from the provider injected by Koin,
 * and the EID argument is not used. When the callback is null, no reply is sent.
 */
package kz.zalvafen.eshop.presentation.screen.mnp.esim

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.service.euicc.ICarrierEuiccProvisioningService
import android.service.euicc.IGetActivationCodeCallback
import kz.zalvafen.setup.sim.api.presentation.EsimActionCodeProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class CarrierEuiccProvisioningService : Service(), KoinComponent {

    private val esimActionCodeProvider: EsimActionCodeProvider by inject()

    private val binder = object : ICarrierEuiccProvisioningService.Stub() {
        override fun getActivationCode(callback: IGetActivationCodeCallback?) {
            callback?.onSuccess(esimActionCodeProvider.get())
        }

        override fun getActivationCodeForEid(eid: String?, callback: IGetActivationCodeCallback?) {
            callback?.onSuccess(esimActionCodeProvider.get())
        }
    }

    override fun onBind(intent: Intent?): IBinder = binder
}
