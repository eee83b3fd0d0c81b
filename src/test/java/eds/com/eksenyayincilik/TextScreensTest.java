/*
 * Robolectric tests for the three text screens. Each one is opened from its home entry and must
 * show its string resource in a visible TextView somewhere in the window, and a toolbar tap must
 * end it.
 */
package eds.com.eksenyayincilik;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextScreensTest {

    private static boolean shows(View view, CharSequence text) {
        if (view instanceof TextView) {
            // The match needs the whole text to be equal, so a screen showing the text only as
            // part of a longer string fails.
            return view.isShown() && text.equals(((TextView) view).getText().toString());
        }
        // The instanceof check runs on every round, so a leaf that is neither a TextView nor a
        // ViewGroup simply returns false.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    private static void check(int entry, Class<? extends Activity> screenClass, int text) {
        Activity screen = MainActivityTest.openFromHome(entry, screenClass);
        // The expected text is read through the screen's own resources, not copied into the test.
        assertTrue(shows(screen.getWindow().getDecorView(), screen.getString(text)));
        screen.findViewById(R.id.toolbar).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aboutShowsItsTextAndToolbarCloses() {
        check(R.id.hakkimizda_ll, Hakkimizda.class, R.string.hakkimizda_metni);
    }

    @Test
    public void salesPointsShowTheirTextAndToolbarCloses() {
        check(R.id.satisnok_ll, SatisNoktalari.class, R.string.satis_noktalari_metni);
    }

    @Test
    public void contactShowsItsTextAndToolbarCloses() {
        check(R.id.iletisim_ll, Iletisim.class, R.string.iletisim_metni);
    }
}
