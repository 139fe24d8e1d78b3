/*
 * Declares an open module class built on ServiceBase, adding no members.
 */
package unnamed

open class CoreModule : ServiceBase()
