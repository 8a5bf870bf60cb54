/*
 * Lists the phone's contacts sorted by initial and hands the tapped one back to the caller. On
 * create it either asks for the contacts permission or loads at once, and a granted permission
 * answer also loads. Loading tags each contact with an upper-case initial, sorts the shared
 * contacts list with PinyinComparator, and builds display rows in that same order. Because of
 * that, a row index is also an index into contacts.
 */
package com.midero.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.midero.R;
import com.midero.app.MyApplication;
import com.midero.utils.Utils;
import com.midero.view.ContactSortModel;
import com.midero.view.PinyinComparator;

import net.sourceforge.pinyin4j.PinyinHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 本机联系人：按拼音首字母排序，点击后以结果码 233 返回所选联系人
 */
public class LocalContactsActivity extends Activity {

    private static final int CONTACTS_PERMISSION_REQUEST = 128;

    private ListView lv;

    /**
     * Kept in sorted order by loadContacts. The click handler indexes it by list position, so it
     * must stay parallel to the adapter rows.
     */
    private final List<ContactSortModel> contacts = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        MyApplication.getInstance().addActivity(this);
        Utils.initHeadBar(this, "本机联系人");
        lv = findViewById(R.id.list);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent();
                // ContactSortModel is Parcelable, so it can travel in the result Intent.
                intent.putExtra("local_contacts", contacts.get(i));
                setResult(233, intent);
                finish();
            }
        });
        // Runtime permission is needed only from Android M on. Below that, or when the permission
        // is already granted, contacts load straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, CONTACTS_PERMISSION_REQUEST);
        } else {
            loadContacts();
        }
    }

    private void loadContacts() {
        // Phone.CONTENT_URI yields one row per phone number, so a contact with two numbers appears
        // twice. Column 0 is the name and column 1 the number, matching the projection order.
        Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String name = cursor.getString(0);
                contacts.add(new ContactSortModel(name, cursor.getString(1), getFirstLetter(name)));
            }
            cursor.close();
        }
        Collections.sort(contacts, new PinyinComparator());
        List<String> rows = new ArrayList<>();
        for (ContactSortModel contact : contacts) {
            rows.add(contact.getFirstPinYin() + "  " + contact.getName() + "  " + contact.getPhone());
        }
        lv.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }

    // 汉字取拼音首字母，英文取本字母，均为大写；其余为 "#"
    private static String getFirstLetter(String name) {
        // Worked examples: 张三 has a pinyin starting with z, so it gives Z. bob has no pinyin, so b
        // becomes B. 123 starts with 1, which is not a letter, so it gives #. A null or empty name
        // starts from # and stays #.
        char c = name == null || name.isEmpty() ? '#' : name.charAt(0);
        String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(c);
        // pinyin4j returns null for characters that are not Chinese, so those keep their own first
        // character.
        if (pinyin != null && pinyin.length > 0) {
            c = pinyin[0].charAt(0);
        }
        c = Character.toUpperCase(c);
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as when the request is interrupted, is treated as a denial and
        // leaves the list empty.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadContacts();
        } else {
            Toast.makeText(getApplicationContext(), "请允许读取联系人", Toast.LENGTH_SHORT).show();
        }
    }
}
