/*
 * Installs an in-memory JCA provider that answers to the name "AndroidKeyStore" and registers both
 * a key store and an AES key generator under it. Store and AesGenerator share one alias-to-key
 * map, so a key created through the generator is the one the store later returns. install must run
 * before any lookup of this provider.
 */
package com.app.admission

import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * Stand-in for the device's Android Keystore, which the JVM that Robolectric runs on lacks:
 * a JCA provider named "AndroidKeyStore" that keeps AES keys in memory, so that the app's
 * EncryptedSharedPreferences (MasterKey, Tink) can create and use their master key.
 */
object AndroidKeyStoreStandIn {
    /**
     * One map for the whole object, kept in insertion order and synchronized because the store and
     * the generator may use it from different threads.
     */
    private val keys = Collections.synchronizedMap(LinkedHashMap<String, Key>())

    fun install() {
        // Checking by name makes repeat calls harmless: the first provider and its keys stay in
        // place.
        if (Security.getProvider("AndroidKeyStore") == null) {
            Security.insertProviderAt(object : Provider("AndroidKeyStore", "1.0", "keystore stand-in") {
                init {
                    // The JCA creates these classes by name through reflection, so they are nested
                    // classes with no-argument constructors rather than inner ones.
                    put("KeyStore.AndroidKeyStore", Store::class.java.name)
                    put("KeyGenerator.AES", AesGenerator::class.java.name)
                }
            }, 1)
        }
    }

    class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        /**
         * No creation time is kept, so any known alias reports the current time.
         */
        override fun engineGetCreationDate(alias: String): Date? = if (alias in keys) Date() else null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            keys[alias] = key
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        /**
         * The aliases are copied to a list first, so later changes to the map do not affect the
         * returned enumeration.
         */
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String) = alias in keys
        override fun engineSize() = keys.size
        override fun engineIsKeyEntry(alias: String) = alias in keys
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) {}
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
    }

    /** Makes an AES key for the alias of the KeyGenParameterSpec it is given and keeps it. */
    class AesGenerator : KeyGeneratorSpi() {
        private var alias = ""
        private var size = 256

        override fun engineInit(random: SecureRandom?) {}
        override fun engineInit(keysize: Int, random: SecureRandom?) { size = keysize }
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            // Reads the alias and size through reflection, so any spec with getKeystoreAlias and
            // getKeySize getters works. A spec without them throws NoSuchMethodException.
            alias = params.javaClass.getMethod("getKeystoreAlias").invoke(params) as String
            size = params.javaClass.getMethod("getKeySize").invoke(params) as Int
        }
        override fun engineGenerateKey(): SecretKey {
            // SunJCE is named so this request does not resolve back to this provider, which sits
            // at position 1.
            val generator = KeyGenerator.getInstance("AES", "SunJCE")
            // A size of zero or less, such as an unset one, falls back to 256 bits.
            generator.init(if (size > 0) size else 256)
            return generator.generateKey().also { keys[alias] = it }
        }
    }
}
