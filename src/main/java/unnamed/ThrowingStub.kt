/*
 * Open class whose reject always throws NullPointerException, whatever code is passed.
 */
package unnamed

open class ThrowingStub {
    fun reject(err: Int) {
        throw NullPointerException()
    }
}
