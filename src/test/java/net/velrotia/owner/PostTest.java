/*
 * Drives the post detail, comment detail, reply and new-post screens under Robolectric against
 * BackendServer, logging in through Screens.login where a test needs an owner. Negative tests note
 * the backend log's size before acting, then check that the later slice of the log lacks the save
 * request; this shows that a login redirect or input check stopped the call before it reached the
 * backend. pickPhoto writes real PNG files into a temporary folder and hands their Uri back as a
 * gallery result. Results are checked for persistence by opening the post again: post 1 after an
 * answer, and post 4 after a new post.
 */
package net.velrotia.owner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import net.velrotia.owner.bean.TopicEntity;
import net.velrotia.owner.bean.TopicEntityParcelable;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/** A post: its detail with answers and praise, an answer's comments, replies, and writing a post with photos. */
@RunWith(RobolectricTestRunner.class)
public class PostTest {

    /**
     * JUnit creates a fresh folder for each test and deletes it afterwards. pickPhoto uses it,
     * which is why that helper is an instance method.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        Screens.fresh();
    }

    /** Opens a post as a row of the forum's list does. */
    private static PostDetailActivity post(int id) {
        // postId is passed as an int extra. The intent has no component; buildActivity supplies
        // the activity class.
        return Robolectric.buildActivity(PostDetailActivity.class, new Intent().putExtra("postId", id)).setup().get();
    }

    private static String text(Activity activity, int id) {
        // Throws ClassCastException if the view with this id is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void postDetailTakesAnAnswerAndAPraise() {
        Screens.login("13800000000");
        PostDetailActivity detail = post(1);
        // An existing answer's text showing means the detail has loaded. Only then is the praise
        // count read, and it starts at "1".
        Screens.waitForText(detail, "谢谢，我按5000公里来。");
        assertEquals("1", text(detail, R.id.tv_praise));

        Screens.type(detail, R.id.et_comment, "用全合成机油吧");
        Screens.click(detail, R.id.btn_commit_comment);
        Screens.waitUntil(() -> "回答成功".equals(ShadowToast.getTextOfLatestToast()));
        // A successful answer clears the input field.
        assertEquals("", text(detail, R.id.et_comment));
        assertTrue(Screens.texts(detail).contains("用全合成机油吧"));

        Screens.click(detail, R.id.iv_praise);
        // The first praise raises the count from 1 to 2.
        Screens.waitUntil(() -> "2".equals(text(detail, R.id.tv_praise)));
        Screens.click(detail, R.id.iv_comment_praise);
        // A second praise, made through iv_comment_praise, is refused with a toast, and the count
        // stays at 2.
        Screens.waitUntil(() -> "您已经赞过了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2", text(detail, R.id.tv_praise));

        PostDetailActivity again = post(1);
        Screens.waitForText(again, "用全合成机油吧");
        // Reopening post 1 shows the new answer, under the "3楼" floor label.
        assertTrue(Screens.texts(again).contains("3楼"));
    }

    @Test
    public void postDetailSendsALoggedOutOwnerToLogIn() {
        // Only log entries added after this index are inspected below, so requests from earlier
        // tests do not count.
        int asked = BackendServer.log().size();
        PostDetailActivity detail = post(1);
        Screens.waitForText(detail, "谢谢，我按5000公里来。");
        Screens.type(detail, R.id.et_comment, "回答");
        Screens.click(detail, R.id.btn_commit_comment);
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        // A logged-out owner is sent to LoginActivity, and the commit button stays enabled.
        assertTrue(detail.findViewById(R.id.btn_commit_comment).isEnabled());
        Screens.click(detail, R.id.iv_praise);
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        // Neither the answer nor the praise tap reached the backend's answer save.
        assertFalse(BackendServer.log().subList(asked, BackendServer.log().size()).contains("POST /wenda/owner/answer/save.jhtml"));
    }

