package kz.talrevia.core.common

/**
 * The only operation exposed is resetting the first-launch state.
 */
interface SharedPrefRepository {
    fun clearFirstLaunched()
}
