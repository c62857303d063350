/*
 * Final class implementing RegistryLite while adding no members.
 */
package exam.support;

public final class EmptyRegistry implements RegistryLite {}
