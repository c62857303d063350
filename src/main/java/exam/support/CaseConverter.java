/*
 * Converts names between letter-case styles through shared strategy singletons. The base class
 * returns the input unchanged from every overload, which is how IDENTITY works. Converter drops
 * the context arguments from all four overloads and forwards to one single-argument convert that
 * each style implements.
 */
package exam.support;

import java.io.Serializable;

/**
 * CaseConverter converts names to a different format.
 */
public class CaseConverter implements Serializable {
	public static final CaseConverter SNAKE_CASE = new SnakeCase();
	public static final CaseConverter CAPITALIZED = new CapitalizeFirst();
	public static final CaseConverter IDENTITY = new CaseConverter();
	public static final CaseConverter LOWER_CASE = new LowerCase();
	public static final CaseConverter KEBAB_CASE = new KebabCase();

	/**
	 * These aliases point at the same instances as SNAKE_CASE and CAPITALIZED, so == comparisons
	 * match under either name.
	 */
	@Deprecated public static final CaseConverter LEGACY_SNAKE_CASE = SNAKE_CASE;
	@Deprecated public static final CaseConverter LEGACY_CAPITALIZED = CAPITALIZED;

	public String convert(ValueContext<?> value, QueryArgs queryArg, String type) {
		return type;
	}

	public String convert(ValueContext<?> value, ScopeArgs scopeArg, String type) {
		return type;
	}

	public String convert(ValueContext<?> value, Parameter metaArg, String type) {
		return type;
	}

	public String convert2(ValueContext<?> value, ScopeArgs scopeArg, String type) {
		return type;
	}

	public static abstract class Converter extends CaseConverter {
		public abstract String convert(String type);

		@Override public String convert(ValueContext<?> value, QueryArgs queryArg, String type) {
			return convert(type);
		}

		@Override public String convert(ValueContext<?> value, ScopeArgs scopeArg, String type) {
			return convert(type);
		}

		@Override public String convert(ValueContext<?> value, Parameter metaArg, String type) {
			return convert(type);
		}

		@Override public String convert2(ValueContext<?> value, ScopeArgs scopeArg, String type) {
			return convert(type);
		}
	}

	public static class KebabCase extends Converter {
		@Override public String convert(String s) {
			if (s == null) {
				return s;
			}
			int length = s.length();
			if (length == 0) {
				return s;
			}
			// The capacity of 1.5 times the length leaves room for the added hyphens.
			StringBuilder result = new StringBuilder((length >> 1) + length);
			int upperCount = 0;
			for (int i = 0; i < length; i++) {
				char c = s.charAt(i);
				char lc = Character.toLowerCase(c);
				// This branch is also taken for digits and other uncased characters, so they end
				// an uppercase run. When a run of two or more capitals ends, the hyphen moves
				// before its last capital. For "XMLParser" the output is "xmlp", then "xml-p" on
				// 'a', giving "xml-parser".
				if (lc == c) {
					if (upperCount > 0) {
						if (upperCount > 1) {
							result.insert(result.length() - 1, '-');
						}
						upperCount = 0;
					}
				} else {
					// A hyphen opens each uppercase run except at the start. "myURL" gives
					// "my-url", and the trailing run has nothing after it, so no hyphen is moved.
					if (upperCount == 0 && i > 0) {
						result.append('-');
					}
					upperCount++;
				}
				result.append(lc);
			}
			return result.toString();
		}
	}

	public static class LowerCase extends Converter {
		@Override public String convert(String s) {
			// This uses String.toLowerCase with the default locale's rules.
			return s.toLowerCase();
		}
	}

	public static class CapitalizeFirst extends Converter {
		@Override public String convert(String s) {
			if (s == null || s.length() == 0) {
				return s;
			}
			char first = s.charAt(0);
			char upper = Character.toUpperCase(first);
			// The same string instance comes back when the first character is already uppercase or
			// has no case.
			if (first == upper) {
				return s;
			}
			StringBuilder builder = new StringBuilder(s);
			builder.setCharAt(0, upper);
			return builder.toString();
		}
	}

	public static class SnakeCase extends Converter {
		@Override public String convert(String name) {
			if (name == null) {
				return name;
			}
			int length = name.length();
			StringBuilder builder = new StringBuilder(length * 2);
			int resultIndex = 0;
			boolean wasPrevTranslated = false;
			for (int i = 0; i < length; i++) {
				char c = name.charAt(i);
				// Only a leading underscore at index 0 is dropped, so "_Foo" gives "foo".
				if (i > 0 || c != '_') {
					if (Character.isUpperCase(c)) {
						// Capitals after an already translated capital get no underscore, so runs
						// stay joined ("myURL" gives "my_url", "HTTPServer" gives "httpserver").
						// Nothing is added at the start or after an existing underscore.
						if (!wasPrevTranslated && resultIndex > 0 && builder.charAt(resultIndex - 1) != '_') {
							builder.append('_');
							resultIndex++;
						}
						wasPrevTranslated = true;
						c = Character.toLowerCase(c);
					} else {
						wasPrevTranslated = false;
					}
					builder.append(c);
					resultIndex++;
				}
			}
			// When nothing was appended, as for "" or "_", the original name is returned.
			return resultIndex > 0 ? builder.toString() : name;
		}
	}
}
