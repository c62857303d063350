package exam.support;

import android.content.Context;

public abstract class TransportUtils {
	public static String getAppPackageName(Context context) {
		return context.getPackageName();
	}

	public static EventTransformer getDefaultTransformer() {
		return EventTransformer.DEFAULT;
	}

	/**
	 * Returns the fixed database name, which does not depend on the context.
	 */
	public static String getDbName() {
		return "com.google.android.datatransport.events";
	}

	/**
	 * Every call reads the shared SchemaManager value, so changes to it show up here.
	 */
	public static int getSchemaVersion() {
		return SchemaManager.schemaVersion;
	}
}
