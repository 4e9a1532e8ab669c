/*
 * Single suspending reconnect call that takes no arguments and returns a TariffSuccessPage.
 */
package kz.talrevia.tariff.impl.domain.repository

import kz.talrevia.tariff.impl.domain.model.success.TariffSuccessPage

interface TariffReconnectionRepository {

    suspend fun reconnect(): TariffSuccessPage

}
