/*
 * Robolectric tests for the list's animations on a BirSekizSiniflar list bound through
 * BolgeMudurleriTest.boundList. Frames are then paused so that an expansion can be sampled midway
 * and after its end. A collapse must keep the group expanded until its rows have shrunk. The
 * second test covers the case where the collapsed group has no row on screen.
 */
package eds.com.eksenyayincilik.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import eds.com.eksenyayincilik.BirSekizSiniflar;
import eds.com.eksenyayincilik.BolgeMudurleriTest;
import eds.com.eksenyayincilik.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class AnimatedExpandableListViewTest {

    private AnimatedExpandableListView list;

    @Before
    public void bindList() throws InterruptedException {
        // The list is bound before frames are paused, so loading and the first layout run
        // normally.
        list = BolgeMudurleriTest.boundList(Robolectric.buildActivity(BirSekizSiniflar.class).setup().get());
        // From here on, frames run only as the clock moves, so the animation can be seen midway.
        ShadowChoreographer.setPaused(true);
    }

    /** Moves the clock a frame at a time, as a screen would. */
    private static void idleFor(long millis) {
        // Advances in 16 ms steps until the total reaches millis, so 50 gives four steps, or 64
        // ms.
        for (long passed = 0; passed < millis; passed += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    @Test
    public void realRowGrowsInAndShrinksAwayBeforeTheGroupCollapses() {
        list.expandGroupWithAnimation(0);
        assertTrue(list.isGroupExpanded(0));
        // 64 ms into the 300 ms animation, the child row is only partly grown.
        idleFor(50);
        View row = list.getChildAt(1);
        assertEquals("0500 000 0001", ((TextView) row.findViewById(R.id.adBaslik)).getText().toString());
        int midway = row.getHeight();
        // 400 ms more passes the end, so the row is at full height and its layout params are back
        // to WRAP_CONTENT.
        idleFor(400);
        int full = row.getHeight();
        assertTrue(midway + " < " + full, midway < full);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, row.getLayoutParams().height);

        // After 100 ms, which is seven steps or 112 ms, the group stays expanded: collapseGroup
        // runs only when the shrink animation ends.
        list.collapseGroupWithAnimation(0);
        idleFor(100);
        assertTrue(list.isGroupExpanded(0));
        assertTrue(row.getHeight() < full);
        idleFor(400);
        assertFalse(list.isGroupExpanded(0));
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, row.getLayoutParams().height);
    }

    @Test
    public void groupWithNoRowOnScreenCollapsesAtOnce() {
        // Group 17 is the last of 18 groups, and its child row stays below the visible rows.
        // collapseGroupWithAnimation therefore finds no row to shrink and collapses at once.
        list.expandGroup(17);
        idleFor(50);
        list.collapseGroupWithAnimation(17);
        assertFalse(list.isGroupExpanded(17));
    }
}
