/*
 * Drives the app's login, home, mine and car-info screens under Robolectric against a local HTTP
 * backend, and checks toasts, list counts and the intents each screen starts. Each test starts an
 * activity, clicks its views, then waits with await(...) until a condition that only an async
 * server reply can make true holds before asserting. Robolectric records a started activity's
 * intent without launching it, so the test reads it from the shadow's next started intent and
 * starts the next screen itself. The tests share the SharedPreferences user id (Contact.USER_UID)
 * and the static UrlConfig.HOME_INDEX, which one test changes and then restores.
 */
package com.midero;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;

import com.midero.activity.AboutActivity;
import com.midero.activity.CarInfoActivity;
import com.midero.activity.FeedBackActivity;
import com.midero.activity.LoginActivity;
import com.midero.activity.MainActivity;
import com.midero.activity.NewsDetailActivity;
import com.midero.activity.UserInfoActivity;
import com.midero.config.Contact;
import com.midero.config.UrlConfig;
import com.midero.utils.SpUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainTest extends AppTest {

    @Test
    public void startSignsInAndReachesHomeNewsOrShowsServerMsg() throws Exception {
        LoginActivity login = start(LoginActivity.class, null);
        login.findViewById(R.id.login_submit).performClick();
        // Asserted straight after the click with no await, so the empty-phone check must run
        // before any request is sent.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.login_phone, "13800000001");
        type(login, R.id.login_password, "bad");
        login.findViewById(R.id.login_submit).performClick();
        // A wrong password needs a server round trip, so the test polls until the backend's error
        // message appears as the latest toast.
        await(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(login, R.id.login_password, "123456");
        login.findViewById(R.id.login_submit).performClick();
        // The login screen finishing is the sign that the successful reply was handled; only after
        // that are the stored uid and the started intent checked.
        await(login::isFinishing);
        // The id from the login reply's data must have been saved under USER_UID, which later
        // screens read to identify the user.
        assertEquals("1", SpUtils.getStringData(login, Contact.USER_UID, ""));
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = start(MainActivity.class, next);
        // Two rows in the home list show that the freshly started MainActivity fetched the index
        // endpoint after login.
        await(() -> ((ListView) main.findViewById(R.id.home_lv)).getCount() == 2);
    }

    @Test
    public void homeShowsServerNewsAndBannerAndOpensDetail() throws Exception {
        MainActivity main = start(MainActivity.class, null);
        ListView lv = main.findViewById(R.id.home_lv);
        await(() -> lv.getCount() == 2);
        // Child 0 of the banner is its page container, which holds one child per banner item, so 2
        // here means two banner entries were built from the reply.
        assertEquals(2, ((ViewGroup) ((ViewGroup) main.findViewById(R.id.convenientBanner)).getChildAt(0)).getChildCount());
        // Position 1 is the second news row; the detail screen is then started from the intent the
        // click produced.
        lv.performItemClick(null, 1, 1);
        NewsDetailActivity detail = start(NewsDetailActivity.class, shadowOf(main).getNextStartedActivity());
        assertEquals("洗车店年末优惠", text(detail, R.id.news_title));
        assertTrue(text(detail, R.id.news_content).startsWith("年末期间"));
        // This name has no case in the backend's switch, so the request gets a 404 JSON reply and
        // no news data.
        UrlConfig.HOME_INDEX = server.base + "none";
        MainActivity empty = start(MainActivity.class, null);
        // An empty list is also the starting state, so no condition can signal that the reply was
        // handled; the test waits a fixed time, then runs the tasks posted to the main looper.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        // The URL is restored before the assertion, so a failing check still leaves later tests on
        // the working endpoint.
        UrlConfig.HOME_INDEX = server.base + "index";
        assertEquals(0, ((ListView) empty.findViewById(R.id.home_lv)).getCount());
    }

    @Test
    public void mineShowsServerNameAndOpensItsEntries() throws Exception {
        // The uid is set before the activity starts so the mine tab requests the info of user 2.
        SpUtils.putStringData(RuntimeEnvironment.getApplication(), Contact.USER_UID, "2");
        MainActivity main = start(MainActivity.class, null);
        main.findViewById(R.id.main_tab3).performClick();
        await(() -> "Lily".equals(text(main, R.id.mine_name)));
        // entries[i] must open screens[i]; the two arrays are read together by index.
        int[] entries = {R.id.mine_rl1, R.id.mine_rl2, R.id.mine_rl3, R.id.mine_user_rl};
        Class<?>[] screens = {CarInfoActivity.class, AboutActivity.class, FeedBackActivity.class, UserInfoActivity.class};
        for (int i = 0; i < entries.length; i++) {
            main.findViewById(entries[i]).performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // Only the user-info entry (index 3) carries an extra, and it must hold the name under
            // the key "phone".
            if (i == 3) {
                assertEquals("Lily", next.getStringExtra("phone"));
            }
        }
    }

    @Test
    public void carInfoSavesAndUploadsPickedPhotos() throws Exception {
        // Uploaded file names start with this uid followed by an underscore.
        SpUtils.putStringData(RuntimeEnvironment.getApplication(), Contact.USER_UID, "1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Two copies of one seed image go into DCIM, where the picker looks for files, so it
        // offers exactly two photos.
        File dcim = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM);
        dcim.mkdirs();
        for (String name : new String[]{"a.png", "b.png"}) {
            Files.copy(Paths.get("stubs/server/img/seed1.png"), new File(dcim, name).toPath());
        }
        CarInfoActivity carInfo = start(CarInfoActivity.class, null);
        carInfo.findViewById(R.id.choose_img).performClick();
        Intent pick = shadowOf(carInfo).getNextStartedActivity();
        assertEquals(5, pick.getIntExtra("max_choose_count", 0));
        BGAPhotoPickerActivity picker = start(BGAPhotoPickerActivity.class, pick);
        // The picker's content root is a vertical layout whose child 0 is the confirm button and
        // child 1 the photo list; both rows are ticked below.
        ViewGroup layout = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((ListView) layout.getChildAt(1)).performItemClick(null, 0, 0);
        ((ListView) layout.getChildAt(1)).performItemClick(null, 1, 1);
        layout.getChildAt(0).performClick();
        // Robolectric does not route the picker's result back, so it is handed to the car-info
        // screen explicitly.
        shadowOf(carInfo).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // Each picked photo is uploaded separately, so the test waits until the backend's upload
        // folder holds two files.
        await(() -> server.imgDir.toFile().list().length == 2);
        carInfo.findViewById(R.id.carinfo_save).performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(carInfo.isFinishing());
    }
}
