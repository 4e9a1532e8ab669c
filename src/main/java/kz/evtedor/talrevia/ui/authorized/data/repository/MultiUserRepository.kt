/*
 * Serves the multi-user list from MockMultiUser instead of ApiService, still wrapped in
 * safeApiCall so callers receive a ResultApi like the network repositories.
 */
package kz.evtedor.talrevia.ui.authorized.data.repository

import com.belrevo.core_application.data.network.ResultApi
import com.belrevo.core_application.utils.network.safeApiCall
import kz.evtedor.talrevia.ui.authorized.data.mock.MockMultiUser
import kz.evtedor.talrevia.ui.authorized.data.models.MultiUserDTO

class MultiUserRepository(private val mock: MockMultiUser) {
    suspend fun loadMultiUsers(): ResultApi<List<MultiUserDTO>> = safeApiCall {
        mock.loadMultiUsers()
    }
}
