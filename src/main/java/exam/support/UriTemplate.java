/*
 * Expands URI templates. expand walks the template and replaces each {...} expression with values
 * from a parameter object converted to a map. It can also append parameters that no expression
 * used as a query string. The character after '{' picks an Operator, which supplies the prefix
 * before the first value, the separator between values, whether values are written as name=value,
 * and which escaper applies. Lists, arrays and iterators go through joinList, and other
 * non-primitive objects go through joinPairs. expandWithBase first resolves a relative template
 * against a base URL.
 */
package exam.support;

import com.google.api.client.util.Data;
import com.google.api.client.util.FieldInfo;
import com.google.api.client.util.Types;
import com.google.api.client.util.escape.CharEscapers;
import com.google.common.base.Splitter;
import com.google.common.base.Strings;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.ListIterator;
import java.util.Map;

public class UriTemplate {
    /**
     * The map is created before the enum is first touched, because static members initialize in
     * textual order. SIMPLE never appears in it, since it has no symbol.
     */
    public static final Map<Character, Operator> operatorsByChar = new HashMap<>();

    static {
        // Loads the operators so that each one registers itself in operatorsByChar.
        Operator.values();
    }

    public enum Operator {
        /**
         * The columns are: symbol, prefix before the first value, separator between values,
         * whether values are named, and whether reserved characters are left unescaped.
         */
        PLUS('+', "", ",", false, true),
        HASH('#', "#", ",", false, true),
        DOT('.', ".", ".", false, false),
        FORWARD_SLASH('/', "/", "/", false, false),
        SEMI_COLON(';', ";", ";", true, false),
        QUERY('?', "?", "&", true, false),
        AMP('&', "&", "&", true, false),
        SIMPLE(null, "", ",", false, false);
        
        public final boolean allowReserved;
        public final boolean named;
        public final String prefix;
        public final String separator;
        public final Character symbol;

        Operator(Character symbol, String prefix, String separator, boolean named, boolean allowReserved) {
            this.symbol = symbol;
            this.prefix = Strings.nullToEmpty(prefix);
            this.separator = Strings.nullToEmpty(separator);
            this.named = named;
            this.allowReserved = allowReserved;
            if (symbol != null) {
                UriTemplate.operatorsByChar.put(symbol, this);
            }
        }

        public boolean isNamed() {
            return this.named;
        }

        public int getSymbolLength() {
            return this.symbol == null ? 0 : 1;
        }

        public String getSeparator() {
            return this.separator;
        }

        public String getPrefix() {
            return this.prefix;
        }

        public boolean isReserved() {
            return this.allowReserved;
        }

        public String encode(String value) {
            // PLUS and HASH use the escaper that leaves reserved characters as they are; every
            // other operator uses the conformant escaper.
            return this.allowReserved ? CharEscapers.escapeUriPathWithoutReserved(value) : CharEscapers.escapeUriConformant(value);
        }
    }

