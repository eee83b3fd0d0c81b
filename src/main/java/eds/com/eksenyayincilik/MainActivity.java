/*
 * Builds the main menu: six LinearLayout entries, each opening its own activity when tapped, plus
 * a logo view. onCreate runs three steps in order. initViews looks up the entries and creates the
 * Handler, animateViews schedules their bounce-in, and setClickListeners attaches the navigation.
 * The last two steps read fields that initViews fills, so calling either one first throws
 * NullPointerException. The entries appear in a fixed order, one every 300 ms.
 */
package eds.com.eksenyayincilik;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class MainActivity extends AppCompatActivity {

    LinearLayout aboutLayout, brandsLayout, regionalManagersLayout, salesPointsLayout, contactLayout, infoLayout;
    ImageView logoView;

    /**
     * Created in initViews on the main thread, so the delayed runnables posted to it also run on
     * the main thread, where views may be changed.
     */
    public Handler handler;

    public void initViews(){
        aboutLayout = (LinearLayout) findViewById(R.id.hakkimizda_ll);
        brandsLayout = (LinearLayout) findViewById(R.id.markalar_ll);
        regionalManagersLayout = (LinearLayout) findViewById(R.id.bolgemud_ll);
        salesPointsLayout = (LinearLayout) findViewById(R.id.satisnok_ll);
        contactLayout = (LinearLayout) findViewById(R.id.iletisim_ll);
        infoLayout = (LinearLayout) findViewById(R.id.info_ll);

        logoView = (ImageView) findViewById(R.id.logo_img);

        handler = new Handler();
    }

    /**
     * Each entry starts one activity with an explicit Intent and no extras, and the menu stays on
     * the back stack.
     */
    public void setClickListeners(){
        aboutLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, Hakkimizda.class);
                startActivity(intent);
            }
        });

        brandsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, Markalar.class);
                startActivity(intent);
            }
        });

        regionalManagersLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, BolgeMudurleri.class);
                startActivity(intent);
            }
        });

        salesPointsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, SatisNoktalari.class);
                startActivity(intent);
            }
        });

        contactLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, Iletisim.class);
                startActivity(intent);
            }
        });

        infoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, Info.class);
                startActivity(intent);
            }
        });
    }

    // Reveals the menu entries one after another with a bounce animation
    public void animateViews(){
        // The delays step by 300 ms per entry, from 300 to 1800, while each bounce lasts 1200 ms,
        // so up to four bounces run at once. For example, the about entry bounces from 300 to 1500
        // ms, and the last entry ends at 1800 + 1200 = 3000 ms.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // findViewById returns the same view already held in aboutLayout. Starting the
                // animation and setting visibility happen in the same main-thread run, so no frame
                // shows the entry visible before its animation starts.
                YoYo.with(Techniques.BounceIn)
                        .duration(1200L)
                        .playOn(findViewById(R.id.hakkimizda_ll));
                aboutLayout.setVisibility(View.VISIBLE);
            }
        }, 300);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                YoYo.with(Techniques.BounceIn)
                        .duration(1200L)
                        .playOn(findViewById(R.id.markalar_ll));
                brandsLayout.setVisibility(View.VISIBLE);
            }
        }, 600);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                YoYo.with(Techniques.BounceIn)
                        .duration(1200L)
                        .playOn(findViewById(R.id.bolgemud_ll));
                regionalManagersLayout.setVisibility(View.VISIBLE);
            }
        }, 900);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                YoYo.with(Techniques.BounceIn)
                        .duration(1200L)
                        .playOn(findViewById(R.id.satisnok_ll));
                salesPointsLayout.setVisibility(View.VISIBLE);
            }
        }, 1200);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                YoYo.with(Techniques.BounceIn)
                        .duration(1200L)
                        .playOn(findViewById(R.id.iletisim_ll));
                contactLayout.setVisibility(View.VISIBLE);
            }
        }, 1500);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                YoYo.with(Techniques.BounceIn)
                        .duration(1200L)
                        .playOn(findViewById(R.id.info_ll));
                infoLayout.setVisibility(View.VISIBLE);
            }
        }, 1800);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        initViews();
        // This only posts runnables and returns at once; the entries come in over the next 1.8
        // seconds.
        animateViews();
        setClickListeners();
    }

}
