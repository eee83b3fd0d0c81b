/*
 * Hosts two tabs, each running its own activity, under a Toolbar used as the action bar.
 * TabActivity gets no AppCompat support, so an AppCompatDelegate is created with this activity as
 * its callback, and its onCreate must run before setContentView and setSupportActionBar. Tab
 * backgrounds and title colours are set once after the tabs are added, and a change listener then
 * swaps selected and unselected backgrounds. The action mode callbacks start or track no action
 * mode of their own.
 */
package eds.com.eksenyayincilik;

import android.app.TabActivity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatCallback;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.view.ActionMode;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

public class BolgeMudurleri extends TabActivity implements AppCompatCallback {

    private AppCompatDelegate delegate;

    //tabların arka planını ve başlık rengini ayarlıyoruz
    private void styleTabs(TabWidget tabWidget){
        // Runs after both tabs are added, since it walks the tab widget's children as they are at
        // call time.
        for(int i = 0; i < tabWidget.getChildCount(); i++){



            tabWidget.getChildAt(i).setBackgroundResource(R.drawable.bolge_tab_selector);
            // The cast relies on each indicator view having a TextView with android.R.id.title.
            TextView tv = (TextView) tabWidget.getChildAt(i).findViewById(android.R.id.title);
            tv.setTextColor(Color.WHITE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The activity serves both as the host Activity and as the AppCompatCallback.
        delegate = AppCompatDelegate.create(this,this);
        delegate.onCreate(savedInstanceState);
        delegate.setContentView(R.layout.activity_bolge_mudurleri);

        //kendi toolbarımızı action bar olarak ayarlıyoruz
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.beyaz));
        delegate.setSupportActionBar(toolbar);
        // The toolbar's navigation button closes this screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        //tab içeriklerinin gösterileceği tabhost
        final TabHost tabHost = getTabHost();

        //tabı oluşturup başlık, görsel ve içerik veriyoruz
        TabHost.TabSpec tab1 = tabHost.newTabSpec("1-8. SINIFLAR");
        tab1.setIndicator("1-8. SINIFLAR",getResources().getDrawable(R.drawable.bolge_tab_selector));
        // Each tab's content is a whole activity started from this Intent inside the tab host.
        tab1.setContent(new Intent(this,BirSekizSiniflar.class));


        TabHost.TabSpec tab2 = tabHost.newTabSpec("9-12. SINIFLAR");
        tab2.setIndicator("9-12. SINIFLAR",getResources().getDrawable(R.drawable.bolge_tab_selector));
        tab2.setContent(new Intent(this,DokuzOnikiSiniflar.class));





        //tabları tabhosta ekliyoruz
        tabHost.addTab(tab1);
        tabHost.addTab(tab2);

        // The listener is attached after addTab, so selecting the first tab on add does not
        // trigger it; the first look comes from styleTabs.
        tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                //tab değiştiğinde arka planları güncelliyoruz
                for(int i=0;i<tabHost.getTabWidget().getChildCount();i++)
                {
                    //unseleceted tablar
                    tabHost.getTabWidget().getChildAt(i) .setBackgroundResource(R.drawable.bolge_tab_unselected);
                }
                //seleceted tabı bulup renk atamasını yaptık.
                tabHost.getTabWidget().getChildAt(tabHost.getCurrentTab()).setBackgroundResource(R.drawable.bolge_tab_selected);
            }
        });




        styleTabs(tabHost.getTabWidget());
    }


    @Override
    public ActionMode onWindowStartingSupportActionMode(ActionMode.Callback callback) {
        // Returning null means this activity supplies no action mode of its own.
        return null;
    }

    @Override
    public void onSupportActionModeStarted(ActionMode mode) {

    }

    @Override
    public void onSupportActionModeFinished(ActionMode mode) {

    }
}
