/*
 * Abstract factory that keeps the primitive class it targets and leaves building an Object from a
 * KeyProto to subclasses.
 */
package exam.support;

import java.security.GeneralSecurityException;

public abstract class PrimitiveFactory {
   public final Class primitiveClass;

   public PrimitiveFactory(Class primitiveClass) {
      this.primitiveClass = primitiveClass;
   }

   public final Class getPrimitiveClass() {
      return this.primitiveClass;
   }

   public abstract Object create(KeyProto key) throws GeneralSecurityException;
}
