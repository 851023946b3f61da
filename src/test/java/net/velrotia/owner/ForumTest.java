/*
 * Robolectric tests that drive the forum screens: the main screen's forum tab with its
 * newest-posts list and topic square, the followed-topics list, topic detail, the new-post screen
 * and topic picking. They run against BackendServer, whose request log (entries such as "GET
 * /path") is checked between marks to prove what a step asked for. The shared helpers find a list
 * row by the text it shows after forcing the list to lay itself out, then tap it the way a real
 * touch would. Tests that need a logged-in owner call Screens.login themselves after the per-test
 * Screens.fresh.
 */
package net.velrotia.owner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import net.velrotia.owner.widgets.DropDownListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** The forum tab: its two pages, the posts, topics and following them, my focus. */
@RunWith(RobolectricTestRunner.class)
public class ForumTest {

    @Before
    public void setUp() throws Exception {
        Screens.fresh();
    }

    /** Opens the main screen on the forum tab, as its tab button does. */
    private static MainActivity forumTab() {
        // setup() takes the activity through create, start and resume, so its views exist before
        // the forum tab button is clicked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.click(main, R.id.messageLL);
        return main;
    }

    /** The row of a list that shows text. */
    static View row(ListView list, String text) {
        // The waitUntil gives back no row, so the row is looked up once more after the wait
        // succeeds.
        Screens.waitUntil(() -> rowOrNull(list, text) != null);
        return rowOrNull(list, text);
    }

