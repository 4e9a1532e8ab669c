/*
 * Provides AES symmetric keys from two keystores: the Android Keystore, where keys are generated
 * inside the provider and looked up by alias, and a keystore of the platform default type that is
 * kept in a file. Both stores are opened once, at construction. Reads then use those loaded
 * instances. Keys for the file-backed store are generated in software, stored under a per-key
 * password, and the whole store is written back to the file at once.
 */
package kz.zalvafen.core.domain.storage

import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import androidx.annotation.RequiresApi
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.security.KeyStore
import java.security.UnrecoverableKeyException
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

class KeyStoreFacade(private val defaultKeyStoreFile: File) {
    /**
     * Properties initialise in declaration order, so the Android store is opened before the file
     * is read.
     */
    private val keyStore: KeyStore = getAndroidKeyStore()
    private val defaultKeyStore: KeyStore = getDefaultKeyStore()

    fun getAndroidKeyStoreSymmetricKeyOrNull(alias: String): SecretKey? {
        // Returns null when the alias is absent; an entry that is not a secret key makes the cast
        // throw ClassCastException.
        return keyStore.getKey(alias, null) as SecretKey?
    }

    fun getDefaultKeyStoreSymmetricKeyOrNull(
        alias: String,
        keyPassword: String
    ): SecretKey? {
        // A missing alias and a wrong password both end as null, so callers cannot tell them
        // apart.
        return try {
            defaultKeyStore.getKey(alias, keyPassword.toCharArray()) as SecretKey?
        } catch (e: UnrecoverableKeyException) {
            null
        }
    }

    fun createDefaultKeyStoreSymmetricKey(alias: String, password: String) {
        val secretKey = getDefaultSymmetricKey()
        defaultKeyStore.setEntry(
            alias,
            KeyStore.SecretKeyEntry(secretKey),
            KeyStore.PasswordProtection(password.toCharArray())
        )
        // Rewrites the whole file, with the new key's password as the store password, so the last
        // key created sets that password.
        FileOutputStream(defaultKeyStoreFile).use {
            defaultKeyStore.store(it, password.toCharArray())
        }
    }

    /**
     * A validity of -1 means the user must authenticate for every use of the key, not for a time
     * window.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    fun createAndroidKeyStoreSymmetricKey(
        alias: String,
        userAuthenticationRequired: Boolean = false,
        invalidatedByBiometricEnrollment: Boolean = true,
        userAuthenticationValidityDurationSeconds: Int = -1,
        userAuthenticationValidWhileOnBody: Boolean = true
    ) {
        val generator = getKeyGenerator()
        val builder = getKeyGetParamSpecBuilder(
            alias,
            userAuthenticationRequired,
            userAuthenticationValidityDurationSeconds
        )
        setBuilderParamsForAPIVersionHigherM(
            builder,
            invalidatedByBiometricEnrollment,
            userAuthenticationValidWhileOnBody
        )
        // Using the AndroidKeyStore provider means generateKey saves the key under the alias, so
        // the returned key is not kept here.
        generator.init(builder.build())
        generator.generateKey()
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun getKeyGetParamSpecBuilder(
        alias: String,
        userAuthenticationRequired: Boolean,
        userAuthenticationValidityDurationSeconds: Int
    ): KeyGenParameterSpec.Builder {
        // Keys are limited to encrypt and decrypt with AES/CBC and PKCS7 padding; other modes are
        // refused when used.
        return KeyGenParameterSpec.Builder(
            alias,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        )
            .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
            .setUserAuthenticationRequired(userAuthenticationRequired)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
            .setUserAuthenticationValidityDurationSeconds(
                userAuthenticationValidityDurationSeconds
            )
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun getKeyGenerator(): KeyGenerator {
        return KeyGenerator.getInstance(
            KeyProperties.KEY_ALGORITHM_AES,
            "AndroidKeyStore"
        )
    }

    private fun getAndroidKeyStore(): KeyStore {
        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        // A KeyStore must be loaded before any access; a null parameter opens the provider's
        // existing entries.
        keyStore.load(null)
        return keyStore
    }

    private fun getDefaultKeyStore(): KeyStore {
        val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
        // With no file yet, an empty store is created in memory; the file is first written by
        // createDefaultKeyStoreSymmetricKey.
        if (!defaultKeyStoreFile.exists()) {
            keyStore.load(null)
        } else {
            FileInputStream(defaultKeyStoreFile).use { keyStore.load(it, null) }
        }
        return keyStore
    }

    private fun getDefaultSymmetricKey(): SecretKey {
        val generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES)
        return generator.generateKey()
    }

    private fun setBuilderParamsForAPIVersionHigherM(
        builder: KeyGenParameterSpec.Builder,
        invalidatedByBiometricEnrollment: Boolean,
        userAuthenticationValidWhileOnBody: Boolean
    ) {
        // These setters exist only from API 24, so on API 23 both flags are silently ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.setInvalidatedByBiometricEnrollment(invalidatedByBiometricEnrollment)
            builder.setUserAuthenticationValidWhileOnBody(userAuthenticationValidWhileOnBody)
        }
    }
}
