/*
 * Validates, sanitises and converts analytics event parameters, user properties and
 * conditional-property records, and also provides small platform, ID and formatting helpers. An
 * event's parameters pass through sanitizeEventParams, which checks each name and then each value
 * with validateEventParamValue; that method recurses into nested bundles through
 * validateNestedBundle. setErrorParams and setErrorCode record only the first failure in the
 * "_err", "_ev" and "_el" keys, and the failing key is removed. sanitizeBundle and
 * convertParamValue reduce the values that remain to Long, Double, String or Bundle[]. apkVersion
 * and secureRandom are created on first use, and until initialize() stores a nonzero value in
 * randomId, generateNextId builds each id from a fresh Random.
 */
package exam.support;

import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.wrappers.Wrappers;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicLong;

import javax.security.auth.x500.X500Principal;

import org.checkerframework.checker.nullness.qual.EnsuresNonNull;

public final class MeasurementUtils extends MeasurementComponentBase {
    /**
     * isReservedName rejects names with any of these prefixes for every name type; the match is a
     * case-sensitive startsWith, so "Firebase_x" passes.
     */
    public static final String[] reservedPrefixes = {"firebase_", "google_", "ga_"};
    /**
     * State for generateNextId: 0 means unseeded, so ids come from a new Random; any other value
     * is read and incremented while holding this object's own lock.
     */
    public final AtomicLong randomId;
    /**
     * isNotErrorEventName compares against the single element, which is the same "_err" key that
     * setErrorCode and logErrorEvent use.
     */
    public static final String[] errorParamNames = {"_err"};
    /**
     * Null until getApkVersion first runs; after that it holds the cached quotient.
     */
    public Integer apkVersion;
    /**
     * Added to the Random-based id in generateNextId so two calls in the same clock tick still
     * differ; it is only changed inside the randomId lock.
     */
    public int idCounter;

    /**
     * Created by getSecureRandom on first use and reused by generateRandomHexString afterwards.
     */
    public SecureRandom secureRandom;

    public MeasurementUtils(MeasurementManager measurementManager) {
        super(measurementManager);
        this.apkVersion = null;
        // Zero marks the counter as unseeded until initialize() replaces it.
        this.randomId = new AtomicLong(0L);
    }

    /**
     * The loop walks from the last byte toward the front. For {0x01, 0x02} it adds 0x02 shifted by
     * 0, then 0x01 shifted by 8, giving 258. For a 10-byte array the first two bytes are never
     * read. Null or empty input is stopped by the two preconditions.
     */
    public static long bytesToLong(byte[] bytes) {
        Preconditions2.checkNotNull(bytes);
        Preconditions2.checkArgument(bytes.length > 0);
        long value = 0;
        int remainingBytes = bytes.length - 1;
        int shiftBits = 0;

        // big-endian, at most the last 8 bytes
        while (remainingBytes >= 0 && remainingBytes >= bytes.length - 8) {
            // Masking with 255 stops a negative byte from sign-extending over the higher bits that
            // have already been filled.
            value += ((long) (bytes[remainingBytes--] & 255)) << (8 * shiftBits);
            shiftBits++;
        }

        return value;
    }

    /**
     * Copies the session name, campaign and id into "_sn", "_sc" and "_si". It writes only when
     * "_sc" is absent or overwriteExisting is set. A null name or campaign removes its key, so no
     * stale value is left behind. When source is null and overwriteExisting is set, all three keys
     * are cleared. A null destination leaves nothing to change.
     */
    public static void putSessionParams(SessionInfo source, Bundle destination, boolean overwriteExisting) {
        if ((destination != null) && (source != null) && (!destination.containsKey("_sc") || overwriteExisting)) {
            String sessionName = source.sessionName;
            if (sessionName != null) {
                destination.putString("_sn", sessionName);
            } else {
                destination.remove("_sn");
            }
            String campaign = source.campaign;
            if (campaign != null) {
                destination.putString("_sc", campaign);
            } else {
                destination.remove("_sc");
            }
            destination.putLong("_si", source.sessionId);
        } else if ((destination != null) && (source == null) && overwriteExisting) {
            destination.remove("_sn");
            destination.remove("_sc");
            destination.remove("_si");
        }

    }


    public static boolean isNonReservedName(String eventName) {
        Preconditions2.checkNotEmpty(eventName);
        // Names without a leading underscore count as custom; "_ep" is the one underscored name
        // also counted. Param-limit counting uses this test. An empty name fails checkNotEmpty
        // before charAt is reached.
        return (eventName.charAt(0) != '_') || (eventName.equals("_ep"));
    }

    /**
     * Returns true only when the receiver class is declared in the caller's package and enabled. A
     * missing PackageManager or a NameNotFoundException gives false.
     */
    public static boolean isReceiverEnabled(Context context) {
        Preconditions2.checkNotNull(context);
        try {
            PackageManager pm = context.getPackageManager();
            if (pm == null) {
                return false;
            }
            ComponentName componentName = new ComponentName(context, "com.google.android.gms.measurement"
                    + ".AppMeasurementReceiver");
            ActivityInfo receiverInfo = pm.getReceiverInfo(componentName, 0);
            if (receiverInfo != null && receiverInfo.enabled) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // ignore
        }
        return false;
    }

