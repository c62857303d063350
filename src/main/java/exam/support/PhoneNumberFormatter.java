package exam.support;

import com.google.i18n.phonenumbers.Phonemetadata.NumberFormat;
import com.google.i18n.phonenumbers.Phonemetadata.PhoneMetadata;
import com.google.i18n.phonenumbers.internal.RegexCache;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Formats phone numbers on-the-fly as they are entered.
 */
public class PhoneNumberFormatter {

    public static final PhoneMetadata emptyRule = new PhoneMetadata().setInternationalPrefix("");

    public static final Pattern stripPattern = Pattern.compile("");
    public static final Pattern trimPattern = Pattern.compile("");
    public static final Pattern validFormatPattern = Pattern.compile("");
    public static final Pattern nationalPrefixPattern = Pattern.compile("");
    public static final Pattern digitPlaceholderPattern = Pattern.compile("");

    public final MetadataProvider metadataManager;
    public String regionCode;
    public PhoneMetadata defaultMetadata;

    public PhoneMetadata currentMetadata;

    public String lastOutput = "";

    public StringBuilder workBuffer = new StringBuilder();

    public String lastPattern = "";

    public StringBuilder fullInput = new StringBuilder();
    public StringBuilder normalizedInput = new StringBuilder();

    public boolean formattingEnabled = true;
    public boolean hasNonDigitInput = false;
    public boolean countryCodeExtracted = false;
    public boolean expectingNationalNumber = false;

    public int lastMatchPosition = 0;
    public int savedPosition = 0;
    public int savedNormalizedLength = 0;

    public StringBuilder formattedOutput = new StringBuilder();
    public boolean spaceBeforeNational = false;
    public String extractedPrefix = "";

    public StringBuilder remainingDigits = new StringBuilder();
    public List<NumberFormat> candidateFormats = new ArrayList<>();


    public RegexCache regexCache = new RegexCache(64);

    public PhoneNumberFormatter(String regionCode) {
        this.metadataManager = MetadataProvider.getInstance();
        this.regionCode = regionCode;
        this.currentMetadata = metadataForRegion(regionCode);
        this.defaultMetadata = this.currentMetadata;
    }

    /**
     * Adds the next digit, parsing the input at the same time.
     *
     * @param digit The digit to be added
     * @return the formatted number so far
     */
    public final String inputDigit(char digit, boolean rememberPos) {
        fullInput.append(digit);
        if (rememberPos) {
            savedPosition = fullInput.length();
        }

        if (isValidInputChar(digit)) {
            digit = appendDigit(digit, rememberPos);
        } else {
            formattingEnabled = false;
            hasNonDigitInput = true;
        }

        // When formatting is off, try to recover through a prefix; otherwise return the full input
        if (!formattingEnabled) {
            if (hasNonDigitInput) {
                return fullInput.toString();
            }

            if (tryMatchCountryCode()) {
                if (tryExtractCountryCode()) {
                    return restart();
                }
            } else if (isNationalPrefixChanged()) {
                formattedOutput.append(' ');
                return restart();
            }
            return fullInput.toString();
        }

        int len = normalizedInput.length();
        if (len == 0 || len == 1 || len == 2) {
            return fullInput.toString();
        }

        if (len == 3) {

            if (tryMatchCountryCode()) {
                expectingNationalNumber = true;
            } else {
                 extractedPrefix = extractNationalPrefix();
                 return formatRemaining();
            }
        }

        // While a country calling code is expected, return the digits as entered so far
        if (expectingNationalNumber) {
            if (tryExtractCountryCode()) {
                expectingNationalNumber = false;
            }
            return formattedOutput + remainingDigits.toString();
        }

        if (candidateFormats.size() > 0) {
            String tempOutput = replaceFirstPlaceholder(digit);

            String output = applyCandidateFormats();
            if (output.length() > 0) {
                return output;
            }

            removeMismatchedFormats(remainingDigits.toString());
            if (selectFormatCandidate()) {
                return buildFormattedNumber();
            } else {
                return formattingEnabled ? prependFormattedPrefix(tempOutput) : fullInput.toString();
            }
        }

        return formatRemaining();
    }

