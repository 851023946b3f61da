/*
 * Drives the demand screens against the backend server. It covers publishing with vehicle, mode,
 * time, voice note, photo and place, the category pickers, the paged demand list and its refresh,
 * the answering shops with list, map and sorting, choosing a shop, and the intention order with
 * call, route and cancel. setUp runs StartActivity for two seconds of main-looper time so a
 * location is saved first. Helpers build each screen from an intent, fill the time dialog,
 * simulate a held recording and reach the map's bubble by reflection. touchAt sends one touch and
 * idles the looper.
 */
package net.velrotia.owner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.baidu.mapapi.map.BaiduMap;

import in.srain.cube.views.ptr.PtrFrameLayout;

import net.velrotia.owner.bean.ShopsLocationEntity;
import net.velrotia.owner.media.AudioRecorder;
import net.velrotia.owner.widgets.CommonDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;

import javax.imageio.ImageIO;

import backend.BackendServer;

/** Demands: publishing one, choosing its category, the demand list, the shops that answered, the intention order. */
@RunWith(RobolectricTestRunner.class)
public class DemandsTest {

    @Before
    public void setUp() throws Exception {
        Screens.fresh();
        // 程序启动时定位并保存位置，发布需求要用
        Robolectric.buildActivity(StartActivity.class).setup();
        // idleFor moves the main looper's clock ahead by two seconds, so tasks StartActivity
        // delays within that window also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Replies still under way land in this test, not in the next one's start. */
    @After
    public void settle() throws InterruptedException {
        // The sleep lets background replies arrive, and idle() runs what they posted on the main
        // thread.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Publish with the first vehicle, a mode, tomorrow's time, a voice note, a photo and a new location: the shops' screen opens. */
    @Test
    public void publishDemand() throws Exception {
        Screens.login("13800000000");
        PublishDemandActivity publish = publish();
        // The vehicle field is filled from the backend after setup, so the test waits for it to be
        // non-empty before changing it.
        Screens.waitUntil(() -> publish.mVehicleET.getText().length() > 0);
        // 车辆：从车辆管理选一辆
        Screens.click(publish, R.id.vehicleET);
        // Tapping the field starts vehicle management for a result with selectVehicle true. The
        // reply below carries ownerVehicleId and name, and the name is written into the field.
        Intent vehicles = shadowOf(publish).getNextStartedActivityForResult().intent;
        assertTrue(vehicles.getBooleanExtra("selectVehicle", false));
        // 车辆管理点选一辆车时交回的（VehicleManagerItemClickListener）
        shadowOf(publish).receiveResult(vehicles, Activity.RESULT_OK,
                new Intent().putExtra("ownerVehicleId", "1").putExtra("name", "浙A12345 大众 朗逸"));
        assertEquals("浙A12345 大众 朗逸", publish.mVehicleET.getText().toString());
        // 服务方式
        Screens.click(publish, R.id.serviceModeET);
        Screens.chooseItem(ShadowDialog.getLatestDialog(), "上门服务");
        assertEquals("上门服务", publish.mServiceModeET.getText().toString());
        // 接待时间：明天
        chooseTomorrow(publish);
        // 语音：按住录音，麦克风写入录音文件，松开
        record(publish);
        // 照片：拍一张
        Screens.click(publish, R.id.imagesLL);
        Screens.chooseItem(ShadowDialog.getLatestDialog(), "拍照");
        // writePhoto creates the file at the path the screen chose for the camera. The camera
        // result carries no data, so the adapter's single image must come from that path.
        writePhoto(publish.photoPath);
        shadowOf(publish).receiveResult(shadowOf(publish).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        Screens.waitUntil(() -> publish.imageAdapter.getCount() == 1);
        // 位置：点地图上的位置气泡，选一个地点
        Screens.click(infoWindowView(publish));
        Intent location = shadowOf(publish).getNextStartedActivityForResult().intent;
        assertEquals(VehicleLocationActivity.class.getName(), location.getComponent().getClassName());
        // The chosen place goes back as a ShopsLocationEntity in the location extra. The distance
        // sort later expects 钱江快修 to be 0m from it.
        ShopsLocationEntity place = new ShopsLocationEntity();
        place.setLatitude(30.2459);
        place.setLongitude(120.1712);
        place.setAddr("解放路 12 号");
        shadowOf(publish).receiveResult(location, Activity.RESULT_OK, new Intent().putExtra("location", place));
        // 连点两下只发布一次
        int asked = BackendServer.log().size();
        View submit = publish.findViewById(R.id.submitTV);
        // Two taps in a row. The final check allows one publish POST, so the second tap must not
        // send again while the first is pending.
        submit.performClick();
        submit.performClick();
        Screens.waitUntil(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        GrabedShopsActivity shops = Screens.next(publish, GrabedShopsActivity.class);
        // 照片和语音随需求上传，后台存下了它们
        assertEquals(2, uploads("demand"));
        // 按距离排：钱江快修就在所选地点
        Screens.waitForText(shops, "西湖汽车维修中心");
        // Sorting by distance brings 钱江快修, sitting at the chosen place, into view with 0m.
        Screens.click(shops.findViewById(R.id.distantceBtn));
        Screens.waitForText(shops, "钱江快修");
        assertTrue(Screens.texts(shops), Screens.texts(shops).contains("0m"));
        assertEquals(1, Collections.frequency(BackendServer.log().subList(asked, BackendServer.log().size()),
                "POST /owner/demand/publish.jhtml"));
    }

    /** Submit checks the vehicle and a description in turn; the backend refuses a second demand while one bids. */
    @Test
    public void publishChecksItsFields() {
        Screens.login("13900000000");
        PublishDemandActivity publish = publish();
        Screens.waitUntil(() -> publish.mVehicleET.getText().length() > 0);
        // The checks run in order: an empty vehicle fails first, any vehicle text passes, and then
        // a missing description fails. With a remark typed, the request reaches the backend, which
        // refuses it because this owner already has an open demand.
        publish.mVehicleET.setText("");
        Screens.click(publish, R.id.submitTV);
        assertEquals("请选择您的爱车", ShadowToast.getTextOfLatestToast());
        publish.mVehicleET.setText("丰田 卡罗拉");
        Screens.click(publish, R.id.submitTV);
        assertEquals("请使用文字或语音来描述车辆故障", ShadowToast.getTextOfLatestToast());
        Screens.type(publish, R.id.remarkET, "空调不制冷");
        Screens.click(publish, R.id.submitTV);
        Screens.waitUntil(() -> "您有尚未完成的需求".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(publish.isFinishing());
    }

    /** A held voice note plays and stops on taps and can be deleted; then, without text, submit asks for a description. */
    @Test
    public void voiceNotePlayAndDelete() throws Exception {
        Screens.login("13800000000");
        PublishDemandActivity publish = publish();
        Screens.waitUntil(() -> publish.mVehicleET.getText().length() > 0);
        record(publish);
        Screens.click(publish, R.id.audioRecordLL);
        // A running AnimationDrawable means playback started. After the second tap the drawable is
        // no longer an AnimationDrawable, so playback has stopped.
        assertTrue(((AnimationDrawable) publish.mAudioPlayAnimationIV.getDrawable()).isRunning());
        Screens.click(publish, R.id.audioRecordLL);
        assertFalse(publish.mAudioPlayAnimationIV.getDrawable() instanceof AnimationDrawable);
        Screens.click(publish, R.id.deleteAudioIV);
        assertEquals(View.GONE, publish.findViewById(R.id.showedAudioLL).getVisibility());
        // With the note deleted and no remark typed, the description check fails again.
        Screens.click(publish, R.id.submitTV);
        assertEquals("请使用文字或语音来描述车辆故障", ShadowToast.getTextOfLatestToast());
    }

    /** The category picker (reached by its Intent only) opens the publish screen for the tapped category. */
    @Test
    public void categoryPickerOpensPublish() {
        Screens.login("13800000000");
        ServiceCategoryPickerActivity picker = Robolectric.buildActivity(ServiceCategoryPickerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ServiceCategoryPickerActivity.class)).setup().get();
        GridView grid = picker.findViewById(R.id.categoryGridView);
        Screens.waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0);
        // Clicking position 0 must start PublishDemandActivity with a categoryCode, after which
        // the picker finishes.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Intent publish = shadowOf(picker).getNextStartedActivity();
        assertEquals(PublishDemandActivity.class.getName(), publish.getComponent().getClassName());
        assertNotNull(publish.getStringExtra("categoryCode"));
        Screens.waitUntil(picker::isFinishing);
    }

    /** Choosing repair kinds returns their names; choosing none is refused. */
    @Test
    public void selectServiceCategory() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectServiceCategoryActivity.class);
        // Passes content as an explicit null String. The first sure tap then finds no kind chosen.
        intent.putExtra("content", (String) null);
        SelectServiceCategoryActivity select = Robolectric.buildActivity(SelectServiceCategoryActivity.class, intent).setup().get();
        GridView grid = select.findViewById(R.id.gv);
        // At least two cells are needed, since two checkboxes are ticked below.
        Screens.waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 1);
        Screens.click(select, R.id.sureBtn);
        assertEquals("请选择维修种类", ShadowToast.getTextOfLatestToast());
        Screens.click(grid.getChildAt(0).findViewById(R.id.categoryCB));
        Screens.click(grid.getChildAt(1).findViewById(R.id.categoryCB));
        Screens.click(select, R.id.sureBtn);
        assertTrue(select.isFinishing());
        String names = shadowOf(select).getResultIntent().getStringExtra("name");
        // Two names joined by a single comma, neither containing a comma, such as "A,B".
        assertTrue(names, names.matches("[^,]+,[^,]+"));
    }

