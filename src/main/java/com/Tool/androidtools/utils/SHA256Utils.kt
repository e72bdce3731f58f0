package com.Tool.androidtools.utils

import java.security.MessageDigest

class SHA256Utils {
    companion object {
        /**
         * SHA-256 of the UTF-8 bytes as 64 lower-case hex digits.
         */
        fun getSHA256(str: String): String {
            val digest = MessageDigest.getInstance("SHA-256").digest(str.toByteArray(Charsets.UTF_8))
            return digest.joinToString("") { "%02x".format(it) }
        }
    }
}
