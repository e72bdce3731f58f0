/*
 * Maps each upper-case Latin letter and each digit to its dot-dash code; lower-case letters,
 * spaces and punctuation have no key, so a lookup for them returns null.
 */
package com.Tool.androidtools.utils

/**
 * International Morse code of the letters (upper case keys) and digits.
 */
class MorseList {
    /**
     * A read-only map, built again for each MorseList instance; keys are Char, so input must be
     * upper-cased before each character is looked up.
     */
    val maplist: Map<Char, String> = mapOf(
        'A' to ".-", 'B' to "-...", 'C' to "-.-.", 'D' to "-..", 'E' to ".",
        'F' to "..-.", 'G' to "--.", 'H' to "....", 'I' to "..", 'J' to ".---",
        'K' to "-.-", 'L' to ".-..", 'M' to "--", 'N' to "-.", 'O' to "---",
        'P' to ".--.", 'Q' to "--.-", 'R' to ".-.", 'S' to "...", 'T' to "-",
        'U' to "..-", 'V' to "...-", 'W' to ".--", 'X' to "-..-", 'Y' to "-.--",
        'Z' to "--..",
        '0' to "-----", '1' to ".----", '2' to "..---", '3' to "...--", '4' to "....-",
        '5' to ".....", '6' to "-....", '7' to "--...", '8' to "---..", '9' to "----."
    )
}
