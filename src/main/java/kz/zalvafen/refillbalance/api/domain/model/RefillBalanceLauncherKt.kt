@file:JvmName("RefillBalanceLauncherKt")

package kz.zalvafen.refillbalance.api.domain.model

/**
 * Ключ навигации результата по умолчанию.
 */
const val RESULT_NAVIGATION_KEY = "result_navigation_key"
