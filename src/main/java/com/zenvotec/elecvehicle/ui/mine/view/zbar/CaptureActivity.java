/*
 * Opens the camera once the preview surface exists and decodes each preview frame with ZXing. On
 * the first readable code it starts AddVehicleActivity with that code and closes. The scanned flag
 * drops frames after a hit, and the reader is reset after every attempt. releaseCamera is called
 * from both surfaceDestroyed and onDestroy, so it has to work when called a second time.
 */
package com.zenvotec.elecvehicle.ui.mine.view.zbar;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.zenvotec.elecvehicle.R;
import com.zenvotec.elecvehicle.config.AppConfig;
import com.zenvotec.elecvehicle.ui.mine.activity.AddVehicleActivity;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;

/**
 * 扫一扫: the camera preview is decoded frame by frame (ZXing) until a code is found; the code is
 * handed to AddVehicleActivity under AppConfig.SCAN_CODE_KEY.
 */
public class CaptureActivity extends BaseMVPActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    /**
     * One reader is shared by every frame; the finally block in onPreviewFrame resets it after
     * each decode.
     */
    private final MultiFormatReader reader = new MultiFormatReader();
    /**
     * Null until surfaceCreated succeeds and again after releaseCamera.
     */
    Camera camera;
    /**
     * Set on the first successful decode, so frames still queued return early and
     * AddVehicleActivity is started only once.
     */
    private boolean scanned;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        ((TextView) findViewById(R.id.title_content_text)).setText("扫一扫");
        findViewById(R.id.button_left).setOnClickListener(v -> finish());
        ((SurfaceView) findViewById(R.id.preview_view)).getHolder().addCallback(this);
    }

    @Override
    protected BasePresenter bindPresenter() {
        // This screen makes no requests, so it binds no presenter.
        return null;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Camera.open() with no argument opens the first back-facing camera.
            camera = Camera.open();
            camera.setPreviewDisplay(holder);
            // This rotates only the on-screen preview to portrait; the frame bytes given to
            // onPreviewFrame stay in the sensor's orientation.
            camera.setDisplayOrientation(90);
            // From here on every preview frame reaches onPreviewFrame.
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            // Any failure from open to startPreview releases whatever was opened, tells the user,
            // and closes the screen.
            releaseCamera();
            toast("无法打开相机");
            finish();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    @Override
    public void onDestroy() {
        releaseCamera();
        super.onDestroy();
    }

    /**
     * One preview frame (NV21): its luminance plane is searched for a code.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        if (scanned) {
            return;
        }
        // The size is read for every frame. An NV21 buffer starts with width*height luminance
        // bytes (for 1280x720, 921600 bytes), and that plane is all the source reads.
        Camera.Size size = cam.getParameters().getPreviewSize();
        // The crop covers the full frame from 0,0, and the image is not mirrored.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                0, 0, size.width, size.height, false);
        try {
            String code = reader.decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
            // Set before the new screen starts, so later frames stop at the first check.
            scanned = true;
            Intent intent = new Intent(this, AddVehicleActivity.class);
            intent.putExtra(AppConfig.SCAN_CODE_KEY, code);
            startActivity(intent);
            // Closing here fires surfaceDestroyed and onDestroy, and both of them release the
            // camera.
            finish();
        } catch (ReaderException e) {
            // no readable code in this frame: wait for the next one
        } finally {
            // Runs after a hit or a miss alike, so no state from this frame carries over to the
            // next.
            reader.reset();
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            // The callback is cleared first so no frame is delivered during stop and release; the
            // null at the end turns a second call into a no-op.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
