/*
 * Captures the generic type ArrayList<AuthToken> so Gson can deserialize token lists.
 */
package app.ads;

import com.dalveria.security.authentication.token_data.AuthToken;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class AuthTokenListType extends TypeToken<ArrayList<AuthToken>> {
}
