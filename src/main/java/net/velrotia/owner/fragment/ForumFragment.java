/*
 * Hosts the forum's two pages, the dynamic feed and the topic square, in a pager that the user
 * switches with two tab buttons. The pages are created as child fragments and served by an inner
 * adapter from a shared list, so the list order fixes the page indexes. The fragment tracks the
 * logged-in owner id from preferences, from login and logout events on the InstanceHolder bus, and
 * after returning from login. The edit button uses that id to choose between logging in and
 * writing a new post.
 */
package net.velrotia.owner.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;

import net.velrotia.owner.ForumReleaseDynamicActivity;
import net.velrotia.owner.LoginActivity;
import net.velrotia.owner.R;
import net.velrotia.owner.event.LogoutEvent;
import net.velrotia.owner.event.TopicSquareListRefreshEvent;
import net.velrotia.owner.event.LoginSuccessEvent;
import net.velrotia.owner.media.InstanceHolder;
import net.velrotia.owner.media.PreferenceHelper;
import net.velrotia.owner.widgets.ViewPagerNoScroll;

/**
 * ForumFragment
 * <p/>
 * 论坛
 */
public class ForumFragment extends BaseFragment {

    @Bind(R.id.backBtn)
    Button backBtn;
    @Bind(R.id.titleTV)
    TextView titleTV;
    @Bind(R.id.titleDivideView)
    ImageView titleDivideView;
    @Bind(R.id.btn_dynamic)
    Button btnDynamic;
    @Bind(R.id.btn_top_square)
    Button btnTopSquare;
    @Bind(R.id.viewpager)
    ViewPagerNoScroll viewpager;
    private View rootView;
    /**
     * Index 0 is the dynamic feed and index 1 is the topic square; the tab handlers use these
     * indexes when calling setCurrentItem.
     */
    private ArrayList<Fragment> fragments;
    private TopicSquareFragment topicSquareFragment;
    private DynamicFragment dynamicFragment;
    @Bind(R.id.ib_forum_edit)
    ImageButton ibForumEdit;
    /**
     * An empty string means not logged in. clickToReleasActivity checks this to decide which
     * screen to open.
     */
    private String ownerId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_forum, container, false);
        ButterKnife.bind(this,rootView);
        setupViews();
        return rootView;
    }

    private void setupViews() {
        // The back button keeps its space but is not shown, and the title text is removed, so the
        // tabs take over the title bar.
        backBtn.setVisibility(View.INVISIBLE);
        titleTV.setVisibility(View.GONE);
        ownerId = PreferenceHelper.getString(getActivity().getApplicationContext(), "ownerId", "");
        // There are only two pages, so a limit of 2 keeps both page fragments alive while the user
        // switches between them.
        viewpager.setOffscreenPageLimit(2);            /*把fragment添加到列表*/
        dynamicFragment = new DynamicFragment();
        topicSquareFragment = new TopicSquareFragment();
        fragments = new ArrayList<>();
        fragments.add(dynamicFragment);
        fragments.add(topicSquareFragment);
        // The child fragment manager nests the page fragments under this fragment.
        FragmentManager manager = getChildFragmentManager();
        viewpager.setAdapter(new ForumPagerAdapter(manager));
        viewpager.addOnPageChangeListener(new ForumPageChangeListener(this));
        // Registered after the views are set up, and unregistered in onDestroyView.
        InstanceHolder.getInstance().register(this);
    }



    @OnClick(R.id.btn_dynamic)
    void clickBtnDynamic(){
        // Highlights the left tab, shows the dynamic page and keeps the edit button visible.
        btnDynamic.setBackgroundResource(R.drawable.btn_forum_top_red_left);
        btnDynamic.setTextColor(getResources().getColor(R.color.window_background));
        btnTopSquare.setBackgroundResource(R.drawable.btn_forum_top_white_right);
        btnTopSquare.setTextColor(getResources().getColor(R.color.col12));
        viewpager.setCurrentItem(0);
        ibForumEdit.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.btn_top_square)
    void clickBtnTopSquare(){
        btnDynamic.setBackgroundResource(R.drawable.btn_forum_top_white_left);
        btnDynamic.setTextColor(getResources().getColor(R.color.col12));
        btnTopSquare.setBackgroundResource(R.drawable.btn_forum_top_red_right);
        btnTopSquare.setTextColor(getResources().getColor(R.color.window_background));
        viewpager.setCurrentItem(1);
        ibForumEdit.setVisibility(View.VISIBLE);
        // Besides showing the topic-square page, this posts a refresh event. Any registered
        // DynamicFragment also receives it and reloads page 1.
        InstanceHolder.getInstance().post(new TopicSquareListRefreshEvent());

    }

    @OnClick(R.id.ib_forum_edit)
    void clickToReleasActivity(){
        // Not logged in opens login with request code 1007; otherwise the post editor opens with
        // 1006.
        if(ownerId.equals("")){
            Intent loginIntent = new Intent(getActivity(), LoginActivity.class);
            startActivityForResult(loginIntent, 1007);
        }else {
            Intent intent = new Intent(getActivity(), ForumReleaseDynamicActivity.class);
            startActivityForResult(intent, 1006);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 1006 && resultCode == 1000){

        }
        // After the login screen returns, the owner id is read again from preferences, whatever
        // the result code.
        if(requestCode == 1007){
            ownerId = PreferenceHelper.getString(getActivity().getApplicationContext(), "ownerId", "");
        }
    }

    @Subscribe
    public void onLoginSuccessEvent(LoginSuccessEvent loginSuccessEvent) {
        // The event's label is used as the new owner id.
        ownerId = loginSuccessEvent.label;
    }

    @Subscribe
    public void onLogoutEvent(LogoutEvent logoutEvent) {
        ownerId = "";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        InstanceHolder.getInstance().unregister(this);
    }

    /**
     * A non-static inner class, so it reads the outer fragment's list; that list must be filled
     * before the adapter is attached.
     */
    public class ForumPagerAdapter extends FragmentPagerAdapter {

        public ForumPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {

            // No page has a title.
            return null;
        }
    }
}
