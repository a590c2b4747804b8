// Stand-in for Cloud Firestore (the SDK is not served here and its server can't be had). It serves the
// documents of the JSON file named by the system property "firestore.data": each collection is an object
// of documents by id, and a document's object-valued field is a subcollection. Only what the app calls.
package com.google.firebase.firestore

import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.json.JSONObject
import java.io.File

class FirebaseFirestore private constructor() {
    fun collection(path: String) = CollectionReference(path)

    companion object {
        @JvmStatic
        fun getInstance() = FirebaseFirestore()
    }
}

class DocumentReference internal constructor(private val path: String) {
    fun collection(name: String) = CollectionReference("$path/$name")
}

class CollectionReference internal constructor(private val path: String) {
    fun document(id: String) = DocumentReference("$path/$id")

    fun get(): Task<QuerySnapshot> =
        try {
            // Already complete, unlike Firestore's task.
            Tasks.forResult(query())
        } catch (e: FirebaseFirestoreException) {
            Tasks.forException(e)
        }

    fun addSnapshotListener(listener: EventListener<QuerySnapshot>): ListenerRegistration {
        val handler = Handler(Looper.getMainLooper())
        val event = Runnable {
            try {
                listener.onEvent(query(), null)
            } catch (e: FirebaseFirestoreException) {
                listener.onEvent(null, e)
            }
        }
        // One event only; Firestore sends more on change.
        handler.post(event)
        return ListenerRegistration { handler.removeCallbacks(event) }
    }

    private fun query(): QuerySnapshot {
        val file = File(System.getProperty("firestore.data") ?: "")
        var node = try {
            JSONObject(file.readText())
        } catch (e: Exception) {
            throw FirebaseFirestoreException("No se pudo leer $file: $e")
        }
        for (key in path.split("/")) node = node.optJSONObject(key) ?: JSONObject()
        return QuerySnapshot(node.keys().asSequence().map { QueryDocumentSnapshot(node.getJSONObject(it)) }.toList())
    }
}

fun interface EventListener<T> {
    fun onEvent(value: T?, error: FirebaseFirestoreException?)
}

/** Removing it stops the events that have not reached the listener yet. */
fun interface ListenerRegistration {
    fun remove()
}

class FirebaseFirestoreException(message: String) : Exception(message)

class QueryDocumentSnapshot internal constructor(internal val data: JSONObject) {
    fun getString(field: String): String? = data.opt(field) as? String
}

class QuerySnapshot internal constructor(private val documents: List<QueryDocumentSnapshot>) :
    Iterable<QueryDocumentSnapshot> {
    override fun iterator() = documents.iterator()

    /** A new instance of type for each document, its fields filled from the document's fields of the same name. */
    fun <T> toObjects(type: Class<T>): List<T> = documents.map { document ->
        type.getDeclaredConstructor().newInstance().also { value ->
            for (field in type.declaredFields) {
                val fieldValue = document.data.opt(field.name)
                // Primitive fields such as Int never match a JSON value and stay unset, unlike
                // Firestore.
                if (field.type.isInstance(fieldValue)) {
                    field.isAccessible = true
                    field.set(value, fieldValue)
                }
            }
        }
    }
}
