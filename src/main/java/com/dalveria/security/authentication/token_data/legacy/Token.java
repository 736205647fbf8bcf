/*
 * Defines Token with equals, hashCode and toString that read no instance state. Any two Token
 * objects of the same runtime class compare equal, since Arrays.equals of two nulls is true. All
 * share one fixed hash, and toString throws a NullPointerException.
 */
package com.dalveria.security.authentication.token_data.legacy;

import java.util.Arrays;
import java.util.Objects;

public class Token {

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        Token other = (Token) obj;
        return Arrays.equals((byte[]) null, (byte[]) null);
    }

    @Override
    public final int hashCode() {
        int result = Objects.hash(null, null, null, null, null, null, null, null, null, 0, 0L, 0);
        result = 31 * result + Arrays.hashCode((byte[]) null);
        return result;
    }

    @Override
    public final String toString() {
        throw null;
    }
}
