/*
 * Exercises the vehicle screens end to end under Robolectric. VehicleManagerActivity lists,
 * deletes and returns vehicles, AddEditVehicleActivity validates and saves them, and
 * VehicleBrandActivity walks brand, model and sub type lists to produce a name and a vehicleId.
 * Results between screens are handed back by hand: the launching activity's queued Intent is
 * peeked or taken, and receiveResult delivers the child's result code and Intent as Android would
 * on return. Several tests open a second manager for the same owner to check that a change
 * outlived the screen that made it.
 */
package net.velrotia.owner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

/** Vehicles: the owner's list (delete, select mode), add and edit, the brand, model and sub type pickers. */
@RunWith(RobolectricTestRunner.class)
public class VehiclesTest {

    @Before
    public void setUp() throws Exception {
        Screens.fresh();
    }

    /** VehicleManagerActivity as MeFragment's "我的车辆" opens it, with its rows loaded. */
    private static VehicleManagerActivity manager(String ownerId, boolean select) {
        // Select mode sends only the flag and no ownerId; the select test relies on the logged-in
        // owner instead.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VehicleManagerActivity.class);
        if (select) {
            intent.putExtra("selectVehicle", true);
        } else {
            intent.putExtra("ownerId", ownerId);
        }
        VehicleManagerActivity manager = Robolectric.buildActivity(VehicleManagerActivity.class, intent).setup().get();
        // Callers read vehicleAdapter directly, so this waits until it is non-null rather than
        // returning a screen whose adapter is still unset.
        Screens.waitUntil(() -> manager.vehicleAdapter != null);
        return manager;
    }

