package com.renbevex.ess.view.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.renbevex.ess.R;
import com.renbevex.ess.utils.jni.JniUtils;
import com.renbevex.ess.view.activity.testndk.MainActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The QR code screen, the animation test screen and the two native-library screens. */
@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

    @Test
    public void threeActivityDrawsTheQrCodeOfItsText() throws Exception {
        ThreeActivity screen = Robolectric.buildActivity(ThreeActivity.class).setup().get();
        screen.editText.setText("renbevex-ess 42");
        screen.button.performClick();   // with the launcher icon as logo

        Bitmap drawn = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.image_content)).getDrawable()).getBitmap();
        int w = drawn.getWidth(), h = drawn.getHeight();
        int[] pixels = new int[w * h];
        drawn.getPixels(pixels, 0, w, 0, 0, w, h);
        String text = new MultiFormatReader().decode(
                new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
        assertEquals("renbevex-ess 42", text);
        assertEquals(0xFF0084D0, drawn.getPixel(w / 2, h / 2));   // the logo in the middle
    }

    @Test
    public void testAnimatorActivityMovesItsImage() {
        TestAnimatorActivity screen = Robolectric.buildActivity(TestAnimatorActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        ImageView image = screen.findViewById(R.id.iv_test);
        assertEquals(95f, image.getTranslationX(), 0.01f);
        assertEquals(120f, image.getTranslationY(), 0.01f);
        assertEquals(90f, image.getRotation(), 0.01f);
    }

    @Test
    public void nativeScreensUseTheLibrary() {
        TestJNIActivity jni = Robolectric.buildActivity(TestJNIActivity.class).setup().get();
        assertEquals("Hello from C", ((TextView) jni.findViewById(R.id.tv_center)).getText().toString());

        MainActivity ndk = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(ndk.findViewById(R.id.sample_text));
        assertArrayEquals(new byte[] {0, 0, 0, (byte) 200}, JniUtils.getInstance(ndk).alarmRequest(200));
    }
}
