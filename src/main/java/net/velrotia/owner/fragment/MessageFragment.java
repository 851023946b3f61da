/*
 * Shows a fixed three-row list of message categories (service orders, reservations, system), each
 * with an icon, title, hint and time. A push NewMessageEvent swaps its row to the new-message icon
 * and re-queries unread status in the background. Tapping a row with a non-empty category string
 * opens MessageListActivity and puts the read icon back. Logout rebuilds the rows from scratch.
 */
package net.velrotia.owner.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;

import net.velrotia.owner.MessageListActivity;
import net.velrotia.owner.R;
import net.velrotia.owner.event.LogoutEvent;
import net.velrotia.owner.event.LoginSuccessEvent;
import net.velrotia.owner.media.InstanceHolder;
import net.velrotia.owner.push.event.NewMessageEvent;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * 消息中心
 *
 */
public class MessageFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    @Bind(R.id.titleTV)
    TextView mTitleTV;
    @Bind(R.id.listView)
    ListView mListView;

    /**
     * Indices into the category list. They hold only because initCategories adds orders,
     * reservations and system in exactly that order.
     */
    private static final int TYPE_ORDER = 0;//订单类消息
    private static final int TYPE_RESERVATION = 1;//预约类消息
    private static final int TYPE_SYSTEM = 2;//系统类消息

    MessageCategoryAdapter categoryAdapter;
    String hxId;
    Handler handler =new Handler();

    public static MessageFragment newInstance() {
        return new MessageFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_msg, container, false);
        ButterKnife.bind(this, contentView);

        mTitleTV.setText("消息中心");

        return contentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Bus registration happens after the view is bound, and onDestroy undoes it. The rows are
        // built before the first unread query starts.
        InstanceHolder.getInstance().register(this);
        initCategories();
        loadUnreadStatus();

    }

    @OnClick(R.id.backBtn)
    void clickBack(){
        activity.finish();
    }

    /**
     * Builds three rows with the read-state icons and an empty-message hint. category and time
     * stay null, so onItemClick ignores a row until its category string is set. Each call creates
     * a new adapter.
     */
    private void initCategories(){
        ArrayList<MessageCategory> categories = new ArrayList<>();
        MessageCategory category = new MessageCategory();
        category.iconRes = R.drawable.img_msg_order;
        category.title = "服务订单消息";
        category.emptyHint = "暂无消息";
        categories.add(category);

        category = new MessageCategory();
        category.iconRes = R.drawable.img_msg_yuyue;
        category.title = "预约服务消息";
        category.emptyHint = "暂无消息";
        categories.add(category);

        category = new MessageCategory();
        category.iconRes = R.drawable.img_msg_sys;
        category.title = "系统消息";
        category.emptyHint = "暂无消息";
        categories.add(category);

        categoryAdapter = new MessageCategoryAdapter(activity, categories);
        mListView.setAdapter(categoryAdapter);
        mListView.setOnItemClickListener(this);
    }

    private void loadUnreadStatus() {
        // Runs MessageLoader on an RxJava IO thread and passes its emissions to
        // MessagesLoadedAction. With no observeOn, that action also runs on the IO thread.
        Observable.create(new MessageLoader(this))
                .subscribeOn(Schedulers.io())
                .subscribe(new MessagesLoadedAction(this));
    }


    @Override
    public void onDestroy() {
        InstanceHolder.getInstance().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onNewMessageEvent(NewMessageEvent event) {
        // Marks the matching row with its new-message icon. An unknown type changes no icon but
        // still triggers the unread reload below.
        String type= event.message.getType();
        if(type.equals("serviceOrder")){
            categoryAdapter.getCategory(TYPE_ORDER).iconRes =R.drawable.img_msg_order_new;
            categoryAdapter.notifyDataSetChanged();
        }else if(type.equals("ownerReservation")){
            categoryAdapter.getCategory(TYPE_RESERVATION).iconRes =R.drawable.img_msg_yuyue_new;
            categoryAdapter.notifyDataSetChanged();
        }else if(type.equals("system")){
            categoryAdapter.getCategory(TYPE_SYSTEM).iconRes =R.drawable.img_msg_sys_new;
            categoryAdapter.notifyDataSetChanged();
        }
        loadUnreadStatus();
    }

    @Subscribe
    public void onLoginSuccessEvent(LoginSuccessEvent pair) {
        loadUnreadStatus();
    }

    @Subscribe
    public void onLogoutEvent(LogoutEvent event) {
        // Empties the current adapter's list; initCategories then builds a fresh three-row list
        // and a new adapter, dropping any new-message icons and loaded state.
        categoryAdapter.clearCategories();
        initCategories();
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Example: tapping a row whose category is system opens the list with messageCategory set
        // to system, then switches the row at TYPE_SYSTEM back to img_msg_sys.
        MessageCategory oldCategory= categoryAdapter.getCategory(position);
        String category=oldCategory.category;
        if(!TextUtils.isEmpty(category)){
            Intent toIntent =new Intent(activity,MessageListActivity.class);
            toIntent.putExtra("messageCategory",category);
            toIntent.putExtra("hxID", hxId);
            startActivity(toIntent);

            if(category.equals("serviceOrder")){
                categoryAdapter.getCategory(TYPE_ORDER).iconRes =R.drawable.img_msg_order;
                categoryAdapter.notifyDataSetChanged();
            }else if(category.equals("ownerReservation")){
                categoryAdapter.getCategory(TYPE_RESERVATION).iconRes =R.drawable.img_msg_yuyue;
                categoryAdapter.notifyDataSetChanged();
            }else if(category.equals("system")){
                categoryAdapter.getCategory(TYPE_SYSTEM).iconRes =R.drawable.img_msg_sys;
                categoryAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Plain row model. The private constructor still lets the enclosing fragment create instances,
     * because Java allows that access within the outer class.
     */
    static class MessageCategory {
        int iconRes;
        String title;
        String emptyHint;
        String category;
        String time;

        private MessageCategory() {}
    }

    //消息列表适配器
    static class MessageCategoryAdapter extends BaseAdapter {

        private LayoutInflater inflater;
        private ArrayList<MessageCategory> categories;

        @Override
        public Object getItem(int i) {
            return getCategory(i);
        }

        /**
         * Keeps the caller's list itself rather than a copy, so clearCategories and addCategories
         * change the list passed in here.
         */
        MessageCategoryAdapter(Context context, ArrayList<MessageCategory> categories) {
            this.inflater = LayoutInflater.from(context);
            this.categories = categories;
        }

        @Override
        public int getCount() {
            return categories.size();
        }

        public MessageCategory getCategory(int position) {
            return categories.get(position);
        }

        public void addCategories(ArrayList<MessageCategory> categoryList){
            categories.addAll(categoryList);
            notifyDataSetChanged();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Recycled row views are reused through the ViewHolder tag, so findViewById runs only
            // when a row is first inflated.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.layout_message_category, null);
                holder.icon = (ImageView) convertView.findViewById(R.id.icon);
                holder.titleText = (TextView) convertView.findViewById(R.id.titleTV);
                holder.timeText =(TextView)convertView.findViewById(R.id.timeTV);
                holder.contentText = (TextView)convertView.findViewById(R.id.contentTV);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            MessageCategory category = getCategory(position);

            // The icon is drawn as a background. Changing iconRes and calling notifyDataSetChanged
            // is enough to show the new or read state.
            holder.icon.setBackgroundResource(category.iconRes);
            holder.titleText.setText(category.title);
            holder.contentText.setText(category.emptyHint);
            holder.timeText.setText(category.time);

            return convertView;
        }

        public void clearCategories() {
            this.categories.clear();
            notifyDataSetChanged();
        }

        class ViewHolder {
            ImageView icon;
            TextView titleText;
            TextView contentText;
            TextView timeText;
        }
    }
}
