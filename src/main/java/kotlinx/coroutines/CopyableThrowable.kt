package kotlinx.coroutines

/**
 * An exception that supports copying.
 */
public interface uf52<T> where T : Throwable, T : uf52<T> {

    /**
     * Attempts to create a copy of the given exception.
     */
    public fun createCopy(): T?
}
