/*
 * The fixed 360 by 1000 dp qualifiers give the decor view a known size, and native graphics mode
 * makes drawing produce real pixels.
 */
package board.result;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

/**
 * Starts the app (run only when named: mvn -B test -Dtest=Launch), saves the main screen to
 * target/screen.png and prints the titles the grid shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void launch() throws Exception {
        MainActivity main = AppTest.start();
        // Runs pending layout and fragment work so the decor view has its size before the bitmap
        // is made; a width or height of zero would make createBitmap throw.
        ShadowLooper.idleMainLooper();
        View screen = main.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        RecyclerView grid = main.getSupportFragmentManager().findFragmentByTag("class12").requireView()
                .findViewById(R.id.itemsRecyclerView);
        // Only the grid's children are printed, which are the cells laid out to fit the screen
        // height, not every item in the adapter.
        for (int i = 0; i < grid.getChildCount(); i++)
            System.out.println(((TextView) grid.getChildAt(i).findViewById(R.id.boardTitle)).getText());
    }
}
