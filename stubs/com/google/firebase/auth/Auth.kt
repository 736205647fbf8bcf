// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which no registry here serves.
// A plain sign-in kept in this process: e-mail/password accounts are created and signed in locally (a wrong
// password or an unknown e-mail fails), a credential signs in (creating on first use) the account it names,
// and the signed-in user stays until signOut. Every call answers with a play-services Task that completes on
// the main looper. The Google sign-in service itself is not rebuilt. Only the members the app calls are here.
package com.google.firebase.auth

import android.os.Handler
import android.os.Looper
import android.util.Base64
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.FirebaseException
import org.json.JSONObject
import java.util.UUID

class FirebaseUser internal constructor(val uid: String, val email: String?)

class AuthResult internal constructor(val user: FirebaseUser?)

open class AuthCredential internal constructor(internal val idToken: String?)

object GoogleAuthProvider {
    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?): AuthCredential = AuthCredential(idToken)
}

class FirebaseAuth private constructor() {
    private class Account(val user: FirebaseUser, val password: String?)

    private val accounts = LinkedHashMap<String, Account>() // by e-mail, or by credential subject
    private val main = Handler(Looper.getMainLooper())

    @Volatile
    var currentUser: FirebaseUser? = null
        private set

    fun createUserWithEmailAndPassword(email: String, password: String): Task<AuthResult> = answer {
        synchronized(accounts) {
            if (accounts.containsKey(email)) {
                throw FirebaseException("The email address is already in use by another account.")
            }
            val account = Account(FirebaseUser(newUid(), email), password)
            accounts[email] = account
            signedIn(account.user)
        }
    }

    fun signInWithEmailAndPassword(email: String, password: String): Task<AuthResult> = answer {
        val account = synchronized(accounts) { accounts[email] }
            ?: throw FirebaseException("There is no user record corresponding to this identifier. The user may have been deleted.")
        if (account.password != password) {
            throw FirebaseException("The password is invalid or the user does not have a password.")
        }
        signedIn(account.user)
    }

    /** Signs in the account the credential names (its token's subject and e-mail), creating it on first use. */
    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> = answer {
        val token = credential.idToken ?: throw FirebaseException("The supplied auth credential is malformed or has expired.")
        val claims = claims(token)
        val subject = claims?.optString("sub")?.takeIf { it.isNotEmpty() } ?: token
        val email = claims?.optString("email")?.takeIf { it.isNotEmpty() }
        val account = synchronized(accounts) {
            accounts.getOrPut("credential:$subject") { Account(FirebaseUser(newUid(), email), null) }
        }
        signedIn(account.user)
    }

    fun sendPasswordResetEmail(email: String): Task<Void> = answer<Void> {
        synchronized(accounts) { accounts[email] }
            ?: throw FirebaseException("There is no user record corresponding to this identifier. The user may have been deleted.")
        null // no mail leaves this process
    }

    fun signOut() {
        currentUser = null
    }

    private fun signedIn(user: FirebaseUser): AuthResult {
        currentUser = user
        return AuthResult(user)
    }

    private fun newUid(): String = UUID.randomUUID().toString().replace("-", "").substring(0, 28)

    /** The payload of a JWT id token, when the token is one. */
    private fun claims(token: String): JSONObject? = try {
        val parts = token.split('.')
        if (parts.size == 3) JSONObject(String(Base64.decode(parts[1], Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING))) else null
    } catch (e: Exception) {
        null
    }

    /** Does [work] now and completes the returned Task with its result (or its exception) on the main looper. */
    private fun <T> answer(work: () -> T?): Task<T> {
        val source = TaskCompletionSource<T>()
        val outcome: Any? = try {
            work()
        } catch (e: Exception) {
            e
        }
        @Suppress("UNCHECKED_CAST")
        main.post { if (outcome is Exception) source.setException(outcome) else source.setResult(outcome as T?) }
        return source.task
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}