    public final void filterFormats(String nationalNumber) {
        List<NumberFormat> availableFormats;

        if (countryCodeExtracted && currentMetadata.intlNumberFormatSize() > 0) {
            availableFormats = currentMetadata.intlNumberFormats();
        } else {
            availableFormats = currentMetadata.numberFormats();
        }

        final boolean userSuppliedFormat = currentMetadata.hasNationalPrefix();

        for (NumberFormat format : availableFormats) {
            if ((userSuppliedFormat && !countryCodeExtracted)
                    && !format.getNationalPrefixOptionalWhenFormatting()
                    && !MetadataProvider.formattingRuleHasFirstGroupOnly(format.getNationalPrefixFormattingRule()))
                continue;
            if (isValidFormat(format.getFormat())) {
                candidateFormats.add(format);
            }
        }

        removeMismatchedFormats(nationalNumber);
    }

    /**
     * Appends a digit to the normalized input buffer.
     * Converts the digit to ASCII; a '+' is kept only in the normalized input.
     *
     * @param digit     The character to append
     * @return The ASCII-converted character, or '+'
     */
    public final char appendDigit(char digit, boolean rememberPos) {
        if (digit == '+') {
            normalizedInput.append(digit);
        } else {
            digit = Character.forDigit(Character.digit(digit, 10), 10);
            normalizedInput.append(digit);
            remainingDigits.append(digit);
        }

        if (rememberPos) {
            savedNormalizedLength = normalizedInput.length();
        }

        return digit;
    }

    public final boolean isValidInputChar(char digit) {
        // the first character may also be a plus sign
        return Character.isDigit(digit) || (fullInput.length() == 1
                && MetadataProvider.PLUS_CHARS_PATTERN.matcher(Character.toString(digit)).matches());
    }

    public final boolean tryExtractCountryCode() {
        if (remainingDigits.length() == 0) return false;

        StringBuilder newNumber = new StringBuilder();

        int countryCode = metadataManager.extractCountryCode(remainingDigits, newNumber);

        if (countryCode == 0) return false;

        remainingDigits.setLength(0);
        remainingDigits.append(newNumber);

        String regionCode = metadataManager.getRegionCodeForCountryCode(countryCode);
        if ("".equals(regionCode)) {
            currentMetadata = metadataManager.getMetadataForNonGeographicalRegion(countryCode);
        } else if (!regionCode.equals(this.regionCode)) {
            currentMetadata = metadataForRegion(regionCode);
        }

        String countryCodeString = Integer.toString(countryCode);
        formattedOutput.append(countryCodeString).append(' ');
        extractedPrefix = "";

        return true;
    }

    /**
     * Tries to match the international prefix at the start of the normalized input.
     */
    public final boolean tryMatchCountryCode() {
        Matcher m = regexCache.getPatternForRegex("" + currentMetadata.getInternationalPrefix()).matcher(normalizedInput);
        if (m.lookingAt()) {
            countryCodeExtracted = true;

            int matchEnd = m.end();
            remainingDigits.setLength(0);
            remainingDigits.append(normalizedInput.substring(matchEnd));

            formattedOutput.setLength(0);
            formattedOutput.append(normalizedInput.substring(0, matchEnd));
            if (normalizedInput.charAt(0) != '+') {
                formattedOutput.append(' ');
            }

            return true;
        }
        return false;
    }

    /**
     * Restarts the entire input processing.
     *
     * @return The result of processing all remaining digits
     */
    public final String restart() {
        formattingEnabled = true;
        expectingNationalNumber = false;
        candidateFormats.clear();
        lastMatchPosition = 0;
        workBuffer.setLength(0);
        lastPattern = "";
        return formatRemaining();
    }

    /**
     * Special case for country code 1: the remaining digits start with '1'
     * that is not followed by '0' or '1'.
     *
     * @return true if this is the NANP special case
     */
    public final boolean isNanpPrefix() {
        return currentMetadata.getCountryCode() == 1
                && remainingDigits.charAt(0) == '1'
                && remainingDigits.charAt(1) != '0'
                && remainingDigits.charAt(1) != '1';
    }

    /**
     * Puts a previously extracted national prefix back and extracts it again.
     *
     * @return true if the national prefix has changed
     */
    public final boolean isNationalPrefixChanged() {
        if (extractedPrefix.length() > 0) {
            remainingDigits.insert(0, extractedPrefix);
            int index = formattedOutput.lastIndexOf(extractedPrefix);
            formattedOutput.setLength(index);
        }
        return !extractedPrefix.equals(extractNationalPrefix());
    }

