/*
 * Shows a fixed list of service descriptions, each a title with its content, and scrolls to a row
 * the caller chooses. start puts the row index into the launch intent, and onCreate reads it back,
 * binds the views, sets the title and calls populateList. populateList pairs two string-array
 * resources into items and hands them to the adapter. The adapter reuses row views through a
 * holder kept in each row's tag, so each row's text views are looked up only once.
 */
package net.velrotia.owner;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

public class ServiceDescActivity extends BaseActivity {

    /**
     * Intent extra key that start and onCreate share for the row to scroll to.
     */
    private final static String EXTRA_POSITION = "position";

    @Bind(R.id.titleTV)
    TextView titleTV;

    @Bind(R.id.lv)
    ListView lv;

    private ServiceDescAdapter adapter;
    private int position;

    public static void start(Context context, int position) {
        Intent starter = new Intent(context, ServiceDescActivity.class);
        starter.putExtra(EXTRA_POSITION, position);
        context.startActivity(starter);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the extra is missing, the value falls back to 0, the first row.
        position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        setContentView(R.layout.activity_service_desc);
        // Binding must follow setContentView, because the views are looked up in the layout that
        // call has just set.
        ButterKnife.bind(this);

        titleTV.setText(R.string.title_activity_service_desc);

        populateList();
    }

    @OnClick(R.id.backBtn)
    void clickBackBtn() {
        finish();
    }

    private void populateList() {
        List<ServiceItem> dataList = new ArrayList<>();
        String[] titles=getResources().getStringArray(R.array.service_desc_title);
        String[] contents=getResources().getStringArray(R.array.service_desc_content);
        // Exactly eight items are built, so both arrays need at least eight entries or indexing
        // throws ArrayIndexOutOfBoundsException; any extra entries are ignored.
        for (int i=0;i<8;i++) {
            dataList.add(new ServiceItem(titles[i],contents[i]));
        }
        adapter = new ServiceDescAdapter(this, dataList);
        lv.setAdapter(adapter);

        // This runs after setAdapter so the list already has rows to select; a position of 3
        // scrolls to the fourth item.
        lv.setSelection(position);
    }

    private static class ServiceItem {
        String title;
        String content;

        public ServiceItem(String title, String content) {
            this.title = title;
            this.content = content;
        }
    }

    static class ServiceDescAdapter extends BaseAdapter {
        private List<ServiceItem> items;
        private LayoutInflater inflater;

        @Override
        public Object getItem(int position) {
            return getServiceItem(position);
        }

        ServiceDescAdapter(Context context, List<ServiceItem> items) {
            this.items = items;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return items.size();
        }
        public ServiceItem getServiceItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // A row's id is just its index, which matches the fixed order of the list.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A recycled row already carries its holder in its tag, so only new rows are inflated
            // and bound; both branches leave holder set before the text is filled in.
            if (convertView != null) {
                holder = (ViewHolder) convertView.getTag();
            } else {
                // Passing the parent with false gives the row its layout params without adding it
                // to the list directly.
                convertView = inflater.inflate(R.layout.layout_service_desc, parent, false);
                holder = new ViewHolder(convertView);

                convertView.setTag(holder);
            }

            ServiceItem item = getServiceItem(position);
            holder.titleTV.setText(item.title);
            holder.contentTV.setText(item.content);
            return convertView;
        }


        /**
         * Holds a row's two text views; the constructor binds them from the inflated row.
         */
        static class ViewHolder {
            @Bind(R.id.titleTV)
            TextView titleTV;
            @Bind(R.id.contentTV)
            TextView contentTV;

            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
