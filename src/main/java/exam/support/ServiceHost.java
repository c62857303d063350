package exam.support;

import java.util.HashMap;
import java.util.Map;

/**
 * Counts the actions begun, by name, and keeps the time the first of them began.
 */
public class ServiceHost {
    public final Map<String, Integer> actionCounts = new HashMap<>();
    public long firstActionTime;

    public static void runAction(ServiceHost host, String action, long timestamp) {
        synchronized (host) {
            // The time is set only while the map is empty, that is, for the first action this host
            // ever records.
            if (host.actionCounts.isEmpty()) {
                host.firstActionTime = timestamp;
            }
            Integer count = host.actionCounts.get(action);
            // A first action counts 1, and each later one adds 1.
            host.actionCounts.put(action, count == null ? 1 : count + 1);
        }
    }
}