    /**
     * Extracts the national prefix if necessary.
     * Handles NANP special case and normal national prefixes.
     *
     * @return The extracted prefix string
     */
    public final String extractNationalPrefix() {
        boolean isNanpPrefix = isNanpPrefix();
        int index = 0;

        if (isNanpPrefix) {
            formattedOutput.append('1').append(' ');
            countryCodeExtracted = true;
            index = 1;
        } else if (currentMetadata.hasNationalPrefixForParsing()) {
            Matcher m = regexCache.getPatternForRegex(currentMetadata.getNationalPrefixForParsing()).matcher(remainingDigits);
            if (m.lookingAt() && m.end() > 0) {
                countryCodeExtracted = true;
                index = m.end();
                formattedOutput.append(remainingDigits.substring(0, index));
            }
        }

        String nationalPrefix = remainingDigits.substring(0, index);
        remainingDigits.delete(0, index);
        return nationalPrefix;
    }

    /**
     * Tries each candidate format in order until one fully matches
     * the remaining digits.
     *
     * @return The formatted number or empty string if no candidate formats match
     */
    public String applyCandidateFormats() {
        for (NumberFormat format : candidateFormats) {
            Matcher m = regexCache.getPatternForRegex(format.getPattern()).matcher(remainingDigits);

            if (m.matches()) {
                spaceBeforeNational = nationalPrefixPattern.matcher(
                        format.getNationalPrefixFormattingRule()).find();
                String formattedNumber = m.replaceAll(format.getFormat());

                return prependFormattedPrefix(formattedNumber);
            }
        }
        return "";
    }

    /**
     * Replaces the first occurrence of the digitPlaceholder pattern with the
     * next digit typed by the user.
     *
     * @param nextChar The digit to put into the template
     * @return The formatted number so far
     */
    public final String replaceFirstPlaceholder(char nextChar) {
        Matcher digitMatcher = digitPlaceholderPattern.matcher(workBuffer);
        if (digitMatcher.find(lastMatchPosition)) {
            String tempString = digitMatcher.replaceFirst(Character.toString(nextChar));
            workBuffer.replace(0, tempString.length(), tempString);
            lastMatchPosition = digitMatcher.start();
            return workBuffer.substring(0,lastMatchPosition + 1);
        } else {
            if (candidateFormats.size() == 1) {
                formattingEnabled = false;
            }
            lastPattern = "";
            return fullInput.toString();
        }
    }


    public final String formatRemaining() {
        if (remainingDigits.length() >= 3) {
            filterFormats(remainingDigits.toString());
            String formattedNumber = applyCandidateFormats();
            if (formattedNumber.length() > 0) {
                return formattedNumber;
            }
            return selectFormatCandidate() ? buildFormattedNumber() : fullInput.toString();
        } else {
            return prependFormattedPrefix(remainingDigits.toString());
        }
    }

    /**
     * Appends the given digits to the formatted prefix, separated by a space
     * where the chosen format asks for one.
     *
     * @return The formatted number so far
     */
    public final String prependFormattedPrefix(String remainingDigits) {
        int formattedLength = formattedOutput.length();
        if (spaceBeforeNational && formattedLength > 0
                && formattedOutput.charAt(formattedLength - 1) != ' ') {
            return new String(formattedOutput) + " " + remainingDigits;
        } else {
            return formattedOutput + remainingDigits;
        }
    }

    /**
     * Checks a format string against the pattern of accepted formats.
     *
     * @param format The format pattern to validate
     * @return true if the format is valid
     */
    public final boolean isValidFormat(String format) {
        return validFormatPattern.matcher(format).matches();
    }

    /**
     * Selects the first candidate format for which a template can be built,
     * dropping the candidates that fail.
     *
     * @return true if a valid format was selected
     */
    public final boolean selectFormatCandidate() {
        Iterator<NumberFormat> formatIter = candidateFormats.iterator();
        while (formatIter.hasNext()) {
            NumberFormat format = formatIter.next();
            String lastPat = this.lastPattern;
            String pat = format.getPattern();

            if (lastPat.equals(pat)) {
                return false;
            } else if (matchesFormatRule(format)) {
                lastPattern = pat;
                spaceBeforeNational
                        = nationalPrefixPattern.matcher(format.getNationalPrefixFormattingRule()).find();
                lastMatchPosition = 0;
                return true;
            } else {
                formatIter.remove();
            }
        }
        formattingEnabled = false;
        return false;
    }

    /**
     * Removes formats whose leading digits pattern does not match the
     * current input.
     *
     * @param numberString The current digit string being formatted
     */
    public final void removeMismatchedFormats(String numberString) {
        // Check each format against the leading digits pattern for the current length
        int len = numberString.length() - 3;
        Iterator<NumberFormat> formatIter = candidateFormats.iterator();
        while (formatIter.hasNext()) {
            NumberFormat format = formatIter.next();
            if (format.getLeadingDigitsPatternCount() == 0) continue;
            int digitCount = Math.min(len, format.getLeadingDigitsPatternCount() - 1);

            String prefixPattern = format.getLeadingDigitsPattern(digitCount);

            Matcher m = regexCache.getPatternForRegex(prefixPattern).matcher(numberString);
            if (!m.lookingAt()) {
                formatIter.remove();
            }
        }
    }

