// Stand-in for the config library, which no registry serves here: reads the manifest's meta-data.
package util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class ConfigUtil {
    /** The application meta-data string under key, or null when absent. */
    public static String getValue(Context context, String key) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return metaData == null ? null : metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
