/*
 * Sequence extensions that wrap a sequence as an Iterable, map it lazily, or drain it into a
 * collection. toList fills an ArrayList through toCollection, then passes it to
 * optimizeReadOnlyList; the suppression gives access to those internal members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

fun <T> Sequence<T>.asIterable(): Iterable<T> = Iterable { iterator() }
fun <T, R> Sequence<T>.map(transform: (T) -> R): Sequence<R> =
    TransformingSequence(this, transform)
fun <T> Sequence<T>.toList(): List<T> = this.toMutableList().optimizeReadOnlyList()
fun <T> Sequence<T>.toMutableList(): MutableList<T> = toCollection(ArrayList())
fun <T, C : MutableCollection<in T>> Sequence<T>.toCollection(destination: C): C {
    for (item in this) {
        destination.add(item)
    }
    return destination
}
