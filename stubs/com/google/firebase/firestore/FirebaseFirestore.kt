// Stand-in for com.google.firebase.firestore (firebase-firestore), which is not served by Maven
// Central. Documents are kept in memory for the process; writes, reads and the queries the app
// builds (whereEqualTo, whereArrayContains, where(Filter.inArray), count()) run against them.
// Tasks complete at once, with FirebaseFirestoreException on failure.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.lang.reflect.Modifier
import java.util.UUID

class FirebaseFirestore private constructor() {
    /** Document path -> fields, in insertion order. */
    internal val docs = LinkedHashMap<String, Map<String, Any?>>()

    /**
     * No check that the path names a collection (an odd number of segments); the real method
     * throws IllegalArgumentException for any other path.
     */
    fun collection(collectionPath: String): CollectionReference = CollectionReference(this, collectionPath.trim('/'))

    fun batch(): WriteBatch = WriteBatch(this)

    /** Writes here are applied when made, so none is ever pending: the task is already complete. */
    fun waitForPendingWrites(): Task<Void?> = Tasks.forResult(null)

    companion object {
        private val instance = FirebaseFirestore()

        @JvmStatic
        fun getInstance(): FirebaseFirestore = instance
    }
}

class FirebaseFirestoreException(message: String, val code: Code) : Exception(message) {
    /**
     * Only these two codes exist here; the real enum has many more, among them OK, ALREADY_EXISTS,
     * PERMISSION_DENIED and UNAVAILABLE.
     */
    enum class Code { NOT_FOUND, INVALID_ARGUMENT }
}

/** Sentinels for update/set. */
abstract class FieldValue internal constructor() {
    internal class ArrayUnion(val elements: List<Any?>) : FieldValue()
    internal class ArrayRemove(val elements: List<Any?>) : FieldValue()

    companion object {
        @JvmStatic
        fun arrayUnion(vararg elements: Any?): FieldValue = ArrayUnion(elements.map(::encode))

        @JvmStatic
        fun arrayRemove(vararg elements: Any?): FieldValue = ArrayRemove(elements.map(::encode))
    }
}

class FieldPath private constructor(internal val name: String) {
    companion object {
        internal const val DOCUMENT_ID = "__name__"

        @JvmStatic
        fun documentId(): FieldPath = FieldPath(DOCUMENT_ID)
    }
}

/** A query condition: field, operator, value. */
open class Filter internal constructor(internal val field: String, internal val op: String, internal val value: Any?) {
    companion object {
        @JvmStatic
        fun inArray(field: FieldPath, values: List<Any?>): Filter = Filter(field.name, "in", values)

        @JvmStatic
        fun inArray(field: String, values: List<Any?>): Filter = Filter(field, "in", values)
    }

    internal fun matches(doc: DocumentSnapshot): Boolean {
        // A missing field reads as null here, so whereEqualTo(field, null) also matches documents
        // that lack the field; real Firestore matches only documents that store null there.
        val actual = if (field == FieldPath.DOCUMENT_ID) doc.id else doc.get(field)
        // The in list goes unchecked: real Firestore throws on an empty or overlong list, while
        // here an empty one simply matches nothing.
        val expected = if (op == "in") (value as List<*>).map(::encode) else encode(value)
        return when (op) {
            "==" -> numEq(actual, expected)
            "array-contains" -> (actual as? List<*>)?.any { numEq(it, expected) } == true
            "in" -> (expected as List<*>).any { numEq(actual, it) }
            else -> false
        }
    }
}

private fun numEq(a: Any?, b: Any?): Boolean =
    if (a is Number && b is Number) a.toDouble() == b.toDouble() else a == b

enum class AggregateSource { SERVER }

class AggregateQuerySnapshot internal constructor(val count: Long)

class AggregateQuery internal constructor(private val query: Query) {
    fun get(source: AggregateSource): Task<AggregateQuerySnapshot> =
        Tasks.forResult(AggregateQuerySnapshot(query.run().size.toLong()))
}

