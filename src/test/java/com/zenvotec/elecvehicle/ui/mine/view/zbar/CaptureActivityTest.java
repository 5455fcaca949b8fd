/*
 * Walks through adding a vehicle. CaptureActivity decodes preview frames from Robolectric's camera
 * shadow, AddVehicleActivity takes a name and sends it, and the API's vehicle list then confirms
 * the binding. frame builds a synthetic NV21 preview frame carrying a QR code, so the decoder gets
 * a real image.
 */
package com.zenvotec.elecvehicle.ui.mine.view.zbar;

import static com.zenvotec.elecvehicle.ui.mine.activity.MineTestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.EditText;

import app.util.PrefUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zenvotec.elecvehicle.R;
import com.zenvotec.elecvehicle.config.AppConfig;
import com.zenvotec.elecvehicle.ui.mine.activity.AddVehicleActivity;
import com.zenvotec.elecvehicle.ui.mine.activity.MineTestSupport;
import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import com.zenvotec.enterprisevehicle.responsebean.GetVehicleAckBean;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import standin.ServerSupport;
import standin.ServerSupport.Reply;

/**
 * Adding a vehicle: its code is read from the camera preview (Robolectric's camera stands in for
 * the device's), then it is named and bound to a new account.
 */
@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest {

    /**
     * The VIN put into the QR code and expected back in the user's vehicle list.
     */
    private static final String VIN = "LZVEV000000001005";

    /** A preview frame (NV21) of the given size with the QR code of text in the middle. */
    private static byte[] frame(String text, int width, int height) throws Exception {
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        // NV21 has a full luma plane of width times height bytes, followed by interleaved chroma
        // of a quarter of that per channel, hence 3/2; 640 by 480 gives 460800 bytes.
        byte[] nv21 = new byte[width * height * 3 / 2];
        // 128 leaves the chroma bytes neutral; the loop below overwrites only the luma plane.
        Arrays.fill(nv21, (byte) 128);
        // Centres the 300-pixel code; for 640 by 480 it starts at x 170 and y 90.
        int left = (width - 300) / 2;
        int top = (height - 300) / 2;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Pixels outside the code square are white (255), so the code sits on a light
                // border.
                boolean dark = x >= left && x < left + 300 && y >= top && y < top + 300 && code.get(x - left, y - top);
                nv21[y * width + x] = (byte) (dark ? 0 : 255);
            }
        }
        return nv21;
    }

    @Test
    public void scannedCodeIsNamedAndBound() throws Exception {
        ServerSupport.start();
        MineTestSupport.freshAccount("secret1");

        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        SurfaceView preview = capture.findViewById(R.id.preview_view);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
        // Each callback the activity registered is told of a created surface, so the activity
        // reacts as it would to a real surface; the next line checks that the preview then runs.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        assertTrue(shadowOf(capture.camera).isPreviewing());
        Camera.Size size = capture.camera.getParameters().getPreviewSize();
        // A frame whose luma is all zero holds no code, so nothing may be started yet.
        shadowOf(capture.camera).invokePreviewCallback(new byte[size.width * size.height * 3 / 2]);
        assertEquals(null, shadowOf(capture).getNextStartedActivity());
        // The frame is sized from the camera's own preview size, so its layout matches what the
        // preview callback receives.
        shadowOf(capture.camera).invokePreviewCallback(frame(VIN, size.width, size.height));
        Intent add = shadowOf(capture).getNextStartedActivity();
        assertEquals(AddVehicleActivity.class.getName(), add.getComponent().getClassName());
        assertEquals(VIN, add.getStringExtra(AppConfig.SCAN_CODE_KEY));
        // The capture screen finishes once it has handed the code on.
        assertTrue(capture.isFinishing());

        // The intent the capture screen started is replayed, so the add screen receives the
        // scanned code.
        AddVehicleActivity screen = Robolectric.buildActivity(AddVehicleActivity.class, add).setup().get();
        click(screen.findViewById(R.id.btn_add));
        assertEquals("请填写车辆名称", ShadowToast.getTextOfLatestToast());
        // Tapping a suggested name fills the name field with it.
        click(screen.findViewById(R.id.tv_name_two));
        assertEquals("通勤代步", ((EditText) screen.findViewById(R.id.et_vehicle_name)).getText().toString());
        click(screen.findViewById(R.id.btn_add));
        // The add screen finishes once the add has gone through, so the wait ends on that.
        ServerSupport.idleUntil(screen::isFinishing);
        assertEquals("添加车辆成功", ShadowToast.getTextOfLatestToast());

        Reply<GetVehicleAckBean> vehicles = new Reply<>();
        // Reads the vehicles of the user whose id is stored under userid.
        YXProtocolAPI.getAppUserVehicles(PrefUtils.getLong("userid", 0L), vehicles);
        assertEquals(VIN, vehicles.await().getVehicles().get(0).getVin());
        assertEquals("通勤代步", vehicles.bean.getVehicles().get(0).getVehName());
    }
}
