package net.renvonia.haoyixue.ecp.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import net.renvonia.haoyixue.ecp.android.activity.main.MainActivity;
import net.renvonia.haoyixue.ecp.android.utils.photo.AlbumActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;

import javax.imageio.ImageIO;

/** Jobs 12 and 18: the settings tab's avatar, picked from the album, compressed and uploaded. */
@Config(shadows = Device.TextToast.class)
public class AvatarJobTest extends JobTest {

    /** The device's gallery (test side only): the media provider listing one PNG photo. */
    public static class Gallery extends ContentProvider {
        static File photo;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                switch (projection[i]) {
                    case MediaStore.Images.Media._ID:
                        row[i] = 1L;
                        break;
                    case MediaStore.Images.Media.DISPLAY_NAME:
                        row[i] = photo.getName();
                        break;
                    case MediaStore.Images.Media.DATA:
                        row[i] = photo.getAbsolutePath();
                        break;
                    default:
                        row[i] = null;
                }
            }
            cursor.addRow(row);
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void avatarPickedFromTheAlbumIsUploaded() throws Exception {
        BufferedImage image = new BufferedImage(1600, 1200, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.ORANGE);
        g.fillRect(0, 0, 1600, 1200);
        g.dispose();
        Gallery.photo = new File(context().getCacheDir(), "avatar.png");
        ImageIO.write(image, "png", Gallery.photo);
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);

        logIn("zhangsan", "Passw0rd!2024").waitFor(1500).click("navigation_setting")
                .click("head_image").click("相册").waitFor(500);
        assertScreen(AlbumActivity.class);
        device.click("confirm");
        assertToast("您没有选中的照片");
        assertScreen(AlbumActivity.class);

        device.click("photo").click("confirm").waitFor(1500);
        assertScreen(MainActivity.class);
        assertToast("上传成功");
        String url = server.store().user("zhangsan").getString("img_url");
        assertTrue(url, url.startsWith("/mvc/file/"));
        byte[] uploaded = server.store().files.get(url.substring(url.lastIndexOf('/') + 1));
        BufferedImage avatar = ImageIO.read(new ByteArrayInputStream(uploaded));
        assertNotNull("not a picture", avatar);
        assertEquals(4f / 3f, (float) avatar.getWidth() / avatar.getHeight(), 0.01f);
        assertTrue("not compressed: " + avatar.getWidth(), avatar.getWidth() < 1600);
    }
}