    private static View rowOrNull(ListView list, String text) {
        // A ListView creates child views only when laid out, so it is measured and laid out at an
        // exact 480 by 4000 pixels first. Only rows fitting in those 4000 pixels exist as
        // children, and a text further down is never found.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Searches the view and all its descendants depth first; contentEquals compares characters, so
     * styled text still matches plain text.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    static void tapRow(ListView list, String text) {
        View row = row(list, text);
        // Turns the laid-out row back into its adapter position, which counts header rows, so the
        // click gets the position and id a real tap would.
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
    }

    @Test
    public void forumTabShowsNewestPostsThenTheTopicSquare() {
        MainActivity main = forumTab();
        Screens.waitForText(main, "夏天开空调怎样更省油？");
        ListView posts = main.findViewById(R.id.lv_dynamic);
        // Child 0 is the topmost laid-out row, so the newest post must be first.
        assertEquals("夏天开空调怎样更省油？", ((TextView) posts.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());

        Screens.click(main, R.id.btn_top_square);
        // Page 1 of the pager is the topic square.
        assertEquals(1, ((android.support.v4.view.ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());
        ListView topics = main.findViewById(R.id.lv_topic_square);
        View row = row(topics, "用车常识");
        assertEquals("共2个帖子,0人关注", ((TextView) row.findViewById(R.id.tv_topic_info)).getText().toString());
    }

    @Test
    public void postRowOpensItsDetailAndTheFooterAsksForTheNextPage() {
        MainActivity main = forumTab();
        DropDownListView posts = main.findViewById(R.id.lv_dynamic);
        tapRow(posts, "踩刹车时有吱吱声，是刹车片该换了吗？");
        PostDetailActivity detail = Screens.next(main, PostDetailActivity.class);
        Screens.waitForText(detail, "先看看刹车片厚度，低于3毫米就该换了。");

        // Marks the log size, so the subList below holds only the requests made after the footer
        // click.
        int asked = BackendServer.log().size();
        Screens.click(posts.getFooterLayout());
        Screens.waitUntil(() -> posts.getFooterLayout().getVisibility() == View.GONE);
        assertTrue(BackendServer.log().subList(asked, BackendServer.log().size())
                .contains("GET /wenda/owner/question/newQuestions.jhtml"));
        // The adapter count includes the footer view, which is subtracted to leave 3 posts.
        assertEquals(3, posts.getAdapter().getCount() - posts.getFooterViewsCount());
    }

    @Test
    public void myFocusAsksToLogInThenListsTheFollowedTopicsPosts() {
        MainActivity main = forumTab();
        Screens.click(main, R.id.rl_my_focus);
        // getNextStartedActivity shows which screen the click started without it running.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        Screens.login("13800000000");
        // A new main activity is built after login so the forum tab is opened in the logged-in
        // state.
        main = forumTab();
        Screens.click(main, R.id.rl_my_focus);
        MyFocusActivity focus = Screens.next(main, MyFocusActivity.class);
        Screens.waitForText(focus, "朗逸多久换一次机油比较合适？");
        assertFalse(Screens.texts(focus).contains("夏天开空调怎样更省油？"));
        tapRow(focus.findViewById(R.id.lv_dynamic), "朗逸多久换一次机油比较合适？");
        // The default 0 would show if the postId extra were missing.
        assertEquals(1, shadowOf(focus).getNextStartedActivity().getIntExtra("postId", 0));
    }

    @Test
    public void myFocusRefreshThatComesBackEmptyEnds() {
        // Sets the scene: the focus list has loaded the followed topic's post, then topic 1 is
        // unfollowed through its detail screen, whose button turns from 已关注 to 关注.
        Screens.login("13800000000");
        MyFocusActivity focus = Robolectric.buildActivity(MyFocusActivity.class).setup().get();
        Screens.waitForText(focus, "朗逸多久换一次机油比较合适？");
        TopicDetailActivity topic = Robolectric.buildActivity(TopicDetailActivity.class,
                new Intent().putExtra("topicId", 1)).setup().get();
        Screens.waitUntil(() -> "已关注".contentEquals(topic.btnFocus.getText()));
        Screens.click(topic.btnFocus);
        Screens.waitUntil(() -> "关注".contentEquals(topic.btnFocus.getText()));

        // the header moves at once: its scroller only runs on a clock that moves
        focus.ptrClassicFrametLayout.setDurationToCloseHeader(0);
        focus.ptrClassicFrametLayout.autoRefresh();
        // After the refresh nothing is followed, so the list must come back empty and the refresh
        // must still end.
        Screens.waitUntil(() -> !focus.ptrClassicFrametLayout.isRefreshing());
        assertFalse(Screens.texts(focus).contains("朗逸多久换一次机油比较合适？"));
    }

    @Test
    public void topicSquareFollowsATopicAndOpensIt() {
        Screens.login("13800000000");
        MainActivity main = forumTab();
        int asked = BackendServer.log().size();
        Screens.click(main, R.id.btn_top_square);
        // the tab reloads its topics; following starts once that list has come back
        Screens.waitUntil(() -> BackendServer.log().subList(asked, BackendServer.log().size()).contains("GET /wenda/owner/topic/listall.jhtml"));
        // After the topic list request shows in the log, the test waits 300 ms of wall-clock time,
        // for example from t to past t+300, so the response can be shown before a row is tapped.
        long listed = System.currentTimeMillis() + 300;
        Screens.waitUntil(() -> System.currentTimeMillis() > listed);
        ListView topics = main.findViewById(R.id.lv_topic_square);
        Screens.click(row(topics, "用车常识").findViewById(R.id.btn_focus));
        // the list may be drawn again meanwhile, so the row is looked up each time
        Screens.waitUntil(() -> "已关注".contentEquals(((Button) row(topics, "用车常识").findViewById(R.id.btn_focus)).getText()));
        assertEquals("共2个帖子,1人关注", ((TextView) row(topics, "用车常识").findViewById(R.id.tv_topic_info)).getText().toString());
        // Checks the newest toast, shown when following succeeded.
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());

        // 我的关注 now lists the followed topic's posts too
        MyFocusActivity focus = Robolectric.buildActivity(MyFocusActivity.class).setup().get();
        Screens.waitForText(focus, "夏天开空调怎样更省油？");

        tapRow(topics, "故障求助");
        TopicDetailActivity detail = Screens.next(main, TopicDetailActivity.class);
        Screens.waitForText(detail, "踩刹车时有吱吱声，是刹车片该换了吗？");
    }

    @Test
    public void topicSquareAsksToLogInBeforeFollowing() {
        // The mark is taken before the main screen opens, so the check below covers every request
        // the whole flow sends.
        int asked = BackendServer.log().size();
        MainActivity main = forumTab();
        Screens.click(main, R.id.btn_top_square);
        View row = row(main.findViewById(R.id.lv_topic_square), "用车常识");
        Screens.click(row.findViewById(R.id.btn_focus));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Being logged out, tapping follow must start the login screen and send no follow request
        // for topic 3.
        assertFalse(BackendServer.log().subList(asked, BackendServer.log().size()).contains("POST /wenda/owner/topic/3/focus.jhtml"));
    }

    @Test
    public void topicDetailFollowsUnfollowsListsItsPostsAndWritesInIt() {
        Screens.login("13800000000");
        TopicDetailActivity detail = Robolectric.buildActivity(TopicDetailActivity.class,
                new Intent().putExtra("topicId", 1)).setup().get();
        Screens.waitForText(detail, "朗逸多久换一次机油比较合适？");
        // The info line and button show one follower; the unfollow and follow clicks below must
        // move the count to 0 and back.
        assertEquals("共1个帖子,1人关注", detail.tvTopicInfo.getText().toString());
        assertEquals("已关注", detail.btnFocus.getText().toString());

        Screens.click(detail.btnFocus);
        Screens.waitUntil(() -> "关注".contentEquals(detail.btnFocus.getText()));
        assertEquals("共1个帖子,0人关注", detail.tvTopicInfo.getText().toString());
        Screens.click(detail.btnFocus);
        Screens.waitUntil(() -> "已关注".contentEquals(detail.btnFocus.getText()));

        tapRow(detail.lvTopicDetail, "朗逸多久换一次机油比较合适？");
        PostDetailActivity post = Screens.next(detail, PostDetailActivity.class);
        Screens.waitForText(post, "谢谢，我按5000公里来。");

        // The edit button on the topic detail opens the new-post screen, which must show 保养心得.
        Screens.click(detail, R.id.ib_forum_edit);
        ForumReleaseDynamicActivity release = Screens.next(detail, ForumReleaseDynamicActivity.class);
        Screens.waitForText(release, "保养心得");
    }

    @Test
    public void topicDetailSendsALoggedOutOwnerToLogIn() {
        TopicDetailActivity detail = Robolectric.buildActivity(TopicDetailActivity.class,
                new Intent().putExtra("topicId", 1)).setup().get();
        // Waits until the follow button's label has loaded before tapping it.
        Screens.waitForText(detail, "关注");
        Screens.click(detail.btnFocus);
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        // getNextStartedActivity takes the intent off Robolectric's queue, so the next assertion
        // sees only what the edit button started.
        Screens.click(detail, R.id.ib_forum_edit);
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void topicCategoryReturnsTheTickedTopicsToTheNewPost() {
        Screens.login("13800000000");
        ForumReleaseDynamicActivity release = Robolectric.buildActivity(ForumReleaseDynamicActivity.class).setup().get();
        Screens.click(release, R.id.btn_choose_topic);
        // The same intent that the new-post screen started builds the picker and later carries the
        // result back, so the request code matches.
        Intent asked = shadowOf(release).getNextStartedActivity();
        TopicCategoryActivity category = Robolectric.buildActivity(TopicCategoryActivity.class, asked).setup().get();
        Screens.waitForText(category, "故障求助");
        tapGrid(category, "故障求助");
        // 用车常识 is tapped twice so it ends unticked and only 故障求助 goes back.
        tapGrid(category, "用车常识");
        tapGrid(category, "用车常识");
        Screens.click(category, R.id.rl_confirm);
        assertTrue(category.isFinishing());

        // Hands the picker's result code and data to the new-post screen as if the picker had
        // returned.
        shadowOf(release).receiveResult(asked, shadowOf(category).getResultCode(), shadowOf(category).getResultIntent());
        Screens.waitForText(release, "故障求助");
        assertFalse(Screens.texts(release).contains("用车常识"));
    }

    /**
     * No layout is forced here; child index i is used as the position and the id, which match
     * adapter positions only while the grid's first shown item is position 0.
     */
    private static void tapGrid(Activity activity, String text) {
        android.widget.GridView grid = activity.findViewById(R.id.gv_topic_category);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (shows(grid.getChildAt(i), text)) {
                grid.performItemClick(grid.getChildAt(i), i, i);
                Screens.waitUntil(() -> true);
                return;
            }
        }
        // Fails the test naming the text no grid cell showed.
        throw new AssertionError("no " + text);
    }
}