    /** The demand list shows 20 rows, asks for page 2 at the bottom and shows its row; a bidding row opens its shops. */
    @Test
    public void demandListPages() {
        Screens.login("13900000000");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DemandListActivity.class);
        intent.putExtra("ownerId", "2");
        // The controller is kept so the activity can be paused, stopped and destroyed at the end.
        ActivityController<DemandListActivity> controller = Robolectric.buildActivity(DemandListActivity.class, intent).setup();
        DemandListActivity list = controller.get();
        Screens.waitUntil(() -> list.adapter.getCount() == 20);
        assertTrue(Screens.texts(list), Screens.texts(list).contains("需求已过期"));
        // 滚到底，点“点击加载更多”
        list.listView.setSelection(list.adapter.getCount());
        Screens.click(list.listView.getFooterLayout());
        // Page 2 adds exactly one row to the first page's 20, making 21.
        Screens.waitUntil(() -> list.adapter.getCount() == 21);
        list.listView.setSelection(20);
        Screens.waitForText(list, "2024-06-02 09:00");
        // Position 20 is the page-2 row. performItemClick with a null view still reaches the
        // list's listener, which opens GrabedShopsActivity with demandId 2.
        list.listView.performItemClick(null, 20, 20);
        GrabedShopsActivity shops = Screens.next(list, GrabedShopsActivity.class);
        assertEquals("2", shops.demandId);
        // 关掉列表，倒计时也停下
        controller.pause().stop().destroy();
        // Once the activity is destroyed, no message 1002 may remain queued on the adapter's
        // handler.
        assertFalse(list.adapter.handler.hasMessages(1002));
    }

    /** A pull to refresh after the last page lets the list ask for page 2 again. */
    @Test
    public void refreshingAfterTheLastPagePagesAgain() {
        Screens.login("13900000000");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DemandListActivity.class);
        intent.putExtra("ownerId", "2");
        DemandListActivity list = Robolectric.buildActivity(DemandListActivity.class, intent).setup().get();
        Screens.waitUntil(() -> list.adapter.getCount() == 20);
        list.listView.setSelection(list.adapter.getCount());
        Screens.click(list.listView.getFooterLayout());
        Screens.waitUntil(() -> list.adapter.getCount() == 21);
        // A second footer click on the last page must turn the footer text into 没有更多了.
        Screens.click(list.listView.getFooterLayout());
        Screens.waitUntil(() -> Screens.find(list.listView.getFooterLayout(), "没有更多了") != null);

        PtrFrameLayout refresh = list.findViewById(R.id.ptrClassicFrametLayout);
        // the header moves at once: its scroller only runs on a clock that moves
        refresh.setDurationToCloseHeader(0);
        // The refresh reloads page 1, giving 20 rows. The footer click after it must load page 2
        // again, so the refresh has to clear the last-page state.
        refresh.autoRefresh();
        Screens.waitUntil(() -> list.adapter.getCount() == 20);
        list.listView.setSelection(list.adapter.getCount());
        Screens.click(list.listView.getFooterLayout());
        Screens.waitUntil(() -> list.adapter.getCount() == 21);
    }

    /** The shops that answered: listed with prices, on the map, sorted by distance and price; a marker opens the shop. */
    @Test
    public void grabbedShopsListMapSort() {
        Screens.login("13900000000");
        GrabedShopsActivity shops = grabbed("2");
        Screens.waitForText(shops, "西湖汽车维修中心");
        // Demand 2 has three answering shops.
        assertEquals(3, shops.shopAdapter.getCount());
        Screens.click(shops.findViewById(R.id.priceBtn));
        // The price sort is checked on the first two rows only, with prices parsed as doubles.
        Screens.waitUntil(() -> shops.shopAdapter.getCount() == 3 && Double.parseDouble(shops.shopAdapter.getShopAt(0).getPrice())
                <= Double.parseDouble(shops.shopAdapter.getShopAt(1).getPrice()));
        Screens.click(shops.findViewById(R.id.distantceBtn));
        Screens.waitUntil(() -> shops.shopAdapter.getCount() == 3
                && shops.shopAdapter.getShopAt(0).getServiceShopDistance() <= shops.shopAdapter.getShopAt(1).getServiceShopDistance());
        // 地图以最后一个商家为中心：点它的标记
        View map = shops.findViewById(R.id.mapView);
        // The marker point is the map's horizontal center, 20 dp above its vertical center.
        // density converts dp to pixels, so at density 2 that is 40 px.
        float x = map.getWidth() / 2f;
        float y = map.getHeight() / 2f - 20 * map.getResources().getDisplayMetrics().density;
        // 原先选中的第一行换回它自己的 1 号旗
        ImageView oldFlag = ((ListView) shops.findViewById(R.id.lv)).getChildAt(1).findViewById(R.id.flagIV);
        touchAt(map, MotionEvent.ACTION_DOWN, x, y);
        touchAt(map, MotionEvent.ACTION_UP, x, y);
        // Robolectric records which resource id a bitmap was created from, which lets the test
        // check that the flag went back to img_map_flag1.
        assertEquals(R.drawable.img_map_flag1, shadowOf(((BitmapDrawable) oldFlag.getDrawable()).getBitmap()).getCreatedFromResId());
        Intent shop = shadowOf(shops).getNextStartedActivity();
        assertEquals(ShopsDetailActivity.class.getName(), shop.getComponent().getClassName());
        // The started shop must be the adapter's last one, the shop whose marker was tapped.
        assertEquals(String.valueOf(shops.shopAdapter.getShopAt(shops.shopAdapter.getCount() - 1).getServiceShopId()),
                shop.getStringExtra("serviceShopId"));
    }

    /** Choosing a shop makes the order and opens the intention order with that shop. */
    @Test
    public void chooseShop() {
        Screens.login("13900000000");
        GrabedShopsActivity shops = grabbed("2");
        Screens.waitForText(shops, "西湖汽车维修中心");
        ListView rows = shops.findViewById(R.id.lv);
        // Row 1's select control chooses that shop. The screen finishes and opens
        // IntentionOrderActivity.
        View row = rows.getChildAt(1);
        Screens.click(row.findViewById(R.id.selectLayout));
        Screens.waitUntil(shops::isFinishing);
        IntentionOrderActivity order = Screens.next(shops, IntentionOrderActivity.class);
        Screens.waitForText(order, "西湖汽车维修中心");
    }

    /** Cancelling a bidding demand removes it from the list. */
    @Test
    public void cancelBiddingDemand() {
        Screens.login("13900000000");
        GrabedShopsActivity shops = grabbed("2");
        Screens.waitForText(shops, "西湖汽车维修中心");
        Screens.click(shops, R.id.cancelDemandBtn);
        // clickText finds the dialog's confirm button by its label.
        Screens.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认取消");
        Screens.waitUntil(shops::isFinishing);
        assertEquals("需求已取消", ShadowToast.getTextOfLatestToast());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DemandListActivity.class);
        intent.putExtra("ownerId", "2");
        DemandListActivity list = Robolectric.buildActivity(DemandListActivity.class, intent).setup().get();
        Screens.waitUntil(() -> list.adapter.getCount() == 20);
        list.listView.setSelection(list.adapter.getCount());
        Screens.click(list.listView.getFooterLayout());
        Screens.waitUntil(() -> Screens.find(list.listView.getFooterLayout(), "没有更多了") != null);
        // Paging to the end brings no page-2 row, so the cancelled demand is gone and 20 rows
        // remain.
        assertEquals(20, list.adapter.getCount());
    }

    /** An expired demand asks to publish again; the publish screen comes back with it and publishing replaces it. */
    @Test
    public void republishExpiredDemand() {
        Screens.login("13800000000");
        GrabedShopsActivity shops = grabbed("3");
        // Demand 3 is expired, so its screen shows a CommonDialog once the reply arrives. The test
        // polls until it appears.
        Screens.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog);
        Dialog expired = ShadowDialog.getLatestDialog();
        Screens.clickText(expired.getWindow().getDecorView(), "重新发布");
        PublishDemandActivity publish = Screens.next(shops, PublishDemandActivity.class);
        // The publish screen comes back filled with the old demand's description.
        Screens.waitForText(publish, "到保养里程了");
        chooseTomorrow(publish);
        Screens.click(publish, R.id.submitTV);
        Screens.waitUntil(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        GrabedShopsActivity again = Screens.next(publish, GrabedShopsActivity.class);
        // Publishing again yields demand id 24 from the backend, replacing demand 3.
        assertEquals("24", again.demandId);
    }

    /** The intention order shows the chosen shop's offer; call dials it, navigate opens the web route. */
    @Test
    public void intentionOrderOfferCallNavigate() {
        Screens.login("13800000000");
        IntentionOrderActivity order = intention("1");
        Screens.waitForText(order, "西湖汽车维修中心");
        assertTrue(Screens.texts(order), Screens.texts(order).contains("¥260.00"));
        Screens.click(order, R.id.phoneNumLayout);
        // Tapping the phone row must start a dial intent carrying the shop's number as a tel: URI.
        assertEquals("tel:0571-88880001", shadowOf(order).getNextStartedActivity().getDataString());
        Screens.click(order, R.id.navTV);
        Intent route = shadowOf(order).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, route.getAction());
        // Navigation opens an ACTION_VIEW intent with a web route URI.
        assertTrue(route.getDataString(), route.getDataString().startsWith("http://api.map.baidu.com/direction"));
    }

    /** Cancelling the intention order, opened from the demand list, cancels the demand: its row goes and its waiting order closes. */
    @Test
    public void intentionOrderCancel() {
        Screens.login("13800000000");
        Intent listIntent = new Intent(RuntimeEnvironment.getApplication(), DemandListActivity.class);
        listIntent.putExtra("ownerId", "1");
        DemandListActivity list = Robolectric.buildActivity(DemandListActivity.class, listIntent).setup().get();
        // This owner has two demands. Row 1 opens its intention order.
        Screens.waitUntil(() -> list.adapter.getCount() == 2);
        list.listView.performItemClick(list.listView.getChildAt(1), 1, 1);
        IntentionOrderActivity order = Screens.next(list, IntentionOrderActivity.class);
        Screens.waitForText(order, "西湖汽车维修中心");
        Screens.click(order, R.id.cancelDemandBtn);
        Screens.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认取消");
        Screens.waitUntil(order::isFinishing);
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        // By the time the order screen finishes, the list already holds one row.
        assertEquals(1, list.adapter.getCount());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class);
        intent.putExtra("orderId", "1");
        Screens.waitForText(Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get(), "服务关闭");
    }

    /** Once the shop's service started, the backend refuses the cancel and the intention order stays. */
    @Test
    public void intentionOrderCancelRefusedAfterConfirm() {
        Screens.login("13800000000");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class);
        intent.putExtra("orderId", "1");
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        // Confirming service on order 1 moves it to 服务中, after which the cancel below must be
        // refused.
        Screens.waitForText(detail, "确认服务");
        Screens.click(detail, R.id.sureServiceBtn);
        Screens.waitForText(detail, "服务中");
        IntentionOrderActivity order = intention("1");
        Screens.waitForText(order, "西湖汽车维修中心");
        Screens.click(order, R.id.cancelDemandBtn);
        Screens.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认取消");
        Screens.waitUntil(() -> "取消失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(order.isFinishing());
    }

    private static PublishDemandActivity publish() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishDemandActivity.class);
        // Every publish in this file uses categoryCode weixiu.
        intent.putExtra("categoryCode", "weixiu");
        return Robolectric.buildActivity(PublishDemandActivity.class, intent).setup().get();
    }

    private static GrabedShopsActivity grabbed(String demandId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GrabedShopsActivity.class);
        intent.putExtra("demandId", demandId);
        return Robolectric.buildActivity(GrabedShopsActivity.class, intent).setup().get();
    }

    private static IntentionOrderActivity intention(String demandId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IntentionOrderActivity.class);
        intent.putExtra("demandId", demandId);
        return Robolectric.buildActivity(IntentionOrderActivity.class, intent).setup().get();
    }

    /** Opens the time dialog, taps tomorrow and confirms. */
    private static void chooseTomorrow(PublishDemandActivity publish) {
        Screens.click(publish, R.id.serviceTimeET);
        // The dialog is reached through the activity's timeDialog field. Date child 1 is the
        // second entry, expected to read 明天 once confirmed.
        View dialog = publish.timeDialog.getWindow().getDecorView();
        ViewGroup dates = dialog.findViewById(R.id.dateLayout);
        Screens.click(dates.getChildAt(1));
        Screens.click(dialog.findViewById(R.id.sureBtn));
        assertTrue(publish.mServiceTimeET.getText().toString().startsWith("明天"));
    }

    /** Holds the record button while the microphone writes a three-second note, then lets go. */
    private static void record(PublishDemandActivity publish) throws Exception {
        View record = publish.findViewById(R.id.recordAudioLayout);
        Screens.click(publish, R.id.audioLL);
        // Touch down starts recording into the recorder's file, whose path is read next.
        touch(record, MotionEvent.ACTION_DOWN);
        String audio = AudioRecorder.getInstance(publish).getFilePath();
        try (FileOutputStream out = new FileOutputStream(audio)) {
            // Writes the AMR file header so the recorded file exists and is not empty.
            out.write("#!AMR\n".getBytes());
        }
        // Registers a 3000 ms duration for that file, so on touch up the note shows as 3000 / 1000
        // = 3.0 seconds.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio), new ShadowMediaPlayer.MediaInfo(3000, 0));
        touch(record, MotionEvent.ACTION_UP);
        assertEquals(View.VISIBLE, publish.findViewById(R.id.showedAudioLL).getVisibility());
        assertEquals("3.0秒", publish.mRecordedAudioTimeTV.getText().toString());
    }

    private static View infoWindowView(PublishDemandActivity publish) throws Exception {
        BaiduMap map = publish.mMapView.getMap();
        // Reads BaiduMap's private infoWindow field, then that object's private view field.
        // getDeclaredField throws NoSuchFieldException if either name differs.
        Field window = BaiduMap.class.getDeclaredField("infoWindow");
        window.setAccessible(true);
        Object infoWindow = window.get(map);
        Field view = infoWindow.getClass().getDeclaredField("view");
        view.setAccessible(true);
        return (View) view.get(infoWindow);
    }

    private static void writePhoto(String path) throws Exception {
        BufferedImage image = new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB);
        // mkdirs creates the camera path's folder, which need not exist yet.
        new File(path).getParentFile().mkdirs();
        ImageIO.write(image, "jpg", new File(path));
    }

    /** The files the backend stand-in keeps under /upload/kind/. */
    private static int uploads(String kind) throws Exception {
        // Counts keys of BackendServer's private static uploads map starting with /upload/<kind>/.
        Field field = BackendServer.class.getDeclaredField("uploads");
        field.setAccessible(true);
        int count = 0;
        for (Object path : ((java.util.Map<?, ?>) field.get(null)).keySet()) {
            if (path.toString().startsWith("/upload/" + kind + "/")) {
                count++;
            }
        }
        return count;
    }

    private static void touch(View view, int action) {
        // (10, 10) lies inside any view at least 10 px wide and tall.
        touchAt(view, action, 10, 10);
    }

    private static void touchAt(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, with meta state 0.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // recycle hands the event back to MotionEvent's pool once it has been dispatched.
        event.recycle();
        // idle runs the handlers the touch posted, so their effects can be asserted right after
        // the call.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
