package exam.support;

import java.util.Map;

/**
 * A kit that supplies device identifiers.
 */
public interface DeviceIdentifierProvider {
    /**
     * Keyed by identifier type, so a kit supplies at most one value per type.
     */
    Map<DeviceIdentifier.DeviceIdentifierType, String> getDeviceIdentifiers();
}
