package kz.evtedor.talrevia.ui.authorized.data.mock

import kz.evtedor.talrevia.ui.authorized.data.models.MultiUserDTO

class MockMultiUser {

    /**
     * Returns two fixed entries in this order. Each msisdn is already formatted for display.
     */
    suspend fun loadMultiUsers(): List<MultiUserDTO> {
        return mutableListOf(
            MultiUserDTO(
                msisdn = "+7 (700) 000 00 01",
                initials = "Иванов С."
            ),
            MultiUserDTO(
                msisdn = "+7 (700) 000 00 02",
                initials = "Сидоров К."
            )
        )
    }
}
