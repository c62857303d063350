/*
 * Final subclass of BaseConfig that declares no members of its own.
 */
package exam.support;

public final class DefaultConfig extends BaseConfig {}
