/*
 * Gives a single shared EMPTY instance, an anonymous subclass adding no members.
 */
package exam.support;

public abstract class EmptyBase extends AbstractBase
{
  public static final EmptyBase EMPTY = new EmptyBase() {
  };
}
