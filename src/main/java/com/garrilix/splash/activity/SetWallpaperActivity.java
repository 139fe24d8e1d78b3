/*
 * Offers to set the app's live wallpaper. A tap on the button first checks storage read and write
 * permission. If either is missing, a PermissionDialog explains why, and its confirm requests both
 * permissions. When all are granted, the system live-wallpaper screen opens with
 * LiveWallpaperService preselected. Returning from that screen, a launch failure or the back
 * button each close the page. The AppContext external-launching flag is set before the system
 * screen opens and cleared when it returns.
 */
package com.garrilix.splash.activity;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.garrilix.common.app.AppContext;
import com.garrilix.mvvm.base.BaseNoDbActivity;
import com.garrilix.splash.R;
import com.garrilix.splash.keep.LiveWallpaperService;

import java.util.Iterator;
import java.util.Map;

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel;

import unnamed.AgreementListener;
import unnamed.AppLog;
import unnamed.PermissionDialog;
import unnamed.StatusBarHelper;
import unnamed.ToastUtils;

/**
 * 设置壁纸
 */
public class SetWallpaperActivity extends BaseNoDbActivity<BaseViewModel> implements View.OnClickListener {

    private TextView setWallpaperTv;
    private ImageView backButton;

    private ActivityResultLauncher<Intent> wallpaperLauncher;
    private ActivityResultLauncher<String[]> permissionLauncher;

    private PermissionDialog permissionDialog;

    @Override
    public int layoutId() {
        return R.layout.activity_set_wallpaper;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarHelper.setTransparent(this);
        // Both launchers are registered during initView, while the activity is being created,
        // because registerForActivityResult is not allowed once the lifecycle has reached STARTED.
        wallpaperLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onWallpaperResult(result));
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), map -> onPermissionResult(map));
        setWallpaperTv = findViewById(R.id.setWallpaperTv);
        backButton = findViewById(R.id.iv_back);
        backButton.setOnClickListener(this);
        setWallpaperTv.setOnClickListener(this);
        WallpaperManager.getInstance(this);
        //设置按钮动画
        Animation shake = AnimationUtils.loadAnimation(SetWallpaperActivity.this, R.anim.dialog_double_btn_anim);
        setWallpaperTv.setAnimation(shake);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            closePage();
        } else if (id == R.id.setWallpaperTv) {
            // Either permission being denied is enough to show the dialog; both are requested
            // together.
            if (ContextCompat.checkSelfPermission(SetWallpaperActivity.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(SetWallpaperActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                showPermissionDialog();
            } else {
                openLiveWallpaperPicker();
            }
        }
    }

    private void openLiveWallpaperPicker() {
        try {
            Intent intent = new Intent();
            intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
            // The component names LiveWallpaperService inside this app's package, so the system
            // picker opens on that wallpaper.
            intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(getApplicationContext().getPackageName(), LiveWallpaperService.class.getCanonicalName()));
            AppContext.instance.setExternalLaunching(true);
            wallpaperLauncher.launch(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast("设置壁纸失败!");
            closePage();
        }
    }

    /**
     * Any denied entry blocks the picker and shows a toast. An empty result map counts as all
     * granted and opens the picker.
     */
    private void onPermissionResult(Map<String, Boolean> permissions) {
        boolean allGranted = true;
        Iterator<Boolean> iterator = permissions.values().iterator();
        while (iterator.hasNext()) {
            if (!iterator.next()) {
                allGranted = false;
                break;
            }
        }
        if (allGranted) {
            openLiveWallpaperPicker();
        } else {
            ToastUtils.showToast("需要授权使用存储权限，才能设置壁纸哦");
        }
    }

    /**
     * The result code is ignored; the page closes whether or not the wallpaper was applied.
     */
    private void onWallpaperResult(ActivityResult result) {
        AppContext.instance.setExternalLaunching(false);
        closePage();
    }

    private void closePage() {
        finish();
    }

    /**
     * One dialog is reused across taps. Its listener and text are reset each time, and show is
     * skipped while it is already on screen.
     */
    private void showPermissionDialog() {
        if (permissionDialog == null) {
            permissionDialog = new PermissionDialog(this);
        }
        permissionDialog.setListener(new AgreementListener() {
            @Override
            public void onConfirm() {
                try {
                    if (permissionLauncher != null) {
                        permissionLauncher.launch(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancel() {
                ToastUtils.showToast("需要授权使用存储权限，才能设置壁纸哦");
            }
        });
        permissionDialog.setTitle("是否确认开启权限？");
        permissionDialog.setContent("为了能正常设置壁纸到手机上使用，请打开手机的存储权限");
        if (!permissionDialog.isShowing()) {
            permissionDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        closePage();
    }

    @Override
    protected void onRestart() {
        AppLog.d("SetWallpaperActivity", "onRestart");
        super.onRestart();
    }

    @Override
    protected void onResume() {
        AppLog.d("SetWallpaperActivity", "onResume");
        super.onResume();
    }
}
