/*
 * Shows a fixed list of regional managers in an animated expandable list and loads that list on a
 * background task when the screen opens. LoadDataTask shows a progress dialog and fills the
 * activity field groupItems from parallel string arrays off the UI thread. On the UI thread it
 * then gives that list to GroupAdapter and attaches a click listener that expands and collapses
 * groups with animation. GroupAdapter reads groups and children by position and reuses row views
 * through holders kept in each view's tag. groupItems must be complete before the adapter is
 * built, and AsyncTask guarantees this because onPostExecute runs only after doInBackground
 * returns.
 */
package eds.com.eksenyayincilik;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import eds.com.eksenyayincilik.Utils.AnimatedExpandableListView;

import java.util.ArrayList;
import java.util.List;

public class BirSekizSiniflar extends AppCompatActivity {

    /**
     * Written on the background thread in doInBackground and read on the UI thread in showData,
     * which runs only after doInBackground has finished.
     */
    private List<GroupItem> groupItems;
    private GroupAdapter adapter;
    private AnimatedExpandableListView listView;

    /**
     * Caches the three text views of a child row, so a reused row skips the findViewById lookups.
     */
    private static class ChildHolder {
        TextView phone;
        TextView email;
        TextView region;
    }

    private static class GroupHolder {
        TextView title;
        TextView name;
    }

    /**
     * One list header; children holds the rows shown when it is expanded, and doInBackground gives
     * each group exactly one.
     */
    private static class GroupItem {
        String title;
        String managerName;

        List<ChildItem> children = new ArrayList<ChildItem>();
    }

    private static class ChildItem {
        String phone;
        String email;
        String region;
    }

    /**
     * setData must run before the list gets this adapter, or groups is null and getGroupCount
     * throws NullPointerException. Child counts and child views come through getRealChildrenCount
     * and getRealChildView, the methods this base class has subclasses override.
     */
    private class GroupAdapter extends AnimatedExpandableListView.AnimatedExpandableListAdapter {
        private List<GroupItem> groups;
        private LayoutInflater inflater;

        public GroupAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }
        /**
         * Keeps the given list by reference, so the adapter reads whatever that list holds at draw
         * time.
         */
        public void setData(List<GroupItem> groupList) {
            groups = groupList;
        }

        public GroupItem getGroupItem(int position) {
            return groups.get(position);
        }

        /**
         * Throws IndexOutOfBoundsException when childPosition is at or past that group's child
         * count; with one child per group, only 0 is valid.
         */
        public ChildItem getChildItem(int groupPosition, int childPosition) {
            return groups.get(groupPosition).children.get(childPosition);
        }

        @Override
        public int getGroupCount() {
            return groups.size();
        }

        @Override
        public int getRealChildrenCount(int groupPosition) {
            return groups.get(groupPosition).children.size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return getGroupItem(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return getChildItem(groupPosition, childPosition);
        }

        /**
         * Ids are plain positions: group 3 gets id 3, and child 0 of every group gets id 0.
         */
        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }


        /**
         * Reports ids as stable. Positions keep naming the same items here because the list is
         * built once and is not changed afterwards in this code.
         */
        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public boolean isChildSelectable(int groupPosition,
                                         int childPosition) {
            return true;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                                 ViewGroup parent) {
            GroupItem item = getGroupItem(groupPosition);
            GroupHolder holder;
            // The text views are looked up once, when a row is first inflated, and are then reused through
            // the tag.
            if (convertView == null) {
                holder = new GroupHolder();
                // Passing parent with false applies the parent's layout params without attaching
                // the row, since the list view adds the row itself.
                convertView = inflater.inflate(R.layout.expandable_vefat_group_item, parent, false);
                holder.name = (TextView) convertView.findViewById(R.id.grpAciklama);
                holder.title = (TextView) convertView.findViewById(R.id.grpBaslik);
                convertView.setTag(holder);
            } else {
                holder = (GroupHolder) convertView.getTag();
            }
            // The arrow is not cached in the holder, so it is looked up on every call.
            ImageView arrow = (ImageView) convertView.findViewById(R.id.elv_arrow);

            // The arrow is chosen for every row, new or reused, from the group's own state. The
            // group click listener sets it as the group is toggled.
            if (isExpanded){
                arrow.setBackground(getResources().getDrawable(R.drawable.arrow_down));
            }else
                arrow.setBackground(getResources().getDrawable(R.drawable.arrow_close));

            holder.name.setText(item.managerName);
            holder.title.setText(item.title);
            return convertView;
        }

