/*
 * Declares an abstract contract for finding a position within a list.
 */
package unnamed

abstract class ListFinder<T> {
    abstract fun find(items: List<T>, index: Int): Int

    fun itemAt(i: Int): Int {
        throw NullPointerException()
    }
}
