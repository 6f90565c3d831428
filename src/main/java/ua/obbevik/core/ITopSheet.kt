/*
 * Opens a top sheet with text given as either an Int or a String.
 */
package ua.obbevik.core

interface ITopSheet {
    fun openSheet(text: Int)
    fun openSheet(text: String): Unit
}
