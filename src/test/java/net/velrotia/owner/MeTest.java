package net.velrotia.owner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import net.velrotia.owner.fragment.MeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The me tab: logged out and in, the profile, counts and vehicles, its entries and its refresh. */
@RunWith(RobolectricTestRunner.class)
public class MeTest {

    @Before
    public void setUp() throws Exception {
        Screens.fresh();
    }

    /** The main screen with the me tab chosen. */
    static MainActivity meTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.click(main, R.id.personalCenterLL);
        return main;
    }

    private static String opens(MainActivity main, int entry) {
        Screens.click(main, entry);
        Intent intent = shadowOf(main).getNextStartedActivity();
        String name = intent.getComponent().getClassName();
        return name.substring(name.lastIndexOf('.') + 1) + " " + intent.getStringExtra("ownerId");
    }

    @Test
    public void loggedOutAsksForLogin() {
        MainActivity main = meTab();
        Screens.waitForText(main, "登录/注册");
        assertFalse(Screens.texts(main).contains("修车币"));
        assertEquals("LoginActivity null", opens(main, R.id.loginBtn));
        assertEquals("LoginActivity null", opens(main, R.id.myPoorCarLayout));
        assertEquals("LoginActivity null", opens(main, R.id.reportLayout));
        assertEquals("SettingActivity null", opens(main, R.id.settingLayout));
    }

    @Test
    public void loggedInShowsProfileCountsAndVehicles() {
        Screens.login("13800000000");
        MainActivity main = meTab();
        Screens.waitForText(main, "张先生 138*****000");
        Screens.waitForText(main, "大众 朗逸 2016款 1.6L 自动舒适版");
        assertEquals("90", ((android.widget.TextView) main.findViewById(R.id.integralNumText)).getText().toString());
        assertEquals("1", ((android.widget.TextView) main.findViewById(R.id.reviewOrderCountText)).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.loginBtn).getVisibility());
    }

    @Test
    public void entriesOpenTheirScreens() {
        Screens.login("13800000000");
        MainActivity main = meTab();
        Screens.waitForText(main, "张先生 138*****000");
        assertEquals("VehicleManagerActivity 1", opens(main, R.id.myPoorCarLayout));
        assertEquals("VehicleManagerActivity 1", opens(main, R.id.addMyCarBtn));
        assertEquals("DemandListActivity 1", opens(main, R.id.demandLayout));
        assertEquals("OrderNoCommentActivity 1", opens(main, R.id.evaluateLayout));
        assertEquals("FavoriteActivity 1", opens(main, R.id.favoriteLayout));
        assertEquals("MyYuYueActivity null", opens(main, R.id.yuyueLayout));
        assertEquals("RecommentOwnerActivity null", opens(main, R.id.recommendFriendLayout));
        assertEquals("ReportActivity null", opens(main, R.id.reportLayout));
        assertEquals("MessageActivity null", opens(main, R.id.msgRL));
        Screens.click(main, R.id.personalInfoLayout);
        OwnerInfoActivity info = Screens.next(main, OwnerInfoActivity.class);
        Screens.waitForText(info, "13800000000");
    }

    @Test
    public void loginWhileOnTheTabShowsTheProfile() {
        MainActivity main = meTab();
        Screens.waitForText(main, "登录/注册");
        Screens.login("13800000000");
        Screens.waitForText(main, "张先生 138*****000");
        assertEquals(View.GONE, main.findViewById(R.id.loginBtn).getVisibility());
    }

    @Test
    public void refreshShowsWhatChangedElsewhere() {
        String ownerId = Screens.login("13800000000");
        MainActivity main = meTab();
        Screens.waitForText(main, "大众 朗逸 2016款 1.6L 自动舒适版");

        // a vehicle saved by the editor alone, which tells the tab nothing
        Intent add = new Intent(RuntimeEnvironment.getApplication(), AddEditVehicleActivity.class);
        add.putExtra("ownerId", ownerId);
        AddEditVehicleActivity editor = Robolectric.buildActivity(AddEditVehicleActivity.class, add).setup().get();
        Screens.click(editor, R.id.vehicleModelFL);
        Intent picker = shadowOf(editor).getNextStartedActivity();
        Intent data = new Intent();
        data.putExtra("name", "本田 雅阁 2018款 260TURBO 精英版");
        data.putExtra("vehicleId", "3101");
        shadowOf(editor).receiveResult(picker, android.app.Activity.RESULT_OK, data);
        Screens.type(editor, R.id.carNumberEdit, "C55555");
        Screens.click(editor, R.id.saveBtn);
        Screens.waitUntil(editor::isFinishing);
        assertFalse(Screens.texts(main).contains("本田 雅阁"));

        MeFragment me = (MeFragment) main.getSupportFragmentManager().findFragmentById(R.id.meFragment);
        me.onRefresh();
        Screens.waitForText(main, "本田 雅阁 2018款 260TURBO 精英版");
        assertTrue(Screens.texts(main).contains("大众 朗逸 2016款 1.6L 自动舒适版"));
    }
}
