/*
 * Runs a camera preview whose start depends on two events that can come in either order: onResume
 * opening the camera and surfaceCreated marking the surface ready. Whichever of them comes second
 * starts the preview. onPause stops and releases the camera, and surfaceDestroyed clears the ready
 * flag. A Scan press takes one picture whose result arrives through the analyze callbacks: success
 * stores the parsed SN and closes the screen, while failure shows a toast and restarts the
 * preview.
 */
package com.renbevex.ess.view.activity;

import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.cbl.base.log.HexLog;
import com.cbl.base.tools.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.renbevex.ess.R;
import com.renbevex.ess.app.App;
import com.renbevex.ess.constants.GloableConstant;
import com.renbevex.ess.contact.CaptureContact;
import com.renbevex.ess.presenter.CapturePresenter;
import com.renbevex.ess.view.base.RxMvpBaseActivity;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 扫描二维码（AddDeviceActivity 的扫码入口）。
 * The camera preview runs while the screen is shown; Scan takes a picture, saves it in the cache
 * folder and hands the file to CodeUtils.analyzeBitmap. A decoded text goes through
 * analysisQrCode into GloableConstant.LOCAL_SN_NUMBER, which AddDeviceActivity reads on resume,
 * and the screen closes.
 */
public class SecondActivity extends RxMvpBaseActivity<CaptureContact.Presenter>
        implements CaptureContact.View, SurfaceHolder.Callback, CodeUtils.AnalyzeCallback {

    private TextView tvCenter;
    private SurfaceHolder surfaceHolder;
    /**
     * Set in surfaceCreated and cleared in surfaceDestroyed; the preview is started only when this
     * is true and camera is non-null.
     */
    private boolean surfaceReady;
    /**
     * null whenever the camera is not held: before the first onResume, after onPause, or when
     * opening failed.
     */
    private Camera camera;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second);
        ImmersionBar.with(this).titleBar(R.id.ll_top).init();
        tvCenter = (TextView) findViewById(R.id.tv_center);
        tvCenter.setText(R.string.scan_qr_code_label);
        findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The surface can become ready after onResume has opened the camera, which is why both
        // surfaceCreated and onResume check the other condition before starting the preview.
        surfaceHolder = ((SurfaceView) findViewById(R.id.sv_preview)).getHolder();
        surfaceHolder.addCallback(this);
        findViewById(R.id.tv_scan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePicture();
            }
        });
    }

    @Override
    public CaptureContact.Presenter createPresenter() {
        return new CapturePresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Camera.open() returns null when the device has no back-facing camera, hence the null
            // check below as well as the catch.
            camera = Camera.open();
        } catch (RuntimeException e) {
            // In use by another app, or no camera.
            camera = null;
            showMessage(getString(R.string.camera_open_failed_desc));
            return;
        }
        if (camera != null) {
            camera.setDisplayOrientation(90);
            if (surfaceReady) {
                startPreview();
            }
        }
    }

    @Override
    protected void onPause() {
        // The camera is stopped and released on every pause and reopened in onResume, so it is
        // never held while the screen is in the background.
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        ImmersionBar.with(this).destroy();
        super.onDestroy();
    }

    /**
     * Needs a non-null camera and a ready surface; if attaching the surface fails, the error is
     * logged and the preview stays off.
     */
    private void startPreview() {
        try {
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
        } catch (IOException e) {
            HexLog.e("预览失败:" + e.getMessage());
        }
    }

    /**
     * The JPEG goes to a file because analyzeBitmap decodes an image file.
     */
    private void takePicture() {
        if (camera == null) {
            showMessage(getString(R.string.camera_open_failed_desc));
            return;
        }
        try {
            // Only the JPEG callback is supplied; taking a picture stops the preview, which
            // onAnalyzeFailed restarts.
            camera.takePicture(null, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera c) {
                    File file = new File(getCacheDir(), "qr_scan.jpg");
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        // A null image still writes an empty file, so analyzeBitmap is always
                        // given a path.
                        out.write(data == null ? new byte[0] : data);
                    } catch (IOException e) {
                        HexLog.e("保存图片失败:" + e.getMessage());
                    }
                    CodeUtils.analyzeBitmap(file.getAbsolutePath(), SecondActivity.this);
                }
            });
        } catch (RuntimeException e) {
            // No preview running: a picture is already being taken, or the surface is not ready.
            HexLog.e("拍照失败:" + e.getMessage());
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        if (camera != null) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
    }

    @Override
    public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
        HexLog.e("扫码结果=" + result);
        // The raw text is parsed by the presenter and kept in the global field; showData then
        // closes the screen so the add-device screen can read it.
        GloableConstant.LOCAL_SN_NUMBER = mvpPresenter.analysisQrCode(result);
        showData();
    }

    @Override
    public void onAnalyzeFailed() {
        showMessage(getString(R.string.scan_failed_desc));
        // takePicture stops the preview; it starts again for the next try.
        if (camera != null && surfaceReady) {
            camera.startPreview();
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(App.getInstance(), message);
    }

    /**
     * The SN is in GloableConstant.LOCAL_SN_NUMBER; the add-device screen shows it when it
     * resumes.
     */
    @Override
    public void showData() {
        finish();
    }
}
