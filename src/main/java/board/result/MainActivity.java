/*
 * Sets up the main screen. It runs the application's start-up calls, then keeps two
 * AllBoardsFragment instances, for classes 12 and 10, in one container and switches between them
 * by hiding one and showing the other. Both fragments stay added, so the search box filters both
 * at once and a class keeps its filtered list when its button brings it back. On a fresh start the
 * fragments are created and tagged; after recreation the same tags find the fragments that the
 * FragmentManager restored.
 */
package board.result;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Shows the boards of the 12th class, or of the 10th after its button, filtered by the search text.
 */
public class MainActivity extends AppCompatActivity {
    private static final String TAG_CLASS_12 = "class12", TAG_CLASS_10 = "class10";

    private AllBoardsFragment class12Fragment, class10Fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        MyApplication application = MyApplication.getInstance();
        application.initOnce();
        application.initAds();
        application.getHelper(this);

        FragmentManager fragmentManager = getSupportFragmentManager();
        // Only a null state means a first start; adding fragments again after recreation would
        // stack duplicates over the restored ones.
        if (savedInstanceState == null) {
            class12Fragment = AllBoardsFragment.newInstance(0);
            class10Fragment = AllBoardsFragment.newInstance(1);
            fragmentManager.beginTransaction()
                    .add(R.id.fragmentContainer, class12Fragment, TAG_CLASS_12)
                    .add(R.id.fragmentContainer, class10Fragment, TAG_CLASS_10)
                    .hide(class10Fragment)
                    .commit();
        } else {
            class12Fragment = (AllBoardsFragment) fragmentManager.findFragmentByTag(TAG_CLASS_12);
            class10Fragment = (AllBoardsFragment) fragmentManager.findFragmentByTag(TAG_CLASS_10);
        }

        findViewById(R.id.class12Button).setOnClickListener(v -> show(class12Fragment, class10Fragment));
        findViewById(R.id.class10Button).setOnClickListener(v -> show(class10Fragment, class12Fragment));

        ((EditText) findViewById(R.id.searchEditText)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The hidden fragment is filtered too, so switching class shows a list that
                // already matches the text.
                class12Fragment.filterBoards(s.toString());
                class10Fragment.filterBoards(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void show(AllBoardsFragment shown, AllBoardsFragment hidden) {
        getSupportFragmentManager().beginTransaction().show(shown).hide(hidden).commit();
    }
}
