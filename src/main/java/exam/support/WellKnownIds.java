/*
 * Holds shared UUID constants. Each is built once from explicit most- and least-significant 64-bit
 * halves, for other code to use as fixed identifiers.
 */
package exam.support;

import java.util.UUID;

public final class WellKnownIds {
    public static final UUID NIL = new UUID(0L, 0L);
    public static final UUID COMMON_PSSH = new UUID(1186680826959645954L, -5988876978535335093L);
    public static final UUID CLEARKEY = new UUID(-2129748144642739255L, 8654423357094679310L);
    public static final UUID WIDEVINE = new UUID(-1301668207276963122L, -6645017420763422227L);
    public static final UUID PLAYREADY = new UUID(-7348484286925749626L, -6083546864340672619L);
}
