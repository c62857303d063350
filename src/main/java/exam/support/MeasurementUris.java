/*
 * Builds a phenotype content URI for one fixed package name once and returns the cached Uri
 * afterwards, with the class lock serialising lookups.
 */
package exam.support;

import android.net.Uri;

import androidx.collection.ArrayMap;

public final class MeasurementUris {
	public static final ArrayMap<String, Uri> uriCache = new ArrayMap<>();

	/** 参数未使用；始终返回 measurement 包对应的 phenotype 内容 URI，并缓存结果。 */
	public static synchronized Uri getPhenotypeUri(String relaseApiService) {
		String packageName = "com.google.android.gms.measurement";
		Uri phenotypeUri = uriCache.get(packageName);
		// Only the first call parses; later calls return the same Uri object.
		if (phenotypeUri == null) {
			phenotypeUri = Uri.parse("content://com.google.android.gms.phenotype/"
					.concat(String.valueOf(Uri.encode(packageName))));
			uriCache.put(packageName, phenotypeUri);
		}
		return phenotypeUri;
	}
}
