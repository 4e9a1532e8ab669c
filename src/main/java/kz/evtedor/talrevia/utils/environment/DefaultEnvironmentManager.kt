/*
 * Keeps the selected environment in encrypted preferences as the type's name and maps it back to
 * one of three fixed Environment objects. setEnvironment writes the name and getCurrentEnvironment
 * reads it. A new value only takes effect where callers read it again, for example after a process
 * restart.
 */
package kz.evtedor.talrevia.utils.environment

import androidx.core.content.edit
import androidx.security.crypto.EncryptedSharedPreferences
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kz.zalvafen.environment.api.domain.manager.EnvironmentManager
import kz.zalvafen.environment.api.domain.model.Environment

private const val ENVIRONMENT_KEY = "environmentKey"

class DefaultEnvironmentManager(
    private val encryptedSharedPreferences: EncryptedSharedPreferences,
    private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) : EnvironmentManager {

    private val production = Environment(
        type = Environment.Type.Production,
        // The system property talrevia.api.base.url (set by the tests and the start command, which
        // run the backend stand-in) points the app at another server.
        appBaseUrl = System.getProperty("talrevia.api.base.url", "https://mobile-operator.example/")
    )

    private val development = Environment(
        type = Environment.Type.Development,
        appBaseUrl = ""
    )

    private val stage = Environment(
        type = Environment.Type.Stage,
        appBaseUrl = ""
    )

    /**
     * A missing key or a null value reads as None, and None falls back to production. A stored
     * string that matches no Type name makes valueOf throw.
     */
    override fun getCurrentEnvironment(): Environment {
        val currentType = encryptedSharedPreferences.getString(
            ENVIRONMENT_KEY,
            Environment.Type.None.name
        ).run { Environment.Type.valueOf(this ?: Environment.Type.None.name) }
        return when (currentType) {
            Environment.Type.Development -> development
            Environment.Type.Production -> production
            Environment.Type.Stage -> stage
            Environment.Type.None -> production
        }
    }

    /**
     * commit = true writes to disk synchronously, so the write is moved to the injected
     * dispatcher, IO by default. A later read then sees the new name.
     */
    override suspend fun setEnvironment(environment: Environment.Type) {
        withContext(coroutineDispatcher) {
            encryptedSharedPreferences.edit(commit = true) {
                putString(ENVIRONMENT_KEY, environment.name)
            }
        }
    }

}
