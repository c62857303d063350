/*
 * Subclasses supply parsing of a key format from bytes, validation of that format and key creation
 * from it. The format class is fixed at construction, and by default no named formats are offered.
 */
package exam.support;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.Map;

public abstract class KeyFactory {

  /**
   * Rejects a bad format by throwing GeneralSecurityException; a normal return means the format
   * passed.
   */
  public abstract void validateKeyFormat(KeyProto keyFormat) throws GeneralSecurityException;

  public abstract KeyProto createKey(KeyProto keyFormat) throws GeneralSecurityException;

  public abstract KeyProto parseKeyFormat(Bytes bytes) throws KeyParseException;

  /**
   * Public and final, so it can be read directly as well as through getKeyFormatClass.
   */
  public final Class keyFormatClass;

  /**
   * Subclasses fix the key format class once; it cannot change afterwards.
   */
  public KeyFactory(Class keyFormatClass) {
    this.keyFormatClass = keyFormatClass;
  }

  /**
   * Defaults to no formats; subclasses override to advertise some.
   */
  public Map getKeyFormats() throws GeneralSecurityException{
    // Collections.emptyMap() is immutable, so callers cannot add formats to this default result.
    return Collections.emptyMap();
  }

  public final Class getKeyFormatClass() {
    return keyFormatClass;
  }

}