open class Query internal constructor(
    internal val firestore: FirebaseFirestore,
    internal val collectionPath: String,
    private val filters: List<Filter>,
) {
    fun whereEqualTo(field: String, value: Any?): Query = where(Filter(field, "==", value))

    fun whereArrayContains(field: String, value: Any): Query = where(Filter(field, "array-contains", value))

    fun where(filter: Filter): Query = Query(firestore, collectionPath, filters + filter)

    fun count(): AggregateQuery = AggregateQuery(this)

    fun get(): Task<QuerySnapshot> = Tasks.forResult(QuerySnapshot(run()))

    internal fun run(): List<QueryDocumentSnapshot> = synchronized(firestore) {
        // Results keep the map's insertion order; real Firestore returns them ordered by document
        // ID when the query sets no order.
        firestore.docs.entries
            .filter { it.key.substringBeforeLast('/') == collectionPath }
            .map { QueryDocumentSnapshot(DocumentReference(firestore, it.key), it.value) }
            .filter { doc -> filters.all { it.matches(doc) } }
    }
}

class CollectionReference internal constructor(firestore: FirebaseFirestore, path: String) :
    Query(firestore, path, emptyList()) {
    val path: String get() = collectionPath

    fun document(documentPath: String): DocumentReference {
        require(documentPath.isNotEmpty()) { "Provided document path must not be empty." }
        return DocumentReference(firestore, "$collectionPath/${documentPath.trim('/')}")
    }

    fun document(): DocumentReference = document(UUID.randomUUID().toString().replace("-", "").take(20))
}

class DocumentReference internal constructor(internal val firestore: FirebaseFirestore, val path: String) {
    val id: String get() = path.substringAfterLast('/')

    fun collection(collectionPath: String): CollectionReference = CollectionReference(firestore, "$path/${collectionPath.trim('/')}")

    fun get(): Task<DocumentSnapshot> = Tasks.forResult(DocumentSnapshot(this, synchronized(firestore) { firestore.docs[path] }))

    fun set(data: Any): Task<Void?> = done { write(this, data) }

    fun update(data: Map<String, Any?>): Task<Void?> = done { update(this, data) }

    fun update(field: String, value: Any?, vararg moreFieldsAndValues: Any?): Task<Void?> {
        val map = linkedMapOf(field to value)
        // A leftover field without a value gets null here; the real update throws
        // IllegalArgumentException when moreFieldsAndValues has an odd count.
        moreFieldsAndValues.toList().chunked(2).forEach { map[it[0] as String] = it.getOrNull(1) }
        return update(map)
    }

    fun delete(): Task<Void?> = done { synchronized(firestore) { firestore.docs.remove(path) } }

    override fun equals(other: Any?) = other is DocumentReference && other.path == path
    override fun hashCode() = path.hashCode()
}

open class DocumentSnapshot internal constructor(val reference: DocumentReference, private val fields: Map<String, Any?>?) {
    val id: String get() = reference.id

    fun exists(): Boolean = fields != null

    /** A copy of the fields, or null if the document does not exist. */
    open val data: Map<String, Any?>? get() = fields?.let { copy(it) as Map<String, Any?> }

    /** A field's value; dots separate nested map keys. */
    fun get(field: String): Any? =
        field.split('.').fold(fields as Any?) { acc, key -> (acc as? Map<*, *>)?.get(key) }?.let(::copy)
}

class QueryDocumentSnapshot internal constructor(reference: DocumentReference, fields: Map<String, Any?>) :
    DocumentSnapshot(reference, fields) {
    override val data: Map<String, Any?> get() = super.data!!
}

class QuerySnapshot internal constructor(val documents: List<QueryDocumentSnapshot>) : Iterable<QueryDocumentSnapshot> {
    val isEmpty: Boolean get() = documents.isEmpty()

    fun size(): Int = documents.size

    override fun iterator(): Iterator<QueryDocumentSnapshot> = documents.iterator()
}

/** Writes applied together on commit(); all of them fail if one update finds no document. */
class WriteBatch internal constructor(private val firestore: FirebaseFirestore) {
    private val ops = mutableListOf<() -> Unit>()

