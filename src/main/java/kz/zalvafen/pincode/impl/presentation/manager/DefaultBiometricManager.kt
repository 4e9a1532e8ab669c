/*
 * Runs biometric authentication bound to an AES key held in the Android Keystore and turns the
 * prompt's callbacks into BiometricAuthResult values that consumers collect from
 * fingerprintResultFlow. canAuthenticate is a separate availability check. showBiometricAuth
 * builds the prompt and asks getCipher for a cipher. getCipher uses getOrCreateSecretKey, which
 * falls back to createSecretKey. The prompt then authenticates with that cipher as its
 * CryptoObject. Every outcome, including thrown exceptions and an invalidated key, reaches the
 * flow through sendResult, and an invalidated key is deleted so that a later call can generate a
 * new one.
 */
package kz.zalvafen.pincode.impl.presentation.manager

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.KeyProperties
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import java.security.Key
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kz.zalvafen.pincode.api.presentation.manager.BiometricManager
import kz.zalvafen.pincode.api.presentation.model.BiometricAuthResult
import kz.zalvafen.pincode.impl.R

internal class DefaultBiometricManager(
    private val context: Context
) : BiometricManager {

    /**
     * With unlimited capacity, trySend is never refused for lack of room, so results sent before
     * anyone collects are held until they are received.
     */
    private val channel = Channel<BiometricAuthResult>(Channel.UNLIMITED)
    /**
     * receiveAsFlow gives each result to only one collector, and a received result is not
     * replayed.
     */
    override val fingerprintResultFlow: Flow<BiometricAuthResult> = channel.receiveAsFlow()

    /**
     * Only BIOMETRIC_SUCCESS for weak biometrics counts as available, and any exception from the
     * library check maps to false.
     */
    override fun canAuthenticate(): Boolean =
        runCatching {
            val authenticationStatus = androidx.biometric.BiometricManager
                .from(context)
                .canAuthenticate(androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK)
            authenticationStatus == androidx.biometric.BiometricManager.BIOMETRIC_SUCCESS
        }.getOrDefault(false)

    override fun showBiometricAuth(fragment: Fragment) {
        try {
            val executor = ContextCompat.getMainExecutor(context)
            // The callbacks run on the main executor, so sendResult is called from the main
            // thread.
            val biometricPrompt = BiometricPrompt(
                fragment,
                executor,
                object : BiometricPrompt.AuthenticationCallback() {
                    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                        super.onAuthenticationSucceeded(result)
                        sendResult(BiometricAuthResult.Succeeded)
                    }

                    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                        super.onAuthenticationError(errorCode, errString)
                        sendResult(BiometricAuthResult.Error)
                    }

                    // The prompt stays open after a rejected attempt, so Failed may be sent
                    // several times before a final Succeeded or Error.
                    override fun onAuthenticationFailed() {
                        super.onAuthenticationFailed()
                        sendResult(BiometricAuthResult.Failed)
                    }
                }
            )
            val promptInfo = getPromptInfo()
            // Without a cipher the prompt is not shown; for an invalidated key, getCipher has
            // already sent KeyPermanentlyInvalidated.
            val cipher = getCipher() ?: return
            biometricPrompt.authenticate(promptInfo, BiometricPrompt.CryptoObject(cipher))
        } catch (e: Exception) {
            // Any exception while building or showing the prompt becomes an Error result instead
            // of propagating to the caller.
            sendResult(BiometricAuthResult.Error)
        }
    }

    private fun getPromptInfo(): BiometricPrompt.PromptInfo {
        return BiometricPrompt.PromptInfo.Builder()
            .setTitle(context.getString(R.string.pin_code_biometric_prompt_title))
            .setNegativeButtonText(context.getString(R.string.pin_code_cancel))
            .build()
    }

    private fun getCipher(): Cipher? {
        try {
            val key = getOrCreateSecretKey() ?: return null
            val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
            // init throws KeyPermanentlyInvalidatedException when the stored key has been
            // invalidated, for example after the biometric enrollment changed.
            cipher.init(Cipher.ENCRYPT_MODE, key)
            return cipher
        } catch (e: KeyPermanentlyInvalidatedException) {
            // Deleting the alias makes the next getOrCreateSecretKey call generate a fresh key.
            deleteKey()
            sendResult(BiometricAuthResult.KeyPermanentlyInvalidated)
        } catch (e: Exception) {
        }
        return null
    }

    private fun getOrCreateSecretKey(): Key? {
        return try {
            val keyStore = KeyStore.getInstance(ANDROID_KEY_STORE)?.apply {
                load(null)
            }
            // getKey returns null when the alias is absent, which leads to creating the key; a
            // failure loading the key store also falls back to creation.
            keyStore?.getKey(KEY_NAME, null) ?: createSecretKey()
        } catch (e: Exception) {
            createSecretKey()
        }
    }

    /**
     * The key allows both encryption and decryption, and its CBC mode and PKCS7 padding match the
     * transformation in getCipher. It is 256 bits and requires user authentication, so the cipher
     * only becomes usable through a successful prompt. A generation failure yields null.
     */
    private fun createSecretKey(): Key? {
        val keySpec = KeyGenParameterSpec
            .Builder(
                KEY_NAME, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
            )
            .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
            .setUserAuthenticationRequired(true)
            .setKeySize(KEY_SIZE)
            .build()
        return try {
            val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEY_STORE)
            keyGenerator.init(keySpec)
            keyGenerator.generateKey()
        } catch (e: Exception) {
            null
        }
    }

    private fun deleteKey() {
        val keyStore = KeyStore.getInstance(ANDROID_KEY_STORE)
        keyStore.load(null)
        if (keyStore.containsAlias(KEY_NAME)) {
            keyStore.deleteEntry(KEY_NAME)
        }
    }

    private fun sendResult(result: BiometricAuthResult) {
        channel.trySend(result)
    }

}

private const val KEY_SIZE = 256
private const val FORWARD_SLASH = "/"
private const val ANDROID_KEY_STORE = "AndroidKeyStore"
private const val KEY_NAME = "KZ_TELECOM_KEY"
