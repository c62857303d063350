/*
 * Provides setOf for one element, returned as an immutable singleton set.
 */
@file:JvmName("SetUtils")

package exam.support

import java.util.Collections

fun <T> setOf(element: T): Set<T> {
    return Collections.singleton(element)
}
