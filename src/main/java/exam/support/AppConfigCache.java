package exam.support;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Caches per-app remote config and the lookups derived from it, all keyed by app id; a null value
 * under a key marks a lookup that found no stored config, so loadFromDatabase does not retry it
 * until storeConfig or removeParsedConfig changes that key.
 */
public final class AppConfigCache extends InitializableComponent implements ConfigValueSource {
    public final Map remoteValues;
    public final Map enabledFeatures;
    public final Map eventBlacklists;
    public final Map purchaseEvents;
    public final Map parsedConfigs;
    public final Map configVersions;
    public final Map lastModifiedTimes;
    public final Map eTags;
    public final Map sampleRates;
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
        // Holds at most 20 EES runtimes, keyed by app id.
        eesManager = new EesRuntimeCache(this, 20);
        callbackHandler = new AppConfigListener(this);
    }

    // Returns the loaded EES runtime for the app, or null when its config has no EES programs.
    public static ScriptRuntime getEesRuntime(AppConfigCache cache, String str) {
        cache.checkInitialized();
        Preconditions2.checkNotEmpty(str);
        ScriptRuntime runtime;
        if (!cache.hasEesPrograms(str)) {
            runtime = null;
        } else {
            // Reuses the in-memory config when present; otherwise a database load builds the
            // runtime as a side effect.
            if (cache.parsedConfigs.containsKey(str) && cache.parsedConfigs.get(str) != null) {
                cache.loadEesPrograms(str, (RemoteConfig) cache.parsedConfigs.get(str));
            } else {
                cache.loadFromDatabase(str);
            }
            runtime = (ScriptRuntime) cache.eesManager.snapshot().get(str);
        }
        return runtime;
    }

    /**
     * Maps each entry name to its token; a null config yields an empty map.
     */
    public static final Map buildValueMap(RemoteConfig config) {
        Map valueMap = new CompactMap();
        if (config != null) {
            for (ConfigEntry entry : (List<ConfigEntry>) config.getEntries()) {
                valueMap.put(entry.getName(), entry.getToken());
            }
        }
        return valueMap;
    }

    public final boolean hasUserIdFeature(String str) {
        ensureInitialized();
        loadFromDatabase(str);
        return this.enabledFeatures.get(str) != null && ((Set) this.enabledFeatures.get(str)).contains("user_id");
    }

    @Override
    public final String getConfigValue(String str, String str2) {
        ensureInitialized();
        loadFromDatabase(str);
        Map values = (Map) this.remoteValues.get(str);
        return values != null ? (String) values.get(str2) : null;
    }

    /**
     * Never returns null: a null, unparsable or otherwise failing payload yields an empty config,
     * so callers can always call toBuilder on the result.
     */
    public final RemoteConfig parseConfig(String str, byte[] bArr) {
        if (bArr == null) {
            return RemoteConfig.empty();
        }
        try {
            RemoteConfig config = (RemoteConfig) ((RemoteConfigBuilder) LiteMessage.parseFrom(RemoteConfig.parser(), bArr)).build();
            logger.getLogger().getVerbose().log("Parsed config. version, gmp_app_id",
                    config.hasVersion() ? Long.valueOf(config.getVersion()) : null,
                    config.hasAppId() ? config.getAppId() : null);
            return config;
        } catch (KeyParseException e) {
            logger.getLogger().getWarn().log("Unable to merge remote config. appId", AsyncLogger.wrapString(str), e);
            return RemoteConfig.empty();
        } catch (RuntimeException e2) {
            logger.getLogger().getWarn().log("Unable to merge remote config. appId", AsyncLogger.wrapString(str), e2);
            return RemoteConfig.empty();
        }
    }

    public final boolean isPurchaseEvent(String str, String str2) {
        ensureInitialized();
        loadFromDatabase(str);
        // ecommerce_purchase, purchase and refund always count as purchases, whatever the config
        // says.
        if ("ecommerce_purchase".equals(str2)) {
            return true;
        }
        if (!"purchase".equals(str2) && !"refund".equals(str2)) {
            Map purchases = (Map) this.purchaseEvents.get(str);
            if (purchases != null) {
                Boolean bool = (Boolean) purchases.get(str2);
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
     * Rebuilds the feature set, blacklist, purchase and sample-rate maps for one app and replaces
     * the old ones. Event names in the builder are rewritten to their mapped names in place, so
     * later build calls see the mapped names.
     */
    public final void processEventConfig(String str, RemoteConfigBuilder builder) {
        Set features = new HashSet();
        Map blacklist = new CompactMap();
        Map purchases = new CompactMap();
        Map sampleRateMap = new CompactMap();
        for (FeatureName featureName : (List<FeatureName>) builder.getFeatureNames()) {
            features.add(featureName.getName());
        }
        for (int i = 0; i < builder.getEventCount(); i++) {
            EventConfigBuilder eventConfig = (EventConfigBuilder) builder.getEvent(i).toBuilder();
            // An unnamed event is skipped and adds nothing to any map.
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
                    // The blacklist is keyed by the name as received, while purchases and sample
                    // rates use the mapped name.
                    blacklist.put(originalName, Boolean.TRUE);
                }
                if (eventConfig.hasPurchaseFlag() && eventConfig.isPurchase()) {
                    purchases.put(eventConfig.getName(), Boolean.TRUE);
                }
                if (eventConfig.hasSamplingRate()) {
                    // Only rates from 2 to 65535 are kept; 0, 1 or larger values are logged and
                    // dropped, so such events fall back to getSampleRate's default of 1.
                    if (eventConfig.getSamplingRate() < 2 || eventConfig.getSamplingRate() > 65535) {
                        logger.getLogger().getWarn().log("Invalid sampling rate. Event name, sample rate", eventConfig.getName(), Integer.valueOf(eventConfig.getSamplingRate()));
                    } else {
                        sampleRateMap.put(eventConfig.getName(), Integer.valueOf(eventConfig.getSamplingRate()));
                    }
                }
            }
        }
        enabledFeatures.put(str, features);
        eventBlacklists.put(str, blacklist);
        purchaseEvents.put(str, purchases);
        sampleRates.put(str, sampleRateMap);
    }

    public final void removeParsedConfig(String str) {
        ensureInitialized();
        this.parsedConfigs.remove(str);
    }

    /**
     * Parses, caches and persists a config for one app. Always returns true, even when the
     * database write fails or updates no row.
     */
    public final boolean storeConfig(String str, byte[] bArr, String str2, String str3) {
        checkInitialized();
        ensureInitialized();
        Preconditions2.checkNotEmpty(str);
        // A null or bad payload still gets stored as an empty config, replacing what was cached
        // before.
        RemoteConfigBuilder builder = (RemoteConfigBuilder) parseConfig(str, bArr).toBuilder();
        processEventConfig(str, builder);
        // Runs before compaction, so the EES runtime sees the full config.
        loadEesPrograms(str, (RemoteConfig) builder.build());
        this.parsedConfigs.put(str, (RemoteConfig) builder.build());
        this.configVersions.put(str, builder.getVersion());
        this.lastModifiedTimes.put(str, str2);
        this.eTags.put(str, str3);
        this.remoteValues.put(str, buildValueMap((RemoteConfig) builder.build()));
        this.dataAccess.getDatabaseHelper().updateFeatureCache(str, new ArrayList<>(builder.getFeatureNames()));
        try {
            // Persists a reduced copy; if that fails, the original bytes passed in are written
            // instead.
            builder.compact();
            bArr = ((RemoteConfig) builder.build()).toByteArray();
        } catch (RuntimeException e) {
            this.logger.getLogger().getWarn().log("Unable to serialize reduced-size config. Storing full config instead. appId", AsyncLogger.wrapString(str), e);
        }
        AppDatabase databaseHelper = this.dataAccess.getDatabaseHelper();
        Preconditions2.checkNotEmpty(str);
        databaseHelper.ensureInitialized();
        databaseHelper.checkInitialized();
        ContentValues contentValues = new ContentValues();
        contentValues.put("remote_config", bArr);
        contentValues.put("config_last_modified_time", str2);
        if (databaseHelper.logger.getSettings().isFeatureEnabled(null, FeatureFlags.STORE_ETAG)) {
            contentValues.put("e_tag", str3);
        }
        try {
            // Only updates an existing row for the app; with no row, nothing is inserted and only
            // an error is logged.
            if (databaseHelper.getWritableDb().update("apps", contentValues, "app_id = ?", new String[]{str}) == 0L) {
                databaseHelper.logger.getLogger().getError().log("Failed to update remote config (got 0). appId", AsyncLogger.wrapString(str));
            }
        } catch (SQLiteException e2) {
            databaseHelper.logger.getLogger().getError().log("Error storing remote config. appId", AsyncLogger.wrapString(str), e2);
        }
        // Caches the compacted config, so later reads of parsedConfigs see the reduced form, not
        // the one built above.
        parsedConfigs.put(str, (RemoteConfig) builder.build());
        return true;
    }

    public final boolean isConfigEnabled(String str) {
        ensureInitialized();
        RemoteConfig parsedConfig = getParsedConfig(str);
        if (parsedConfig == null) {
            return false;
        }
        return parsedConfig.isEnabled();
    }

    /**
     * Reads only the in-memory cache and never touches the database; an unloaded app reports
     * false.
     */
    public final boolean hasEesPrograms(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        RemoteConfig config = (RemoteConfig) this.parsedConfigs.get(str);
        return config == null ? false : config.getEesProgramCount() != 0;
    }

    public final boolean hasAppInstanceId(String str) {
        ensureInitialized();
        loadFromDatabase(str);
        if (this.enabledFeatures.get(str) != null && ((Set) this.enabledFeatures.get(str)).contains("app_instance_id")) {
            return true;
        }
        return false;
    }

    public final RemoteConfig getParsedConfig(String str) {
        checkInitialized();
        ensureInitialized();
        Preconditions2.checkNotEmpty(str);
        loadFromDatabase(str);
        return (RemoteConfig) this.parsedConfigs.get(str);
    }

    public final String getEtag(String str) {
        ensureInitialized();
        return (String) this.eTags.get(str);
    }

    public final String getLastModifiedTime(String str) {
        ensureInitialized();
        return (String) this.lastModifiedTimes.get(str);
    }

    public final boolean isEventBlocked(String str, String str2) {
        ensureInitialized();
        loadFromDatabase(str);
        // The internal and public blacklist switches, set through config value "1", block whole
        // event classes before the per-event blacklist is checked.
        if (isInternalBlacklisted(str) && MeasurementUtils.startsWithUnderscore(str2)) {
            return true;
        }
        if (isPublicBlacklisted(str) && !MeasurementUtils.startsWithUnderscore(str2)) {
            return true;
        }
        Map blacklist = (Map) this.eventBlacklists.get(str);
        if (blacklist != null) {
            Boolean bool = (Boolean) blacklist.get(str2);
            if (bool == null) {
                return false;
            }
            return bool.booleanValue();
        }
        return false;
    }

    // Loads the stored remote config for the app on first access; a missing or unreadable row clears all cached state.
    public final void loadFromDatabase(String str) {
        checkInitialized();
        ensureInitialized();
        Preconditions2.checkNotEmpty(str);
        // Runs only on a cache miss; a key holding null also counts as a miss, so an app without a
        // stored row is queried again on each call.
        if (this.parsedConfigs.get(str) == null) {
            AppDatabase databaseHelper = this.dataAccess.getDatabaseHelper();
            Preconditions2.checkNotEmpty(str);
            databaseHelper.ensureInitialized();
            databaseHelper.checkInitialized();
            StoredConfig storedConfig = null;
            Cursor cursor = null;
            try {
                cursor = databaseHelper.getWritableDb().query("apps", new String[]{"remote_config", "config_last_modified_time", "e_tag"}, "app_id=?", new String[]{str}, null, null, null);
                if (cursor.moveToFirst()) {
                    byte[] blob = cursor.getBlob(0);
                    String string = cursor.getString(1);
                    String etag = databaseHelper.logger.getSettings().isFeatureEnabled(null, FeatureFlags.STORE_ETAG)
                            ? cursor.getString(2) : null;
                    // Only the first row is used when several match; the extra rows are only
                    // logged.
                    if (cursor.moveToNext()) {
                        databaseHelper.logger.getLogger().getError().log("Got multiple records for app config, expected one. appId", AsyncLogger.wrapString(str));
                    }
                    if (blob != null) {
                        storedConfig = new StoredConfig(blob, string, etag);
                    }
                }
            } catch (SQLiteException e) {
                databaseHelper.logger.getLogger().getError().log("Error querying remote config. appId", AsyncLogger.wrapString(str), e);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            // A missing row, a null blob or a query error all clear every per-app map for this
            // app.
            if (storedConfig == null) {
                this.remoteValues.put(str, null);
                this.eventBlacklists.put(str, null);
                this.enabledFeatures.put(str, null);
                this.purchaseEvents.put(str, null);
                this.parsedConfigs.put(str, null);
                this.configVersions.put(str, null);
                this.lastModifiedTimes.put(str, null);
                this.eTags.put(str, null);
                this.sampleRates.put(str, null);
                return;
            }
            RemoteConfigBuilder builder = (RemoteConfigBuilder) parseConfig(str, storedConfig.configBytes).toBuilder();
            processEventConfig(str, builder);
            this.remoteValues.put(str, buildValueMap((RemoteConfig) builder.build()));
            this.parsedConfigs.put(str, (RemoteConfig) builder.build());
            // Runs after parsedConfigs is set, so callbacks from the runtime can read the new
            // config.
            loadEesPrograms(str, (RemoteConfig) builder.build());
            this.configVersions.put(str, builder.getVersion());
            this.lastModifiedTimes.put(str, storedConfig.lastModified);
            this.eTags.put(str, storedConfig.etag);
        }
    }

    public final String getConfigVersion(String str) {
        ensureInitialized();
        loadFromDatabase(str);
        return (String) this.configVersions.get(str);
    }

    public final boolean hasOsVersion(String str) {
        ensureInitialized();
        loadFromDatabase(str);
        if (this.enabledFeatures.get(str) != null) {
            if (((Set) this.enabledFeatures.get(str)).contains("os_version")) {
                return true;
            }
            // device_info turns on both os_version and device_model.
            if (((Set) this.enabledFeatures.get(str)).contains("device_info")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the first EES program is loaded. A config without programs drops any runtime held for
     * the app, but a load failure keeps the old one.
     */
    public final void loadEesPrograms(String str, RemoteConfig config) {
        if (config.getEesProgramCount() != 0) {
            logger.getLogger().getVerbose().log("EES programs found", Integer.valueOf(config.getEesProgramCount()));
            EesProgramEntry programEntry = (EesProgramEntry) config.getEesPrograms().get(0);
            try {
                ScriptRuntime runtime = new ScriptRuntime();
                runtime.platform.register("internal.remoteConfig", new RemoteConfigFunction(this, str));
                runtime.platform.register("internal.appMetadata", new AppMetadataFunction(this, str));
                runtime.platform.register("internal.logger", new LoggerFunction(this));
                runtime.setProgram(programEntry);
                this.eesManager.put(str, runtime);
                logger.getLogger().getVerbose().log("EES program loaded for appId, activities", str, programEntry.getProgram().getName());
                for (EesActivity activity : (List<EesActivity>) programEntry.getProgram().getActivities()) {
                    logger.getLogger().getVerbose().log("EES program activity", activity.getName());
                }
                return;
            } catch (EesException e) {
                logger.getLogger().getError().log("Failed to load EES program. appId", str);
                return;
            }
        }
        this.eesManager.remove(str);
    }

    public final boolean hasDeviceModel(String str) {
        ensureInitialized();
        loadFromDatabase(str);
        if (this.enabledFeatures.get(str) != null) {
            if (((Set) this.enabledFeatures.get(str)).contains("device_model")) {
                return true;
            }
            if (((Set) this.enabledFeatures.get(str)).contains("device_info")) {
                return true;
            }
        }
        return false;
    }

    public final boolean hasEnhancedUserId(String str) {
        ensureInitialized();
        loadFromDatabase(str);
        return this.enabledFeatures.get(str) != null && ((Set) this.enabledFeatures.get(str)).contains("enhanced_user_id");
    }

    public final Set getEnabledFeatures(String str) {
        ensureInitialized();
        loadFromDatabase(str);
        return (Set) this.enabledFeatures.get(str);
    }

    /**
     * Defaults to 1 when the app or event has no stored rate.
     */
    public final int getSampleRate(String str, String str2) {
        ensureInitialized();
        loadFromDatabase(str);
        Map rates = (Map) this.sampleRates.get(str);
        if (rates != null) {
            Integer num = (Integer) rates.get(str2);
            if (num == null) {
                return 1;
            }
            return num.intValue();
        }
        return 1;
    }

    public final boolean hasGoogleSignals(String str) {
        ensureInitialized();
        loadFromDatabase(str);
        return this.enabledFeatures.get(str) != null && ((Set) this.enabledFeatures.get(str)).contains("google_signals");
    }

    public final void clearLastModifiedTime(String str) {
        ensureInitialized();
        this.lastModifiedTimes.put(str, null);
    }

    public static Map getRemoteValues(AppConfigCache cache) {
        return cache.remoteValues;
    }

    public final boolean isInternalBlacklisted(String str) {
        return "1".equals(getConfigValue(str, "measurement.upload.blacklist_internal"));
    }

    @Override
    public final boolean onInitialize() {
        return false;
    }

    public final boolean isPublicBlacklisted(String str) {
        return "1".equals(getConfigValue(str, "measurement.upload.blacklist_public"));
    }
}
