/*
 * A single suspending, argument-less callback for reacting to environment changes.
 */
package kz.zalvafen.environment.api.domain.manager

interface EnvironmentChangedListener {
    suspend fun onChanged()
}