    public static String joinPairs(String name, Map<String, Object> params, boolean explode, Operator operator) {
        if (params.isEmpty()) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        String pairSeparator = ",";
        String keyValueSeparator = "=";
        // Exploded maps write key=value pairs joined by the operator separator. Otherwise keys and
        // values are all comma-joined after an optional name=. For example, map {a=1,b=2} named p
        // with '?' gives "p=a,1,b,2" unexploded and "a=1&b=2" exploded; expand adds the "?"
        // prefix.
        if (explode) {
            pairSeparator = operator.getSeparator();
        } else {
            if (operator.isNamed()) {
                builder.append(CharEscapers.escapeUri(name));
                builder.append("=");
            }
            keyValueSeparator = ",";
        }
        Iterator<Map.Entry<String, Object>> it = params.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, Object> next = it.next();
            String encodedKey = operator.encode((String) next.getKey());
            String encodedValue = operator.encode(next.getValue().toString());
            builder.append(encodedKey);
            builder.append(keyValueSeparator);
            builder.append(encodedValue);
            if (it.hasNext()) {
                builder.append(pairSeparator);
            }
        }
        return builder.toString();
    }

    public static String expand(String uri, Object parameters, boolean addUnusedAsQuery) {
        Map<String, Object> map = toMap(parameters);
        StringBuilder sb = new StringBuilder();
        int length = uri.length();
        int i = 0;
        while (i < length) {
            int openIndex = uri.indexOf('{', i);
            if (openIndex != -1) {
                sb.append(uri.substring(i, openIndex));
                // The closing brace is searched for from two past '{', so the body spans at least
                // one character. i is left on '}' and stepped past it at the end of this branch.
                i = uri.indexOf('}', openIndex + 2);
                Operator operator = operatorFor(uri.substring(openIndex + 1, i));
                ListIterator<String> listIterator = Splitter.on(',').splitToList(uri.substring(openIndex + 1, i)).listIterator();
                boolean first = true;
                while (listIterator.hasNext()) {
                    String varSpec = listIterator.next();
                    boolean explode = varSpec.endsWith("*");
                    int nextIndex = listIterator.nextIndex();
                    // Only the first spec carries the operator character, so only it is trimmed by
                    // getSymbolLength. A trailing '*' marks explode and is dropped, so "?x"
                    // becomes "x" and "y*" becomes "y".
                    String varName = varSpec.substring(nextIndex == 1 ? operator.getSymbolLength() : 0, varSpec.length() - (explode ? 1 : 0));
                    // Removing the value marks it as used, so it is not appended again as a query
                    // parameter. A variable with no value adds nothing, not even a separator.
                    Object value = map.remove(varName);
                    if (value != null) {
                        // The prefix goes before the first defined value and the separator before
                        // each later one. For example, "{/a,b}" with a=x and b=y gives "/x/y".
                        if (!first) {
                            sb.append(operator.getSeparator());
                        } else {
                            sb.append(operator.getPrefix());
                        }
                        if (value instanceof Iterator) {
                            value = joinList(varName, (Iterator) value, explode, operator);
                        } else {
                            if (value instanceof Iterable) {
                                value = joinList(varName, Types.iterableOf(value).iterator(), explode, operator);
                            } else if (value.getClass().isArray()) {
                                value = joinList(varName, Types.iterableOf(value).iterator(), explode, operator);
                            } else if (value.getClass().isEnum()) {
                                // An enum is escaped, with name= for named operators, only when
                                // FieldInfo gives its constant a name. Otherwise the enum is
                                // appended through its toString.
                                if (FieldInfo.of((Enum) value).getName() != null) {
                                    if (operator.isNamed()) {
                                        value = String.format("%s=%s", varName, value);
                                    }
                                    value = CharEscapers.escapeUri(value.toString());
                                }
                            } else if (!Data.isValueOfPrimitiveType(value)) {
                                value = joinPairs(varName, toMap(value), explode, operator);
                            } else {
                                if (operator.isNamed()) {
                                    value = String.format("%s=%s", varName, value);
                                }
                                value = operator.isReserved() ? CharEscapers.escapeUriPathWithoutReserved(value.toString()) : CharEscapers.escapeUri(value.toString());
                            }
                        }
                        sb.append(value);
                        first = false;
                    }
                }
                i++;
            } else if (i == 0 && !addUnusedAsQuery) {
                return uri;
            } else {
                sb.append(uri.substring(i));
                i = length;
            }
        }
        if (addUnusedAsQuery) {
            // Parameters still in the map, meaning no expression named them, become query
            // parameters.
            UrlBuilder.appendQuery(map.entrySet(), sb);
        }
        return sb.toString();
    }

    public static Operator operatorFor(String value) {
        // The first character of the expression selects the operator. Anything not registered,
        // such as a letter, means SIMPLE.
        Operator operator = operatorsByChar.get(Character.valueOf(value.charAt(0)));
        return operator == null ? Operator.SIMPLE : operator;
    }

    public static String expandWithBase(String base, String uri, Object parameters, boolean addUnusedAsQuery) {
        // A template starting with '/' replaces the base URL's path: the base is rebuilt with its
        // encoded path cleared, and the template is appended.
        if (uri.startsWith("/")) {
            UrlBuilder baseUrl = new UrlBuilder(base);
            baseUrl.setEncodedPath(null);
            String built = baseUrl.buildString();
            String root = String.valueOf(built);
            String path = String.valueOf(uri);
            uri = path.length() != 0 ? root.concat(path) : new String(root);
        } else if (!uri.startsWith("http://") && !uri.startsWith("https://")) {
            String root = String.valueOf(base);
            String path = String.valueOf(uri);
            uri = path.length() != 0 ? root.concat(path) : new String(root);
        }
        return expand(uri, parameters, addUnusedAsQuery);
    }

    public static String joinList(String paramName, Iterator<?> values, boolean explode, Operator operator) {
        if (!values.hasNext()) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        String separator = ",";
        // Exploded lists repeat name= before each item for named operators and join items with the
        // operator separator. Otherwise a single name= leads a comma-joined list. For example,
        // x=[1,2] with '?' gives "x=1,2", or "x=1&x=2" when exploded.
        if (explode) {
            separator = operator.getSeparator();
        } else if (operator.isNamed()) {
            builder.append(CharEscapers.escapeUri(paramName));
            builder.append("=");
        }
        while (values.hasNext()) {
            if (explode && operator.isNamed()) {
                builder.append(CharEscapers.escapeUri(paramName));
                builder.append("=");
            }
            builder.append(operator.encode(values.next().toString()));
            if (values.hasNext()) {
                builder.append(separator);
            }
        }
        return builder.toString();
    }

    public static Map<String, Object> toMap(Object item) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Map.Entry<String, Object> entry : Data.mapOf(item).entrySet()) {
            // Null values and the library's null markers are dropped, so those parameters neither
            // expand nor become query parameters. LinkedHashMap keeps the field order for the
            // appended query.
            if (entry.getValue() != null && !Data.isNull(entry.getValue())) {
                linkedHashMap.put(entry.getKey(), entry.getValue());
            }
        }
        return linkedHashMap;
    }
}