    @Test
    public void commentDetailCommentsPraisesAndCountsTheReply() {
        Screens.login("13800000000");
        PostDetailActivity detail = post(1);
        Screens.waitForText(detail, "一般5000公里或半年换一次，全合成可以到一万公里。");
        ListView answers = detail.findViewById(R.id.lv_posts);
        View first = ForumTest.row(answers, "一般5000公里或半年换一次，全合成可以到一万公里。");
        // Tapping tv_answer_reply on the first answer's row opens that answer's comments.
        Screens.click(first.findViewById(R.id.tv_answer_reply));
        CommentDetailActivity comments = Screens.next(detail, CommentDetailActivity.class);
        Screens.waitForText(comments, "说得对，按说明书来最稳妥。");
        assertEquals("1楼", text(comments, R.id.titleTV));
        // The answer starts with floor "1楼" and one comment.
        assertEquals("1", text(comments, R.id.tv_comment));

        Screens.type(comments, R.id.et_comment, "我也是这么换的");
        Screens.click(comments, R.id.btn_commit_comment);
        Screens.waitUntil(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(comments, R.id.et_comment));
        assertTrue(Screens.texts(comments).contains("我也是这么换的"));
        // Each accepted comment raises tv_comment by one: 1 becomes 2 here, and 2 becomes 3 after
        // the reply.
        assertEquals("2", text(comments, R.id.tv_comment));

        Screens.click(comments, R.id.ib_praise_up);
        // The order of these taps matters: up is first refused as already given, then down
        // succeeds, and after that an up-vote succeeds.
        Screens.waitUntil(() -> "您已经赞过了".equals(ShadowToast.getTextOfLatestToast()));
        Screens.click(comments, R.id.ib_praise_down);
        Screens.waitUntil(() -> "已踩".equals(ShadowToast.getTextOfLatestToast()));
        Screens.click(comments, R.id.ib_praise_up);
        Screens.waitUntil(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));

        Screens.click(comments, R.id.tv_go_comment);
        Intent asked = shadowOf(comments).getNextStartedActivity();
        // The reply screen is built from the exact intent the comment screen started, so it gets
        // the extras that screen set, including its title.
        SecondCommentActivity reply = Robolectric.buildActivity(SecondCommentActivity.class, asked).setup().get();
        assertEquals("回复:李女士", text(reply, R.id.titleTV));
        Screens.type(reply, R.id.et_comment, "换了之后安静多了");
        Screens.click(reply, R.id.btn_release);
        Screens.waitUntil(reply::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(reply).getResultCode());