        @Override
        public View getRealChildView(int groupPosition, int childPosition, boolean isLastChild,
                                     View convertView, ViewGroup parent) {
            // Field to view mapping: phone goes into adBaslik, email into adAciklama and the
            // region text into fullaciklama.
            ChildItem item = getChildItem(groupPosition, childPosition);
            ChildHolder holder;
            if (convertView == null) {
                holder = new ChildHolder();
                convertView = inflater.inflate(R.layout.expandable_vefat_list_item, parent, false);

                holder.email = (TextView) convertView.findViewById(R.id.adAciklama);
                holder.phone = (TextView) convertView.findViewById(R.id.adBaslik);
                holder.region = (TextView) convertView.findViewById(R.id.fullaciklama);

                convertView.setTag(holder);
            } else {
                holder = (ChildHolder) convertView.getTag();
            }

            holder.email.setText(item.email);
            holder.phone.setText(item.phone);
            holder.region.setText(item.region);

            return convertView;
        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_vefat_edenler);

        // Loading starts on every onCreate, including recreation, because savedInstanceState is
        // not used to restore the list.
        new LoadDataTask().execute();

    }

    /**
     * The String type parameters carry nothing: execute passes none, and the result is always null.
     */
    public class LoadDataTask extends AsyncTask<String, Void, String> {

        /**
         * Created when the task object is constructed in onCreate, on the UI thread, and tied to
         * this activity.
         */
        ProgressDialog progressDialog = new ProgressDialog(BirSekizSiniflar.this);

        @Override
        protected void onPreExecute() {
            // onPreExecute runs on the UI thread before doInBackground starts, so the dialog stays
            // visible during the whole load.
            progressDialog.setMessage("Yükleniyor...");
            progressDialog.show();
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {

            // A new list is made on each run, so any earlier list is replaced rather than appended
            // to.
            groupItems = new ArrayList<GroupItem>();

            // These five arrays are parallel: index i in each one describes the same region. All
            // of them must keep as many entries as bolgelerString, in the same order, or the loop
            // throws ArrayIndexOutOfBoundsException.
            String[] bolgelerString = {"12. Bölge Müdürü", "13. Bölge Müdürü", "22. Bölge Müdürü", "23. Bölge Müdürü", "17. Bölge Müdürü",
                "18. Bölge Müdürü", "19. Bölge Müdürü", "20. Bölge Müdürü", "6. Bölge Müdürü", "7. Bölge Müdürü", "11. Bölge Müdürü", "25. Bölge Müdürü",
                "24. Bölge Müdürü", "5. Bölge Müdürü", "21. Bölge Müdürü", "16. Bölge Müdürü", "9. Bölge Müdürü", "15. Bölge Müdürü"};

            String[] muduristringler = {"Kemal Yıldız", "Orhan Tekin", "Cem Aksoy", "Deniz Polat", "Emre Kurt", "Hakan Bulut", "Murat Koç", "Okan Şahin", "Can Erdem Tan",
                "Tolga Uçar", "Volkan Öz", "Barış Ateş", "Cenk Bozkurt", "Ufuk Taş", "Sinan Kılıç", "Gökhan Işık", "Serkan Avcı", "Taner Ekinci"};

            String[] phoneStrings = {"0500 000 0001", "0500 000 0002", "0500 000 0003", "0500 000 0004", "0500 000 0005", "0500 000 0006", "0500 000 0007",
                "0500 000 0008", "0500 000 0009", "0500 000 0010", "0500 000 0011", "0500 000 0012", "0500 000 0013", "0500 000 0014", "0500 000 0015",
                "0500 000 0016", "0500 000 0017", "0500 000 0018"};

            String[] mailStrings = {"k.yildiz@ornek.example", "o.tekin@ornek.example", "c.aksoy@ornek.example", "d.polat@ornek.example",
                "e.kurt@ornek.example", "h.bulut@ornek.example", "m.koc@ornek.example", "o.sahin@ornek.example",
                "c.erdemtan@ornek.example", "t.ucar@ornek.example", "v.oz@ornek.example", "b.ates@ornek.example",
                "c.bozkurt@ornek.example", "u.tas@ornek.example", "s.kilic@ornek.example", "g.isik@ornek.example",
                "s.avci@ornek.example", "taner@ornek.example"};

            String[] aciklamaStrings = {"İstanbul (Avrupa 1. Bölge Müdürlüğü)\nARNAVUTKÖY, BAHÇELİEVLER, GÜNGÖREN, EYÜP, FATİH, GAZİOSMANPAŞA, AVCILAR, KÜÇÜKÇEKMECE, SULTANGAZİ",
                    "İstanbul (Avrupa 2. Bölge Müdürlüğü)\nBAŞAKŞEHİR, BEYLİKDÜZÜ, BÜYÜKÇEKMECE, ÇATALÇA, SİLİVRİ, ESENYURT",
                    "İstanbul (Anadolu 1. Bölge Müdürlüğü)\nKARTAL, PENDİK, TUZLA, KADIKÖY, ÜMRANİYE",
                    "İstanbul (Anadolu 2. Bölge Müdürlüğü)\nBEYKOZ, ÇEKMEKÖY, SANCAKTEPE, SULTANBEYLİ, ÜSKÜDAR, MALTEPE, ATAŞEHİR, ŞİLE",
                    "Afyon, Antalya, Burdur, Isparta, Mersin, Konya, Karaman",
                    "İstanbul (Avrupa 3. Bölge Müdürlüğü)\nBAĞCILAR, BAYRAMPŞA, BEŞİKTAŞ, BEYOĞLU, ESENLER, KAĞITHANE, SARIYER, ŞİŞLİ, BAKIRKÖY, ZEYTİNBURNU",
                    "Amasya, Çankırı, Çorum, Kırşehir, Sivas, Tokat, Yozgat, Kırıkkale",
                    "Aydın, Balıkesir, Çanakkale, Denizli, İzmir, Manisa, Muğla",
                    "Ağrı, Bingöl, Bitlis, Diyarbakır, Hakkari, Mardin, Muş, Siirt, Tunceli, Şanlıurfa, Van, Batman, Şırnak, Iğdır",
                    "Edirne, Kırklareli, Tekirdağ",
                    "Adıyaman, Gaziantep, Kayseri, Kahramanmaraş, Nevşehir, Niğde, Aksaray, Kilis",
                    "Amasya, Bolu, Çankırı, Çorum, Kastamonu, Zonguldak, Bartın, Düzce",
                    "Bilecik, Bursa, Kocaeli, Sakarya, Yalova",
                    "Ankara, Eskişehir",
                    "Artvin, Giresun, Gümüşhane, Ordu, Rize, Samsun, Sinop, Trabzon, Bayburt",
                    "Adana, Hatay, Osmaniye",
                    "Elazığ, Erzincan, Erzurum, Kars, Malatya, Ardahan",
                    "Kütahya, Uşak"};

            // Each group gets exactly one child.
            for (int i = 0; i < bolgelerString.length; i++) {
                GroupItem item = new GroupItem();
                item.title = bolgelerString[i];
                item.managerName = muduristringler[i];

                ChildItem child = new ChildItem();
                child.phone = phoneStrings[i];
                child.email = mailStrings[i];
                child.region = aciklamaStrings[i];
                item.children.add(child);

                groupItems.add(item);
            }

            // The built data travels through the groupItems field, not through the return value.
            return null;
        }

        /**
         * Called from onPostExecute, so it runs on the UI thread, which it needs because it
         * touches views. The dialog is dismissed first, then the adapter is built and attached.
         */
        protected void showData(String result) {
            progressDialog.dismiss();

            adapter = new GroupAdapter(BirSekizSiniflar.this);
            adapter.setData(groupItems);

            // Resolves within the layout set in onCreate, which already exists when this runs.
            listView = (AnimatedExpandableListView) findViewById(R.id.listView);

            listView.setAdapter(adapter);

            // Grup tıklandığında ok ikonunu güncelleyip animasyonlu aç/kapa yapıyoruz
            listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

                @Override
                public boolean onGroupClick(ExpandableListView parent, View view,
                                            int groupPosition, long id) {
                    ImageView arrow = (ImageView) view.findViewById(R.id.elv_arrow);

                    // The group's current state picks the branch. An expanded group gets the
                    // closed arrow and collapses; a closed group gets the down arrow and expands.
                    if (listView.isGroupExpanded(groupPosition)) {
                        arrow.setBackground(getResources().getDrawable(R.drawable.arrow_close));
                        listView.collapseGroupWithAnimation(groupPosition);
                    } else {
                        arrow.setBackground(getResources().getDrawable(R.drawable.arrow_down));
                        listView.expandGroupWithAnimation(groupPosition);
                    }
                    // Returning true marks the click as handled, so the list view does not also
                    // run its own unanimated expand or collapse.
                    return true;
                }

            });

        }

        /**
         * Runs on the UI thread after doInBackground and hands off to showData; the null result is
         * passed along unused.
         */
        @Override
        protected void onPostExecute(String result) {
            showData(result);
        }
    }
}
