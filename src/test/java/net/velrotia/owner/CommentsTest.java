/*
 * Covers the comment flow and the coin screens against the backend server. The comment flow runs
 * from the list of orders waiting for a comment, through a comment with ratings, text and a photo,
 * to the result screen and the shop's comment list. The coin part covers the bill and its help
 * pages. Each test logs in first, then builds activities directly from intents and passes results
 * between them with Robolectric's receiveResult. settle() lets late replies run, and uploads()
 * counts the files the backend stored for a kind.
 */
package net.velrotia.owner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RatingBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;

import javax.imageio.ImageIO;

import backend.BackendServer;

/** Comments and coins: orders waiting for a comment, adding one with a photo, its result; the coin bill and how to get coins. */
@RunWith(RobolectricTestRunner.class)
public class CommentsTest {

    @Before
    public void setUp() throws Exception {
        Screens.fresh();
        Screens.login("13800000000");
    }

    /** Replies still under way land in this test, not in the next one's start. */
    @After
    public void settle() throws InterruptedException {
        // The sleep gives background network threads time to finish, and idle() then runs the
        // main-thread callbacks they posted.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The me tab's "to comment" list; commenting an order with ratings, text and a picked photo; the result closes both and the row goes. */
    @Test
    public void commentOrderWithPhoto() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderNoCommentActivity.class);
        intent.putExtra("ownerId", "1");
        OrderNoCommentActivity list = Robolectric.buildActivity(OrderNoCommentActivity.class, intent).setup().get();
        Screens.waitForText(list, "精洗打蜡");
        ListView rows = list.findViewById(R.id.dropDownListView);
        Screens.click(rows.getChildAt(0).findViewById(R.id.commentBtn));
        // The comment screen is started for a result, so its intent comes from that queue. The
        // same intent is reused below to hand the comment screen's result back to the list.
        Intent add = shadowOf(list).getNextStartedActivityForResult().intent;
        CommentAddActivity comment = Robolectric.buildActivity(CommentAddActivity.class, add).setup().get();
        ((RatingBar) comment.findViewById(R.id.skillRatingBar)).setRating(4);
        ((RatingBar) comment.findViewById(R.id.serviceRatingBar)).setRating(5);
        Screens.type(comment, R.id.contentEdit, "洗得很干净");
        // 从相册选一张照片
        GridView grid = comment.findViewById(R.id.gridView);
        // Tapping the first grid cell's image opens a dialog whose 从相册选择 item starts a for-result
        // pick.
        Screens.click(grid.getChildAt(0).findViewById(R.id.image));
        Screens.chooseItem(ShadowDialog.getLatestDialog(), "从相册选择");
        // A 900 by 1200 JPEG written into the cache directory is returned as the pick's data URI,
        // as the gallery's reply would be.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
        ImageIO.write(new BufferedImage(900, 1200, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        shadowOf(comment).receiveResult(shadowOf(comment).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        // An adapter count of 2 marks the photo as added. It is polled because the image is loaded
        // off the click.
        Screens.waitUntil(() -> comment.imageAdapter.getCount() == 2);
        Screens.click(comment, R.id.submitBtn);
        Screens.waitUntil(() -> "评价成功".equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one file under /upload/review/ shows the photo went up with the comment.
        assertEquals(1, uploads("review"));
        Intent resultIntent = shadowOf(comment).getNextStartedActivityForResult().intent;
        CommentResultActivity result = Robolectric.buildActivity(CommentResultActivity.class, resultIntent).setup().get();
        Screens.click(result, R.id.finishBtn);
        // The result screen's code goes back to the comment screen, which then finishes. Its own
        // code goes on to the list, which must end up with no order rows.
        shadowOf(comment).receiveResult(resultIntent, shadowOf(result).getResultCode(), null);
        assertTrue(comment.isFinishing());
        shadowOf(list).receiveResult(add, shadowOf(comment).getResultCode(), null);
        Screens.waitUntil(() -> list.orderAdapter.getCount() == 0);
        // 商家的评价里有这条
        Intent shop = new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class);
        shop.putExtra("serviceShopId", add.getStringExtra("serviceShopId"));
        // The shop's comment page, opened with the same serviceShopId, must show the new text.
        Screens.waitForText(Robolectric.buildActivity(CommentActivity.class, shop).setup().get(), "洗得很干净");
    }

    /** A comment needs its text; the result screen's shop button opens the commented shop. */
    @Test
    public void commentNeedsTextAndResultOpensShop() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentAddActivity.class);
        intent.putExtra("ownerId", "1");
        intent.putExtra("orderId", "5");
        intent.putExtra("serviceShopId", "1");
        CommentAddActivity comment = Robolectric.buildActivity(CommentAddActivity.class, intent).setup().get();
        Screens.click(comment, R.id.submitBtn);
        assertEquals("评价内容不能为空", ShadowToast.getTextOfLatestToast());
        // No /review/add line in the backend log shows the empty-text check stops the submit
        // before any request.
        assertTrue(BackendServer.log().stream().noneMatch(line -> line.contains("/review/add")));

        Intent resultIntent = new Intent(RuntimeEnvironment.getApplication(), CommentResultActivity.class);
        resultIntent.putExtra("serviceShopId", "1");
        CommentResultActivity result = Robolectric.buildActivity(CommentResultActivity.class, resultIntent).setup().get();
        Screens.click(result, R.id.shopBtn);
        Intent shop = shadowOf(result).getNextStartedActivity();
        assertEquals(ShopsDetailActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("1", shop.getStringExtra("serviceShopId"));
    }

    /** The coin bill shows the balance and its entries; how to get coins explains it; the to-evaluate page shows its prompt. */
    @Test
    public void coinsAndHowToGetThem() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), XiucheCoinActivity.class);
        // This screen reads the key OwnerId with a capital O, unlike the ownerId extra used
        // elsewhere in this file.
        intent.putExtra("OwnerId", "1");
        XiucheCoinActivity coins = Robolectric.buildActivity(XiucheCoinActivity.class, intent).setup().get();
        Screens.waitForText(coins, "评价奖励");
        // The message argument prints every text on screen if the balance 90 is missing.
        assertTrue(Screens.texts(coins), Screens.texts(coins).contains("90"));

        RecommentOwnerActivity recommend = Robolectric.buildActivity(RecommentOwnerActivity.class).setup().get();
        Screens.waitUntil(() -> recommend.findViewById(R.id.xiuchebiPromptTV) != null);
        Screens.click(recommend, R.id.xiuchebiPromptTV);
        // Tapping the prompt must start HowToGetXiuchebiActivity, which Screens.next builds from
        // the started intent.
        HowToGetXiuchebiActivity howTo = Screens.next(recommend, HowToGetXiuchebiActivity.class);
        assertTrue(Screens.texts(howTo), Screens.texts(howTo).contains("如何获得修车币？"));
        Screens.click(howTo, R.id.backBtn);
        assertTrue(howTo.isFinishing());

        ToEvaluateActivity toEvaluate = Robolectric.buildActivity(ToEvaluateActivity.class).setup().get();
        assertTrue(Screens.texts(toEvaluate), Screens.texts(toEvaluate).contains("感谢您的使用，评价一下本次服务吧"));
    }

    /** The files the backend stand-in keeps under /upload/kind/. */
    private static int uploads(String kind) throws Exception {
        // Reads BackendServer's private static uploads map by reflection (get(null), since the
        // field is static).
        Field field = BackendServer.class.getDeclaredField("uploads");
        field.setAccessible(true);
        int count = 0;
        for (Object path : ((java.util.Map<?, ?>) field.get(null)).keySet()) {
            // Only keys starting with /upload/<kind>/ count. For example, kind "review" matches
            // /upload/review/a.jpg but not /upload/demand/a.jpg.
            if (path.toString().startsWith("/upload/" + kind + "/")) {
                count++;
            }
        }
        return count;
    }
}
