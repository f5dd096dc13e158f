// Stand-in for the activity tracking library's callback, which no registry serves here.
package lifecycle;

import android.app.Activity;
import android.os.Bundle;

public interface ActivityCallback {
    void onActivityCreated(Activity activity, Bundle savedInstanceState);

    void onActivityResumed(Activity activity);
}
