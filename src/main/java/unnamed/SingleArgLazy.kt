/*
 * Lazily builds one value from the argument of the first getInstance call, using double-checked
 * locking; later arguments are ignored and creator is dropped after use.
 */
package unnamed

open class SingleArgLazy<T, A>(creator: (A) -> T) {
    @Volatile private var _value: T? = null
    private var creator: ((A) -> T)? = creator

    fun getInstance(arg: A): T =
        _value ?: synchronized(this) {
            @Suppress("UNCHECKED_CAST")
            val v: T = if (creator == null) _value as T else run {
                val c = creator!!
                val r = c.invoke(arg)
                _value = r
                creator = null
                r
            }
            v
        }
}
