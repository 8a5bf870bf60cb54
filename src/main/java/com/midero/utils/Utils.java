/*
 * Small helpers shared by the screens: a random request key, JPEG compression of an image file,
 * and setup of the common head bar.
 */
package com.midero.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.TextView;

import com.midero.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

public class Utils {

    // 每次请求附带的 key，每次新建
    public static String createKey() {
        // A random UUID with its dashes removed, which leaves 32 hex characters.
        return UUID.randomUUID().toString().replace("-", "");
    }

    // 以 quality 压缩为 JPEG 写入 destPath，返回 destPath
    public static String compressImage(String srcPath, String destPath, int quality) {
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath);
        File dest = new File(destPath);
        // Creates any missing parent folders so the output stream can open the file.
        dest.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(dest)) {
            // quality runs from 0 to 100, and higher values keep more detail.
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            LogUtils.e(e.toString());
        }
        return destPath;
    }

    // 标题栏：标题与关闭界面的返回键
    public static void initHeadBar(final Activity activity, String title) {
        ((TextView) activity.findViewById(R.id.headbar_title)).setText(title);
        View back = activity.findViewById(R.id.headbar_back);
        // The back view is shown and, when tapped, finishes the given activity.
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }
}
