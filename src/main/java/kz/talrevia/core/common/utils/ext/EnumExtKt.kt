package kz.talrevia.core.common.utils.ext

/**
 * Обертка над Enum.valueOf(), которая безопасно обрабатывает исключение и делает fallback на текущее значение.
 */
inline fun <reified T : Enum<T>> T.valueOfSafe(name: String): T = try {
    // The lookup is by exact, case-sensitive name. X.A.valueOfSafe("Z") returns X.A.
    enumValueOf<T>(name)
} catch (throwable: IllegalArgumentException) {
    this
}
