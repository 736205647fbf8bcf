// Stand-in for Cloud Storage for Firebase (com.google.firebase:firebase-storage), which no registry here serves.
// putFile copies the file's bytes under this app's files dir (files/firebase-storage/<path>) and downloadUrl
// answers with that stored file's Uri. Every call answers with a play-services Task that completes on the main
// looper. Only the members the app calls are here.
package com.google.firebase.storage

import android.app.Application
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.FirebaseException
import java.io.File

class FirebaseStorage private constructor() {
    val reference: StorageReference get() = StorageReference("")

    companion object {
        private val instance = FirebaseStorage()

        @JvmStatic
        fun getInstance(): FirebaseStorage = instance
    }
}

class StorageReference internal constructor(private val path: String) {
    fun child(pathString: String): StorageReference =
        StorageReference((path.split('/') + pathString.split('/')).filter { it.isNotEmpty() }.joinToString("/"))

    /** Stores the bytes the Uri points at; the Task answers with the stored file's Uri. */
    fun putFile(uri: Uri): Task<Uri> = answer {
        val target = file()
        target.parentFile?.mkdirs()
        val input = application().contentResolver.openInputStream(uri) ?: throw FirebaseException("Cannot read $uri")
        input.use { source -> target.outputStream().use { source.copyTo(it) } }
        Uri.fromFile(target)
    }

    val downloadUrl: Task<Uri>
        get() = answer {
            val stored = file()
            if (!stored.isFile) throw FirebaseException("Object does not exist at location.")
            Uri.fromFile(stored)
        }

    private fun file() = File(File(application().filesDir, "firebase-storage"), path)

    private companion object {
        val main = Handler(Looper.getMainLooper())

        // The service has no Context of its own: the running application's is used.
        fun application(): Application =
            Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application

        /** Does [work] now and completes the returned Task with its result (or its exception) on the main looper. */
        fun <T> answer(work: () -> T): Task<T> {
            val source = TaskCompletionSource<T>()
            val outcome: Any? = try {
                work()
            } catch (e: Exception) {
                e
            }
            @Suppress("UNCHECKED_CAST")
            main.post { if (outcome is Exception) source.setException(outcome) else source.setResult(outcome as T) }
            return source.task
        }
    }
}
