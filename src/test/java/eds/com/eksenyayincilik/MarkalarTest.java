/*
 * Robolectric test for the Markalar screen. Each of the five brand views is tapped once per
 * catalogue. A brand with several catalogues must first show a list dialog with one choice per
 * link, and the chosen choice closes it. Every path must end in an ACTION_VIEW intent with that
 * catalogue's link, and a final toolbar tap must end the screen.
 */
package eds.com.eksenyayincilik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MarkalarTest {

    private static final String CATALOGUES = "http://www.publisher.example/dokuman/Katalog/2016-17/";

    @Test
    public void eachBrandOpensItsCatalogues() {
        // Rows line up with brands: brands one to five hold 3, 1, 1, 1 and 2 links, in dialog
        // order.
        String[][] links = {
                {CATALOGUES + "YGS-LYS-Urun-Katalogu-2016-17.pdf", CATALOGUES + "Lise-Urun-Katalogu-2016-17.pdf",
                        CATALOGUES + "Ortaokul-Urun-Katalogu-2016-17.pdf"},
                {"http://brand-two.example/wp-content/uploads/2013/04/Urun-Katalogu-2016-17.pdf"},
                {"http://brand-two.example/wp-content/uploads/2013/04/OkulOncesi-UrunKatalogu-2016-2017.pdf"},
                {"http://brand-three.example/kafadengi.pdf"},
                {CATALOGUES + "Okul-Lise-Urun-Katalogu-2016-17.pdf", CATALOGUES + "Okul-Ortaokul-Urun-Katalogu-2016-17.pdf"}};
        int[] brands = {R.id.marka1, R.id.marka2, R.id.marka3, R.id.marka4, R.id.marka5};
        Markalar screen = MainActivityTest.openFromHome(R.id.markalar_ll, Markalar.class);

        for (int b = 0; b < brands.length; b++) {
            for (int i = 0; i < links[b].length; i++) {
                // The brand is tapped again for every catalogue, because choosing an item
                // dismisses the dialog.
                screen.findViewById(brands[b]).performClick();
                if (links[b].length > 1) {
                    // Brands with several catalogues ask which one first.
                    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
                    assertTrue(dialog.isShowing());
                    ListView choices = dialog.getListView();
                    assertEquals(links[b].length, choices.getAdapter().getCount());
                    // Position i with id i picks the i-th choice. The clicked view is passed as
                    // null.
                    choices.performItemClick(null, i, i);
                    assertFalse(dialog.isShowing());
                }
                // Taking the next intent off the queue leaves no stale intent for the following
                // round.
                Intent opened = shadowOf(screen).getNextStartedActivity();
                assertEquals(Intent.ACTION_VIEW, opened.getAction());
                assertEquals(links[b][i], opened.getDataString());
            }
        }

        screen.findViewById(R.id.toolbar).performClick();
        assertTrue(screen.isFinishing());
    }
}
