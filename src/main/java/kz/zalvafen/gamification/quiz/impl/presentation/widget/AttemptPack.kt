/*
 * Packs of quiz attempts, each tied to a service id and badge text, with a lookup from service id
 * to attempt count.
 */
package kz.zalvafen.gamification.quiz.impl.presentation.widget

enum class AttemptPack(
    val badgeText: String,
    val serviceId: String,
    val attempts: Int,
) {
    ATTEMPT_PACK_X1(
        badgeText = "x1",
        serviceId = "416248",
        attempts = 1,
    ),
    ATTEMPT_PACK_X3(
        badgeText = "x3",
        serviceId = "416469",
        attempts = 3,
    );

    companion object {

        /**
         * An unknown id gives 0. For example, "416469" gives 3. The ids are distinct, so the first
         * match is the only one.
         */
        fun getAttemptsCountByServiceId(serviceId: String): Int {
            return entries.find { it.serviceId == serviceId }?.attempts ?: 0
        }
    }
}
