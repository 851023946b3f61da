/*
 * Walks the reservation flows under Robolectric with owner 13800000000 logged in. YuYueActivity
 * collects service categories, a vehicle and a remark and submits them, leading to the feedback
 * and detail screens. MyYuYueActivity pages the owner's reservations, and the technician screens
 * take a location from VehicleLocationActivity. Child screens are reached through Screens.next,
 * and their results are delivered back by receiveResult on the request Intent that was peeked. One
 * test submits reservations directly through YuYuePresenter, counting onInfo calls, to make enough
 * rows for paging.
 */
package net.velrotia.owner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import net.velrotia.owner.bean.YuYueReqParams;
import net.velrotia.owner.presenter.YuYuePresenter;
import net.velrotia.owner.view.InfoCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Reservations at a shop (reserve, the submitted page, my reservations, details and cancel) and with a
 * technician (reserve with the vehicle's location, details and cancel).
 */
@RunWith(RobolectricTestRunner.class)
public class YuYueTest {

    @Before
    public void setUp() throws Exception {
        Screens.fresh();
        // The program's start saves the located position that the location screens read.
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Waiting until StartActivity has started its next screen means its startup has run before
        // the login.
        Screens.waitUntil(() -> shadowOf(start).getNextStartedActivity() != null);
        Screens.login("13800000000");
    }

    @Test
    public void reservingAtAShopShowsTheReservation() {
        ShopsDetailActivity shop = open(ShopsDetailActivity.class, new Intent().putExtra("serviceShopId", "1"));
        Screens.click(shop, R.id.yuyueBtn);
        YuYueActivity yuyue = Screens.next(shop, YuYueActivity.class);
        Screens.waitForText(yuyue, "大众 朗逸 2016款 1.6L 自动舒适版");
        Screens.click(yuyue, R.id.yuyueBtn);
        // Submitting without a category is refused with a toast.
        assertEquals("请选择服务种类", ShadowToast.getTextOfLatestToast());

        Screens.click(yuyue, R.id.serviceCategoryRL);
        // peek leaves the request queued for Screens.next and keeps it as the Intent to match the
        // result to.
        Intent request = shadowOf(yuyue).peekNextStartedActivity();
        SelectServiceCategoryActivity picker = Screens.next(yuyue, SelectServiceCategoryActivity.class);
        Screens.waitUntil(() -> withText(picker.getWindow().getDecorView(), "维修") != null);
        Screens.click(withText(picker.getWindow().getDecorView(), "维修"));
        // Two categories are toggled on; the form joins them with 、 and the detail below shows
        // them joined by a comma.
        Screens.click(withText(picker.getWindow().getDecorView(), "保养"));
        Screens.click(picker, R.id.sureBtn);
        shadowOf(yuyue).receiveResult(request, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertTrue(Screens.texts(yuyue).contains("维修、保养"));

        Screens.click(yuyue, R.id.vehicleRL);
        Intent choose = shadowOf(yuyue).peekNextStartedActivity();
        VehicleManagerActivity vehicles = Screens.next(yuyue, VehicleManagerActivity.class);
        Screens.waitForText(vehicles, "大众 朗逸 2016款 1.6L 自动舒适版");
        // The tap finishes the vehicle list with a result, as in select mode.
        tapRow(vehicles.findViewById(R.id.lv), "大众 朗逸 2016款 1.6L 自动舒适版");
        assertTrue(vehicles.isFinishing());
        shadowOf(yuyue).receiveResult(choose, Activity.RESULT_OK, shadowOf(vehicles).getResultIntent());
        assertTrue(Screens.texts(yuyue).contains("车辆\n大众 朗逸 2016款 1.6L 自动舒适版"));

        // The remark is padded with spaces, and the detail check only needs the inner text to
        // appear.
        Screens.type(yuyue, R.id.remarkET, "  顺便洗车  ");
        Screens.click(yuyue, R.id.yuyueBtn);
        // Submission is asynchronous, and the feedback screen is started only after it completes.
        Screens.waitUntil(() -> shadowOf(yuyue).peekNextStartedActivity() != null);
        YuYueFeedbackActivity feedback = Screens.next(yuyue, YuYueFeedbackActivity.class);
        assertTrue(Screens.texts(feedback).contains("预约已提交"));
        Screens.click(feedback, R.id.goToDetailTV);
        YuyueDetailActivity detail = Screens.next(feedback, YuyueDetailActivity.class);
        Screens.waitForText(detail, "顺便洗车");
        String texts = Screens.texts(detail);
        assertTrue(texts, texts.contains("预约状态\n待确认\n预约商家\n西湖汽车维修中心"));
        assertTrue(texts, texts.contains("维修,保养"));
    }

    @Test
    public void submittedPageCloses() {
        YuYueFeedbackActivity feedback = open(YuYueFeedbackActivity.class, new Intent().putExtra("yuyueId", "1"));
        Screens.click(feedback, R.id.closeBtn);
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void myReservationsListNewestFirstAndOpenOne() {
        MyYuYueActivity mine = open(MyYuYueActivity.class, new Intent());
        // The end-of-list text appears once the last page has loaded, so the texts read next are
        // complete.
        Screens.waitForText(mine, "没有更多了");
        String texts = Screens.texts(mine);
        // Newest first: the other shop's row comes before that of reservation 1.
        assertTrue(texts, texts.indexOf("滨江车友汽修\n预约成功") < texts.indexOf("西湖汽车维修中心\n待确认"));

        tapRow(mine.findViewById(R.id.lv), "西湖汽车维修中心");
        Intent next = shadowOf(mine).peekNextStartedActivity();
        // The tapped row passes its id as a string extra.
        assertEquals("1", next.getStringExtra("yuyueId"));
        YuyueDetailActivity detail = Screens.next(mine, YuyueDetailActivity.class);
        Screens.waitForText(detail, "顺便检查一下空调");
    }

    @Test
    public void myReservationsPageByTwenty() {
        // Counts successful submissions through onInfo so that each can be awaited before the
        // next.
        AtomicInteger made = new AtomicInteger();
        YuYuePresenter presenter = new YuYuePresenter(new InfoCallback() {
            @Override
            public void onInfo(String first, String second, String yuyueId) {
                made.incrementAndGet();
            }

            @Override
            public void onError(int code, Exception e) {
            }

            @Override
            public void onMessage(String message) {
            }

            @Override
            public void onLoadStart() {
            }

            @Override
            public void onFinish() {
            }
        });
        // Nineteen new reservations plus the owner's two existing ones make 21 rows: a first page
        // of 20 and a second page of 1.
        for (int i = 0; i < 19; i++) {
            YuYueReqParams params = new YuYueReqParams();
            params.mOwnerId = "1";
            params.mServiceShopId = "2";
            params.mVehicleId = "1";
            params.mServiceCategory = "洗车/打蜡";
            params.mTime = "2024-07-01 10:30";
            params.mRemark = "";
            presenter.submitReservation(params);
            // The lambda cannot capture the changing i, so the target count is copied into an
            // effectively final local.
            int expected = i + 1;
            Screens.waitUntil(() -> made.get() == expected);
        }

        MyYuYueActivity mine = open(MyYuYueActivity.class, new Intent());
        ListView list = mine.findViewById(R.id.lv);
        // rows leaves out header and footer views, so 20 is exactly one page of data.
        Screens.waitUntil(() -> rows(list) == 20);
        // No end text yet, since a full page means more may follow.
        assertFalse(Screens.texts(mine).contains("没有更多了"));
        scrollToEnd(list);
        // Reaching the end loads the next page, which holds the one remaining reservation.
        Screens.waitUntil(() -> rows(list) == 21);
        scrollToEnd(list);
        Screens.waitForText(mine, "没有更多了");
        // The oldest reservation is on the last page.
        assertTrue(Screens.texts(mine).contains("西湖汽车维修中心\n待确认"));
    }

    @Test
    public void reservationDetailCancels() {
        YuyueDetailActivity detail = open(YuyueDetailActivity.class,
                new Intent().putExtra("yuyueId", "1").putExtra("source", "MyYuYueActivity"));
        Screens.waitForText(detail, "取消预约");
        Screens.click(detail, R.id.btn);
        Dialog dialog = ShadowDialog.getLatestDialog();
        Screens.click(dialog.findViewById(R.id.negativeBtn));
        // negativeBtn just closes the confirm dialog.
        assertFalse(dialog.isShowing());

        Screens.click(detail, R.id.btn);
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.positiveBtn));
        // After the confirmed cancel, btn shows a different label, and the next tap finishes the
        // screen with RESULT_OK.
        Screens.waitForText(detail, "查看其他商家");
        assertTrue(Screens.texts(detail).contains("预约状态\n已取消"));

        Screens.click(detail, R.id.btn);
        assertTrue(detail.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
    }

    @Test
    public void reservingATechnicianAtTheVehiclesLocation() {
        YuYueTechnicianActivity yuyue = open(YuYueTechnicianActivity.class, new Intent().putExtra("mechanicId", "2"));
        Screens.waitForText(yuyue, "大众 朗逸 2016款 1.6L 自动舒适版");
        Screens.click(yuyue, R.id.yuyueBtn);
        assertEquals("车辆描述不能为空", ShadowToast.getTextOfLatestToast());
        Screens.type(yuyue, R.id.remarkET, "刹车片需要更换");
        Screens.click(yuyue, R.id.yuyueBtn);
        // The checks run in order, description before position, each with its own toast.
        assertEquals("位置不能为空", ShadowToast.getTextOfLatestToast());

        Screens.click(yuyue, R.id.serviceCategoryET);
        Intent request = shadowOf(yuyue).peekNextStartedActivity();
        VehicleLocationActivity location = Screens.next(yuyue, VehicleLocationActivity.class);
        Screens.click(location, R.id.sureBtn);
        // An empty address is refused before any search.
        assertEquals("地址不能为空", ShadowToast.getTextOfLatestToast());
        Screens.type(location, R.id.locationEdit, "解放路");
        Screens.click(location, R.id.sureBtn);
        Screens.waitForText(location, "杭州上城区解放路 12 号");
        tapRow(location.findViewById(R.id.lv), "杭州上城区解放路 12 号");
        // Tapping a search result finishes the location screen with that place as its result.
        assertTrue(location.isFinishing());
        shadowOf(yuyue).receiveResult(request, Activity.RESULT_OK, shadowOf(location).getResultIntent());
        assertTrue(Screens.texts(yuyue).contains("杭州上城区解放路 12 号"));

        Screens.click(yuyue, R.id.yuyueBtn);
        Screens.waitUntil(yuyue::isFinishing);
        // Submit finishes the screen; reservation 2 is expected to be the one just made.
        YuYueTechnicianDetailActivity detail = open(YuYueTechnicianDetailActivity.class, new Intent().putExtra("yuyueId", "2"));
        Screens.waitForText(detail, "预约地址：杭州上城区解放路 12 号");
        String texts = Screens.texts(detail);
        assertTrue(texts, texts.contains("待接单"));
        assertTrue(texts, texts.contains("车辆描述：刹车片需要更换"));
    }

    @Test
    public void locatingAgainShowsTheAddressAgain() {
        YuYueTechnicianActivity yuyue = open(YuYueTechnicianActivity.class, new Intent().putExtra("mechanicId", "2"));
        Screens.waitForText(yuyue, "大众 朗逸 2016款 1.6L 自动舒适版");
        // The second pass checks that locating again while an address is already shown fills it in
        // again.
        for (int i = 0; i < 2; i++) {
            Screens.click(yuyue, R.id.loc_layout);
            Screens.waitForText(yuyue, "杭州市西湖区文三路90号");
        }
    }

    @Test
    public void vehicleLocationSaysWhenNothingIsFoundAndOffersTheLocatedPlace() {
        VehicleLocationActivity location = open(VehicleLocationActivity.class, new Intent());
        Screens.type(location, R.id.locationEdit, "长安街");
        Screens.click(location, R.id.sureBtn);
        assertEquals("抱歉，未能找到结果", ShadowToast.getTextOfLatestToast());

        Screens.click(location, R.id.autoLocationRL);
        // autoLocationRL returns the located place at once, as a ShopsLocationEntity parcel under
        // location.
        assertTrue(location.isFinishing());
        assertEquals("杭州西湖区文三路90号",
                ((net.velrotia.owner.bean.ShopsLocationEntity) shadowOf(location).getResultIntent()
                        .getParcelableExtra("location")).getAddr());
    }

    @Test
    public void technicianReservationDetailCancels() {
        YuYueTechnicianDetailActivity detail = open(YuYueTechnicianDetailActivity.class, new Intent().putExtra("yuyueId", "1"));
        Screens.waitForText(detail, "车主姓名：张先生");
        assertTrue(Screens.texts(detail).contains("待接单"));
        Screens.click(detail, R.id.cancel_btn);
        // This confirm is a platform AlertDialog, unlike the custom dialogs above, so its positive
        // button is fetched by the constant.
        Screens.click(((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        Screens.waitUntil(detail::isFinishing);

        YuYueTechnicianDetailActivity again = open(YuYueTechnicianDetailActivity.class, new Intent().putExtra("yuyueId", "1"));
        Screens.waitForText(again, "已取消");
        // A cancelled reservation hides the cancel button, and the detail opens a dialog with the
        // cancel reason.
        assertFalse(again.findViewById(R.id.cancel_btn).isShown());
        AlertDialog reason = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("车主取消预约", shadowOf(reason).getMessage().toString());
    }

    /** Flings the list to its last row, a screen at a time. */
    private static void scrollToEnd(ListView list) {
        // getCount includes the footer, so the loop stops only when the footer row is visible;
        // each idle lets the list lay out new rows and ask for more.
        while (list.getLastVisiblePosition() < list.getCount() - 1) {
            list.scrollListBy(list.getHeight());
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static int rows(ListView list) {
        // For example, 20 data rows and one footer give a getCount of 21, minus 0 headers and 1
        // footer, which is 20.
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // Points the caller's Intent at the screen so that its extras reach the built activity.
        intent.setClass(RuntimeEnvironment.getApplication(), screen);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static View withText(View view, String text) {
        // contentEquals compares with any CharSequence, so styled text matches where String.equals
        // on a Spannable would not.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // Depth first, children in index order; the first match wins.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void tapRow(View list, String text) {
        ListView listView = (ListView) list;
        // Only laid-out children are searched, so the row must be on screen.
        for (int i = 0; i < listView.getChildCount(); i++) {
            View row = listView.getChildAt(i);
            if (withText(row, text) != null) {
                // getPositionForView maps the child view back to its adapter position, which
                // differs from i once headers or scrolled-off rows come first.
                int position = listView.getPositionForView(row);
                listView.performItemClick(row, position, listView.getItemIdAtPosition(position));
                // Idling runs whatever the click posted before the caller checks the result.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }
}
