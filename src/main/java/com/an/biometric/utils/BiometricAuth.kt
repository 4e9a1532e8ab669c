/*
 * Shows a fingerprint prompt from a fragment and reports the outcome through two optional lambdas.
 * initFingerBiometricIfCan checks the sensor through BiometricUtils, builds the prompt and then
 * asks getCipher for an AES/CBC/PKCS7 cipher in encrypt mode. If getSecretKey finds no key,
 * getCipher generates one and looks it up once more. The callbacks read the lambda properties when
 * each event arrives, so set them before authentication ends.
 */
package com.an.biometric.utils

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.an.biometric.R
import java.security.InvalidAlgorithmParameterException
import java.security.Key
import java.security.KeyStore
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import javax.crypto.Cipher
import javax.crypto.KeyGenerator

class BiometricAuth {

    private var biometricPrompt: BiometricPrompt? = null
    private var promptInfo: BiometricPrompt.PromptInfo? = null
    private var activity: FragmentActivity? = null

    /**
     * Invoked with true when a fingerprint is accepted, and with false on each rejected attempt,
     * which leaves the prompt open.
     */
    var bioMetricsSuccessAuth: ((Boolean) -> Unit)? = null
    /**
     * Invoked only with true, and only for ERROR_USER_CANCELED or ERROR_NEGATIVE_BUTTON; all other
     * error codes are dropped silently.
     */
    var bioMetricsAuthError: ((Boolean) -> Unit)? = null

    fun initFingerBiometricIfCan(fragment: Fragment) {
        // When the fragment is detached or the sensor check fails, the method returns and no
        // callback ever fires.
        if (fragment.context == null || !BiometricUtils.isFingerPrintSensorAvailable(fragment.context!!)) return

        activity = fragment.activity
        // The main executor makes every callback run on the main thread.
        val executor = ContextCompat.getMainExecutor(activity!!)

        biometricPrompt = BiometricPrompt(fragment, executor,
            object : BiometricPrompt.AuthenticationCallback() {
                // if authentication failed
                override fun onAuthenticationFailed() {
                    super.onAuthenticationFailed()
                    bioMetricsSuccessAuth?.invoke(false)
                }

                // unrecoverable error; only a cancellation by the user is reported
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    super.onAuthenticationError(errorCode, errString)
                    if (checkBiometricError(errorCode))
                        bioMetricsAuthError?.invoke(true)
                }

                // if user authenticated successfully
                override fun onAuthenticationSucceeded(
                    result: BiometricPrompt.AuthenticationResult
                ) {
                    super.onAuthenticationSucceeded(result)
                    bioMetricsSuccessAuth?.invoke(true)
                }
            })

        // The builder throws if no negative button text is set, because device credentials are not
        // allowed; pressing that button yields ERROR_NEGATIVE_BUTTON.
        promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(activity?.getString(R.string.pin_code_biometric_auth).toString())
            .setNegativeButtonText(activity?.getString(R.string.cancel).toString())
            .build()

        // prepare crypto; if the cipher is null, authenticate without a crypto object
        val cipher = getCipher()
        if (cipher != null) {
            biometricPrompt?.authenticate(promptInfo!!, BiometricPrompt.CryptoObject(cipher))
        } else {
            biometricPrompt?.authenticate(promptInfo!!)
        }
    }

    /**
     * Set on each getSecretKey call and kept so that getCipher can delete the entry after a
     * failure.
     */
    private var keyStore: KeyStore? = null

    private fun generateSecretKey() {
        val keyGenerator: KeyGenerator? = try {
            KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEY_STORE)
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            null
        } catch (e: NoSuchProviderException) {
            e.printStackTrace()
            null
        }
        keyGenerator?.run {
            try {
                // The key can be used only after user authentication, and only with CBC and PKCS7,
                // which matches the transformation getCipher requests.
                init(
                    KeyGenParameterSpec.Builder(
                        KEY_NAME,
                        KeyProperties.PURPOSE_ENCRYPT
                                or KeyProperties.PURPOSE_DECRYPT
                    )
                        .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                        .setUserAuthenticationRequired(true)
                        .build()
                )
            } catch (e: InvalidAlgorithmParameterException) {
                e.printStackTrace()
            }

            generateKey()
        }
    }

    private fun getSecretKey(): Key? {
        return try {
            // A null load parameter loads the store without a password. getKey gives null when no
            // KEY_NAME entry exists, and any exception also becomes null.
            keyStore = KeyStore.getInstance(ANDROID_KEY_STORE)
            // Before the keystore can be accessed, it must be loaded.
            keyStore?.load(null)
            keyStore?.getKey(KEY_NAME, null)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    private fun getCipher(): Cipher? {
        return try {
            var key = getSecretKey()
            // There is one generation attempt; if the key is still missing afterwards, the result
            // is null with no retry.
            if (key == null) {
                generateSecretKey()
                key = getSecretKey()
            }
            if (key != null) {
                val cipher = Cipher.getInstance(
                    KeyProperties.KEY_ALGORITHM_AES + FORWARD_SLASH +
                            KeyProperties.BLOCK_MODE_CBC + FORWARD_SLASH +
                            KeyProperties.ENCRYPTION_PADDING_PKCS7
                )
                cipher.init(Cipher.ENCRYPT_MODE, key)
                cipher
            } else {
                null
            }
        } catch (e: java.lang.Exception) {
            // Removing the entry after any failure lets the next call generate a fresh key; this
            // is skipped when keyStore was never set.
            keyStore?.deleteEntry(KEY_NAME)
            null
        }
    }

    private fun checkBiometricError(errorCode: Int): Boolean {
        // For example, code 13 gives true and code 7 gives false.
        return when (errorCode) {
            ERROR_USER_CANCELED -> {
                return true
            }
            ERROR_NEGATIVE_BUTTON -> {
                return true
            }
            else -> false
        }
    }

}
