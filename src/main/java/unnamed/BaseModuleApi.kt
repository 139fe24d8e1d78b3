/*
 * Marks module APIs as a kind of TypedItem, adding no members.
 */
package unnamed

interface BaseModuleApi : TypedItem
