/*
 * Maps each purchasable attempt pack to its service id and attempt count; an unknown or null id
 * gives zero attempts.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.buyattempts

enum class AsyqAttemptPack(
    val serviceId: String,
    val attempts: Int
) {
    PACK_X1("420049", attempts = 1),
    PACK_X3("420050", attempts = 3);

    companion object {
        fun attemptsByServiceId(serviceId: String?): Int =
            entries.find { it.serviceId == serviceId }?.attempts ?: 0
    }
}
