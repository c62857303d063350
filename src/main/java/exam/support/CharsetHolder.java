/*
 * Holds shared Charset constants for UTF-8 and ISO-8859-1, looked up once at class initialization.
 */
package exam.support;

import java.nio.charset.Charset;

/**
 * Charset references.
 */
public final class CharsetHolder
{
  public static final Charset UTF_8 = Charset.forName("UTF-8");
  public static final Charset ISO_8859_1 = Charset.forName("ISO-8859-1");
}
