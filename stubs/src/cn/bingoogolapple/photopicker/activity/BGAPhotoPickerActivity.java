// Stand-in for the BGAPhotoPicker library (not served by any registry here): only what the app calls.
// Lists the image files in external storage's DCIM and Pictures folders; the ticked ones (at most
// maxChooseCount) go back with RESULT_OK.
package cn.bingoogolapple.photopicker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

public class BGAPhotoPickerActivity extends Activity {

    private static final String EXTRA_MAX_CHOOSE_COUNT = "max_choose_count";
    private static final String EXTRA_SELECTED_PHOTOS = "selected_photos";

    private final ArrayList<String> photos = new ArrayList<>();
    private ListView listView;

    public static ArrayList<String> getSelectedPhotos(Intent intent) {
        return intent.getStringArrayListExtra(EXTRA_SELECTED_PHOTOS);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only files directly in DCIM and Pictures with an image extension are listed, in
        // listFiles order and without subfolders, whereas the library collects photos from the
        // device's media store.
        for (String dir : new String[]{Environment.DIRECTORY_DCIM, Environment.DIRECTORY_PICTURES}) {
            File[] files = new File(Environment.getExternalStorageDirectory(), dir).listFiles();
            for (int i = 0; files != null && i < files.length; i++) {
                if (files[i].getName().toLowerCase().matches(".+\\.(jpg|jpeg|png|gif|webp|bmp)")) {
                    photos.add(files[i].getPath());
                }
            }
        }
        final int max = getIntent().getIntExtra(EXTRA_MAX_CHOOSE_COUNT, 1);
        listView = new ListView(this);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, photos));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listView.getCheckedItemCount() > max) {
                    listView.setItemChecked(position, false);
                    Toast.makeText(BGAPhotoPickerActivity.this, "最多只能选择" + max + "张图片", Toast.LENGTH_SHORT).show();
                }
            }
        });
        Button done = new Button(this);
        done.setText("确定");
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> selected = new ArrayList<>();
                SparseBooleanArray checked = listView.getCheckedItemPositions();
                for (int i = 0; i < photos.size(); i++) {
                    if (checked.get(i)) {
                        selected.add(photos.get(i));
                    }
                }
                setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, selected));
                finish();
            }
        });
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(done);
        layout.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(layout);
    }

    public static class IntentBuilder {
        private final Intent intent;

        public IntentBuilder(Context context) {
            intent = new Intent(context, BGAPhotoPickerActivity.class);
        }

        // 拍照功能不在此替身中：目录只被接受
        public IntentBuilder cameraFileDir(File cameraFileDir) {
            return this;
        }

        public IntentBuilder maxChooseCount(int maxChooseCount) {
            intent.putExtra(EXTRA_MAX_CHOOSE_COUNT, maxChooseCount);
            return this;
        }

        // 此替身打开时不预选图片
        public IntentBuilder selectedPhotos(ArrayList<String> selectedPhotos) {
            return this;
        }

        // 无缩略图加载，滚动时无需暂停
        public IntentBuilder pauseOnScroll(boolean pauseOnScroll) {
            return this;
        }

        public Intent build() {
            return intent;
        }
    }
}
