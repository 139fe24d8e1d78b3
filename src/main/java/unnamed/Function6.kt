/*
 * Declares a function type taking six parameters, contravariant in each, returning R.
 */
package unnamed

interface Function6<in P1, in P2, in P3, in P4, in P5, out R> : Function<R>
