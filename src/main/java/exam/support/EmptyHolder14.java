/*
 * A final class with no members; no class can extend it.
 */
package exam.support;

public final  class EmptyHolder14
{
}
