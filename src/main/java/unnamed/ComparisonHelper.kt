/*
 * Declares an open, empty class that subclasses may extend.
 */
package unnamed

open class ComparisonHelper
