/*
 * Lets a list item report its integer view type through getItemType.
 */
package unnamed

interface TypedItem {
    fun getItemType(): Int
}