    fun set(ref: DocumentReference, data: Any): WriteBatch = apply { ops += { write(ref, data) } }

    fun update(ref: DocumentReference, data: Map<String, Any?>): WriteBatch = apply { ops += { com.google.firebase.firestore.update(ref, data) } }

    fun update(ref: DocumentReference, field: String, value: Any?): WriteBatch = update(ref, mapOf(field to value))

    fun delete(ref: DocumentReference): WriteBatch = apply { ops += { synchronized(firestore) { firestore.docs.remove(ref.path) } } }

    /**
     * A batch can be committed again here, replaying its writes; the real WriteBatch throws once
     * commit() has been called on it.
     */
    fun commit(): Task<Void?> = synchronized(firestore) {
        val saved = LinkedHashMap(firestore.docs)
        try {
            ops.forEach { it() }
            Tasks.forResult(null)
        } catch (e: FirebaseFirestoreException) {
            firestore.docs.clear(); firestore.docs.putAll(saved)
            Tasks.forException(e)
        }
    }
}

private fun done(block: () -> Unit): Task<Void?> = try {
    block(); Tasks.forResult(null)
} catch (e: FirebaseFirestoreException) {
    Tasks.forException(e)
}

private fun write(ref: DocumentReference, data: Any) {
    val fields = encode(data) as? Map<*, *>
        ?: throw FirebaseFirestoreException("Invalid data: only maps and objects can be stored", FirebaseFirestoreException.Code.INVALID_ARGUMENT)
    synchronized(ref.firestore) {
        ref.firestore.docs[ref.path] = fields.entries.associate { it.key.toString() to it.value }
    }
}

private fun update(ref: DocumentReference, data: Map<String, Any?>) = synchronized(ref.firestore) {
    val old = ref.firestore.docs[ref.path]
        ?: throw FirebaseFirestoreException("NOT_FOUND: No document to update: ${ref.path}", FirebaseFirestoreException.Code.NOT_FOUND)
    val fields = LinkedHashMap(old)
    // Keys are stored as given, so "a.b" becomes one top-level field named a.b; the real update
    // reads dots as a path into nested maps.
    for ((key, value) in data) {
        val current = fields[key] as? List<*> ?: emptyList<Any?>()
        fields[key] = when (value) {
            is FieldValue.ArrayUnion -> current + value.elements.filter { e -> current.none { numEq(it, e) } }
            is FieldValue.ArrayRemove -> current.filter { e -> value.elements.none { numEq(it, e) } }
            else -> encode(value)
        }
    }
    ref.firestore.docs[ref.path] = fields
}

/** Converts a value to what Firestore stores: null, Boolean, Long, Double, String, List, Map (objects by their fields). */
internal fun encode(value: Any?): Any? = when (value) {
    null, is Boolean, is String, is Long, is Double, is FieldValue, is DocumentReference -> value
    is Int, is Short, is Byte -> (value as Number).toLong()
    is Float -> value.toDouble()
    is Enum<*> -> value.name
    is Map<*, *> -> value.entries.associate { it.key.toString() to encode(it.value) }
    is Iterable<*> -> value.map(::encode)
    is Array<*> -> value.map(::encode)
    is CharSequence, is android.net.Uri -> value.toString()
    else -> generateSequence<Class<*>>(value.javaClass) { it.superclass }.takeWhile { it != Any::class.java }
        .flatMap { it.declaredFields.asSequence() }
        .filter { !Modifier.isStatic(it.modifiers) && !it.isSynthetic && !it.isAnnotationPresent(Exclude::class.java) }
        .associate { it.isAccessible = true; (it.getAnnotation(PropertyName::class.java)?.value ?: it.name) to encode(it.get(value)) }
}

private fun copy(value: Any?): Any? = when (value) {
    is Map<*, *> -> value.entries.associate { it.key to copy(it.value) }
    is List<*> -> value.map(::copy)
    else -> value
}

/** Stores the field under this name instead of its own. */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class PropertyName(val value: String)

/** Leaves the field out of the stored document. */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class Exclude
