/*
 * Builds a screen from the toolbar layout, turns on JavaScript for its WebView and loads the
 * publisher's site into it as soon as the activity is created.
 */
package eds.com.eksenyayincilik;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;

/**
 * Shows the publisher's web site in a WebView.
 */
public class WebViewAct extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        WebView webView = (WebView) findViewById(R.id.webView);
        // The setting is applied before loadUrl, so the first page already runs with scripts on.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("http://www.publisher.example");
    }
}
