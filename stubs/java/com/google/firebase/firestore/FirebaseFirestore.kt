// Stand-in for Cloud Firestore (firebase-firestore, not served): a small document store kept in this process, one per process like a server; no network, no canned documents.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseFirestore private constructor() {
    internal val collections = HashMap<String, MutableList<QueryDocumentSnapshot>>()

    fun collection(collectionPath: String): CollectionReference = CollectionReference(this, collectionPath)

    companion object {
        private val instance = FirebaseFirestore()

        @JvmStatic
        fun getInstance(): FirebaseFirestore = instance
    }
}

open class Query internal constructor(
    internal val firestore: FirebaseFirestore,
    internal val collectionPath: String,
    private val orderField: String? = null,
    private val direction: Direction = Direction.ASCENDING
) {
    enum class Direction { ASCENDING, DESCENDING }

    fun orderBy(field: String, direction: Direction): Query =
        Query(firestore, collectionPath, field, direction)

    // Like Firestore, ordering by a field leaves out the documents that lack it. The sort is
    // stable, so equal values keep insertion order in both directions.
    fun get(): Task<QuerySnapshot> {
        val documents = synchronized(firestore) { firestore.collections[collectionPath].orEmpty().toList() }
        if (orderField == null) return Tasks.forResult(QuerySnapshot(documents))
        val byField = Comparator<QueryDocumentSnapshot> { a, b ->
            compareFieldValues(a.data.getValue(orderField), b.data.getValue(orderField))
        }
        val sorted = documents.filter { orderField in it.data }
            .sortedWith(if (direction == Direction.ASCENDING) byField else byField.reversed())
        return Tasks.forResult(QuerySnapshot(sorted))
    }

    // Values of different types are ordered by type name, so a mixed field never throws.
    @Suppress("UNCHECKED_CAST")
    private fun compareFieldValues(a: Any, b: Any): Int = when {
        a.javaClass != b.javaClass -> a.javaClass.name.compareTo(b.javaClass.name)
        else -> (a as Comparable<Any>).compareTo(b)
    }
}

class CollectionReference internal constructor(firestore: FirebaseFirestore, collectionPath: String) :
    Query(firestore, collectionPath) {

    // Stores a copy of the map under a new id.
    fun add(data: Map<String, Any>): Task<DocumentReference> {
        val id = UUID.randomUUID().toString().replace("-", "").take(20)
        synchronized(firestore) {
            firestore.collections.getOrPut(collectionPath) { ArrayList() }.add(QueryDocumentSnapshot(id, LinkedHashMap(data)))
        }
        return Tasks.forResult(DocumentReference(id))
    }
}

class DocumentReference internal constructor(val id: String)

class QueryDocumentSnapshot internal constructor(val id: String, val data: Map<String, Any>)

class QuerySnapshot internal constructor(private val documents: List<QueryDocumentSnapshot>) : Iterable<QueryDocumentSnapshot> {
    val isEmpty: Boolean get() = documents.isEmpty()

    override fun iterator(): Iterator<QueryDocumentSnapshot> = documents.iterator()
}
