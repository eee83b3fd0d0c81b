/*
 * Shows five brand images that each lead to product catalogues given as PDF links. Images 2, 3 and
 * 4 each open one fixed link with an ACTION_VIEW intent, leaving the choice of app to the system.
 * Images 1 and 5 first open a list dialog of catalogue names, and the tapped index picks the link
 * from a parallel array. Any tap on the toolbar finishes the activity.
 */
package eds.com.eksenyayincilik;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

public class Markalar extends AppCompatActivity {

    ImageView brandView1, brandView2, brandView3, brandView4, brandView5;
    /**
     * Shared by the two dialog clicks, but each click replaces it with a new builder, so no state
     * carries over between them.
     */
    AlertDialog.Builder dialogBuilder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_markalar);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        brandView1 = (ImageView) findViewById(R.id.marka1);
        brandView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogBuilder = new AlertDialog.Builder(Markalar.this);
                dialogBuilder.setTitle("Lütfen yayın seçiniz.");

                // Labels and links are matched by position: which, the tapped row index, indexes
                // url directly. Both arrays must therefore keep the same order and length; tapping
                // the second label opens the second link.
                String yayinneler [] = {"YGS-LYS Ürün - Sistem", "Lise Ürün - Sistem", "Ortaokul Ürün - Sistem"};
                // Declared final so the anonymous listener below may read it.
                final String [] url = new String[]{"http://www.publisher.example/dokuman/Katalog/2016-17/YGS-LYS-Urun-Katalogu-2016-17.pdf",
                        "http://www.publisher.example/dokuman/Katalog/2016-17/Lise-Urun-Katalogu-2016-17.pdf",
                        "http://www.publisher.example/dokuman/Katalog/2016-17/Ortaokul-Urun-Katalogu-2016-17.pdf"};

                dialogBuilder.setItems(yayinneler, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent pdfIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url[which]));
                        startActivity(pdfIntent);
                    }
                });

                dialogBuilder.show();
            }
        });

        brandView2 = (ImageView) findViewById(R.id.marka2);
        brandView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the link directly without a dialog; whichever app handles ACTION_VIEW for
                // it shows the PDF.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://brand-two.example/wp-content/uploads/2013/04/Urun-Katalogu-2016-17.pdf"));
                startActivity(browserIntent);
            }
        });

        brandView3 = (ImageView) findViewById(R.id.marka3);
        brandView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://brand-two.example/wp-content/uploads/2013/04/OkulOncesi-UrunKatalogu-2016-2017.pdf"));
                startActivity(browserIntent);
            }
        });

        brandView4 = (ImageView) findViewById(R.id.marka4);
        brandView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://brand-three.example/kafadengi.pdf"));
                startActivity(browserIntent);
            }
        });

        brandView5 = (ImageView) findViewById(R.id.marka5);
        brandView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogBuilder = new AlertDialog.Builder(Markalar.this);
                dialogBuilder.setTitle("Lütfen yayın seçiniz.");

                // Uses the same scheme as the first image but with two entries, so which is 0 or 1
                // here and always lies within url.
                String yayinneler [] = {"Lise (9-10-11-12. Sınıf)", "Ortaokul (5-6-7-8. Sınıf)"};
                final String [] url = new String[]{"http://www.publisher.example/dokuman/Katalog/2016-17/Okul-Lise-Urun-Katalogu-2016-17.pdf",
                        "http://www.publisher.example/dokuman/Katalog/2016-17/Okul-Ortaokul-Urun-Katalogu-2016-17.pdf"};

                dialogBuilder.setItems(yayinneler, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent pdfIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url[which]));
                        startActivity(pdfIntent);
                    }
                });

                dialogBuilder.show();
            }
        });
    }
}
