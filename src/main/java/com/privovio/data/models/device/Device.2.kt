package com.privovio.data.models.device

/**
 * Deleted status for a device
 */
const val DELETED = 0

/**
 * Canceled status for a device
 */
const val CANCELED = 1

/**
 * Unadopted status for a device
 */
const val UNADOPTED = 2

/**
 * Adopted status for a device
 */
const val ADOPTED = 3

/**
 * G2 black guid
 */
const val G2_BLACK_GUID = "243ce5b6-b29d-4911-a2ea-14aa129be00a"

/**
 * G2 pro black guid
 */
const val G2_PRO_BLACK_GUID = "2f41f611-ae06-4e33-b0b3-76d5bb269984"

/**
 * Reader black guid
 */
const val RETROFIT_READER_BLACK_GUID = "e676d4e0-df05-4828-b300-368395e7e25b"

/**
 * Retrofit fingerprint black guid
 */
const val RETROFIT_FINGERPRINT_BLACK_GUID = "6f272da1-4092-4b37-ab92-9af999374a68"

/**
 * G3 Flex black guid
 */
const val G3_FLEX_BLACK_GUID = "da12ebc2-1ec0-4a04-f35b-7f72da156d86"

/**
 * G3 Fingerprint black guid
 */
const val G3_FINGERPRINT_BLACK_GUID = "fdf80ee0-739a-41f7-aaa7-8509d33f6c7b"

/**
 * G3 Black guid
 */
const val G3_BLACK_GUID = "87fc1dd1-c172-a234-633b-f47f380c2253"

/**
 * G3 Pro Black guid
 */
const val G3_PRO_BLACK_GUID = "70da7cc6-e3f6-2e14-ceeb-b68e2e74bf77"

/**
 * Only thisValue's length is walked. A missing character in otherValue counts as a space (rank 0),
 * and extra characters in otherValue are ignored, so "ab" vs "abc" gives 0 but "abc" vs "ab" gives
 * 1.
 */
fun getStringSort(thisValue: String, otherValue: String): Int {
    var j = 0

    for (i in thisValue.indices) {
        val c1 = thisValue[i]
        val c2 = otherValue.getOrElse(j++) { ' ' }

        val c1Type = getCharType(c1)
        val c2Type = getCharType(c2)

        when {
            c1Type > c2Type -> return 1
            c1Type < c2Type -> return -1
        }
    }
    return 0
}

// Digits rank before letters (case-insensitive); anything else ranks lowest.
private fun getCharType(c: Char): Int {
    return when {
        // '5' ranks 1053, and 'b' or 'B' ranks 2098, so the two classes never overlap and case
        // never matters.
        c in '0'..'9' -> c.code + 1000
        c.lowercaseChar() in 'a'..'z' -> c.lowercaseChar().code + 2000
        else -> 0
    }
}

/**
 * Class priority decides first, then the raw char code, so case counts: "B" sorts before "a" (66 <
 * 97), and "a_" before "a1". When one name is a prefix of the other, the shorter name comes first.
 */
fun getNameSort(thisValue: String, otherValue: String): Int {
    val length1 = thisValue.length
    val length2 = otherValue.length

    for (i in 0 until minOf(length1, length2)) {
        val charPriority1 = getCharPriority(thisValue[i])
        val charPriority2 = getCharPriority(otherValue[i])
        if (charPriority1 != charPriority2) {
            return charPriority1 - charPriority2
        }

        val cmp = thisValue[i].compareTo(otherValue[i])
        if (cmp != 0) {
            return cmp
        }
    }

    // If the characters are all the same, then compare the lengths of the strings.
    return length1 - length2
}

// Weight of a character: symbols, then digits, then English letters, then other letters.
private fun getCharPriority(c: Char): Int {
    return when {
        c.isLetterOrDigit().not() -> 0
        c.isDigit() -> 1
        c in 'a'..'z' || c in 'A'..'Z' -> 2 // English letters
        else -> 3 // Non-English letter
    }
}

/**
 * Returns a sorted copy: online devices first; if the online status is the same, entry devices first.
 */
fun List<Device>.remoteViewSort(): List<Device> {
    return sortedWith { device, device2 ->
        if (device.isOnline == device2.isOnline) {
            // Entry devices first
            when {
                device.isEntry -> -1
                else -> 1
            }
        } else {
            // Online devices first
            when {
                device.isOnline -> -1
                else -> 1
            }
        }
    }
}

/**
 * Maps a button number to its [ManuallyControlAction].
 */
fun String?.fetchControlAction(): ManuallyControlAction? {
    // Only the exact strings "1", "2" and "3" match. Null, "01" or " 1" give null.
    return when (this) {
       "1" -> {
           ManuallyControlAction.BTN_1
       }
        "2" -> {
            ManuallyControlAction.BTN_2
        }
        "3" -> {
            ManuallyControlAction.BTN_3
        }
        else -> {
            null
        }
    }
}
