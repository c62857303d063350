/*
 * Holds one app's remote config and converts it to and from bytes. mergeField applies one decoded
 * field by number, appending to the four lists and overwriting the scalars. toByteArray writes
 * fields 1 to 7 back in number order, each list element as its own field. copy and toBuilder give
 * builders their own lists, so builder edits don't reach this instance.
 */
package exam.support;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/** The remote config of one app: its version, values, event configs, features and script programs. */
public final class RemoteConfig extends LiteMessage {
    public Long version;
    public String appId;
    public Boolean enabled;
    public List<ConfigEntry> entries = new ArrayList<>();
    public List<EventConfigBuilder> events = new ArrayList<>();
    public List<FeatureName> features = new ArrayList<>();
    public List<EesProgramEntry> eesPrograms = new ArrayList<>();

    public static RemoteConfig empty() {
        return new RemoteConfig();
    }

    /** A builder that parsed bytes are merged into. */
    public static RemoteConfigBuilder parser() {
        // Starts from a fresh instance so parsed fields aren't merged into an existing config.
        return new RemoteConfigBuilder(new RemoteConfig());
    }

    public RemoteConfigBuilder toBuilder() {
        return new RemoteConfigBuilder(copy());
    }

    final RemoteConfig copy() {
        RemoteConfig copy = new RemoteConfig();
        copy.version = version;
        copy.appId = appId;
        copy.enabled = enabled;
        // The lists are new, but they hold the same element objects.
        copy.entries = new ArrayList<>(entries);
        copy.events = new ArrayList<>(events);
        copy.features = new ArrayList<>(features);
        copy.eesPrograms = new ArrayList<>(eesPrograms);
        return copy;
    }

    public boolean hasVersion() {
        return version != null;
    }

    public long getVersion() {
        // Unset fields read as defaults (version 0, appId "", enabled false); hasVersion and
        // hasAppId tell unset apart from a stored 0 or "".
        return version == null ? 0L : version;
    }

    public boolean hasAppId() {
        return appId != null;
    }

    public String getAppId() {
        return appId == null ? "" : appId;
    }

    public boolean isEnabled() {
        return enabled != null && enabled;
    }

    public List<ConfigEntry> getEntries() {
        return entries;
    }

    public int getEesProgramCount() {
        return eesPrograms.size();
    }

    public List<EesProgramEntry> getEesPrograms() {
        return eesPrograms;
    }

    @Override
    protected void mergeField(int number, Object value) throws KeyParseException {
        // Going by the casts, fields 1 and 6 arrive as Long and fields 3, 4, 5 and 7 as bytes,
        // which are parsed into a fresh element; unknown numbers are dropped.
        switch (number) {
            case 1:
                version = (Long) value;
                break;
            case 2:
                appId = string(value);
                break;
            case 3:
                entries.add((ConfigEntry) parseFrom(new ConfigEntry(), (byte[]) value));
                break;
            case 4:
                events.add((EventConfigBuilder) parseFrom(new EventConfigBuilder(), (byte[]) value));
                break;
            case 5:
                features.add((FeatureName) parseFrom(new FeatureName(), (byte[]) value));
                break;
            case 6:
                // Any nonzero value, 1 or 2 alike, sets enabled true; 0 sets it false.
                enabled = (Long) value != 0;
                break;
            case 7:
                eesPrograms.add((EesProgramEntry) parseFrom(new EesProgramEntry(), (byte[]) value));
                break;
            default:
                break;
        }
    }

    @Override
    public byte[] toByteArray() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeField(out, 1, version);
        writeField(out, 2, appId);
        for (ConfigEntry entry : entries) {
            // Each element becomes a separate field 3 record, the same form mergeField appends
            // from.
            writeField(out, 3, entry);
        }
        for (EventConfigBuilder event : events) {
            writeField(out, 4, event);
        }
        for (FeatureName feature : features) {
            writeField(out, 5, feature);
        }
        writeField(out, 6, enabled);
        for (EesProgramEntry program : eesPrograms) {
            writeField(out, 7, program);
        }
        return out.toByteArray();
    }
}