    /**
     * Builds the editor directly for an owner, without going through the list screen.
     */
    private static AddEditVehicleActivity editor(String ownerId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddEditVehicleActivity.class);
        intent.putExtra("ownerId", ownerId);
        return Robolectric.buildActivity(AddEditVehicleActivity.class, intent).setup().get();
    }

    /** The brand picker's result, as SubTypeSelectListener builds it. */
    private static void pickModel(AddEditVehicleActivity editor, String name, String vehicleId) {
        Screens.click(editor, R.id.vehicleModelFL);
        // get rather than peek consumes the picker Intent, so a later check cannot mistake it for
        // a newer start; the class check proves that the model field opens the brand picker.
        Intent picker = shadowOf(editor).getNextStartedActivity();
        assertEquals(VehicleBrandActivity.class.getName(), picker.getComponent().getClassName());
        Intent data = new Intent();
        data.putExtra("name", name);
        data.putExtra("vehicleId", vehicleId);
        // Delivers RESULT_OK with name and vehicleId to the editor as if the picker had finished;
        // the picker screen itself is never built.
        shadowOf(editor).receiveResult(picker, Activity.RESULT_OK, data);
    }

    /** Hands the editor's saved result back to the list, as Android does. */
    private static void returnTo(VehicleManagerActivity manager, Activity editor) {
        // The editor finishes after an asynchronous save, so its result code and Intent are read
        // only once isFinishing is true.
        Screens.waitUntil(editor::isFinishing);
        // peek keeps the manager's queued request; receiveResult matches the result to that
        // Intent.
        Intent started = shadowOf(manager).peekNextStartedActivityForResult().intent;
        shadowOf(manager).receiveResult(started, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
    }

    private static void tapChild(VehicleBrandActivity brands, ExpandableListView list, int group, int child) {
        Screens.waitUntil(() -> list.getExpandableListAdapter() != null);
        // Flat positions count group headers and expanded children together: with groups 0 and 1
        // collapsed and group 2 expanded, child 0 of group 2 is flat 3. Subtracting the first
        // visible position turns that into an index among the on-screen child views.
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
        list.performItemClick(list.getChildAt(flat - list.getFirstVisiblePosition()), flat, 0);
        // The drawer slides on the frames that draw it, which Robolectric does not draw.
        for (int i = 0; i < 50; i++) {
            // Fifty steps of 20 ms advance the clock by one second in all; computeScroll after
            // each idle moves the drawer's slide along by hand.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            brands.drawerLayout.computeScroll();
        }
    }

    @Test
    public void listShowsTheOwnersVehicles() {
        String ownerId = Screens.login("13800000000");
        VehicleManagerActivity manager = manager(ownerId, false);
        // Waiting for the row text as well as the adapter means the count below is read after the
        // rows are shown.
        Screens.waitForText(manager, "大众 朗逸 2016款 1.6L 自动舒适版");
        assertEquals(1, manager.vehicleAdapter.getCount());
    }

    @Test
    public void deleteRemovesTheVehicle() {
        String ownerId = Screens.login("13900000000");
        VehicleManagerActivity manager = manager(ownerId, false);
        Screens.waitForText(manager, "丰田 卡罗拉 2017款 1.2T CVT GL");
        // editBtn puts the rows into delete mode; deleteBtn is then looked up inside the first
        // laid-out row.
        Screens.click(manager, R.id.editBtn);
        ListView list = manager.findViewById(R.id.lv);
        Screens.click(list.getChildAt(0).findViewById(R.id.deleteBtn));
        // The delete asks for confirmation, and the latest dialog's positiveBtn gives it.
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.positiveBtn));
        Screens.waitUntil(() -> manager.vehicleAdapter.getCount() == 0);

        // A second manager for the same owner loads its rows anew, so a zero count shows that the
        // delete persisted and did not only change the first adapter.
        VehicleManagerActivity again = manager(ownerId, false);
        Screens.waitUntil(() -> again.vehicleAdapter != null);
        assertEquals(0, again.vehicleAdapter.getCount());
    }

    @Test
    public void deleteIsRefusedWhileAnOrderIsInService() {
        String ownerId = Screens.login("13800000000");
        VehicleManagerActivity manager = manager(ownerId, false);
        Screens.click(manager, R.id.editBtn);
        ListView list = manager.findViewById(R.id.lv);
        Screens.click(list.getChildAt(0).findViewById(R.id.deleteBtn));
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.positiveBtn));
        // The refusal comes back asynchronously as a toast, so its text is polled for.
        Screens.waitUntil(() -> "已创建订单，不能删除".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, manager.vehicleAdapter.getCount());
        // After a refused delete the row stays, and its delete button stays visible, so the list
        // remains in delete mode.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.deleteBtn).getVisibility());
    }

    @Test
    public void selectModeReturnsTheTappedVehicle() {
        Screens.login("13800000000");
        VehicleManagerActivity manager = manager(null, true);
        ListView list = manager.findViewById(R.id.lv);
        // In select mode a tap finishes the screen at once with RESULT_OK, returning
        // ownerVehicleId and the display name instead of opening the editor.
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertTrue(manager.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(manager).getResultCode());
        assertEquals("1", shadowOf(manager).getResultIntent().getStringExtra("ownerVehicleId"));
        assertEquals("大众 朗逸 2016款 1.6L 自动舒适版", shadowOf(manager).getResultIntent().getStringExtra("name"));
    }

    @Test
    public void addedVehicleJoinsTheList() {
        String ownerId = Screens.login("13800000000");
        VehicleManagerActivity manager = manager(ownerId, false);
        Screens.click(manager, R.id.addVehicleBtn);
        AddEditVehicleActivity editor = Screens.next(manager, AddEditVehicleActivity.class);
        // Save needs both a model and a plate, so the model is picked first.
        pickModel(editor, "本田 雅阁 2018款 260TURBO 精英版", "3101");
        Screens.type(editor, R.id.carNumberEdit, "c55555");
        Screens.click(editor, R.id.saveBtn);
        // The test waits for the new row only after the editor's result has been handed to the
        // list.
        returnTo(manager, editor);
        Screens.waitForText(manager, "本田 雅阁 2018款 260TURBO 精英版");

        VehicleManagerActivity again = manager(ownerId, false);
        Screens.waitForText(again, "本田 雅阁 2018款 260TURBO 精英版");
        // Two rows: the owner's existing vehicle plus the added one.
        assertEquals(2, again.vehicleAdapter.getCount());
    }

    @Test
    public void editedVehicleIsSaved() {
        String ownerId = Screens.login("13800000000");
        VehicleManagerActivity manager = manager(ownerId, false);
        ListView list = manager.findViewById(R.id.lv);
        // Outside select mode a tap opens the editor for that vehicle; the two waits make sure its
        // stored values have loaded before the picks and typing below replace them.
        list.performItemClick(list.getChildAt(0), 0, 0);
        AddEditVehicleActivity editor = Screens.next(manager, AddEditVehicleActivity.class);
        Screens.waitForText(editor, "A12345");
        Screens.waitForText(editor, "LSVNV4189G2000001");
        pickModel(editor, "大众 朗逸 2018款 1.5L 自动风尚版", "1102");
        Screens.type(editor, R.id.carNumberEdit, "A54321");
        Screens.click(editor, R.id.saveBtn);
        returnTo(manager, editor);
        Screens.waitForText(manager, "大众 朗逸 2018款 1.5L 自动风尚版");

        // The first row of a new manager is the edited vehicle, and its editor must show the new
        // plate and model.
        list = manager(ownerId, false).findViewById(R.id.lv);
        list.performItemClick(list.getChildAt(0), 0, 0);
        AddEditVehicleActivity reopened = Screens.next(manager, AddEditVehicleActivity.class);
        Screens.waitForText(reopened, "A54321");
        Screens.waitForText(reopened, "大众 朗逸 2018款 1.5L 自动风尚版");
    }

    @Test
    public void saveChecksModelAndPlate() {
        String ownerId = Screens.login("13800000000");
        AddEditVehicleActivity editor = editor(ownerId);
        Screens.type(editor, R.id.carNumberEdit, "B11111");
        // With a plate but no model, save shows the selectBrandText hint.
        Screens.click(editor, R.id.saveBtn);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.selectBrandText).getVisibility());

        pickModel(editor, "丰田 卡罗拉 2017款 1.2T CVT GL", "2101");
        // Picking a model hides that hint again.
        assertEquals(View.GONE, editor.findViewById(R.id.selectBrandText).getVisibility());
        Screens.type(editor, R.id.carNumberEdit, "");
        Screens.click(editor, R.id.saveBtn);
        // With a model but an empty plate, save shows inputCarNumberText instead.
        assertEquals(View.VISIBLE, editor.findViewById(R.id.inputCarNumberText).getVisibility());

        // Five characters after the prefix fail plate validation with a toast, while B67890 below
        // gets past it to the duplicate check.
        Screens.type(editor, R.id.carNumberEdit, "B1111");
        Screens.click(editor, R.id.saveBtn);
        assertEquals("车牌号不合法", ShadowToast.getTextOfLatestToast());

        // the prefix grid chooses 浙; 浙B67890 is owner 2's car
        Screens.click(editor, R.id.carPrefixLayout);
        // The grid's buttons are matched by text among its laid-out children.
        GridView prefixes = editor.findViewById(R.id.gridView);
        for (int i = 0; i < prefixes.getChildCount(); i++) {
            if ("浙".contentEquals(((TextView) prefixes.getChildAt(i).findViewById(R.id.btn)).getText())) {
                Screens.click(prefixes.getChildAt(i).findViewById(R.id.btn));
            }
        }
        assertEquals("浙", editor.carPrefixText.getText().toString());
        Screens.type(editor, R.id.carNumberEdit, "B67890");
        Screens.click(editor, R.id.saveBtn);
        // The duplicate check answers asynchronously, and the editor stays open afterward.
        Screens.waitUntil(() -> "该车牌号已被添加".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(editor.isFinishing());
    }

    /**
     * At 320 by 240 dp the brand list is shorter than its content, so a jump to a letter can move
     * the first visible position off 0.
     */
    @Test
    @Config(qualifiers = "w320dp-h240dp")
    public void brandLetterIndexScrollsToItsGroup() {
        VehicleBrandActivity brands = Robolectric.buildActivity(VehicleBrandActivity.class).setup().get();
        Screens.waitUntil(() -> brands.brandAdapter != null);
        assertEquals(0, brands.brandList.getFirstVisiblePosition());
        View letters = brands.findViewById(R.id.letterView);
        // The strip is treated as 26 equal bands, and 5.5/26 of its height is the middle of the
        // sixth band, F; for a 260 px strip y is 55, inside the band from 50 to 60.
        float y = letters.getHeight() * 5.5f / 26; // F
        letters.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, y, 0));
        letters.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, y, 0));
        // The test checks only that the list moved off position 0, not which group is on top.
        Screens.waitUntil(() -> brands.brandList.getFirstVisiblePosition() > 0);
    }

    @Test
    public void brandThenModelThenSubTypeIsThePickersResult() {
        VehicleBrandActivity brands = Robolectric.buildActivity(VehicleBrandActivity.class).setup().get();
        Screens.waitForText(brands, "奥迪");
        // Tapping brand group 0's first child fills the model list inside vehicleModelFL.
        tapChild(brands, brands.brandList, 0, 0);
        Screens.waitForText(brands, "一汽-大众奥迪");
        Screens.waitForText(brands, "A4L");

        // The model and sub type lists share the id expandableListView, so each is looked up
        // inside its own container.
        ExpandableListView models = brands.findViewById(R.id.vehicleModelFL).findViewById(R.id.expandableListView);
        tapChild(brands, models, 0, 0);
        Screens.waitForText(brands, "2019款 40 TFSI 进取型");
        ExpandableListView subTypes = brands.findViewById(R.id.carSubTypeLayout).findViewById(R.id.expandableListView);
        // Tapping a sub type finishes the picker, whose name joins brand, model and sub type with
        // spaces.
        tapChild(brands, subTypes, 0, 0);

        assertTrue(brands.isFinishing());
        Intent result = shadowOf(brands).getResultIntent();
        assertEquals("奥迪 A4L 2019款 40 TFSI 进取型", result.getStringExtra("name"));
        assertEquals("4101", result.getStringExtra("vehicleId"));
    }

    @Test
    public void modelTopBarClosesTheModelList() {
        VehicleBrandActivity brands = Robolectric.buildActivity(VehicleBrandActivity.class).setup().get();
        Screens.waitForText(brands, "大众");
        tapChild(brands, brands.brandList, 2, 0);
        Screens.waitForText(brands, "上汽大众");
        // topLL closes the model list; the one-second idle gives it time to close, and afterward
        // the brand screen is still open.
        Screens.click(brands.findViewById(R.id.vehicleModelFL).findViewById(R.id.topLL));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(Screens.texts(brands).contains("上汽大众"));
        assertFalse(brands.isFinishing());
    }

    @Test
    public void makesShowTheMakesTheyAreGiven() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VehicleMakesActivity.class);
        // The makes arrive as a string list extra and are shown in the same order.
        intent.putStringArrayListExtra("vehicleMakes", new ArrayList<>(Arrays.asList("大众", "丰田", "本田")));
        VehicleMakesActivity makes = Robolectric.buildActivity(VehicleMakesActivity.class, intent).setup().get();
        Screens.waitForText(makes, "本田");
        assertTrue(Screens.texts(makes).contains("大众\n丰田\n本田"));

        VehicleMakesActivity none = Robolectric.buildActivity(VehicleMakesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VehicleMakesActivity.class)).setup().get();
        // Without the vehicleMakes extra the screen finishes during setup.
        assertTrue(none.isFinishing());
    }

    @Test
    public void selectReturnsTheChosenVehicle() {
        Screens.login("13800000000");
        VehicleSelectActivity select = Robolectric.buildActivity(VehicleSelectActivity.class).setup().get();
        Screens.waitForText(select, "大众 朗逸 2016款 1.6L 自动舒适版");
        // sureBtn returns the shown vehicle: vehicleId carries the model's id and ownerVehicleId
        // the owner's vehicle record.
        Screens.click(select, R.id.sureBtn);
        assertTrue(select.isFinishing());
        Intent result = shadowOf(select).getResultIntent();
        assertEquals("1101", result.getStringExtra("vehicleId"));
        assertEquals("1", result.getStringExtra("ownerVehicleId"));
    }

    @Test
    public void selectWithoutVehiclesOpensTheBrandPicker() {
        // Owner 13700000000 has no vehicles here, so the select screen starts the brand picker for
        // result on its own.
        Screens.login("13700000000");
        VehicleSelectActivity select = Robolectric.buildActivity(VehicleSelectActivity.class).setup().get();
        // The picker is started after an asynchronous load, so the queued request is polled for.
        Screens.waitUntil(() -> shadowOf(select).peekNextStartedActivityForResult() != null);
        Intent picker = shadowOf(select).getNextStartedActivityForResult().intent;
        assertEquals(VehicleBrandActivity.class.getName(), picker.getComponent().getClassName());
        Intent data = new Intent();
        data.putExtra("name", "本田 雅阁 2018款 260TURBO 精英版");
        data.putExtra("vehicleId", "3101");
        shadowOf(select).receiveResult(picker, Activity.RESULT_OK, data);
        assertTrue(select.isFinishing());
        // The picker's vehicleId passes straight through as this screen's result.
        assertEquals("3101", shadowOf(select).getResultIntent().getStringExtra("vehicleId"));
    }
}
