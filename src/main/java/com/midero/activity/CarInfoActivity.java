/*
 * Shows a car information screen. Tapping the image asks for the storage permission on Android 6.0
 * and later, then opens a multi-photo picker and uploads each chosen photo. The picker result
 * arrives in onActivityResult, which shows one shared progress dialog and starts one upload per
 * photo; each upload writes a compressed copy under mCacheImgPath and posts it with the user id.
 * The dialog is held in a field shared by showLoading and hideLoading, and every upload callback
 * calls hideLoading. The save button only shows a toast and closes the screen.
 */
package com.midero.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.midero.R;
import com.midero.app.MyApplication;
import com.midero.config.Contact;
import com.midero.config.UrlConfig;
import com.midero.utils.CallBackUtil;
import com.midero.utils.LogUtils;
import com.midero.utils.OkhttpUtil;
import com.midero.utils.SpUtils;
import com.midero.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

public class CarInfoActivity extends Activity {
    @BindView(R.id.headbar_title)
    TextView title;

    @BindView(R.id.headbar_back)
    ImageView back;

    @BindView(R.id.carinfo_save)
    Button bt;

    @BindView(R.id.choose_img)
    ImageView iv;


    /**
     * Request code for the picker; onActivityResult requires it together with RESULT_OK.
     */
    private static final int RC_CHOOSE_PHOTO = 1;

    /**
     * User id read once in onCreate, or an empty string when absent; it is sent with each upload.
     */
    private String uid;

    /**
     * At most one dialog is referenced at a time: showLoading replaces it, and hideLoading
     * dismisses it if it is showing.
     */
    private ProgressDialog progressDialog;

    private String mCacheImgPath;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carinfo);
        ButterKnife.bind(this);
        MyApplication.getInstance().addActivity(this);
        uid = SpUtils.getStringData(getApplicationContext(),Contact.USER_UID,"");
        // Cache directory for compressed copies. It ends in a slash because uploadPic appends the
        // file name directly, and it falls back to a root-relative path when there is no external
        // storage directory.
        mCacheImgPath = Environment.getExternalStorageDirectory() != null ? Environment.getExternalStorageDirectory().getPath() + "/lxxc/cacheImg/" : "/lxxc/cacheImg/";
        title.setText("车辆信息");
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getApplicationContext(),"保存成功",Toast.LENGTH_SHORT).show();
                finish();
            }
        });
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Below API 23 permissions are granted at install, so the picker opens at once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//23 6.0
                    getPermissions();
                } else {
                    choicePhotoWrapper();
                }

            }
        });

    }




    /**
     * Opens the picker for up to five photos with none preselected; the result returns to
     * onActivityResult under RC_CHOOSE_PHOTO.
     */
    private void choicePhotoWrapper() {
        BGAPhotoPickerActivity.IntentBuilder builder = new BGAPhotoPickerActivity.IntentBuilder(CarInfoActivity.this);
        Intent photoPickerIntent = builder.cameraFileDir(null)// 拍照后照片的存放目录，改成你自己拍照后要存放照片的目录。如果不传递该参数的话就没有拍照功能
                .maxChooseCount(5)// 图片选择张数的最大值
                .selectedPhotos(null)// 当前已选中的图片路径集合
                .pauseOnScroll(false)// 滚动列表时是否暂停加载图片
                .build();
        startActivityForResult(photoPickerIntent, RC_CHOOSE_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed: a cancelled picker returns RESULT_CANCELED, and other request
        // codes are not picker results.
        if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            List<String> mDatas = BGAPhotoPickerActivity.getSelectedPhotos(data);
            // Returning before showLoading means an empty or missing selection never leaves a
            // dialog on screen.
            if(mDatas==null||mDatas.size()==0) return;
            showLoading();
            // One upload call per photo, in list order, with the index passed along for the cache
            // file name.
            for(int i =0;i<mDatas.size();i++){
                uploadPic(mDatas,i);
            }
        }
    }

    /**
     * Compresses photo i into the cache directory under a name made of its index plus the original
     * extension, then posts it as the "img" part with key and uid. For example, with i = 2 and
     * path "/DCIM/a.jpg" the copy is mCacheImgPath + "2.jpg". The path must contain a dot,
     * otherwise lastIndexOf returns -1 and substring throws. A later batch reuses the same names
     * for the same index and extension.
     */
    private void uploadPic(List<String> mDatas,int i){
        File file = new File(Utils.compressImage(mDatas.get(i), mCacheImgPath +i+mDatas.get(i).substring(mDatas.get(i).lastIndexOf("."),mDatas.get(i).length()), 50));
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("key", Utils.createKey());
        paramsMap.put("uid", uid);
        OkhttpUtil.okHttpUploadFile(UrlConfig.UPIMG, file, "img", "image/*", paramsMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // The first failed or answered upload closes the dialog. A response is only logged.
                hideLoading();
            }

            @Override
            public void onResponse(String response) {
                LogUtils.e(response);
                hideLoading();
            }

            @Override
            public void onProgress(float progress, long total) {
            }
        });
    }

    private void showLoading(){
        // Dismisses any dialog still showing before the field is overwritten, so no earlier dialog
        // is left on screen without a reference.
        hideLoading();
        progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("上传中");
        // Not cancelable, so the back key cannot close it; only hideLoading does.
        progressDialog.setCancelable(false);
        progressDialog.show();

    }
    //隐藏加载提示
    private void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }



    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/*");

    /**
     * Matched in onRequestPermissionsResult to send the answer on to the picker.
     */
    private final int SDK_PERMISSION_REQUEST = 127;

    @TargetApi(Build.VERSION_CODES.M)
    private void getPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> permissions = new ArrayList<String>();
            // 存储写入权限
            if (this.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (permissions.size() > 0) {
                requestPermissions(permissions.toArray(new String[permissions.size()]), SDK_PERMISSION_REQUEST);
            } else {
                choicePhotoWrapper();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case SDK_PERMISSION_REQUEST:
                // Only grantResults[0] is checked, which matches the single permission requested.
                // An empty array, as after an interrupted request, counts as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    choicePhotoWrapper();
                } else {
                    Toast.makeText(this.getApplicationContext(), R.string.camera_permission_tips, Toast.LENGTH_LONG).show();
                }
                break;
            default:
                break;
        }

    }
}
