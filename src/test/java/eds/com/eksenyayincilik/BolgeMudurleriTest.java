/*
 * Robolectric tests for the BolgeMudurleri screen, each opened the way its home entry does. One
 * test checks the two tab indicators: their titles, white text, and backgrounds that switch when
 * the current tab changes. It also checks that a toolbar tap ends the screen. Two tests reach each
 * tab's child activity through the LocalActivityManager and pass it to checkList. The static
 * helpers are shared with AnimatedExpandableListViewTest: boundList waits for a tab's list to get
 * its adapter, clickGroup taps a group like a user, and background reads a view's drawable id.
 */
package eds.com.eksenyayincilik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import eds.com.eksenyayincilik.Utils.AnimatedExpandableListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BolgeMudurleriTest {

    /** Lets the tab's task bind its list, on its own thread, within a bounded wait. */
    public static AnimatedExpandableListView boundList(Activity tab) throws InterruptedException {
        AnimatedExpandableListView list = (AnimatedExpandableListView) tab.findViewById(R.id.listView);
        // Polls at most 500 times, 10 ms apart, so the wait is about five seconds. The main looper
        // is drained after each sleep so that work posted back from the tab's thread can run. The
        // loop stops as soon as an adapter is set.
        for (int i = 0; i < 500 && list.getExpandableListAdapter() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // If the wait ran out, the test fails here rather than later on a null adapter.
        assertNotNull(list.getExpandableListAdapter());
        // A last drain lets the list lay out its rows after the adapter is set, so callers can
        // read them with getChildAt.
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    static int background(View view) {
        // Compares the resource id the background was created from, not drawable objects, so tests
        // can assert against R.drawable ids.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    static void clickGroup(AnimatedExpandableListView list, int group) {
        // Turns the group index into its flat position, then subtracts the first visible position
        // to reach the on-screen row. The group must be on screen, or getChildAt returns null.
        // performItemClick runs the list's own click handling, so expansion follows the same path
        // as a tap.
        int flat = list.getFlatListPosition(AnimatedExpandableListView.getPackedPositionForGroup(group));
        list.performItemClick(list.getChildAt(flat - list.getFirstVisiblePosition()), flat,
                list.getItemIdAtPosition(flat));
        // Drains posted work, such as layout and listeners, before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void tabsAreStyledAndRecolouredAndNavigationCloses() {
        BolgeMudurleri screen = MainActivityTest.openFromHome(R.id.bolgemud_ll, BolgeMudurleri.class);
        TabHost tabHost = screen.getTabHost();
        TabWidget tabs = tabHost.getTabWidget();
        String[] titles = {"1-8. SINIFLAR", "9-12. SINIFLAR"};
        assertEquals(2, tabs.getTabCount());
        for (int i = 0; i < 2; i++) {
            TextView title = (TextView) tabs.getChildAt(i).findViewById(android.R.id.title);
            assertEquals(titles[i], title.getText().toString());
            assertEquals(Color.WHITE, title.getCurrentTextColor());
            // Before any tab change, every indicator carries the same selector drawable.
            assertEquals(R.drawable.bolge_tab_selector, background(tabs.getChildAt(i)));
        }

        // Switching to the second tab must replace that selector with distinct unselected and
        // selected drawables on each indicator.
        tabHost.setCurrentTab(1);
        assertEquals(R.drawable.bolge_tab_unselected, background(tabs.getChildAt(0)));
        assertEquals(R.drawable.bolge_tab_selected, background(tabs.getChildAt(1)));

        Toolbar toolbar = (Toolbar) screen.findViewById(R.id.toolbar);
        assertFalse(screen.isFinishing());
        // The click goes to the toolbar's first child view, not to the toolbar itself. isFinishing
        // shows that finish was called, because the activity object stays reachable under
        // Robolectric.
        toolbar.getChildAt(0).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void firstTabListsGradesOneToEight() throws InterruptedException {
        BolgeMudurleri screen = MainActivityTest.openFromHome(R.id.bolgemud_ll, BolgeMudurleri.class);
        // The tab's content activity is found by its tab tag. This works only because HostShadows
        // lets the real TabHost start tab contents.
        Activity tab = screen.getLocalActivityManager().getActivity("1-8. SINIFLAR");
        assertTrue(tab instanceof BirSekizSiniflar);
        checkList(tab, 18, "12. Bölge Müdürü", "Kemal Yıldız", "0500 000 0001",
                "k.yildiz@ornek.example", "İstanbul (Avrupa 1. Bölge Müdürlüğü)\nARNAVUTKÖY, BAHÇELİEVLER,"
                        + " GÜNGÖREN, EYÜP, FATİH, GAZİOSMANPAŞA, AVCILAR, KÜÇÜKÇEKMECE, SULTANGAZİ");
    }

    @Test
    public void secondTabListsGradesNineToTwelve() throws InterruptedException {
        BolgeMudurleri screen = MainActivityTest.openFromHome(R.id.bolgemud_ll, BolgeMudurleri.class);
        // The second tab is selected first, so the host has started its content before getActivity
        // looks it up by tag.
        screen.getTabHost().setCurrentTab(1);
        Activity tab = screen.getLocalActivityManager().getActivity("9-12. SINIFLAR");
        assertTrue(tab instanceof DokuzOnikiSiniflar);
        checkList(tab, 12, "1. Bölge Müdürü", "Örnek Müdür 1", "-",
                "mudur1@publisher.example", "İstanbul");
    }

    /**
     * The tab shows its loading dialog until the list is bound. Group 0 shows title and name; a tap
     * expands it with the arrow down, rows reused by scrolling keep each group's arrow, a second
     * tap collapses it.
     */
    private static void checkList(Activity tab, int groups, String title, String name,
                                  String phone, String mail, String area) throws InterruptedException {
        AnimatedExpandableListView list = boundList(tab);
        // The newest dialog must be the tab's progress dialog: it is built on the tab activity,
        // whose context wraps it, and it is dismissed by the time the list is bound.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof ProgressDialog);
        assertSame(tab, ((ContextWrapper) loading.getContext()).getBaseContext());
        assertFalse(loading.isShowing());
        assertEquals(groups, list.getExpandableListAdapter().getGroupCount());
        // With nothing expanded, row 0 is group 0, and its arrow starts closed.
        View group = list.getChildAt(0);
        assertEquals(title, text(group, R.id.grpBaslik));
        assertEquals(name, text(group, R.id.grpAciklama));
        assertEquals(R.drawable.arrow_close, background(group.findViewById(R.id.elv_arrow)));

        clickGroup(list, 0);
        assertTrue(list.isGroupExpanded(0));
        assertEquals(R.drawable.arrow_down, background(list.getChildAt(0).findViewById(R.id.elv_arrow)));
        // Once group 0 is expanded, its first child is the row right after it at index 1.
        View child = list.getChildAt(1);
        assertEquals(phone, text(child, R.id.adBaslik));
        assertEquals(mail, text(child, R.id.adAciklama));
        assertEquals(area, text(child, R.id.fullaciklama));
        // Scrolls one list height down and then back up, so rows are reused for other positions.
        // Each visible group row's arrow must then match whether its own group is expanded.
        for (int direction : new int[]{1, -1}) {
            list.scrollListBy(direction * list.getHeight());
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < list.getChildCount(); i++) {
                long packed = list.getExpandableListPosition(list.getFirstVisiblePosition() + i);
                if (AnimatedExpandableListView.getPackedPositionType(packed)
                        == AnimatedExpandableListView.PACKED_POSITION_TYPE_GROUP) {
                    boolean open = list.isGroupExpanded(AnimatedExpandableListView.getPackedPositionGroup(packed));
                    assertEquals(open ? R.drawable.arrow_down : R.drawable.arrow_close,
                            background(list.getChildAt(i).findViewById(R.id.elv_arrow)));
                }
            }
        }

        // A second tap on the same group collapses it and puts the closed arrow back.
        clickGroup(list, 0);
        assertFalse(list.isGroupExpanded(0));
        assertEquals(R.drawable.arrow_close, background(list.getChildAt(0).findViewById(R.id.elv_arrow)));
    }
}
