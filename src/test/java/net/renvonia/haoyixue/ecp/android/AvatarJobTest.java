/*
 * Checks the avatar flow end to end. The album picker refuses to confirm with nothing chosen. A
 * picked image is uploaded, and its stored bytes are decoded to prove a 4:3 picture that has been
 * scaled down. A camera shot then replaces it under a new file URL.
 */
package net.renvonia.haoyixue.ecp.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import net.renvonia.haoyixue.ecp.android.activity.main.MainActivity;
import net.renvonia.haoyixue.ecp.android.utils.photo.AlbumActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;

import javax.imageio.ImageIO;

/** The settings tab's avatar, picked from the album or taken by the camera, compressed and uploaded. */
@Config(shadows = Device.TextToast.class)
public class AvatarJobTest extends JobTest {

    @Test
    public void avatarPickedFromTheAlbumIsUploaded() throws Exception {
        logIn("zhangsan", "Passw0rd!2024").waitFor(1500).click("navigation_setting")
                .click("head_image").click("相册").waitFor(500);
        assertScreen(AlbumActivity.class);
        // Confirming with no selection shows a toast and keeps the album open.
        device.click("confirm");
        assertToast("您没有选中的照片");
        assertScreen(AlbumActivity.class);

        pickFromAlbum(false);
        device.waitFor(1500);
        assertScreen(MainActivity.class);
        assertToast("上传成功");
        String url = server.store().user("zhangsan").getString("img_url");
        assertTrue(url, url.startsWith("/mvc/file/"));
        // The stored file key is the last path segment of the URL.
        byte[] uploaded = server.store().files.get(url.substring(url.lastIndexOf('/') + 1));
        BufferedImage avatar = ImageIO.read(new ByteArrayInputStream(uploaded));
        assertNotNull("not a picture", avatar);
        // Width over height must stay 4:3 within 0.01, and a width under 1600 px shows the picture
        // was scaled down.
        assertEquals(4f / 3f, (float) avatar.getWidth() / avatar.getHeight(), 0.01f);
        assertTrue("not compressed: " + avatar.getWidth(), avatar.getWidth() < 1600);

        // The phone's camera app takes the next one.
        device.click("head_image").click("拍照").waitFor(1500);
        assertScreen(MainActivity.class);
        assertToast("上传成功");
        String taken = server.store().user("zhangsan").getString("img_url");
        // The second upload must get its own URL rather than reuse the first.
        assertTrue(taken, taken.startsWith("/mvc/file/") && !taken.equals(url));
    }
}
