/*
 * Declares a type that yields its elements through an iterator.
 */
package kotlin.sequences

interface Sequence<T> {
    fun iterator(): Iterator<T>
}
