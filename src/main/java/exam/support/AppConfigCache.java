/*
 * Keeps an in-memory, per-app cache of remote measurement config, with every map keyed by app id.
 * loadFromDatabase fills the maps lazily from the "apps" table, while storeConfig parses freshly
 * fetched bytes, refreshes every map and writes a reduced copy back to that row. Both paths parse
 * bytes with parseConfig, derive the feature, blacklist, purchase and sampling tables with
 * processEventConfig, and build any EES runtime through loadEesPrograms. Most lookups call
 * loadFromDatabase first, so callers need no separate load step; getEtag, getLastModifiedTime and
 * hasEesPrograms only read what is already cached.
 */
package exam.support;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class AppConfigCache extends InitializableComponent implements ConfigValueSource {
    /**
     * Maps app id to that app's name-to-token map from buildValueMap; a null value records that no
     * stored config was found.
     */
    public final Map remoteValues;
    /**
     * Maps app id to the set of feature names listed in the config; the has... checks below look
     * feature names up in this set.
     */
    public final Map enabledFeatures;
    /**
     * Maps app id to blacklisted event names, keyed by the event name as received, before any name
     * mapping.
     */
    public final Map eventBlacklists;
    /**
     * Maps app id to purchase event names, keyed by the mapped event name.
     */
    public final Map purchaseEvents;
    /**
     * Maps app id to the parsed config; loadFromDatabase treats a null or absent entry as not yet
     * loaded.
     */
    public final Map parsedConfigs;
    public final Map configVersions;
    public final Map lastModifiedTimes;
    public final Map eTags;
    /**
     * Maps app id to accepted per-event sampling rates, each between 2 and 65535 inclusive.
     */
    public final Map sampleRates;
    /**
     * Holds the EES runtime built for each app; getEesRuntime reads it back through snapshot().
     */
    public final EesRuntimeCache eesManager;
    public final ConfigListener callbackHandler;

    public AppConfigCache(ServiceContainer container) {
        super(container);
        remoteValues = new CompactMap();
        enabledFeatures = new CompactMap();
        eventBlacklists = new CompactMap();
        purchaseEvents = new CompactMap();
        parsedConfigs = new CompactMap();
        configVersions = new CompactMap();
        lastModifiedTimes = new CompactMap();
        eTags = new CompactMap();
        sampleRates = new CompactMap();
        eesManager = new EesRuntimeCache(this, 20);
        callbackHandler = new AppConfigListener(this);
    }

    // Returns the loaded EES runtime for the app, or null when its config has no EES programs.
    public static ScriptRuntime getEesRuntime(AppConfigCache cache, String appId) {
        cache.checkInitialized();
        Preconditions2.checkNotEmpty(appId);
        ScriptRuntime runtime;
        if (!cache.hasEesPrograms(appId)) {
            runtime = null;
        } else {
            // With a parsed config cached, the program is rebuilt from it and replaces any runtime
            // held for this app before the snapshot is read.
            if (cache.parsedConfigs.containsKey(appId) && cache.parsedConfigs.get(appId) != null) {
                cache.loadEesPrograms(appId, (RemoteConfig) cache.parsedConfigs.get(appId));
            } else {
                cache.loadFromDatabase(appId);
            }
            runtime = cache.eesManager.snapshot().get(appId);
        }
        return runtime;
    }

    /**
     * Turns each config entry into a name-to-token pair; a null config yields an empty map.
     */
    public static final Map buildValueMap(RemoteConfig config) {
        Map valueMap = new CompactMap();
        if (config != null) {
            for (ConfigEntry entry : config.getEntries()) {
                valueMap.put(entry.getName(), entry.getToken());
            }
        }
        return valueMap;
    }

    /**
     * True only when a stored config exists and lists the "user_id" feature; with no config the
     * set is null and the answer is false.
     */
    public final boolean hasUserIdFeature(String appId) {
        ensureInitialized();
        loadFromDatabase(appId);
        return this.enabledFeatures.get(appId) != null && ((Set) this.enabledFeatures.get(appId)).contains("user_id");
    }

    @Override
    public final String getConfigValue(String appId, String name) {
        ensureInitialized();
        loadFromDatabase(appId);
        Map values = (Map) this.remoteValues.get(appId);
        return values != null ? (String) values.get(name) : null;
    }

    /**
     * Null input and any parse failure both give the empty config, so callers always get a config
     * object and failures show only in the warning log.
     */
    public final RemoteConfig parseConfig(String appId, byte[] configBytes) {
        if (configBytes == null) {
            return RemoteConfig.empty();
        }
        try {
            RemoteConfig config = ((RemoteConfigBuilder) LiteMessage.parseFrom(RemoteConfig.parser(), configBytes)).build();
            logger.getLogger().getVerbose().log("Parsed config. version, gmp_app_id",
                    config.hasVersion() ? Long.valueOf(config.getVersion()) : null,
                    config.hasAppId() ? config.getAppId() : null);
            return config;
        } catch (KeyParseException e) {
            logger.getLogger().getWarn().log("Unable to merge remote config. appId", AsyncLogger.wrapString(appId), e);
            return RemoteConfig.empty();
        } catch (RuntimeException e2) {
            logger.getLogger().getWarn().log("Unable to merge remote config. appId", AsyncLogger.wrapString(appId), e2);
            return RemoteConfig.empty();
        }
    }

    /**
     * The names "ecommerce_purchase", "purchase" and "refund" count as purchases whatever the
     * config says; any other name is a purchase only if processEventConfig flagged it, so an event
     * marked as a purchase returns true and an unlisted one returns false.
     */
    public final boolean isPurchaseEvent(String appId, String eventName) {
        ensureInitialized();
        loadFromDatabase(appId);
        if ("ecommerce_purchase".equals(eventName)) {
            return true;
        }
        if (!"purchase".equals(eventName) && !"refund".equals(eventName)) {
            Map purchases = (Map) this.purchaseEvents.get(appId);
            if (purchases != null) {
                Boolean bool = (Boolean) purchases.get(eventName);
                if (bool == null) {
                    return false;
                }
                return bool;
            }
            return false;
        }
        return true;
    }

    /**
     * Replaces the app's lookup tables with ones derived from the builder's event configs. A
     * non-empty mapping from EventNameMapping is written back into the builder, so later builds of
     * it carry the mapped name. Blacklist entries use the original name, while purchase and
     * sampling entries use the mapped one.
     */
    public final void processEventConfig(String appId, RemoteConfigBuilder builder) {
        Set features = new HashSet();
        Map blacklist = new CompactMap();
        Map purchases = new CompactMap();
        Map sampleRateMap = new CompactMap();
        for (FeatureName featureName : builder.getFeatureNames()) {
            features.add(featureName.getName());
        }
        for (int i = 0; i < builder.getEventCount(); i++) {
            EventConfigBuilder eventConfig = builder.getEvent(i).toBuilder();
            // An event with an empty name adds nothing to any table.
            if (eventConfig.getName().isEmpty()) {
                logger.getLogger().getWarn().log("EventConfig contained null event name");
            } else {
                String originalName = eventConfig.getName();
                String mappedName = EventNameMapping.getMappedName(eventConfig.getName());
                if (!TextUtils.isEmpty(mappedName)) {
                    eventConfig.setName(mappedName);
                    builder.setEvent(i, eventConfig);
                }
                if (eventConfig.hasBlacklist() && eventConfig.isBlacklisted()) {
                    blacklist.put(originalName, Boolean.TRUE);
                }
                if (eventConfig.hasPurchaseFlag() && eventConfig.isPurchase()) {
                    purchases.put(eventConfig.getName(), Boolean.TRUE);
                }
                if (eventConfig.hasSamplingRate()) {
                    // Rates outside 2 to 65535 are dropped with a warning: 1 is rejected and 2 is
                    // kept; an event without an accepted rate reads as 1 through getSampleRate.
                    if (eventConfig.getSamplingRate() < 2 || eventConfig.getSamplingRate() > 65535) {
                        logger.getLogger().getWarn().log("Invalid sampling rate. Event name, sample rate", eventConfig.getName(), Integer.valueOf(eventConfig.getSamplingRate()));
                    } else {
                        sampleRateMap.put(eventConfig.getName(), Integer.valueOf(eventConfig.getSamplingRate()));
                    }
                }
            }
        }
        enabledFeatures.put(appId, features);
        eventBlacklists.put(appId, blacklist);
        purchaseEvents.put(appId, purchases);
        sampleRates.put(appId, sampleRateMap);
    }

    /**
     * Dropping the parsed config makes the next loadFromDatabase call read the row again; the
     * other maps keep their values until then.
     */
    public final void removeParsedConfig(String appId) {
        ensureInitialized();
        this.parsedConfigs.remove(appId);
    }

    /**
     * Order matters: processEventConfig renames events inside the builder before the EES runtime,
     * cached config, value map and feature cache are built from it.
     */
    public final boolean storeConfig(String appId, byte[] configBytes, String lastModifiedTime, String eTag) {
        checkInitialized();
        ensureInitialized();
        Preconditions2.checkNotEmpty(appId);
        RemoteConfigBuilder builder = parseConfig(appId, configBytes).toBuilder();
        processEventConfig(appId, builder);
        loadEesPrograms(appId, builder.build());
        this.parsedConfigs.put(appId, builder.build());
        this.configVersions.put(appId, builder.getVersion());
        this.lastModifiedTimes.put(appId, lastModifiedTime);
        this.eTags.put(appId, eTag);
        this.remoteValues.put(appId, buildValueMap(builder.build()));
        // The database feature cache receives the feature names as they stand in the builder.
        this.dataAccess.getDatabaseHelper().updateFeatureCache(appId, new ArrayList<>(builder.getFeatureNames()));
        // If compacting or serializing throws, configBytes still holds the full input, and that is
        // what gets stored.
        try {
            builder.compact();
            configBytes = builder.build().toByteArray();
        } catch (RuntimeException e) {
            this.logger.getLogger().getWarn().log("Unable to serialize reduced-size config. Storing full config instead. appId", AsyncLogger.wrapString(appId), e);
        }
        AppDatabase databaseHelper = this.dataAccess.getDatabaseHelper();
        Preconditions2.checkNotEmpty(appId);
        databaseHelper.ensureInitialized();
        databaseHelper.checkInitialized();
        ContentValues contentValues = new ContentValues();
        contentValues.put("remote_config", configBytes);
        contentValues.put("config_last_modified_time", lastModifiedTime);
        // The e_tag column is written only when the STORE_ETAG flag is on; loadFromDatabase reads
        // it back under the same flag.
        if (databaseHelper.logger.getSettings().isFeatureEnabled(null, FeatureFlags.STORE_ETAG)) {
            contentValues.put("e_tag", eTag);
        }
        try {
            // An update that touches zero rows means no "apps" row matched the id; it is logged,
            // and the in-memory cache keeps the new config.
            if (databaseHelper.getWritableDb().update("apps", contentValues, "app_id = ?", new String[]{appId}) == 0L) {
                databaseHelper.logger.getLogger().getError().log("Failed to update remote config (got 0). appId", AsyncLogger.wrapString(appId));
            }
        } catch (SQLiteException e2) {
            databaseHelper.logger.getLogger().getError().log("Error storing remote config. appId", AsyncLogger.wrapString(appId), e2);
        }
        // Caches the builder as it stands after compact(), replacing the config put earlier, so
        // later reads see that form.
        parsedConfigs.put(appId, builder.build());
        // Returns true whenever it completes; storage errors are only logged.
        return true;
    }

    /**
     * False when no config is stored for the app, otherwise the config's own enabled flag.
     */
    public final boolean isConfigEnabled(String appId) {
        ensureInitialized();
        RemoteConfig parsedConfig = getParsedConfig(appId);
        if (parsedConfig == null) {
            return false;
        }
        return parsedConfig.isEnabled();
    }

    /**
     * Looks only at the cached config and never queries the database, so an app not yet loaded
     * gives false.
     */
    public final boolean hasEesPrograms(String appId) {
        if (TextUtils.isEmpty(appId)) {
            return false;
        }
        RemoteConfig config = (RemoteConfig) this.parsedConfigs.get(appId);
        return config == null ? false : config.getEesProgramCount() != 0;
    }

    public final boolean hasAppInstanceId(String appId) {
        ensureInitialized();
        loadFromDatabase(appId);
        if (this.enabledFeatures.get(appId) != null && ((Set) this.enabledFeatures.get(appId)).contains("app_instance_id")) {
            return true;
        }
        return false;
    }

    /**
     * Returns null when no row or no config blob is stored for the app.
     */
    public final RemoteConfig getParsedConfig(String appId) {
        checkInitialized();
        ensureInitialized();
        Preconditions2.checkNotEmpty(appId);
        loadFromDatabase(appId);
        return (RemoteConfig) this.parsedConfigs.get(appId);
    }

    /**
     * Reads only the cached value, which stays null until a load or store has run for the app.
     */
    public final String getEtag(String appId) {
        ensureInitialized();
        return (String) this.eTags.get(appId);
    }

    public final String getLastModifiedTime(String appId) {
        ensureInitialized();
        return (String) this.lastModifiedTimes.get(appId);
    }

    /**
     * Checks in order: with the internal switch set, any name starting with an underscore is
     * blocked; with the public switch set, every other name is blocked; otherwise the per-event
     * blacklist decides, defaulting to not blocked. With only the public switch set, "_x" falls
     * through to the per-event table while "x" is blocked.
     */
    public final boolean isEventBlocked(String appId, String eventName) {
        ensureInitialized();
        loadFromDatabase(appId);
        if (isInternalBlacklisted(appId) && MeasurementUtils.startsWithUnderscore(eventName)) {
            return true;
        }
        if (isPublicBlacklisted(appId) && !MeasurementUtils.startsWithUnderscore(eventName)) {
            return true;
        }
        Map blacklist = (Map) this.eventBlacklists.get(appId);
        if (blacklist != null) {
            Boolean bool = (Boolean) blacklist.get(eventName);
            if (bool == null) {
                return false;
            }
            return bool.booleanValue();
        }
        return false;
    }

    // Loads the stored remote config for the app on first access; a missing or unreadable row clears all cached state.
    public final void loadFromDatabase(String appId) {
        checkInitialized();
        ensureInitialized();
        Preconditions2.checkNotEmpty(appId);
        // Only a null cached config triggers a query; the missing-row path below stores null, so a
        // later call queries the table again.
        if (this.parsedConfigs.get(appId) == null) {
            AppDatabase databaseHelper = this.dataAccess.getDatabaseHelper();
            Preconditions2.checkNotEmpty(appId);
            databaseHelper.ensureInitialized();
            databaseHelper.checkInitialized();
            StoredConfig storedConfig = null;
            Cursor cursor = null;
            try {
                cursor = databaseHelper.getWritableDb().query("apps", new String[]{"remote_config", "config_last_modified_time", "e_tag"}, "app_id=?", new String[]{appId}, null, null, null);
                if (cursor.moveToFirst()) {
                    byte[] blob = cursor.getBlob(0);
                    String string = cursor.getString(1);
                    // The e_tag column is read only under the STORE_ETAG flag; otherwise the etag
                    // stays null.
                    String etag = databaseHelper.logger.getSettings().isFeatureEnabled(null, FeatureFlags.STORE_ETAG)
                            ? cursor.getString(2) : null;
                    // When several rows match, only the first is used.
                    if (cursor.moveToNext()) {
                        databaseHelper.logger.getLogger().getError().log("Got multiple records for app config, expected one. appId", AsyncLogger.wrapString(appId));
                    }
                    // A row whose remote_config blob is null counts as no stored config, the same
                    // as a missing row or a query error.
                    if (blob != null) {
                        storedConfig = new StoredConfig(blob, string, etag);
                    }
                }
            } catch (SQLiteException e) {
                databaseHelper.logger.getLogger().getError().log("Error querying remote config. appId", AsyncLogger.wrapString(appId), e);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            // With every map null, feature checks return false, getSampleRate returns 1 and
            // getConfigValue returns null.
            if (storedConfig == null) {
                this.remoteValues.put(appId, null);
                this.eventBlacklists.put(appId, null);
                this.enabledFeatures.put(appId, null);
                this.purchaseEvents.put(appId, null);
                this.parsedConfigs.put(appId, null);
                this.configVersions.put(appId, null);
                this.lastModifiedTimes.put(appId, null);
                this.eTags.put(appId, null);
                this.sampleRates.put(appId, null);
                return;
            }
            // Unlike storeConfig, this path neither rewrites the row nor updates the database
            // feature cache.
            RemoteConfigBuilder builder = parseConfig(appId, storedConfig.configBytes).toBuilder();
            processEventConfig(appId, builder);
            this.remoteValues.put(appId, buildValueMap(builder.build()));
            this.parsedConfigs.put(appId, builder.build());
            loadEesPrograms(appId, builder.build());
            this.configVersions.put(appId, builder.getVersion());
            this.lastModifiedTimes.put(appId, storedConfig.lastModified);
            this.eTags.put(appId, storedConfig.etag);
        }
    }

    public final String getConfigVersion(String appId) {
        ensureInitialized();
        loadFromDatabase(appId);
        return (String) this.configVersions.get(appId);
    }

    /**
     * The "device_info" feature satisfies this check as well, as it does for hasDeviceModel.
     */
    public final boolean hasOsVersion(String appId) {
        ensureInitialized();
        loadFromDatabase(appId);
        if (this.enabledFeatures.get(appId) != null) {
            if (((Set) this.enabledFeatures.get(appId)).contains("os_version")) {
                return true;
            }
            if (((Set) this.enabledFeatures.get(appId)).contains("device_info")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds a runtime from the first EES program only, registering the remoteConfig, appMetadata
     * and logger functions for this app before setting the program. A config with no programs
     * removes the app's runtime; a load failure is logged without removing the runtime held
     * earlier.
     */
    public final void loadEesPrograms(String appId, RemoteConfig config) {
        if (config.getEesProgramCount() != 0) {
            logger.getLogger().getVerbose().log("EES programs found", Integer.valueOf(config.getEesProgramCount()));
            EesProgramEntry programEntry = config.getEesPrograms().get(0);
            try {
                ScriptRuntime runtime = new ScriptRuntime();
                runtime.platform.register("internal.remoteConfig", new RemoteConfigFunction(this, appId));
                runtime.platform.register("internal.appMetadata", new AppMetadataFunction(this, appId));
                runtime.platform.register("internal.logger", new LoggerFunction(this));
                runtime.setProgram(programEntry);
                this.eesManager.put(appId, runtime);
                logger.getLogger().getVerbose().log("EES program loaded for appId, activities", appId, programEntry.getProgram().getName());
                for (EesActivity activity : programEntry.getProgram().getActivities()) {
                    logger.getLogger().getVerbose().log("EES program activity", activity.getName());
                }
                return;
            } catch (EesException e) {
                logger.getLogger().getError().log("Failed to load EES program. appId", appId);
                return;
            }
        }
        this.eesManager.remove(appId);
    }

    public final boolean hasDeviceModel(String appId) {
        ensureInitialized();
        loadFromDatabase(appId);
        if (this.enabledFeatures.get(appId) != null) {
            if (((Set) this.enabledFeatures.get(appId)).contains("device_model")) {
                return true;
            }
            if (((Set) this.enabledFeatures.get(appId)).contains("device_info")) {
                return true;
            }
        }
        return false;
    }

    public final boolean hasEnhancedUserId(String appId) {
        ensureInitialized();
        loadFromDatabase(appId);
        return this.enabledFeatures.get(appId) != null && ((Set) this.enabledFeatures.get(appId)).contains("enhanced_user_id");
    }

    /**
     * Returns null when no config is stored for the app.
     */
    public final Set getEnabledFeatures(String appId) {
        ensureInitialized();
        loadFromDatabase(appId);
        return (Set) this.enabledFeatures.get(appId);
    }

    /**
     * Returns the accepted sampling rate, or 1 when no config is stored or the name has no rate;
     * the lookup uses the mapped event name.
     */
    public final int getSampleRate(String appId, String eventName) {
        ensureInitialized();
        loadFromDatabase(appId);
        Map rates = (Map) this.sampleRates.get(appId);
        if (rates != null) {
            Integer num = (Integer) rates.get(eventName);
            if (num == null) {
                return 1;
            }
            return num.intValue();
        }
        return 1;
    }

    public final boolean hasGoogleSignals(String appId) {
        ensureInitialized();
        loadFromDatabase(appId);
        return this.enabledFeatures.get(appId) != null && ((Set) this.enabledFeatures.get(appId)).contains("google_signals");
    }

    /**
     * Clears only the in-memory value; the stored column is untouched, and loadFromDatabase will
     * not refill it while the parsed config stays cached.
     */
    public final void clearLastModifiedTime(String appId) {
        ensureInitialized();
        this.lastModifiedTimes.put(appId, null);
    }

    public static Map getRemoteValues(AppConfigCache cache) {
        return cache.remoteValues;
    }

    /**
     * True only when the config value is exactly the string "1"; isEventBlocked then blocks
     * underscore-prefixed event names.
     */
    public final boolean isInternalBlacklisted(String appId) {
        return "1".equals(getConfigValue(appId, "measurement.upload.blacklist_internal"));
    }

    @Override
    public final boolean onInitialize() {
        return false;
    }

    /**
     * True only when the value is exactly "1"; isEventBlocked then blocks event names without a
     * leading underscore.
     */
    public final boolean isPublicBlacklisted(String appId) {
        return "1".equals(getConfigValue(appId, "measurement.upload.blacklist_public"));
    }
}
