/*
 * Robolectric tests for MainActivity. One test checks that its six entries appear one at a time,
 * 300 ms apart, and that each entry starts its own screen. openFromHome is used by the other
 * screen tests to reach a screen the same way a user does.
 */
package eds.com.eksenyayincilik;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * ENTRIES and SCREENS are parallel: the entry at index i must start the screen at index i.
     */
    private static final int[] ENTRIES = {R.id.hakkimizda_ll, R.id.markalar_ll, R.id.bolgemud_ll,
            R.id.satisnok_ll, R.id.iletisim_ll, R.id.info_ll};
    private static final Class<?>[] SCREENS = {Hakkimizda.class, Markalar.class, BolgeMudurleri.class,
            SatisNoktalari.class, Iletisim.class, Info.class};

    /** Opens a screen the way its home entry does. */
    static <T extends Activity> T openFromHome(int entry, Class<T> screen) {
        // A fresh home activity is built on every call. The click only records the intent, and
        // that recorded intent builds the target, so the target gets whatever extras the home set.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(entry).performClick();
        return Robolectric.buildActivity(screen, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    @Test
    public void entriesAppearOneByOneAndEachOpensItsScreen() {
        // Animation frames advance only with the clock, so each reveal can be seen on its own.
        ShadowChoreographer.setPaused(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The shown count runs from 0 to 6 inclusive. At each step, only the first shown entries
        // are visible and 300 ms then pass. For example, after 600 ms exactly two entries show.
        for (int shown = 0; shown <= ENTRIES.length; shown++) {
            for (int i = 0; i < ENTRIES.length; i++) {
                assertEquals(i < shown ? View.VISIBLE : View.INVISIBLE,
                        activity.findViewById(ENTRIES[i]).getVisibility());
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        }

        for (int i = 0; i < ENTRIES.length; i++) {
            // getNextStartedActivity takes each recorded intent off the queue, so every click is
            // checked against its own intent.
            activity.findViewById(ENTRIES[i]).performClick();
            assertEquals(SCREENS[i].getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
