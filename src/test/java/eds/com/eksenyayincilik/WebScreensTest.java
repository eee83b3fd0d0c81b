/*
 * Robolectric tests for the web screens. The Info screen's web link must start WebViewAct, and a
 * toolbar tap must end Info. WebViewAct, built from that intent, must enable JavaScript and load
 * the publisher's site. PdfReader must load its "link" extra through a viewer URL and declare
 * MainActivity as its up target.
 */
package eds.com.eksenyayincilik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.NavUtils;
import android.support.v7.app.ActionBar;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {

    @Test
    public void infoLinkOpensTheSiteScreenAndToolbarCloses() {
        Info info = MainActivityTest.openFromHome(R.id.info_ll, Info.class);
        info.findViewById(R.id.web).performClick();
        // The click only records the intent; the second test builds the activity from that same
        // intent.
        Intent next = shadowOf(info).getNextStartedActivity();
        assertEquals(WebViewAct.class.getName(), next.getComponent().getClassName());

        info.findViewById(R.id.toolbar).performClick();
        assertTrue(info.isFinishing());
    }

    @Test
    public void siteScreenLoadsThePublishersSite() {
        Info info = MainActivityTest.openFromHome(R.id.info_ll, Info.class);
        info.findViewById(R.id.web).performClick();
        WebViewAct site = Robolectric.buildActivity(WebViewAct.class, shadowOf(info).getNextStartedActivity())
                .setup().get();
        WebView webView = (WebView) site.findViewById(R.id.webView);
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        // The shadow records the last loadUrl argument, so no network is involved.
        assertEquals("http://www.publisher.example", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void pdfReaderShowsTheLinkThroughTheViewerAndUpLeadsHome() {
        String link = "http://www.publisher.example/katalog.pdf";
        // PdfReader is built directly with only the "link" extra, not reached from another screen.
        Intent intent = new Intent().putExtra("link", link);
        PdfReader reader = Robolectric.buildActivity(PdfReader.class, intent).setup().get();
        WebView webView = (WebView) reader.findViewById(R.id.pdfWebView);
        // The expected URL is the fixed viewer prefix with the link appended unchanged.
        assertEquals("http://drive.google.com/viewerng/viewer?embedded=true&url=" + link,
                shadowOf(webView).getLastLoadedUrl());

        // The display-options bit shows the up arrow is on. NavUtils reads the parent activity
        // declared for PdfReader.
        assertTrue((reader.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertEquals(MainActivity.class.getName(),
                NavUtils.getParentActivityIntent(reader).getComponent().getClassName());
    }
}
