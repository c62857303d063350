package exam.support;

import kotlin.reflect.KProperty;
import kotlin.reflect.KCallable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.CallableReference;

/**
 * Gives Kotlin property references value semantics. Two references are equal when owner, name,
 * signature and bound receiver all match. Other KProperty objects are compared through the
 * reflected form.
 */
public abstract class PropertyReference extends CallableReference implements KProperty {
   public PropertyReference() {
   }

   @Override
   public int hashCode() {
      // The bound receiver is left out of the hash. This stays consistent with equals, because
      // equal references always share owner, name and signature.
      return ((getOwner().hashCode() * 31 + getName().hashCode()) * 31) + getSignature().hashCode();
   }

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      }
      if (other instanceof PropertyReference) {
         PropertyReference that = (PropertyReference) other;
         return getOwner().equals(that.getOwner()) &&
               getName().equals(that.getName()) &&
               getSignature().equals(that.getSignature()) &&
               Intrinsics.areEqual(getBoundReceiver(), that.getBoundReceiver());
      }
      if (other instanceof KProperty) {
         // For any other KProperty, equality is decided by that object compared against this
         // reference's computed reflected callable.
         return other.equals(compute());
      }
      return false;
   }

   @Override
   public String toString() {
      KCallable reflected = compute();
      if (reflected != this) {
         return reflected.toString();
      }
      // Reached when compute returns this object itself; the text is then built from the name
      // alone.
      return "property" + ' ' + getName() + " (Kotlin reflection is not available)";
   }

   public PropertyReference(Object receiver, Class owner, String name, String signature, int flags) {
      // Only the lowest bit of flags is passed on, as the boolean last argument; all other bits
      // are ignored.
      super(receiver, owner, name, signature, (flags & 1) == 1);
   }
}
