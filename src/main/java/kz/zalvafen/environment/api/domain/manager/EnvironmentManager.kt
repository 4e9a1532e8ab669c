/*
 * Returns the current Environment synchronously; setting one takes only its Type and suspends.
 */
package kz.zalvafen.environment.api.domain.manager

import kz.zalvafen.environment.api.domain.model.Environment

interface EnvironmentManager {
    fun getCurrentEnvironment(): Environment
    suspend fun setEnvironment(environment: Environment.Type)
}