    /**
     * Checks if a format pattern can be used with the current input.
     * Processes the format pattern to make it compatible with the input,
     * then tries to apply it to see if it produces a valid result.
     *
     * @param format The format rule to check
     * @return true if the format is compatible with the current input
     */
    public final boolean matchesFormatRule(NumberFormat format) {
        final String pattern = format.getPattern();
        // Formats that contain '|' are not used
        if (pattern.indexOf('|') != -1) {
            return false;
        }
        String patternNoBrackets = stripPattern.matcher(pattern).replaceAll("");
        String fix = trimPattern.matcher(patternNoBrackets).replaceAll("");

        workBuffer.setLength(0);
        String tempResult = applyFormatRule(fix, format.getFormat());
        if (tempResult.length() > 0) {
            workBuffer.append(tempResult);
            return true;
        }
        return false;
    }

    /**
     * Applies a format pattern to a long sample number to build a template.
     *
     * @param format        The format pattern to apply
     * @param replacement   The string to replace matches with
     * @return The formatted string or empty string if the match is shorter than the remaining digits
     */
    public final String applyFormatRule(String format,
                                  String replacement) {
        final String targetToPattern = "999999999999999";

        Matcher m = regexCache.getPatternForRegex(format).matcher(targetToPattern);

        m.find();
        String mostRecent = m.group();
        if (mostRecent.length() < remainingDigits.length()) return "";

        return mostRecent.replaceAll(format, replacement).replaceAll("", "");
    }

    /**
     * Resets the formatting state.
     */
    public void reset() {
        lastPattern = "";
        fullInput.setLength(0);
        normalizedInput.setLength(0);
        workBuffer.setLength(0);
        lastMatchPosition = 0;
        lastOutput = "";
        formattedOutput.setLength(0);
        extractedPrefix = "";
        remainingDigits.setLength(0);
        formattingEnabled = true;
        hasNonDigitInput = false;
        savedNormalizedLength = 0;
        savedPosition = 0;
        countryCodeExtracted = false;
        expectingNationalNumber = false;
        candidateFormats.clear();
        spaceBeforeNational = false;
        if (!currentMetadata.equals(defaultMetadata)) {
            currentMetadata = metadataForRegion(regionCode);
        }
    }

    public String inputChar(char nextChar) {
        lastOutput = inputDigit(nextChar, false);
        return lastOutput;
    }

    public String inputCharAndSavePosition(char nextChar) {
        lastOutput = inputDigit(nextChar, true);
        return lastOutput;
    }

    public final PhoneMetadata metadataForRegion(String regionCode) {
        int countryCallingCode = metadataManager.getCountryCodeForRegion(regionCode);
        String mainCountry = metadataManager.getRegionCodeForCountryCode(countryCallingCode);
        PhoneMetadata metadata = metadataManager.getMetadataForRegion(mainCountry);

        return metadata != null ? metadata : emptyRule;
    }

    /**
     * Gets the current position of the digit cursor in the formatted output.
     *
     * @return The index position in the formatted string
     */
    public int computeDigitPosition() {
        if (!formattingEnabled) {
            return savedPosition;
        }
        int origPos = 0;
        int outputPos = 0;
        while (origPos < savedNormalizedLength && outputPos < lastOutput.length()) {
            if (normalizedInput.charAt(origPos) ==
                    lastOutput.charAt(outputPos)) {
                origPos++;
            }
            outputPos++;
        }

        return outputPos;
    }

    /**
     * Builds a formatted number by replacing all digit placeholders in the template
     * with the remaining digits.
     * Each digit in remainingDigits replaces the first available placeholder.
     *
     * @return The fully formatted number
     */
    public final String buildFormattedNumber() {
        int size = remainingDigits.length();
        if (size > 0) {
            String tempResult = "";
            for (int ix = 0; ix < size; ix++) {
                char nextChar = remainingDigits.charAt(ix);
                tempResult = replaceFirstPlaceholder(nextChar);
            }
            return formattingEnabled ? prependFormattedPrefix(tempResult) : fullInput.toString();
        } else {
            return formattedOutput.toString();
        }
    }
}