    public static boolean isMeasurementServiceEnabled(Context context, boolean obsolete) {
        Preconditions2.checkNotNull(context);
        // Nougat (API 24) and later check the job-service class; earlier versions check the plain
        // service class.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return isServiceEnabled(context, "com.google.android.gms.measurement"
                    + ".AppMeasurementJobService");
        }
        return isServiceEnabled(context, "com.google.android.gms.measurement"
                + ".AppMeasurementService");
    }

    /**
     * Keeps only the first error. getLong reads an absent key as 0, so the code is written only
     * while "_err" is 0, and the return value says whether it was written. For example,
     * setErrorCode(b, 4) returns true and a later setErrorCode(b, 5) returns false, leaving 4 in
     * place.
     */
    public static final boolean setErrorCode(Bundle destination, int code) {
        long currentCode = destination.getLong("_err");
        if (currentCode == 0L) {
            destination.putLong("_err", code);
            return true;
        }
        return false;
    }

    public static final boolean isValidAppId(String appId) {
        Preconditions2.checkNotNull(appId);
        // Accepts "1:" + digits + ":android:" + lowercase hex, or anything starting with
        // "ca-app-pub-". "1:123:android:abc" matches; "1:123:ios:abc" and uppercase hex do not.
        return appId.matches("^(1:\\d+:android:[a-f0-9]+|ca-app-pub-.*)$");
    }

    /**
     * Turns each record into a Bundle with fixed keys; null input gives an empty list. The
     * timed-out, triggered and expired events add their name, and their params only when present.
     * record.property is dereferenced, so it must not be null.
     */
    public static ArrayList conditionalPropertiesToBundles(List records) {
        if (records == null) {
            return new ArrayList(0);
        }
        ArrayList bundleList = new ArrayList(records.size());
        for (ConditionalPropertyRecord record : (List<ConditionalPropertyRecord>) records) {
            Bundle bundle = new Bundle();
            bundle.putString("app_id", record.appId);
            bundle.putString("origin", record.origin);
            bundle.putLong("creation_timestamp", record.creationTimestamp);
            bundle.putString("name", record.property.name);
            BundleHelper.putValue(bundle, Preconditions2.checkNotNull(record.property.getValue()));
            bundle.putBoolean("active", record.active);
            String triggerEventName = record.triggerEventName;
            if (triggerEventName != null) {
                bundle.putString("trigger_event_name", triggerEventName);
            }
            EventRecord timedOutEvent = record.timedOutEvent;
            if (timedOutEvent != null) {
                bundle.putString("timed_out_event_name", timedOutEvent.name);
                EventParams eventParams = timedOutEvent.params;
                if (eventParams != null) {
                    bundle.putBundle("timed_out_event_params", eventParams.toBundle());
                }
            }
            bundle.putLong("trigger_timeout", record.triggerTimeout);
            EventRecord triggeredEvent = record.triggeredEvent;
            if (triggeredEvent != null) {
                bundle.putString("triggered_event_name", triggeredEvent.name);
                EventParams eventParams = triggeredEvent.params;
                if (eventParams != null) {
                    bundle.putBundle("triggered_event_params", eventParams.toBundle());
                }
            }
            // The triggered timestamp is taken from the property's timestamp, not from a field of
            // the record itself.
            bundle.putLong("triggered_timestamp", record.property.timestamp);
            bundle.putLong("time_to_live", record.timeToLive);
            EventRecord expiredEvent = record.expiredEvent;
            if (expiredEvent != null) {
                bundle.putString("expired_event_name", expiredEvent.name);
                EventParams eventParams = expiredEvent.params;
                if (eventParams != null) {
                    bundle.putBundle("expired_event_params", eventParams.toBundle());
                }
            }
            bundleList.add(bundle);
        }
        return bundleList;
    }

    /**
     * Uses exact equality through Objects.equals, not pattern matching, so a null value matches
     * only a null entry.
     */
    public static boolean matchesAnyPattern(String value, String[] patterns) {
        Preconditions2.checkNotNull(patterns);
        for (String pattern : patterns) {
            if (java.util.Objects.equals(value, pattern)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same lookup as isReceiverEnabled, but for a service class in the caller's own package.
     */
    public static boolean isServiceEnabled(Context context, String className) {
        try {
            PackageManager pm = context.getPackageManager();
            if (pm == null) {
                return false;
            }
            ComponentName componentName = new ComponentName(context, className);
            ServiceInfo serviceInfo = pm.getServiceInfo(componentName, 0);
            if (serviceInfo != null && serviceInfo.enabled) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // ignore
        }
        return false;
    }

    /**
     * Checks run in this order: bad characters give 6, a reserved name or prefix gives 15, and
     * more than 24 code points gives 6; otherwise it returns 0. "1abc" therefore returns 6 without
     * reaching the reserved check.
     */
    public final int validateUserPropertyName(String name) {
        if (!isValidNameWithUnderscore("user property", name)) {
            return 6;
        } else if (!isReservedName("user property", ReservedNames.userPropertyNames, null, name)) {
            return 15;
        } else {
            measurementManager.getSettings();
            return !isNameWithinLength("user property", 24, name) ? 6 : 0;
        }
    }

    /**
     * Caches the Play services APK version divided by 1000 using integer division, so 12345678 is
     * stored as 12345. The library is queried once per instance.
     */
    @EnsuresNonNull("this.apkVersion")
    public final int getApkVersion() {
        if (apkVersion == null) {
            apkVersion = GoogleApiAvailabilityLight.getInstance().getApkVersion(measurementManager.getContext()) / 1000;
        }
        return apkVersion.intValue();
    }

    public final int checkGooglePlayServices(int paramInt) {
        // Passes the context and a fixed version argument to GoogleApiAvailabilityLight and
        // returns its status code unchanged.
        GoogleApiAvailabilityLight googleApiAvailability = GoogleApiAvailabilityLight.getInstance();
        return googleApiAvailability.isGooglePlayServicesAvailable(measurementManager.getContext(), 12451000);
    }

    /**
     * Works in two modes. While randomId reads 0 (before initialize, or if seeding produced 0),
     * each call seeds a new Random with nanoTime XOR the clock and adds the incremented idCounter.
     * After seeding, it returns the counter and then advances it.
     */
    public final long generateNextId() {
        if (randomId.get() == 0L) {
            synchronized (randomId) {
                long currentTimeMillis = measurementManager.getClock().currentTimeMillis();
                int useIdCounter = ++idCounter;
                return new Random(System.nanoTime() ^ currentTimeMillis).nextLong() + useIdCounter;
            }
        }
        synchronized (randomId) {
            // When the counter sits at -1 it is moved to 1, so a negative run returns -2 and then
            // 1. The counter never lands on 0, which would send later calls back to the Random
            // path.
            randomId.compareAndSet(-1L, 1L);
            return randomId.getAndIncrement();
        }
    }

    /**
     * Collects campaign attribution from the query of a hierarchical referrer URI. It returns null
     * for a null URI, for an opaque URI (all seven trigger values stay null), or when
     * utm_campaign, utm_source, utm_medium, gclid, utm_id, dclid and srsltid are all empty. Output
     * keys drop the "utm_" prefix.
     */
    public final Bundle extractReferrerParams(Uri installReferrer) {
        if (installReferrer != null) {
            String campaign = null;
            String source = null;
            String medium = null;
            String gClId = null;
            String campaignId = null;
            String dClId = null;
            String srsltid = null;

            try {
                if (installReferrer.isHierarchical()) {
                    campaign = installReferrer.getQueryParameter("utm_campaign");
                    source = installReferrer.getQueryParameter("utm_source");
                    medium = installReferrer.getQueryParameter("utm_medium");
                    gClId = installReferrer.getQueryParameter("gclid");
                    campaignId = installReferrer.getQueryParameter("utm_id");
                    dClId = installReferrer.getQueryParameter("dclid");
                    srsltid = installReferrer.getQueryParameter("srsltid");
                }
            } catch (UnsupportedOperationException unsupportedOperationException) {
                measurementManager.getLogger().getWarn().log("Install referrer url isn't a hierarchical URI",
                        unsupportedOperationException);
                return (Bundle) null;
            }

            // The remaining parameters, such as utm_term, aclid and cp1, are read only after one
            // of the seven trigger values has text. A query containing only utm_term therefore
            // yields null.
            if (!TextUtils.isEmpty(campaign) || !TextUtils.isEmpty(source) || !TextUtils.isEmpty(medium) || !TextUtils.isEmpty(gClId) || !TextUtils.isEmpty(campaignId) || !TextUtils.isEmpty(dClId) || !TextUtils.isEmpty(srsltid)) {
                Bundle bundle = new Bundle();
                if (!TextUtils.isEmpty(campaign)) {
                    bundle.putString("campaign", campaign);
                }

                if (!TextUtils.isEmpty(source)) {
                    bundle.putString("source", source);
                }

                if (!TextUtils.isEmpty(medium)) {
                    bundle.putString("medium", medium);
                }

                if (!TextUtils.isEmpty(gClId)) {
                    bundle.putString("gclid", gClId);
                }

                // This point is reached only if a trigger value was read, which requires a
                // hierarchical URI, so these further getQueryParameter calls run on the same kind
                // of URI.
                String term = installReferrer.getQueryParameter("utm_term");
                if (!TextUtils.isEmpty(term)) {
                    bundle.putString("term", term);
                }

                String content = installReferrer.getQueryParameter("utm_content");
                if (!TextUtils.isEmpty(content)) {
                    bundle.putString("content", content);
                }

                String aclid = installReferrer.getQueryParameter("aclid");
                if (!TextUtils.isEmpty(aclid)) {
                    bundle.putString("aclid", aclid);
                }

                String cp1 = installReferrer.getQueryParameter("cp1");
                if (!TextUtils.isEmpty(cp1)) {
                    bundle.putString("cp1", cp1);
                }

                String anid = installReferrer.getQueryParameter("anid");
                if (!TextUtils.isEmpty(anid)) {
                    bundle.putString("anid", anid);
                }

                if (!TextUtils.isEmpty(campaignId)) {
                    bundle.putString("campaign_id", campaignId);
                }

                if (!TextUtils.isEmpty(dClId)) {
                    bundle.putString("dclid", dClId);
                }

                String sourcePlatform = installReferrer.getQueryParameter("utm_source_platform");
                if (!TextUtils.isEmpty(sourcePlatform)) {
                    bundle.putString("source_platform", sourcePlatform);
                }

                String creativeFormat = installReferrer.getQueryParameter("utm_creative_format");
                if (!TextUtils.isEmpty(creativeFormat)) {
                    bundle.putString("creative_format", creativeFormat);
                }

                String marketingTactic = installReferrer.getQueryParameter("utm_marketing_tactic");
                if (!TextUtils.isEmpty(marketingTactic)) {
                    bundle.putString("marketing_tactic", marketingTactic);
                }

                if (!TextUtils.isEmpty(srsltid)) {
                    bundle.putString("srsltid", srsltid);
                }

                return bundle;
            } else {
                return null;
            }

        }
        return null;
    }


    /**
     * Builds a new bundle from the input and passes each value through sanitizeValue. Values that
     * come back null are logged and left out: unsupported types, and strings over the length limit
     * on any key other than "_ev". A null input gives an empty bundle.
     */
    public final Bundle sanitizeBundle(Bundle bundle) {
        Bundle sanitizedBundle = new Bundle();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                Object sanitizedValue = sanitizeValue(key, bundle.get(key));
                if (sanitizedValue == null) {
                    measurementManager.getLogger().getWarnStrict().log("Param value can't be null",
                            measurementManager.getBatcher().formatParamName(key));
                } else {
                    putParamValue(sanitizedBundle, key, sanitizedValue);
                }
            }
        }
        return sanitizedBundle;
    }


    /**
     * Returns a validated copy of one event's params, or null for a null bundle. Keys listed in
     * reservedKeys skip name checks. Ads events skip the letter-first check, so names such as "_x"
     * are allowed. Values are read from the original bundle, while removals and error keys go into
     * the copy.
     */
    public final Bundle sanitizeEventParams(String str, String eventName, Bundle bundle,
                                            List reservedKeys, boolean isAdsEvent) {
        Bundle sanitizedBundle;
        // Only item events may carry array values; this flag is passed on as isReservedValue.
        boolean isReservedEventName = matchesAnyPattern(eventName, ReservedEventNames.itemEventNames);
        if (bundle != null) {
            sanitizedBundle = new Bundle(bundle);
            long maxParams = measurementManager.getSettings().getMaxParams();
            int paramCount = 0;
            // Iterates a sorted copy so that keys can be removed during the loop and the dropped
            // params are the same on every run. With maxParams 2 and custom keys a, b and c, c is
            // dropped with error 5.
            for (String paramName : new TreeSet<>(bundle.keySet())) {
                int validationResult = 0;
                if (reservedKeys == null || !reservedKeys.contains(paramName)) {
                    if (!isAdsEvent) {
                        validationResult = validateEventParamNameStrict(paramName);
                    }
                    if (validationResult == 0) {
                        validationResult = validateEventParamName(paramName);
                    }
                }

                if (validationResult != 0) {
                    // A name failure records the code with the name in "_ev". For code 3 (bad
                    // characters or too long), "_el" also receives the name's length.
                    setErrorParams(sanitizedBundle, validationResult, paramName,
                            paramName, (validationResult == 3) ? paramName : null);
                    sanitizedBundle.remove(paramName);
                } else {
                    validationResult = validateEventParamValue(str, eventName, paramName, bundle.get(paramName),
                            sanitizedBundle, reservedKeys,
                            isAdsEvent, isReservedEventName);
                    // Code 17 means the array was cut to its limit: the shortened copy is already
                    // in the bundle, so the param is kept. Boolean.FALSE is passed so that no
                    // "_el" is written.
                    if (validationResult == 17) {
                        setErrorParams(sanitizedBundle, 17, paramName, paramName, Boolean.FALSE);
                    } else if (validationResult != 0 && !"_ev".equals(paramName)) {
                        setErrorParams(sanitizedBundle, validationResult, (validationResult == 21)
                                ? eventName : paramName, paramName, bundle.get(paramName));
                        sanitizedBundle.remove(paramName);
                        continue;
                    }
                    // Only kept custom names count toward maxParams; underscored names other than
                    // "_ep" are never limited.
                    if (isNonReservedName(paramName)) {
                        paramCount++;
                        if (paramCount > maxParams) {
                            measurementManager.getLogger().getErrorStrict().log("Event can't contain more than "
                                            + maxParams + " params",
                                    measurementManager.getBatcher().formatEventName(eventName),
                                    measurementManager.getBatcher().formatBundle(bundle));
                            setErrorCode(sanitizedBundle, 5);
                            sanitizedBundle.remove(paramName);
                        }
                    }
                }
            }
        } else {
            sanitizedBundle = null;
        }
        return sanitizedBundle;
    }


    /**
     * Builds the EventRecord for a conditional property's event. An empty name returns null, and
     * an invalid name is logged and throws IllegalArgumentException. The origin is added under
     * "_o", which is exempt from name checks through the reservedKeys list. The params are
     * sanitised as an ads event and, when isEventBased is set, also coerced by sanitizeBundle.
     */
    public final EventRecord createConditionalProperty(String userOrigin, String name,
                                                       Bundle params, String origin,
                                                       long timestampMillis, boolean isEventBased,
                                                       boolean hasPriority) {
        Bundle merged;
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        if (validateEventName(name) != 0) {
            measurementManager.getLogger().getError().log("Invalid conditional property event name",
                    measurementManager.getBatcher().formatConditionalEventName(name));
            throw new IllegalArgumentException();
        }

        if (params != null) {
            // The params are copied so that adding "_o" and later removals do not change the
            // caller's bundle.
            merged = new Bundle(params);
        } else {
            merged = new Bundle();
        }

        merged.putString("_o", origin);
        Bundle bundle = sanitizeEventParams(userOrigin, name,
                merged, Lists.singletonList("_o"), true);
        if (isEventBased) {
            bundle = sanitizeBundle(bundle);
        }
        Preconditions2.checkNotNull(bundle);
        return new EventRecord(name, new EventParams(bundle), origin, timestampMillis);

    }

    /**
     * Returns true when the word is allowed. It fails on null, on a reserved prefix, or on
     * membership in names unless the word is also in exceptions. "ga_session" fails on its prefix,
     * while "ga" passes the prefix test.
     */
    public final boolean isReservedName(String type, String[] names, String[] exceptions,
                                        String word) {
        if (word == null) {
            measurementManager.getLogger().getErrorStrict().log("Name is required and can't be null. Type",
                    type);
            return false;
        } else {
            Preconditions2.checkNotNull(word);
            String[] reservedPrefixes = MeasurementUtils.reservedPrefixes;
            for (String prefix : reservedPrefixes) {
                if (word.startsWith(prefix)) {
                    measurementManager.getLogger().getErrorStrict().log("Name starts with reserved prefix. Type, name",
                            type, word);
                    return false;
                }
            }
            if ((names != null) && matchesAnyPattern(word, names) && ((exceptions == null)
                    || (!matchesAnyPattern(word, exceptions)))) {
                measurementManager.getLogger().getErrorStrict().log("Name is reserved. Type, name", type, word);
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Wraps the value under "r" and delivers it. A RemoteException from the receiver is logged and
     * not rethrown; the other send methods follow the same pattern.
     */
    public final void sendBooleanResult(ResultCallback4 receiver, boolean value) {
        Bundle result = new Bundle();
        result.putBoolean("r", value);
        try {
            receiver.onResult(result);
        } catch (RemoteException remoteException) {
            measurementManager.getLogger().getWarn().log("Error returning boolean value to wrapper",
                    remoteException);
        }
    }

    /**
     * Returns 0 or an error code; callers remove the param on any nonzero code except 17.
     * Collections are allowed only when isReservedValue is set (otherwise 21) and the param is in
     * arrayParamNames (otherwise 20). Code 25 is returned when the service is available but its
     * version is below a fixed threshold. Arrays longer than 200 elements are cut down in place
     * and give 17, and validation then continues.
     */
    public final int validateEventParamValue(String type, String eventName, String param, Object value,
                                             Bundle bundle, List reservedParams, boolean isAdsEvent,
                                             boolean isReservedValue) {
        checkState();
        int result = 0;

        if (isParcelableCollection(value)) {
            if (!isReservedValue) {
                return 21;
            }
            if (!matchesAnyPattern(param, ReservedParamNames.arrayParamNames)) {
                return 20;
            }

            MeasurementServiceClient serviceClient = measurementManager.getServiceClient();
            serviceClient.refresh();
            serviceClient.load();
            if (serviceClient.isServiceAvailable() &&
                    (serviceClient.measurementManager.getMeasurementUtils().getApkVersion() < 200900)) {
                return 25;
            }

            measurementManager.getSettings();
            // A 250-element ArrayList is replaced in the bundle by its first 200 elements. A
            // Bundle value has a size of 0 here, so it is never cut.
            int supportedParamSize = 200;
            int paramSize = 0;
            if (value instanceof Parcelable[]) {
                paramSize = ((Parcelable[]) value).length;
            } else if (value instanceof ArrayList) {
                paramSize = ((ArrayList) value).size();
            } else {
                result = 0;
            }

            if (paramSize > supportedParamSize) {
                measurementManager.getLogger().getWarnStrict().log("Parameter array is too long; discarded. Value kind, name, array length",
                        "param", param, paramSize);
                measurementManager.getSettings();
                if (value instanceof Parcelable[]) {
                    Parcelable[] parcelableArray = (Parcelable[]) value;
                    if (parcelableArray.length > supportedParamSize) {
                        Parcelable[] truncatedBundle = Arrays.copyOf(parcelableArray, supportedParamSize);
                        bundle.putParcelableArray(param, truncatedBundle);
                    }
                } else if (value instanceof ArrayList) {
                    ArrayList<Bundle> arrayListContainer = (ArrayList<Bundle>) value;
                    if (arrayListContainer.size() > supportedParamSize) {
                        ArrayList<Parcelable> newArrayList = new ArrayList<>(
                                arrayListContainer.subList(0, supportedParamSize));
                        bundle.putParcelableArrayList(param, newArrayList);
                    }
                }
                result = 17;
            }

        }

        int maxLenValue;
        // The length limit is 256 code points when either the event or the param starts with an
        // underscore, and 100 otherwise.
        if (startsWithUnderscore(eventName) || startsWithUnderscore(param)) {
            measurementManager.getSettings();
            maxLenValue = 256;
        } else {
            measurementManager.getSettings();
            maxLenValue = 100;
        }

        // Scalars and short strings return here with 0 or 17. Collections always fail
        // isValueWithinLength because they are not CharSequences, so they continue to the branches
        // below.
        if (isValueWithinLength("param", param, maxLenValue, value)) {
            return result;
        } else if (!isReservedValue) {
            return 4;
        } else if (value instanceof Bundle) {
            // Problems inside the nested bundle are recorded in that bundle itself and do not
            // change the code returned here.
            validateNestedBundle(type, eventName, param,
                    (Bundle) value, reservedParams, isAdsEvent);
        } else if (value instanceof Parcelable[]) {
            Parcelable[] bundleArray = ((Parcelable[]) value);
            for (Parcelable item : bundleArray) {
                if (!(item instanceof Bundle)) {
                    measurementManager.getLogger().getWarnStrict().log("All Parcelable[] elements must be of type Bundle. " +
                            "Value type, name", item.getClass(), param);
                    return 4;
                } else {
                    validateNestedBundle(type, eventName, param,
                            (Bundle) item, reservedParams, isAdsEvent);
                }
            }
        } else if (value instanceof ArrayList) {
            ArrayList arrayList = (ArrayList) value;
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                Object item = arrayList.get(i);
                if (!(item instanceof Bundle)) {
                    Object clazz;
                    if (item != null) {
                        clazz = item.getClass();
                    } else {
                        clazz = "null";
                    }
                    measurementManager.getLogger().getWarnStrict().log("All ArrayList elements must be of type Bundle. Value" +
                            " type, name", clazz, param);
                    return 4;
                } else {
                    validateNestedBundle(type, eventName, param,
                            (Bundle) item, reservedParams, isAdsEvent);
                }
            }
        } else {
            // Any other type, such as int[], is rejected with 4.
            return 4;
        }
        return result;
    }

    /**
     * Null, boxed numbers and Boolean always pass. Strings, Characters and CharSequences are
     * measured in code points, so an emoji counts as 1 even though its String length is 2. Every
     * other type returns false.
     */
    public final boolean isValueWithinLength(String type, String name, int maxLen, Object value) {
        if (value == null) {
            return true;
        }
        if (!(value instanceof Long || value instanceof Float || value instanceof Integer
                || value instanceof Byte || value instanceof Short || value instanceof Boolean
                || value instanceof Double)) {
            if (value instanceof String || value instanceof Character) {
                value = value.toString();
            } else if (!(value instanceof CharSequence)) {
                return false;
            }
            String stringValue = value.toString();
            int codePointLen = stringValue.codePointCount(0, stringValue.length());
            if (codePointLen > maxLen) {
                measurementManager.getLogger().getWarnStrict().log("Value is too long; discarded. Value kind, " +
                        "name, value length", type, name, stringValue.length());
                return false;
            }
        }
        return true;
    }

    /**
     * Same delivery pattern as sendBooleanResult, with the list stored under "r".
     */
    public final void sendBundleListResult(ResultCallback4 receiver, ArrayList value) {
        Bundle result = new Bundle();
        result.putParcelableArrayList("r", value);
        try {
            receiver.onResult(result);
        } catch (RemoteException remoteException) {
            measurementManager.getLogger().getWarn().log("Error returning bundle list to wrapper",
                    remoteException);
        }
    }

    /**
     * The first code point must be a letter or an underscore (95), and every later one must be a
     * letter, digit or underscore. Checking by code point accepts supplementary-plane letters.
     * "_a1" passes and "a-b" fails; null and empty names fail with separate log messages.
     */
    public final boolean isValidNameWithUnderscore(String type, String name) {
        if (name == null) {
            measurementManager.getLogger().getErrorStrict().log("Name is required and can't be null. Type",
                    type);
            return false;
        } else if (name.length() == 0) {
            measurementManager.getLogger().getErrorStrict().log("Name is required and can't be empty. Type",
                    type);
            return false;
        } else {
            int codePoint = name.codePointAt(0);
            if (!(Character.isLetter(codePoint))) {
                if (!(codePoint == 95)) {
                    measurementManager.getLogger().getErrorStrict().log("Name must start with a letter or _ (underscore). Type, name",
                            type, name);
                    return false;
                }
            }

            int length = name.length();
            int charCount = Character.charCount(codePoint);
            while (charCount < length) {
                codePoint = name.codePointAt(charCount);
                if (codePoint == 95 || Character.isLetterOrDigit(codePoint)) {
                    charCount += Character.charCount(codePoint);
                } else {
                    measurementManager.getLogger().getErrorStrict().log("Name must consist of letters, digits or _ (underscores). Type, name",
                            type, name);
                    return false;
                }
            }
            return true;

        }
    }

    /**
     * Same as isValidNameWithUnderscore except that the first code point must be a letter, so "_a"
     * fails here. sanitizeEventParams and validateNestedBundle use this as the stricter check for
     * non-ads events.
     */
    public final boolean isValidNameStartingWithLetter(String type, String name) {
        if (name == null) {
            measurementManager.getLogger().getErrorStrict().log("Name is required and can't be null. Type",
                    type);
            return false;
        } else if (name.length() == 0) {
            measurementManager.getLogger().getErrorStrict().log("Name is required and can't be empty. Type",
                    type);
            return false;
        } else {
            int codePoint = name.codePointAt(0);
            if (!(Character.isLetter(codePoint))) {
                measurementManager.getLogger().getErrorStrict().log("Name must start with a letter. Type, name",
                        type, name);
                return false;
            }
            int charCount = name.length();
            int charCount2 = Character.charCount(codePoint);
            while (charCount2 < charCount) {
                codePoint = name.codePointAt(charCount2);
                if (codePoint == 95 || Character.isLetterOrDigit(codePoint)) {
                    charCount2 += Character.charCount(codePoint);
                } else {
                    measurementManager.getLogger().getErrorStrict().log("Name must consist of letters, digits or _ (underscores). " +
                                    "Type, name", type, name);
                    return false;
                }
            }
            return true;
        }
    }


    /**
     * Copies each default key that destination lacks, so existing keys win. Copying goes through
     * putParamValue, so only Long, String, Double and Bundle[] defaults end up in destination.
     * Null defaults leave destination unchanged.
     */
    public final void addMissingParams(Bundle destination, Bundle defaults) {

        if (defaults == null) {
            return;
        }
        for (String key : defaults.keySet()) {
            if (!destination.containsKey(key)) {
                measurementManager.getMeasurementUtils().putParamValue(destination, key, defaults.get(key));
            }
        }
    }


    public final boolean isPermissionGranted(String permission) {
        checkState();
        // 0 is PackageManager.PERMISSION_GRANTED; a denied permission is logged at debug level and
        // reported as false.
        if (Wrappers.packageManager(measurementManager.getContext())
                .checkCallingOrSelfPermission(permission) == 0) {
            return true;
        }
        measurementManager.getLogger().getDebug().log("Permission not granted", permission);
        return false;
    }

    /**
     * Applies the same limit as sanitizeEventParams to a payload that already exists, in sorted
     * key order. With limit 1 and keys "b", "a" and "_x", "a" is kept, "b" is removed and error 5
     * is recorded; "_x" is never counted.
     */
    public final void limitEventParams(EventPayload eventPayload, int limit) {
        int params = 0;
        for (String paramName : new TreeSet<>(eventPayload.params.keySet())) {

            if (isNonReservedName(paramName)) {
                if (++params > limit) {
                    measurementManager.getLogger().getErrorStrict().log("Event can't contain more than "
                                    + limit + " params",
                            measurementManager.getBatcher().formatEventName(eventPayload.name),
                            measurementManager.getBatcher().formatBundle(eventPayload.params));
                    setErrorCode(eventPayload.params, 5);
                    eventPayload.params.remove(paramName);
                }
            }
        }
    }

    public final boolean matchesStoredAppId(String appId) {
        // An empty or null id returns false before settings are read.
        if (TextUtils.isEmpty(appId)) {
            return false;
        }
        String storedAppId = measurementManager.getSettings().getAppInstanceId();
        measurementManager.ensureInitialized();
        return storedAppId.equals(appId);
    }

    /**
     * Android Signature
     * Name: Android Debug
     * Organisation: Android
     * Country: US
     */
    public final boolean isDebugCertificate(Context context, String packageName) {
        // Parses only the first signature as X.509 and returns whether its subject equals this
        // principal; X500Principal.equals compares canonical forms, so differences in case and
        // spacing are ignored. A missing package, no signatures, and a parse failure all return
        // true.
        X500Principal androidDebugPrincipal = new X500Principal("CN=Android Debug,O=Android,C=US");
        try {
            PackageInfo packageInfo = Wrappers.packageManager(context)
                    .getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            if ((packageInfo != null) && (packageInfo.signatures != null) && (packageInfo.signatures.length > 0)) {
                Signature signature = packageInfo.signatures[0];
                X509Certificate x509Certificate = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(signature.toByteArray()));
                return x509Certificate.getSubjectX500Principal().equals(androidDebugPrincipal);
            }
        } catch (CertificateException certificateException) {
            measurementManager.getLogger().getError().log("Error obtaining certificate", certificateException);
            return true;
        } catch (PackageManager.NameNotFoundException nameNotFoundException) {
            measurementManager.getLogger().getError().log("Package name not found", nameNotFoundException);
            return true;
        }
        return true;
    }

    /**
     * Validates a bundle nested inside an array param and changes it in place. Names get the same
     * checks as top-level params, and a collection value gives 22. Values are checked with
     * isReservedValue false, and each failure is recorded in this nested bundle, where only the
     * first code is kept.
     */
    public final void validateNestedBundle(String type, String eventName, String paramName,
                                           Bundle bundle, List reservedParams, boolean isAdsEvent) {

        if (bundle == null) {
            return;
        }
        measurementManager.getSettings();
        long nonReservedCounter = 0L;
        // The sorted copy lets keys be removed during the loop and fixes the order in which errors
        // are recorded.
        for (String key : new TreeSet<>(bundle.keySet())) {
            int validationStatus = 0;
            if (reservedParams == null || !reservedParams.contains(key)) {
                if (!isAdsEvent) {
                    validationStatus = validateEventParamNameStrict(key);
                }
                if (validationStatus == 0) {
                    validationStatus = validateEventParamName(key);
                }
            }

            if (validationStatus != 0) {
                setErrorParams(bundle, validationStatus, key, key, (validationStatus == 3) ? key : null);
                bundle.remove(key);
            } else {
                if (isParcelableCollection(bundle.get(key))) {
                    measurementManager.getLogger().getWarnStrict().log("Nested Bundle parameters are not allowed; discarded. event name, param name, child param name",
                            eventName, paramName, key);
                    validationStatus = 22;
                } else {
                    Object item = bundle.get(key);
                    validationStatus = validateEventParamValue(type, eventName, key,
                            item, bundle, reservedParams, isAdsEvent, false);
                }

                if ((validationStatus != 0) && !"_ev".equals(key)) {
                    setErrorParams(bundle, validationStatus, key, key, bundle.get(key));
                    bundle.remove(key);
                } else {
                    if (isNonReservedName(key) && !matchesAnyPattern(key, ReservedParamNames.itemParamNames)) {
                        // The counter is compared against 0, so the first custom key not in
                        // itemParamNames already exceeds the limit. Every such key is removed with
                        // error 23, and only "_"-prefixed names other than "_ep", plus item
                        // params, survive.
                        if (++nonReservedCounter > 0L) {
                            measurementManager.getLogger().getErrorStrict().log("Item cannot contain custom parameters",
                                    measurementManager.getBatcher().formatEventName(eventName),
                                    measurementManager.getBatcher().formatBundle(bundle));
                            setErrorCode(bundle, 23);
                            bundle.remove(key);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns null for null input, or for an over-long string when truncate is false. Otherwise it
     * cuts at a code-point boundary, so a surrogate pair is never split, and appends "...".
     * ("abcdef", 3, true) gives "abc...", which is longer than the limit because of the ellipsis.
     */
    public final String truncateString(String string, int maxLength, boolean truncate) {
        if (string == null) {
            return null;
        }
        if (string.codePointCount(0, string.length()) > maxLength) {
            return (!truncate) ? null : String.valueOf(string.substring(0,
                    string.offsetByCodePoints(0, maxLength))).concat("...");
        }
        return string;
    }

    /**
     * A non-empty googleAppId is checked alone. Without it, appInstanceId must be non-empty and
     * valid. Problems with googleAppId are logged only in debug mode, while an invalid
     * appInstanceId is always logged. ("", "ca-app-pub-1") returns true.
     */
    public final boolean validateAppIds(String googleAppId, String appInstanceId) {
        if (!TextUtils.isEmpty(googleAppId)) {
            if (!isValidAppId(googleAppId)) {
                if (measurementManager.isDebugMode()) {
                    measurementManager.getLogger().getErrorStrict().log("Invalid google_app_id. Firebase" +
                                    " Analytics disabled. See https://goo.gl/NAOOOI. provided id",
                            AsyncLogger.wrapString(googleAppId));
                }
                return false;
            }
        } else {
            if (TextUtils.isEmpty(appInstanceId)) {
                if (measurementManager.isDebugMode()) {
                    measurementManager.getLogger().getErrorStrict().log("Missing google_app_id. Firebase Analytics " +
                            "disabled. See https://goo.gl/NAOOOI");
                }
                return false;
            }
            if (!isValidAppId(appInstanceId)) {
                measurementManager.getLogger().getErrorStrict().log("Invalid admob_app_id. Analytics disabled.",
                        AsyncLogger.wrapString(appInstanceId));
                return false;
            }
        }
        return true;
    }


    public final void sendIntResult(ResultCallback4 receiver, int value) {
        Bundle result = new Bundle();
        result.putInt("r", value);
        try {
            receiver.onResult(result);
        } catch (RemoteException remoteException) {
            measurementManager.getLogger().getWarn().log("Error returning int value to wrapper",
                    remoteException);
        }
    }


    public static boolean startsWithUnderscore(String string) {
        // Null and empty strings give false.
        if (!TextUtils.isEmpty(string) && string.startsWith("_")) {
            return true;
        }
        return false;
    }


    public static boolean isNotErrorEventName(String string) {
        // Returns true for every string except "_err", including null.
        String eventName = errorParamNames[0];
        return !eventName.equals(string);
    }

    /**
     * Builds the deferred deep-link request URL from an SDK version string "v<constant>.<apk
     * version>", the ad id, the package name and the retry value. A test flag is appended when the
     * package equals the debug app id from settings. If a precondition or the URL constructor
     * throws an IllegalArgumentException or a MalformedURLException, the error is logged and null
     * is returned.
     */
    public final URL buildDeferredDeepLinkUrl(long clickTimestamp, String packageName, String adId,
                                              long extra) {
        URL url = null;
        try {
            Preconditions2.checkNotEmpty(adId);
            Preconditions2.checkNotEmpty(packageName);
            String uri = "https://www.googleadservices.com/pagead/conversion/app/deeplink?id_type=adid&" + String.format(
                    "sdk_version=%s&rdid=%s&bundleid=%s&retry=%s",
                    String.format("v%s.%s", 74029L, getApkVersion()),
                    adId, packageName, extra);
            if (packageName.equals(measurementManager.getSettings().getDebugAppId())) {
                uri += "&ddl_test=1";
            }
            url = new URL(uri);
        } catch (MalformedURLException | IllegalArgumentException illegalArgumentException) {
            measurementManager.getLogger().getError().log("Failed to create BOW URL for Deferred " +
                    "Deep Link. exception", illegalArgumentException.getMessage());
        }
        return url;
    }

    /**
     * Decides whether an identifier changed, falling back to the default values. When both values
     * are present they are compared directly. When both are empty, the defaults are compared if
     * both exist; otherwise the result is whether defaultCurrentValue has text. ("a", "b", x, y)
     * is true, and ("", "", "g1", "g1") is false.
     */
    public final boolean isValueChanged(String previousValue, String currentValue, String defaultPreviousValue,
                                        String defaultCurrentValue) {
        boolean previousValueIsEmpty = TextUtils.isEmpty(previousValue);
        boolean currentValueIsEmpty = TextUtils.isEmpty(currentValue);
        if (!previousValueIsEmpty && !currentValueIsEmpty) {
            Preconditions2.checkNotNull(previousValue);
            return !previousValue.equals(currentValue);
        } else if (previousValueIsEmpty && currentValueIsEmpty) {
            return ((!TextUtils.isEmpty(defaultPreviousValue)) && (!TextUtils.isEmpty(defaultCurrentValue))) ?
                    !defaultPreviousValue.equals(defaultCurrentValue) : !TextUtils.isEmpty(defaultCurrentValue);
        } else if (!previousValueIsEmpty) {
            // With only the previous value present, an empty current default means no change.
            // Otherwise a change is reported when the previous default is empty or the two
            // defaults differ.
            if (TextUtils.isEmpty(defaultCurrentValue)) {
                return false;
            }
            return TextUtils.isEmpty(defaultPreviousValue) || !defaultPreviousValue.equals(defaultCurrentValue);
        } else {
            // With only the current value present, there is no short-cut for an empty current
            // default. A non-empty previous default that differs from a null current default
            // therefore counts as a change.
            return TextUtils.isEmpty(defaultPreviousValue) || !defaultPreviousValue.equals(defaultCurrentValue);
        }
    }


    /**
     * Serialises with a Parcel taken from the pool. The finally block returns the Parcel even if
     * writeToParcel throws. Null input gives null.
     */
    public final byte[] parcelableToBytes(Parcelable parcelable) {
        if (parcelable == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try {
            parcelable.writeToParcel(parcel, 0);
            return parcel.marshall();
        } finally {
            parcel.recycle();
        }
    }


    /**
     * Builds the "_err" event bundle: the error code, an optional name/value pair when both have
     * text, and "_el" carrying errorCount only for codes 2, 6 and 7. It then logs the bundle as an
     * event named "_err" under the given origin.
     */
    public final void logErrorEvent(EventLogger eventLogger, String origin, int errorCode,
                                    String paramName, String paramValue, int errorCount) {
        Bundle bundle = new Bundle();
        setErrorCode(bundle, errorCode);
        if (!TextUtils.isEmpty(paramName) && !TextUtils.isEmpty(paramValue)) {
            bundle.putString(paramName, paramValue);
        }
        if (((errorCode == 6) || (errorCode == 7)) || (errorCode == 2)) {
            bundle.putLong("_el", errorCount);
        }
        eventLogger.logEvent(origin, "_err", bundle);
    }


    /**
     * Stores only Long, String, Double and Bundle[] values. Others, including Integer and Boolean,
     * are logged and skipped, so callers convert them first through convertParamValue. A bad type
     * with a null key is skipped without a log, and a null bundle is ignored.
     */
    public final void putParamValue(Bundle bundle, String key, Object value) {
        if (bundle == null) {
            return;
        }
        if (value instanceof Long) {
            bundle.putLong(key, (Long) value);
        } else if (value instanceof String) {
            bundle.putString(key, String.valueOf(value));
        } else if (value instanceof Double) {
            bundle.putDouble(key, (Double) value);
        } else if (value instanceof Bundle[]) {
            bundle.putParcelableArray(key, (Bundle[]) value);
        } else if (key != null) {
            String valueClass = (value != null) ? value.getClass().getSimpleName() : null;
            measurementManager.getLogger().getWarnStrict().log("Not putting event parameter. Invalid value type. name, type",
                    measurementManager.getBatcher().formatParamName(key), valueClass);
        }
    }

    public final void sendLongResult(ResultCallback4 receiver, long value) {
        Bundle result = new Bundle();
        result.putLong("r", value);
        try {
            receiver.onResult(result);
        } catch (RemoteException remoteException) {
            measurementManager.getLogger().getWarn().log("Error returning long value to wrapper",
                    remoteException);
        }
    }


    /** A new random app instance id: 16 random bytes as 32 hex digits. */
    public final String getAppInstanceId() {
        // Produces a new value on every call; nothing is cached.
        return generateRandomHexString();
    }

    @EnsuresNonNull("this.secureRandom")
    public final SecureRandom getSecureRandom() {
        checkState();
        if (secureRandom == null) {
            secureRandom = new SecureRandom();
        }
        return secureRandom;
    }


    /**
     * Code-point limits for user property values: "_ldl" 2048, "_id" 256, "_lgclid" 100, and 36
     * for every other name.
     */
    public final int getMaxParamLength(String param) {
        int maxLenValue;
        if ("_ldl".equals(param)) {
            measurementManager.getSettings();
            maxLenValue = 2048;
        } else if ("_id".equals(param)) {
            measurementManager.getSettings();
            maxLenValue = 256;
        } else if ("_lgclid".equals(param)) {
            measurementManager.getSettings();
            maxLenValue = 100;
        } else {
            measurementManager.getSettings();
            maxLenValue = 36;
        }
        return maxLenValue;
    }


    public final void sendBundleResult(ResultCallback4 receiver, Bundle value) {
        try {
            receiver.onResult(value);
        } catch (RemoteException remoteException) {
            measurementManager.getLogger().getWarn().log("Error returning bundle value to wrapper",
                    remoteException);
        }
    }


    /**
     * "_ev" values are cut to 256 code points and given "...". Other underscored keys allow 256
     * and custom keys 100, but over-long strings on those keys become null and sanitizeBundle
     * drops them. reservedValue is true, so arrays of bundles are converted.
     */
    public final Object sanitizeValue(String key, Object object) {
        Object truncatedValue;
        if ("_ev".equals(key)) {
            measurementManager.getSettings();
            truncatedValue = convertParamValue(256, object, true, true);
        } else {
            if (startsWithUnderscore(key)) {
                measurementManager.getSettings();
                truncatedValue = convertParamValue(256, object, false, true);
            } else {
                measurementManager.getSettings();
                truncatedValue = convertParamValue(100, object, false, true);
            }
        }
        return truncatedValue;
    }


    public final void addEngagementTime(Bundle destination, long timeToAdd) {
        // getLong reads an absent key as 0. An existing non-zero value is logged but still added:
        // 500 already present plus 300 stores 800.
        long originalValue = destination.getLong("_et");
        if (originalValue != 0L) {
            measurementManager.getLogger().getWarn().log("Params already contained engagement",
                    originalValue);
        } else {
            originalValue = 0L;
        }
        destination.putLong("_et", timeToAdd + originalValue);
    }

    /**
     * Compares the code-point count against the limit: 24 for user properties and 40 for events
     * and params. A null name fails and is logged.
     */
    public final boolean isNameWithinLength(String type, int limit, String name) {
        if (name == null) {
            measurementManager.getLogger().getErrorStrict().log("Name is required and can't be null. Type",
                    type);
            return false;
        }
        int regularLen = name.length();
        int nameLenByCodePoints = name.codePointCount(0, regularLen);
        if (nameLenByCodePoints > limit) {
            measurementManager.getLogger().getErrorStrict().log("Name is too long. Type, maximum supported length, name",
                    type, limit, name);
            return false;
        }
        return true;
    }


    /**
     * Reduces a value to Long, Double, String or Bundle[]. Integer, Byte and Short widen to Long;
     * Boolean becomes 1L or 0L; Float widens to Double, so 0.1f becomes 0.10000000149011612. Text
     * goes through truncateString. An ArrayList and any other type give null.
     */
    public final Object convertParamValue(int maxLenValue, Object value, boolean defaultTruncate,
                                          boolean reservedValue) {
        Object converted;
        if (value == null) {
            return null;
        }
        if ((value instanceof Long) || (value instanceof Double)) {
            converted = value;
        } else if (value instanceof Integer) {
            converted = ((Integer) value).longValue();
        } else if (value instanceof Byte) {
            converted = ((Byte) value).longValue();
        } else if (value instanceof Short) {
            converted = ((Short) value).longValue();
        } else if (value instanceof Boolean) {
            if (!((Boolean) value).booleanValue()) {
                converted = 0L;
            } else {
                converted = 1L;
            }
        } else if (value instanceof Float) {
            converted = ((Float) value).doubleValue();
        } else if ((value instanceof String) || (value instanceof Character)
                || (value instanceof CharSequence)) {
            converted = truncateString(String.valueOf(value), maxLenValue, defaultTruncate);
        } else {
            // Bundle[] is also a Parcelable[], so one cast covers both types. Each Bundle element
            // is run through sanitizeBundle, which calls back into this method, so nested arrays
            // are converted too. Non-Bundle elements, and bundles that end up empty, are dropped.
            if (reservedValue && ((value instanceof Bundle[]) || (value instanceof Parcelable[]))) {
                List<Parcelable> parcerables = new ArrayList<>();
                Parcelable[] originalParcerables = (Parcelable[]) value;
                for (Parcelable item : originalParcerables) {
                    if (item instanceof Bundle) {
                        Bundle converterBundle = sanitizeBundle((Bundle) item);
                        if (!converterBundle.isEmpty()) {
                            parcerables.add(converterBundle);
                        }
                    }
                }
                Bundle[] bundlesArray = new Bundle[parcerables.size()];
                converted = parcerables.toArray(bundlesArray);
            } else {
                converted = null;
            }

        }
        return converted;
    }

    @Override
    public final void initialize() {
        checkState();
        // Draws a seed from SecureRandom and retries once if it is 0, because 0 means unseeded. If
        // the retry is also 0, a warning is logged and 0 is stored, so generateNextId stays on its
        // Random path.
        Random random = new SecureRandom();
        long tempRand = random.nextLong();
        if (tempRand == 0L) {
            tempRand = random.nextLong();
            if (tempRand == 0L) {
                measurementManager.getLogger().getWarn().log("Utils falling back to Random for random id");
            }
        }
        randomId.set(tempRand);
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    /**
     * For "_ldl", over-long text is cut to 2048 code points with "...". For other names, over-long
     * text becomes null. Arrays always become null because reservedValue is false.
     */
    public final Object convertUserPropertyValue(String param, Object value) {
        Object convertedValue;
        if ("_ldl".equals(param)) {
            convertedValue = convertParamValue(getMaxParamLength(param), value, true, false);
        } else {
            convertedValue = convertParamValue(getMaxParamLength(param), value, false, false);
        }
        return convertedValue;
    }

    /**
     * Acts only when this is the bundle's first error. It sets "_ev" to param cut to 40 code
     * points with "...", and for a text exceptionMessage it sets "_el" to that text's UTF-16
     * length. Error 4 with the value "hello" yields "_err" 4, "_ev" set to the param name, and
     * "_el" 5.
     */
    public final void setErrorParams(Bundle destination, int errorCode,
                                     String param, String value, Object exceptionMessage) {
        if (setErrorCode(destination, errorCode)) {
            measurementManager.getSettings();
            destination.putString("_ev", truncateString(param, 40, true));
            if (exceptionMessage != null) {
                Preconditions2.checkNotNull(destination);
                if ((exceptionMessage instanceof String) || (exceptionMessage instanceof CharSequence)) {
                    destination.putLong("_el", exceptionMessage.toString().length());
                }
            }
        }
    }


    /**
     * Same delivery pattern as the other send methods, with the string stored under "r".
     */
    public final void sendStringResult(ResultCallback4 receiver, String value) {
        Bundle result = new Bundle();
        result.putString("r", value);
        try {
            receiver.onResult(result);
        } catch (RemoteException remoteException) {
            measurementManager.getLogger().getWarn().log("Error returning string value to wrapper",
                    remoteException);
        }
    }


    /**
     * Same delivery pattern, with the byte array stored under "r".
     */
    public final void sendByteArrayResult(ResultCallback4 receiver, byte[] value) {
        Bundle result = new Bundle();
        result.putByteArray("r", value);
        try {
            receiver.onResult(result);
        } catch (RemoteException remoteException) {
            measurementManager.getLogger().getWarn().log("Error returning byte array to wrapper",
                    remoteException);
        }

    }


    /**
     * Returns 7 when the value exceeds getMaxParamLength for this name or has a type other than
     * text or a number. The "_ldl" branch changes only the label used in the log.
     */
    public final int validateUserPropertyValue(String param, Object value) {
        int result;
        if ("_ldl".equals(param)) {
            result = !isValueWithinLength("user property referrer",
                    param, getMaxParamLength(param), value) ? 7 : 0;
        } else {
            result = !isValueWithinLength("user property",
                    param, getMaxParamLength(param), value) ? 7 : 0;
        }
        return result;
    }


    public final String generateRandomHexString() {
        byte[] secureRandomBits = new byte[16];
        getSecureRandom().nextBytes(secureRandomBits);
        // Signum 1 makes the BigInteger non-negative, so a leading byte with its high bit set adds
        // no minus sign. "%032x" zero-pads short values, so leading zero bytes still give exactly
        // 32 digits.
        String randomId = String.format(Locale.US, "%032x", new BigInteger(1, secureRandomBits));
        return randomId;
    }

    /**
     * Returns 2 for bad characters or more than 40 code points, 13 for a reserved event name that
     * is not in the exempt list, and otherwise 0.
     */
    public final int validateEventName(String name) {
        if (!isValidNameWithUnderscore("event", name)) {
            return 2;
        }
        if (!isReservedName("event", ReservedEventNames.reservedEventNames, ReservedEventNames.exemptEventNames, name)) {
            return 13;
        }

        measurementManager.getSettings();
        if (!isNameWithinLength("event", 40, name)) {
            return 2;
        } else {
            return 0;
        }
    }

    /**
     * Returns 3 for bad characters or more than 40 code points and 14 for a reserved prefix; no
     * reserved-name list is passed, so only the prefixes apply.
     */
    public final int validateEventParamName(String name) {
        if (!isValidNameWithUnderscore("event param", name)) {
            return 3;
        }
        if (!isReservedName("event param", (String[]) null, (String[]) null, name)) {
            return 14;
        }
        measurementManager.getSettings();
        if (!isNameWithinLength("event param", 40, name)) {
            return 3;
        } else {
            return 0;
        }
    }

    /**
     * Same codes as validateEventParamName, but the name must start with a letter.
     */
    public final int validateEventParamNameStrict(String param) {
        if (!isValidNameStartingWithLetter("event param", param)) {
            return 3;
        }
        if (!isReservedName("event param", (String[]) null, (String[]) null, param)) {
            return 14;
        }
        measurementManager.getSettings();
        if (!isNameWithinLength("event param", 40, param)) {
            return 3;
        }
        return 0;
    }

    /**
     * Makes two attempts to get an MD5 MessageDigest and returns null if neither succeeds.
     */
    public static MessageDigest getMd5Digest() {
        int count = 2;
        for (int i = 0; i < count; i++) {
            try {
                MessageDigest digest = MessageDigest.getInstance("MD5");
                if (digest != null) {
                    return digest;
                }
            } catch (NoSuchAlgorithmException e) {
                // ignore
            }
        }
        return null;
    }

    public final long getDayIndex(long timestamp, long timezoneOffsetInMinutes) {
        // Adds the offset in milliseconds and then divides by 86,400,000 ms per day. 90,000,000
        // with a 60-minute offset gives 93,600,000 / 86,400,000 = 1. Java division truncates
        // toward zero, so a small negative sum such as -1000 maps to day 0, not -1.
        return (timestamp + (60000L * timezoneOffsetInMinutes)) / 86400000L;
    }

    public final boolean isParcelableCollection(Object object) {
        // A single Bundle counts as a collection too, so in validateEventParamValue Bundle values
        // follow the same path as arrays.
        return (object instanceof Parcelable[]) || (object instanceof ArrayList) || (object instanceof Bundle);
    }

}
