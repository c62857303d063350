package exam.support;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.Map;

public abstract class KeyFactory {

  public abstract void checkKey(KeyProto key) throws GeneralSecurityException;

  public abstract KeyProto normalizeKey(KeyProto key) throws GeneralSecurityException;

  public abstract KeyProto parseKeyFrom(Bytes inputStream) throws KeyParseException;

  public final Class keyClass;

  /**
   * Subclasses fix the key class once; it cannot change afterwards.
   */
  public KeyFactory(Class keyClass) {
    this.keyClass = keyClass;
  }

  /**
   * Defaults to no formats; subclasses override to advertise some.
   */
  public Map getKeyFormats() throws GeneralSecurityException{
    return Collections.emptyMap();
  }

  public final Class getKeyClass() {
    return keyClass;
  }

}
