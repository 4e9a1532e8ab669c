/*
 * Returns a fixed list of two multi-user entries, each a formatted phone number paired with a user
 * name, built anew on each call.
 */
package kz.evtedor.talrevia.ui.authorized.data.mock

import kz.evtedor.talrevia.ui.authorized.data.models.MultiUserDTO

class MockMultiUser {

    suspend fun loadMultiUsers(): List<MultiUserDTO> {
        return mutableListOf(
            MultiUserDTO(
                phoneNumber = "+7 (700) 000 00 01",
                userName = "Иванов С."
            ),
            MultiUserDTO(
                phoneNumber = "+7 (700) 000 00 02",
                userName = "Сидоров К."
            )
        )
    }
}
