/*
 * Turns strings into Base64 text with AES/GCM and back, using one cipher instance that every call
 * re-initialises. With the IV flag on, encrypt writes the Base64 IV, then a ']' separator, then
 * the Base64 ciphertext. decrypt must get the same flag so it can split off that IV and init the
 * cipher with it before decoding.
 */
package kz.zalvafen.core.domain.storage

import android.util.Base64

import java.security.Key

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec

import kz.zalvafen.core.domain.util.ext.empty

class CipherFacade {

    /**
     * Kept as a field and shared by encrypt and decrypt, each of which calls init again before
     * use.
     */
    private val cipher = Cipher.getInstance("AES/GCM/NoPadding")

    fun encrypt(data: String, key: Key, useInitializationVector: Boolean = true): String {
        // Encrypt-mode init gives GCM a fresh random IV on every call. GCM cannot decrypt without
        // it, so by default it is stored with the data.
        cipher.init(Cipher.ENCRYPT_MODE, key)
        val iv = if (useInitializationVector) {
            "${Base64.encodeToString(cipher.iv, Base64.DEFAULT)}]"
        } else {
            String.empty
        }
        return "$iv${Base64.encodeToString(cipher.doFinal(data.toByteArray()), Base64.DEFAULT)}"
    }

    fun decrypt(data: String, key: Key, useInitializationVector: Boolean = true): String {
        var encryptedData = data
        if (useInitializationVector) {
            // Base64 output never contains ']', so a well-formed value splits into exactly two
            // parts: IV first, then ciphertext.
            val parts = data.split("]".toRegex())
            if (parts.size != 2) {
                throw IllegalArgumentException("Passed data is incorrect. There was no IV specified with it.")
            } else {
                val initializationVector = parts[0]
                encryptedData = parts[1]
                val iv = Base64.decode(initializationVector, Base64.DEFAULT)
                cipher.init(Cipher.DECRYPT_MODE, key, IvParameterSpec(iv))
            }
        } else {
            cipher.init(Cipher.DECRYPT_MODE, key)
        }
        // Plaintext is read back as UTF-8, which is also the default charset for the toByteArray()
        // call in encrypt.
        return String(
            cipher.doFinal(Base64.decode(encryptedData, Base64.DEFAULT)),
            Charsets.UTF_8
        )
    }
}
