/*
 * Shows a fixed list of regional managers as an animated expandable list: each group row holds a
 * title and a name, and its single child row holds mail, phone and location. onCreate starts
 * DataLoadTask, which builds the GroupItem list off the main thread from five parallel arrays and
 * stores it in the groups field. When the task finishes, it runs on the main thread, dismisses the
 * progress dialog, hands the list to ExpandableAdapter and wires a group click listener that
 * animates expanding and collapsing. The adapter only reads the list, so groups must be filled
 * before setGroups runs and before the list view asks for rows.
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

public class DokuzOnikiSiniflar extends AppCompatActivity {

    /**
     * doInBackground writes this on the worker thread and showGroups reads it on the main thread.
     * AsyncTask calls onPostExecute only after doInBackground returns, so the list is complete
     * when it is read.
     */
    private List<GroupItem> groups;
    private AnimatedExpandableListView listView;
    private ExpandableAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_vefat_edenler);

        // The list view has no adapter until the task finishes, so it stays empty while the
        // progress dialog is shown.
        new DataLoadTask().execute();
    }

    public class DataLoadTask extends AsyncTask<String, Void, String>{

        /**
         * Built as a field when the task object is constructed in onCreate, on the main thread. It
         * is shown in onPreExecute and dismissed in showGroups.
         */
        ProgressDialog progressDialog = new ProgressDialog(DokuzOnikiSiniflar.this);

        @Override
        protected void onPreExecute() {
            progressDialog.setMessage("Yükleniyor...");
            progressDialog.show();
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {

            // A new list is made on each run, so executing the task again replaces the groups
            // instead of appending to them.
            groups = new ArrayList<GroupItem>();

            // The five arrays are parallel: index i of each describes the same manager. All of
            // them must hold as many entries as bossTitle (12 now), because the loop indexes every
            // array up to bossTitle.length, and a shorter array throws
            // ArrayIndexOutOfBoundsException.
            String bossTitle[] = {"1. Bölge Müdürü", "2. Bölge Müdürü", "3. Bölge Müdürü", "4. Bölge Müdürü", "5. Bölge Müdürü",
                    "6. Bölge Müdürü", "7. Bölge Müdürü", "8. Bölge Müdürü", "9. Bölge Müdürü", "10. Bölge Müdürü", "11. Bölge Müdürü",
                    "16. Bölge Müdürü"};

            String bossName [] = {"Örnek Müdür 1", "Örnek Müdür 2", "Örnek Müdür 3", "Örnek Müdür 4", "Örnek Müdür 5", "Örnek Müdür 6",
            "Örnek Müdür 7", "Örnek Müdür 8", "Örnek Müdür 9", "Örnek Müdür 10", "Örnek Müdür 11", "Örnek Müdür 12"};

            // Entries of "-" are shown as they are; nothing in the code treats them specially.
            String bossPhone[] = {"-", "0500 000 0001", "0500 000 0002", "0500 000 0003", "0500 000 0004", "0500 000 0005",
            "0500 000 0006", "0500 000 0007", "0500 000 0008", "0500 000 0009", "0500 000 0010", "-"};

            String bossMail[] = {"mudur1@publisher.example", "mudur2@publisher.example", "mudur3@publisher.example", "mudur4@publisher.example",
            "mudur5@publisher.example", "mudur6@publisher.example", "mudur7@publisher.example", "mudur8@publisher.example", "mudur9@publisher.example",
            "mudur10@publisher.example", "mudur11@publisher.example", "-"};

            String bossLocation[] = {"İstanbul", "İzmir, Manisa",
                    "Bilecik, Bolu, Bursa, Eskişehir, Kastamonu, Kocaeli, Sakarya, Zonguldak, bartın, Yalova, Karabük, Düzce",
                    "Adana, Antalya, Burdur, Hatay, Isparta, Mersin, Konya, Karaman, Osmaniye", "İstanbul",
                    "Ağrı, Bingöl, Bitlis, Diyarbakır, Hakkari, Mardin, Muş, Siirt, Tunceli, Şanlıurfa, Van, Batman, Şırnak, Iğdır",
                    "Edirne, Kırklareli, Tekirdağ",
                    "Artvin, Giresun, Gümüşhane, Ordu, Rize, Samsun, Sinop, Trabzon, Bayburt",
                    "İstanbul", "Afyon, Aydın, Balıkesir, Çanakkale, Denizli, Muğla",
                    "Adıyaman, Gaziantep, Kayseri, Kahramanmaraş, Nevşehir, Niğde, Aksaray, Kilis",
                    "-"};

            // Each pass makes one group with exactly one contact, so every group expands to a
            // single child row. For i = 0, the group gets the first title and name, and its
            // contact gets the first phone, mail and location.
            for(int i=0; i<bossTitle.length; i++){
                GroupItem groupItem = new GroupItem();
                groupItem.title = bossTitle[i];
                groupItem.name = bossName[i];

                ContactItem contactItem = new ContactItem();
                contactItem.phone = bossPhone[i];
                contactItem.mail = bossMail[i];
                contactItem.location = bossLocation[i];
                groupItem.contacts.add(contactItem);

                groups.add(groupItem);
            }

            // The result is unused: onPostExecute passes this null to showGroups, which ignores
            // its argument.
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            showGroups(s);
        }

        protected void showGroups(String s) {
            progressDialog.dismiss();
            adapter = new ExpandableAdapter(DokuzOnikiSiniflar.this);
            adapter.setGroups(groups);

            // The list view is looked up here rather than in onCreate, so listView stays null
            // until the task completes. The click listener below reads it only after this
            // assignment.
            listView = (AnimatedExpandableListView) findViewById(R.id.listView);
            listView.setAdapter(adapter);
            listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition,
                                            long id) {
                    // Toggle the group with animation and swap the arrow icon
                    ImageView imageView = (ImageView) v.findViewById(R.id.elv_arrow);
                    // The state is checked before toggling: an expanded group gets the closed
                    // arrow and collapses, and a collapsed one gets the down arrow and expands.
                    // This matches the arrow getGroupView draws for each state.
                    if (listView.isGroupExpanded(groupPosition)) {
                        imageView.setBackground(getResources().getDrawable(R.drawable.arrow_close));
                        listView.collapseGroupWithAnimation(groupPosition);
                    } else {
                        imageView.setBackground(getResources().getDrawable(R.drawable.arrow_down));
                        listView.expandGroupWithAnimation(groupPosition);

                    }
                    // Returning true marks the click as handled, so ExpandableListView skips its
                    // own instant expand or collapse and only the animated one runs.
                    return true;
                }
            });
        }
    }

    /**
     * Holds one contact row's values; they are filled only in doInBackground.
     */
    private static class ContactItem {

        String mail, phone, location;

    }

    private static class GroupItem {

        String title, name;
        /**
         * Initialised here so that doInBackground can add to it right after construction.
         */
        List<ContactItem> contacts = new ArrayList<ContactItem>();

    }

    /**
     * Caches a child row's text views in the row's tag, so recycled rows skip findViewById.
     */
    private static class ChildViewHolder {

        TextView mailView;
        TextView phoneView;
        TextView locationView;

    }

    private static class GroupViewHolder {

        TextView nameView, titleView;

    }

    /**
     * Adapts the GroupItem list to the animated list view. groups stays null until setGroups is
     * called, so every count and row method needs that call first. Being an inner class lets it
     * call the activity's getResources.
     */
    private class ExpandableAdapter extends AnimatedExpandableListView.AnimatedExpandableListAdapter {

        private LayoutInflater inflater;
        private List<GroupItem> groups;

        public ExpandableAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        public void setGroups(List<GroupItem> groups) {

            // Keeps a reference to the caller's list rather than a copy, so later changes to that
            // list show up in the adapter.
            this.groups = groups;
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return getChildItem(groupPosition, childPosition);
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            // The ids are the positions themselves. With hasStableIds returning true, this holds
            // only while the list keeps its order, and nothing here reorders it.
            return childPosition;
        }

        @Override
        public int getRealChildrenCount(int groupPosition) {
            // Overrides the animated base adapter's count hook. For the data built in
            // doInBackground this is always 1.
            return groups.get(groupPosition).contacts.size();
        }

        @Override
        public Object getGroup(int groupPosition) {

            return getGroupItem(groupPosition);
        }

        @Override
        public int getGroupCount() {

            return groups.size();
        }

        @Override
        public long getGroupId(int groupPosition) {

            return groupPosition;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                                 ViewGroup parent) {

            GroupViewHolder holder;
            GroupItem groupItem = getGroupItem(groupPosition);
            // The text views are inflated and looked up only for a new row. Recycled rows reuse the
            // holder stored in their tag.
            if (convertView == null) {

                holder = new GroupViewHolder();
                convertView = inflater.inflate(R.layout.expandable_vefat_group_item, parent, false);
                holder.nameView = (TextView) convertView.findViewById(R.id.grpAciklama);
                holder.titleView = (TextView) convertView.findViewById(R.id.grpBaslik);

                convertView.setTag(holder);
            } else {
                holder = (GroupViewHolder) convertView.getTag();
            }
            ImageView imageView = (ImageView) convertView
                    .findViewById(R.id.elv_arrow);
            // The arrow is set from isExpanded for every row, new or recycled.
            if (isExpanded) {
                imageView.setBackground(getResources().getDrawable(
                        R.drawable.arrow_down));

            } else {
                imageView.setBackground(getResources().getDrawable(
                        R.drawable.arrow_close));
            }

            // Text is set on every call because a recycled row would otherwise still show the
            // previous group's values.
            holder.nameView.setText(groupItem.name);
            holder.titleView.setText(groupItem.title);

            return convertView;
        }

        public GroupItem getGroupItem(int position){
            return groups.get(position);
        }

        @Override
        public boolean hasStableIds() {

            return true;
        }

        @Override
        public View getRealChildView(int groupPosition, int childPosition, boolean isLastChild,
                                     View convertView, ViewGroup parent) {

            ChildViewHolder holder;

            // The item is fetched before any inflation, so an out-of-range position throws here
            // from List.get.
            ContactItem item = getChildItem(groupPosition, childPosition);
            if (convertView == null) {

                holder = new ChildViewHolder();
                convertView = inflater.inflate(R.layout.expandable_vefat_list_item, parent,
                        false);

                holder.mailView = (TextView) convertView.findViewById(R.id.adAciklama);
                holder.phoneView = (TextView) convertView.findViewById(R.id.adBaslik);
                holder.locationView = (TextView) convertView.findViewById(R.id.fullaciklama);


                convertView.setTag(holder);
            } else {
                holder = (ChildViewHolder) convertView.getTag();
            }

            // All three fields are rebound each time for the same reason as in the group rows.
            holder.mailView.setText(item.mail);
            holder.phoneView.setText(item.phone);
            holder.locationView.setText(item.location);

            return convertView;
        }

        public ContactItem getChildItem(int groupPosition, int childPosition){
            // Both indices go straight to List.get, so callers must pass positions within
            // getGroupCount and getRealChildrenCount.
            return groups.get(groupPosition).contacts.get(childPosition);
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Child rows report themselves selectable, but no child click listener is set here.
            return true;
        }

    }
}
