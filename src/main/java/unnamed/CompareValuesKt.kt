package unnamed

/** Orders nulls first; otherwise compares with [Comparable.compareTo]. */
@Suppress("UNCHECKED_CAST")
fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int {
    // The same reference, including both null, counts as equal.
    if (a === b) return 0
    if (a == null) return -1
    if (b == null) return 1
    return (a as Comparable<Any>).compareTo(b)
}
