package app.crypto

import android.util.Base64
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Arrays
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

// The app's AES helpers under the name callers give them (app.crypto). The build left the same
// code merged into the companion of app.camera4.SlotNavigator (decryptAes, encryptAes,
// deriveKeyAndIv), a class that does not compile yet; the bodies below are that code.

private const val PASSPHRASE = "ENCRYPTION_PASSPHRASE"

/** Decrypts Base64 "Salted__" + 8-byte salt + AES-256-CBC data made by [encryptAes]. */
fun String.decryptAes(): String {
    val cipherData = Base64.decode(toByteArray(charset("UTF-8")), Base64.NO_WRAP)
    // The salt is bytes 8-16, after the "Salted__" prefix.
    val salt = Arrays.copyOfRange(cipherData, 8, 16)
    // The ciphertext is everything after the 16-byte header ("Salted__" plus the salt).
    val encryptedBytes = Arrays.copyOfRange(cipherData, 16, cipherData.size)
    val derivedKey = ByteArray(32)
    val derivedIv = ByteArray(16)
    // The key and IV come from the same passphrase and salt that encryptAes used, so the values
    // match.
    deriveKeyAndIv(PASSPHRASE.toByteArray(charset("UTF-8")), salt, derivedKey, derivedIv)
    val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
    cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(derivedKey, "AES"), IvParameterSpec(derivedIv))
    // A wrong passphrase or damaged data usually makes doFinal throw on the padding check.
    return String(cipher.doFinal(encryptedBytes), charset("UTF-8"))
}

/** Encrypts with a random salt; the result is Base64 of "Salted__" + salt + AES-256-CBC data. */
fun String.encryptAes(): String {
    val salt = ByteArray(8)
    // A fresh salt for each call gives a different key and IV, so the same text encrypts
    // differently each time.
    SecureRandom().nextBytes(salt)
    val derivedKey = ByteArray(32)
    val derivedIv = ByteArray(16)
    deriveKeyAndIv(PASSPHRASE.toByteArray(charset("UTF-8")), salt, derivedKey, derivedIv)
    val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
    cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(derivedKey, "AES"), IvParameterSpec(derivedIv))
    val encryptedBytes = cipher.doFinal(toByteArray(charset("UTF-8")))
    val saltPrefix = "Salted__".toByteArray(charset("UTF-8"))
    // Header of 8 + 8 bytes plus the ciphertext. E.g. 5 bytes of text pad to 16, which gives 32
    // bytes or 44 Base64 characters.
    val cipherData = ByteArray(saltPrefix.size + 8 + encryptedBytes.size)
    System.arraycopy(saltPrefix, 0, cipherData, 0, saltPrefix.size)
    System.arraycopy(salt, 0, cipherData, saltPrefix.size, 8)
    System.arraycopy(encryptedBytes, 0, cipherData, saltPrefix.size + 8, encryptedBytes.size)
    // NO_WRAP leaves out line breaks, matching the flag decryptAes decodes with.
    return String(Base64.encode(cipherData, Base64.NO_WRAP), charset("UTF-8"))
}

/** Iterated MD5 over (previous digest + passphrase + salt) until 48 bytes fill the key (32) and IV (16). */
private fun deriveKeyAndIv(passphrase: ByteArray, salt: ByteArray, keyDestination: ByteArray, ivDestination: ByteArray) {
    val salted = ByteArray(48)
    val md = MessageDigest.getInstance("MD5")
    var from: ByteArray? = null
    var words = 0
    while (words < 12) {
        // Every round after the first starts from the previous digest.
        from?.let { md.update(it) }
        md.update(passphrase)
        // digest(salt) adds the salt last and finishes the round.
        val md5Hash = md.digest(salt)
        md.reset()
        // Each MD5 digest is 16 bytes (4 words), so rounds at words 0, 4 and 8 fill the 48 bytes.
        System.arraycopy(md5Hash, 0, salted, words * 4, Math.min(md5Hash.size, (12 - words) * 4))
        from = md5Hash
        words += md5Hash.size / 4
    }
    // The first 32 bytes become the AES-256 key and the last 16 bytes the IV.
    System.arraycopy(salted, 0, keyDestination, 0, 32)
    System.arraycopy(salted, 32, ivDestination, 0, 16)
}
