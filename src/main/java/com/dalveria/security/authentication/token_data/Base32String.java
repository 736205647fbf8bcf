/*
 * Decodes RFC 4648 Base32 text into bytes using one alphabet table built statically. The static
 * block fills alphabet, mask, bitsPerChar and the character-to-index map before INSTANCE is
 * published. decode reads all of them through INSTANCE, so callers need no setup. Cloning is
 * refused.
 */
package com.dalveria.security.authentication.token_data;

import java.util.HashMap;
import java.util.Locale;

public class Base32String {
    public static final Base32String INSTANCE;
    public char[] alphabet;
    public int mask;
    public int bitsPerChar;
    public HashMap<Character, Integer> alphabetIndex;

    static {
        Base32String instance = new Base32String();
        char[] chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567".toCharArray();
        instance.alphabet = chars;
        // With 32 symbols the mask is 31, so an index is kept to its low five bits.
        instance.mask = chars.length - 1;
        // 32 is 2^5, so this yields 5 bits per character; it relies on the alphabet length being a
        // power of two.
        instance.bitsPerChar = Integer.numberOfTrailingZeros(chars.length);
        instance.alphabetIndex = new HashMap<>();
        int i = 0;
        while (true) {
            char[] alphabet = instance.alphabet;
            if (i >= alphabet.length) {
                break;
            }
            instance.alphabetIndex.put(alphabet[i], i);
            i++;
        }
        INSTANCE = instance;
    }

    public static byte[] decode(String encoded) {
        Base32String instance = Base32String.INSTANCE;
        // Hyphens and spaces are dropped anywhere, and '=' padding only at the end. Lower case is
        // folded with Locale.US so locale rules such as the Turkish dotless i cannot change
        // letters.
        String cleaned = encoded.trim().replaceAll("-", "").replaceAll(" ", "").replaceFirst("[=]*$", "")
                .toUpperCase(Locale.US);
        if (cleaned.length() == 0) {
            return new byte[0];
        }
        int encodedLength = cleaned.length();
        int bitsPerChar = instance.bitsPerChar;
        // The size rounds down at 5 bits per character: 8 characters make 5 bytes, and leftover
        // bits that do not fill a byte are discarded.
        byte[] result = new byte[encodedLength * bitsPerChar / 8];
        char[] chars = cleaned.toCharArray();
        int buffer = 0;
        int bitsLeft = 0;
        int next = 0;
        for (char c : chars) {
            HashMap<Character, Integer> alphabetIndex = instance.alphabetIndex;
            // any character outside the alphabet makes the whole input invalid
            if (!alphabetIndex.containsKey(c)) {
                return new byte[0];
            }
            buffer = buffer << bitsPerChar | alphabetIndex.get(c).intValue() & instance.mask;
            bitsLeft += bitsPerChar;
            if (bitsLeft >= 8) {
                // Example for "MY": M is 12 and Y is 24, so buffer becomes 12<<5|24 = 408 with 10
                // bits held. 408>>2 = 102 is written and 2 bits stay pending; the byte cast drops
                // older bits above them.
                result[next] = (byte) (buffer >> bitsLeft - 8);
                bitsLeft -= 8;
                next++;
            }
        }
        return result;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Copies are always refused, even though the class does not implement Cloneable.
        throw new CloneNotSupportedException();
    }
}
