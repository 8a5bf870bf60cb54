/*
 * Robolectric tests for the Discover tab and the screens it leads to. They cover navigation from
 * each entry and local validation of the wash car, appointment and feedback forms. They also cover
 * contact sorting and picking, the once-a-day check-in, and appointment submission against the
 * BackendServer. Robolectric shadows record toasts, started activities and results, and supply the
 * contacts cursor and the permission.
 */
package com.midero;

import android.Manifest;
import android.content.Intent;
import android.provider.ContactsContract;
import android.widget.ListView;

import com.midero.activity.AppointmentActivity;
import com.midero.activity.FeedBackActivity;
import com.midero.activity.LocalContactsActivity;
import com.midero.activity.MainActivity;
import com.midero.activity.SignInActivity;
import com.midero.activity.WashCarActivity;
import com.midero.config.Contact;
import com.midero.utils.SpUtils;
import com.midero.view.ContactSortModel;
import com.midero.view.PinyinComparator;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DiscoverTest extends AppTest {

    @Test
    public void discoverEntriesOpenTheirScreens() {
        MainActivity main = start(MainActivity.class, null);
        // The Discover tab is the second tab, and this click shows the fragment that holds the
        // entries.
        main.findViewById(R.id.main_tab2).performClick();
        int[] entries = {R.id.dis_rl1, R.id.dis_rl2, R.id.dis_rl3};
        Class<?>[] screens = {AppointmentActivity.class, SignInActivity.class, WashCarActivity.class};
        for (int i = 0; i < entries.length; i++) {
            main.findViewById(entries[i]).performClick();
            // getNextStartedActivity pops the oldest recorded start, so each click is checked
            // against its own screen in order.
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // The fourth entry opens nothing and only shows a coming-soon toast.
        main.findViewById(R.id.dis_rl4).performClick();
        assertEquals("敬请期待", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void washCarStopsAtEmptyFieldAndSubmitsFullForm() {
        WashCarActivity wash = start(WashCarActivity.class, null);
        // Only the plate is typed, so validation should stop at the brand field.
        type(wash, R.id.washcar_number, "京A12345");
        wash.findViewById(R.id.washcar_submit).performClick();
        assertEquals("请输入车辆品牌", ShadowToast.getTextOfLatestToast());
        int[] fields = {R.id.washcar_brand, R.id.washcar_color, R.id.washcar_location, R.id.washcar_name, R.id.washcar_phone};
        for (int id : fields) {
            type(wash, id, "x");
        }
        wash.findViewById(R.id.washcar_submit).performClick();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // isFinishing shows that submit closed the screen straight away.
        assertTrue(wash.isFinishing());
    }

    @Test
    public void contactsComeSortedAndFillTheAppointment() {
        RoboCursor cursor = new RoboCursor();
        // The names cover Chinese, Latin and digit initials, so every rule of the initial lookup
        // is exercised.
        cursor.setResults(new Object[][]{{"张三", "13800001"}, {"bob", "13800002"}, {"123", "13800003"}, {"阿明", "13800004"}});
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).setCursor(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, cursor);
        // Granting the permission up front makes LocalContactsActivity load in onCreate instead of
        // asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        AppointmentActivity appointment = start(AppointmentActivity.class, null);
        appointment.findViewById(R.id.add_contacts).performClick();
        Intent pick = shadowOf(appointment).getNextStartedActivity();
        // The contacts screen starts with the same Intent the appointment screen sent, so its
        // result can be routed back.
        LocalContactsActivity contacts = start(LocalContactsActivity.class, pick);
        ListView lv = contacts.findViewById(R.id.list);
        List<Object> rows = new ArrayList<>();
        for (int i = 0; i < lv.getCount(); i++) {
            rows.add(lv.getItemAtPosition(i));
        }
        // Expected order: A for 阿明, B for bob, Z for 张三, then # for 123 last.
        assertEquals(Arrays.asList("A  阿明  13800004", "B  bob  13800002", "Z  张三  13800001", "#  123  13800003"), rows);
        // Position 1 is bob after sorting.
        lv.performItemClick(null, 1, 1);
        assertTrue(contacts.isFinishing());
        // Hands the recorded result code and Intent back to the appointment screen as its activity
        // result.
        shadowOf(appointment).receiveResult(pick, shadowOf(contacts).getResultCode(), shadowOf(contacts).getResultIntent());
        assertEquals("bob", text(appointment, R.id.yueyue_lianxiren));
        assertEquals("13800002", text(appointment, R.id.yueyue_dianhua));
    }

    @Test
    public void pinyinComparatorPutsAtFirstAndHashLast() {
        PinyinComparator comparator = new PinyinComparator();
        ContactSortModel at = new ContactSortModel("", "", "@"), a = new ContactSortModel("", "", "A"), hash = new ContactSortModel("", "", "#");
        // Each pair is checked both ways, which proves that @ sorts before A and # sorts after A.
        assertTrue(comparator.compare(at, a) < 0 && comparator.compare(a, at) > 0);
        assertTrue(comparator.compare(hash, a) > 0 && comparator.compare(a, hash) < 0);
        assertEquals(0, comparator.compare(at, new ContactSortModel("", "", "@")));
    }

    @Test
    public void appointmentStopsAtFirstEmptyFieldThenServerKeepsOrRefusesIt() throws Exception {
        // No user id is stored yet, so the server refuses this first appointment.
        AppointmentActivity refused = start(AppointmentActivity.class, null);
        int[] fields = {R.id.yueyue_lianxiren, R.id.yueyue_dianhua, R.id.yueyue_chexing, R.id.yueyue_nianxian, R.id.yueyue_shijian, R.id.yueyue_didian};
        type(refused, R.id.yueyue_lianxiren, "张三");
        refused.findViewById(R.id.yuyue_submit).performClick();
        // With only the contact filled in, validation stops at the phone field.
        assertEquals("请输入电话", ShadowToast.getTextOfLatestToast());
        for (int id : fields) {
            type(refused, id, "1");
        }
        refused.findViewById(R.id.yuyue_submit).performClick();
        // The refusal message comes from the server as a toast, and the screen stays open.
        await(() -> "缺少uid".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(refused.isFinishing());

        // Storing a user id first lets the server accept the second appointment, which then closes
        // its screen.
        SpUtils.putStringData(RuntimeEnvironment.getApplication(), Contact.USER_UID, "1");
        AppointmentActivity kept = start(AppointmentActivity.class, null);
        for (int id : fields) {
            type(kept, id, "1");
        }
        kept.findViewById(R.id.yuyue_submit).performClick();
        await(kept::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signInCountsOnceADay() {
        SignInActivity sign = start(SignInActivity.class, null);
        sign.findViewById(R.id.sign_submit).performClick();
        // The second tap on the same day is refused, and the count stays at 1.
        sign.findViewById(R.id.sign_submit).performClick();
        assertEquals("今天已签到", ShadowToast.getTextOfLatestToast());
        assertEquals("1", text(sign, R.id.sign_count));
    }

    @Test
    public void feedbackRefusesEmptyAndClosesOnSubmit() {
        FeedBackActivity feedback = start(FeedBackActivity.class, null);
        feedback.findViewById(R.id.feedback_submit).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        // Any non-blank text lets submit finish the screen.
        type(feedback, R.id.feedback_content, "很好用");
        feedback.findViewById(R.id.feedback_submit).performClick();
        assertTrue(feedback.isFinishing());
    }
}
