/*
 * Immutable ignore settings made of a set of property names and a flag; the wither methods build a
 * new Settings only when the flag actually changes.
 */
package exam.support;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Which properties of a class are ignored. */
public final class PropertyIgnorals {
    public static final class Settings {
        private static final Settings EMPTY = new Settings(Collections.<String>emptySet(), false);

        public final Set<String> names;
        /** Whether properties the class doesn't know are ignored as well. */
        public final boolean flag;

        public Settings(Set<String> names, boolean flag) {
            this.names = names;
            this.flag = flag;
        }

        public static Settings empty() {
            return EMPTY;
        }

        public static Settings forNames(String... names) {
            // Names are copied into a HashSet, so repeats collapse and later changes to the
            // caller's array don't reach it.
            return new Settings(new HashSet<String>(Arrays.asList(names)), false);
        }

        public Settings withFlag() {
            // Both instances share the same names set.
            return flag ? this : new Settings(names, true);
        }

        public Settings withoutFlag() {
            return flag ? new Settings(names, false) : this;
        }
    }
}
