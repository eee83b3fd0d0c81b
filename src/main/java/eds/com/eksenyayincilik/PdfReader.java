/*
 * Shows a PDF in a WebView by loading it through an external web viewer page. onCreate sets up the
 * toolbar with an up arrow and passes the intent's "link" extra to loadPdf. loadPdf must run after
 * setContentView because it looks up the WebView in that layout.
 */
package eds.com.eksenyayincilik;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class PdfReader extends AppCompatActivity {

    public void loadPdf(String url){
        WebView webView = (WebView) findViewById(R.id.pdfWebView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.loadUrl("http://drive.google.com/viewerng/viewer?embedded=true&url=" + url);
        webView.setWebChromeClient(new WebChromeClient());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_reader);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        loadPdf(getIntent().getStringExtra("link"));
    }
}