        // This hands the reply's result code and intent back to the comment screen, as if the
        // reply screen had returned. The comment list then refreshes and the count reaches 3.
        shadowOf(comments).receiveResult(asked, shadowOf(reply).getResultCode(), shadowOf(reply).getResultIntent());
        Screens.waitForText(comments, "换了之后安静多了");
        assertEquals("3", text(comments, R.id.tv_comment));
    }

    @Test
    public void commentsNeedALoginAndAText() {
        int asked = BackendServer.log().size();
        // The same intent is reused after logging in, so both halves of the test open answer 2.
        Intent answer = new Intent().putExtra("comment_id", 2).putExtra("comment_detail_hint", "张先生").putExtra("floor_num", 0);
        CommentDetailActivity comments = Robolectric.buildActivity(CommentDetailActivity.class, answer).setup().get();
        Screens.waitForText(comments, "先看看刹车片厚度，低于3毫米就该换了。");
        Screens.type(comments, R.id.et_comment, "评论");
        Screens.click(comments, R.id.btn_commit_comment);
        assertEquals(LoginActivity.class.getName(), shadowOf(comments).getNextStartedActivity().getComponent().getClassName());
        Screens.click(comments, R.id.tv_go_comment);
        // Going to the reply screen also requires a login.
        assertEquals(LoginActivity.class.getName(), shadowOf(comments).getNextStartedActivity().getComponent().getClassName());

        Screens.login("13800000000");
        comments = Robolectric.buildActivity(CommentDetailActivity.class, answer).setup().get();
        Screens.waitForText(comments, "先看看刹车片厚度，低于3毫米就该换了。");
        // Nothing was typed, so the empty-content check fires.
        Screens.click(comments, R.id.btn_commit_comment);
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());

        SecondCommentActivity reply = Robolectric.buildActivity(SecondCommentActivity.class,
                new Intent().putExtra("second_comment_title", "张先生").putExtra("answerid", 2)).setup().get();
        Screens.click(reply, R.id.btn_release);
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(reply.isFinishing());
        // Neither empty submission sent a comment save.
        assertFalse(BackendServer.log().subList(asked, BackendServer.log().size()).contains("POST /wenda/owner/answer/comment/save.jhtml"));
    }

    /** Opens the new post screen as a topic's page does, with that topic chosen. */
    private static ForumReleaseDynamicActivity releaseInTopic(int id, String title) {
        TopicEntity topic = new TopicEntity();
        topic.setId(id);
        topic.setTitle(title);
        // The topic is marked as chosen, so the release screen starts with it selected.
        topic.setIsChecked(true);
        List<TopicEntity> topics = new ArrayList<>();
        topics.add(topic);
        // The list is wrapped in TopicEntityParcelable under the "topic_release" extra.
        return Robolectric.buildActivity(ForumReleaseDynamicActivity.class,
                new Intent().putExtra("topic_release", new TopicEntityParcelable(topics))).setup().get();
    }

    /** Picks a photo from the gallery, as the photo button's dialog asks for. */
    private void pickPhoto(ForumReleaseDynamicActivity release, int n) throws Exception {
        Screens.click(release, R.id.ib_camara);
        // The first item of the photo dialog is expected to start an ACTION_PICK intent.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent asked = shadowOf(release).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, asked.getAction());
        // newFile throws if the name already exists, so callers pass a distinct n for each pick.
        File photo = folder.newFile("photo" + n + ".png");
        Bitmap bitmap = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 120×90 ARGB bitmap is written as PNG. PNG is lossless, so the quality argument of
            // 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picked file's Uri comes back as the data of an OK result, as a gallery pick would.
        shadowOf(release).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Thread.sleep(2);
    }

    @Test
    public void newPostIsSentWithItsTextTopicAndSixPhotos() throws Exception {
        Screens.login("13800000000");
        ForumReleaseDynamicActivity release = releaseInTopic(2, "故障求助");
        // Six picks, writing photo1.png to photo6.png, fill every photo slot.
        for (int i = 1; i <= 6; i++) {
            pickPhoto(release, i);
        }
        GridView photos = release.findViewById(R.id.gv_image);
        assertEquals(6, photos.getAdapter().getCount());
        Screens.click(release, R.id.ib_camara);
        // Once six photos are held, the photo button refuses with a toast instead of opening its
        // dialog.
        assertEquals("最多只能选择6张图片", ShadowToast.getTextOfLatestToast());

        Screens.type(release, R.id.et_comment, "仪表盘亮了个黄灯，是什么意思？");
        Screens.click(release, R.id.btn_release);
        // The release screen finishes once the post is sent, and only then is the success toast
        // checked.
        Screens.waitUntil(release::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        // The new post is expected to get id 4, with its text, topic and six images.
        PostDetailActivity detail = post(4);
        Screens.waitForText(detail, "仪表盘亮了个黄灯，是什么意思？");
        assertTrue(Screens.texts(detail).contains("故障求助"));
        assertEquals(6, ((GridView) detail.findViewById(R.id.gv_content_img)).getAdapter().getCount());
    }

    @Test
    public void newPostNeedsATextAndATopic() {
        Screens.login("13800000000");
        int asked = BackendServer.log().size();
        // Started with no extras, so no topic is chosen.
        ForumReleaseDynamicActivity release = Robolectric.buildActivity(ForumReleaseDynamicActivity.class).setup().get();
        Screens.click(release, R.id.btn_release);
        // The empty text is reported first.
        assertEquals("输入的内容不能为空", ShadowToast.getTextOfLatestToast());
        Screens.type(release, R.id.et_comment, "没有话题的帖子");
        Screens.click(release, R.id.btn_release);
        // With text present, the missing topic is reported next.
        assertEquals("请至少选择一个话题", ShadowToast.getTextOfLatestToast());
        assertTrue(release.findViewById(R.id.btn_release).isEnabled());
        assertFalse(release.isFinishing());
        // Neither failed release sent a question save, and the screen stays open with its button
        // enabled.
        assertFalse(BackendServer.log().subList(asked, BackendServer.log().size()).contains("POST /wenda/owner/question/save.jhtml"));
    }
}
