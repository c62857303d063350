package exam.support;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonemetadata.PhoneMetadata;
import com.google.i18n.phonenumbers.metadata.DefaultMetadataDependenciesProvider;
import com.google.i18n.phonenumbers.metadata.source.MetadataSource;

import java.util.regex.Pattern;

/** The phone numbering metadata of every region and the country calling codes, for the formatter. */
public final class MetadataProvider {
    /**
     * One or more plus signs, either ASCII or fullwidth.
     */
    public static final Pattern PLUS_CHARS_PATTERN = Pattern.compile("[+\uFF0B]+");
    /** A national prefix formatting rule that holds only the first group, optionally in brackets. */
    public static final Pattern FIRST_GROUP_ONLY_PREFIX_PATTERN = Pattern.compile("\\(?\\$1\\)?");
    /**
     * Calling codes have one to three digits, so extractCountryCode tries at most three prefixes.
     */
    public static final int MAX_LENGTH_COUNTRY_CODE = 3;
    private static MetadataProvider instance;

    public final PhoneNumberUtil util = PhoneNumberUtil.getInstance();
    public final MetadataSource source = DefaultMetadataDependenciesProvider.getInstance().getPhoneNumberMetadataSource();

    /**
     * Created lazily; synchronized so concurrent first calls share one instance.
     */
    public static synchronized MetadataProvider getInstance() {
        if (instance == null) {
            instance = new MetadataProvider();
        }
        return instance;
    }

    public static boolean formattingRuleHasFirstGroupOnly(String rule) {
        // An empty rule also counts. "$1" and "($1)" match; "0$1" does not.
        return rule.length() == 0 || FIRST_GROUP_ONLY_PREFIX_PATTERN.matcher(rule).matches();
    }

    /**
     * Moves the national number that follows a leading country calling code of fullNumber into
     * nationalNumber and returns the code; 0 when fullNumber starts with none.
     */
    public int extractCountryCode(StringBuilder fullNumber, StringBuilder nationalNumber) {
        // A leading 0 never starts a calling code, and empty input has none.
        if (fullNumber.length() == 0 || fullNumber.charAt(0) == '0') {
            return 0;
        }
        // Shortest prefix first, so the first supported code wins: "1650..." yields 1 before 16 is
        // tried. fullNumber must hold only digits, else parseInt throws. nationalNumber is
        // appended to, not cleared.
        for (int i = 1; i <= MAX_LENGTH_COUNTRY_CODE && i <= fullNumber.length(); i++) {
            int code = Integer.parseInt(fullNumber.substring(0, i));
            if (util.getSupportedCallingCodes().contains(code)) {
                nationalNumber.append(fullNumber.substring(i));
                return code;
            }
        }
        return 0;
    }

    public String getRegionCodeForCountryCode(int countryCode) {
        return util.getRegionCodeForCountryCode(countryCode);
    }

    public int getCountryCodeForRegion(String regionCode) {
        return util.getCountryCodeForRegion(regionCode);
    }

    public PhoneMetadata getMetadataForRegion(String regionCode) {
        // Unsupported region codes give null without asking the source.
        return util.getSupportedRegions().contains(regionCode) ? source.getMetadataForRegion(regionCode) : null;
    }

    public PhoneMetadata getMetadataForNonGeographicalRegion(int countryCode) {
        // Only codes of global networks are looked up; others give null.
        return util.getSupportedGlobalNetworkCallingCodes().contains(countryCode) ? source.getMetadataForNonGeographicalRegion(countryCode) : null;
    }
}
