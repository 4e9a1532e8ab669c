/*
 * Domain contract for loading AlgaConnect details through a suspending call that returns Response.
 */
package kz.talrevia.alga.feature.connect.domain.repository

import kz.talrevia.alga.feature.connect.domain.models.AlgaConnect
import kz.zalvafen.core.domain.Response

interface AlgaConnectRepository {

    suspend fun getConnectDetails(): Response<AlgaConnect>

}
