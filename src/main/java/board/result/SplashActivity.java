/*
 * Launch screen that shows nothing of its own: it starts MainActivity, carrying over any extras
 * from the intent that opened it, and then closes itself.
 */
package board.result;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import util.LogUtil;

public class SplashActivity extends AppCompatActivity {
    String tag = SplashActivity.class.getSimpleName();

    public SplashActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LogUtil.log(tag, "Start");

        startMainActivity();
    }

    private void startMainActivity() {
        Intent intentMain;

        final Intent intent = getIntent();

        intentMain = new Intent(this, MainActivity.class);

        if (intent != null) {
            // Forwarding the extras passes along whatever data the launching intent carried, such
            // as data from a notification tap.
            Bundle extras = intent.getExtras();
            if (extras != null)
                intentMain.putExtras(extras);
        }

        startActivity(intentMain);
        // Finishing removes the splash from the back stack, so pressing Back in MainActivity does
        // not return here.
        finish();
    }
}
