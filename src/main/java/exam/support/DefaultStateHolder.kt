/*
 * Gives BaseStateHolder an open concrete subclass that adds no behaviour.
 */
package exam.support

open class DefaultStateHolder : BaseStateHolder()
