/*
 * Shows a static info screen: a tap on its toolbar closes it, and a tap on its web text view opens
 * WebViewAct.
 */
package eds.com.eksenyayincilik;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

public class Info extends AppCompatActivity {

    TextView webLink;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // A tap anywhere on the toolbar, not only on a navigation icon, finishes the activity and
        // returns to the previous screen.
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        webLink = (TextView) findViewById(R.id.web);
        // Opens WebViewAct on top of this screen with no extras; this activity stays on the back
        // stack.
        webLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Info.this, WebViewAct.class);
                startActivity(intent);

            }
        });
    }
}
