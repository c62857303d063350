/*
 * Looks up a package's info together with its manifest meta-data and reads the integer stored
 * under the Play services version key. It returns -1 when the package is not found, has no
 * application info or meta-data, or lacks the key.
 */
package exam.support;

import com.google.android.gms.common.wrappers.Wrappers;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

public class PackageUtils {
   public static int getMetaDataVersion(Context context, String packageName) {
      PackageInfo info = getPackageInfo(context, packageName);
      // getPackageInfo returns null for an unknown package, so both the info and its
      // applicationInfo are checked before the meta-data is read.
      BaseBundle metaData = info != null && info.applicationInfo != null ?  info.applicationInfo.metaData : null;
      return metaData == null ?  -1 :  metaData.getInt("com.google.android.gms.version", -1);
   }

   public static boolean isTestMode() {
      return false;
   }

   public static PackageInfo getPackageInfo(Context context, String packageName) {
      try {
         // GET_META_DATA is needed so that applicationInfo.metaData gets filled in.
         return Wrappers.packageManager(context).getPackageInfo(packageName, PackageManager.GET_META_DATA);
      } catch (PackageManager.NameNotFoundException e) {
         // An unknown package name is reported as null instead of an exception.
         return null;
      }
   }
}
