/*
 * Inflates a layout with no runtime data, installs its toolbar as the action bar, and makes any
 * tap on that toolbar finish the activity.
 */
package eds.com.eksenyayincilik;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

/**
 * Contact screen: address, phone, mail and site, from strings.xml.
 */
public class Iletisim extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_iletisim);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The listener covers the whole toolbar, not only a navigation icon, so a tap on the title
        // also closes the screen.
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
