/*
 * Resolves folders under one external-storage root chosen by the build's app identity, saves
 * bitmaps there as JPEG at quality 95, and shrinks images by decoding them at a sample size aimed
 * at 512 by 512 pixels. The single-path compressPicture runs on the calling thread, while the list
 * variants start a worker thread and hand their results to a CompressCallback on the main looper.
 * The save helpers, single-path compressPicture and deleteFile are static synchronized, so they
 * share the class lock and never overlap. clearCompressFile empties the /cache/ folder that
 * compressPicture writes to.
 */
package net.renvonia.haoyixue.ecp.android.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import net.renvonia.haoyixue.ecp.android.BuildConfig;
import net.renvonia.haoyixue.ecp.android.application.AppContext;
import net.renvonia.haoyixue.ecp.android.utils.photo.Photo;

public class FileUtil {
	private static final String IMAGES = "/images/";
	private static final String VIDEOS = "videos";
	public static final String PDF = "pdf";
	public static final String EPUB = "epub";
	private static final String CACHE = "/cache/";

	/**
	 * Only the parent folder is created; the file exists only once something writes to the
	 * returned file Uri, and its name is unique only to the second.
	 */
	public static Uri getTempUri() {
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
		File savedFile = new File(getAppRootFile(), IMAGES + timeStamp + ".jpg");
		if (!savedFile.getParentFile().exists()) {
			savedFile.getParentFile().mkdirs();
		}
		return Uri.fromFile(savedFile);
	}

	public static String getVideoStoragePath() {
		File file = new File(getAppRootFile(), VIDEOS);
		if (!file.exists())
			file.mkdirs();
		return file.getAbsolutePath();
	}

	/**
	 * On success the bitmap is recycled, so the caller must not draw it afterwards; a failed write
	 * returns null.
	 */
	public static Uri saveBitmap(Bitmap bitmap) {
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
		return saveBitmap(bitmap, IMAGES + "picture_" + timeStamp + ".jpg");
	}

	/**
	 * 保存bitmap文件，保存成功返回File,失败返回null
	 *
	 * @param targetPath
	 *            保存相对路径
	 */
	private static synchronized File saveBitmaps(Bitmap bitmap, String targetPath) {
		File savedFile = new File(getAppRootFile(), targetPath);
		if (!savedFile.getParentFile().exists()) {
			savedFile.getParentFile().mkdirs();
		}
		// 保存文件
		FileOutputStream fout = null;
		try {
			// A target that cannot be opened throws FileNotFoundException here, which the catch
			// turns into a null result.
			fout = new FileOutputStream(savedFile);
			BufferedOutputStream bos = new BufferedOutputStream(fout);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 95, bos);
			bos.flush();

			// Closing the buffer also closes fout; the finally block matters only when an
			// exception skips this line.
			bos.close();
			if (!bitmap.isRecycled()) {
				bitmap.recycle();
			}
		} catch (IOException e) {
			e.printStackTrace();
			Log.d("photos", "失败了");
			savedFile = null;
		} finally {
			if (fout != null) {
				try {
					fout.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return savedFile;
	}

	/**
	 * 保存bitmap文件，保存成功返回Uri,失败返回null
	 *
	 * @param targetPath
	 *            保存相对路径
	 */
    private static synchronized Uri saveBitmap(Bitmap bitmap, String targetPath) {
        File savedFile = new File(getAppRootFile(), targetPath);
        Uri saveUri = null;
        if (!savedFile.getParentFile().exists()) {
            savedFile.getParentFile().mkdirs();
        }
        // 保存文件
        FileOutputStream fout = null;
        try {
            fout = new FileOutputStream(savedFile);
            BufferedOutputStream bos = new BufferedOutputStream(fout);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, bos);
            bos.flush();

            bos.close();
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            // The Uri is set only after the write succeeds, so any IOException leaves the result
            // null.
            saveUri = Uri.fromFile(savedFile);
        } catch (IOException e) {
            e.printStackTrace();
            Log.d("photos", "失败了");
        } finally {
            if (fout != null) {
                try {
                    fout.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return saveUri;
    }


	/**
	 * 压缩图片
	 * 
	 * @param filePath
	 *            图片路径
	 * @return File
	 */
	public static synchronized File compressPicture(String filePath) {
		// The box only sets the sample size; the decoded image can still exceed it, since the
		// ratio is rounded and the smaller ratio wins.
		float maxWidth = 512f;
		float maxHeight = 512f;
		BitmapFactory.Options options = new BitmapFactory.Options();
		// This first pass fills only outWidth and outHeight without allocating pixels, so the
		// sample size can be computed before the real decode.
		options.inJustDecodeBounds = true;

		// Calculate inSampleSize
		BitmapFactory.decodeFile(filePath, options);
		options.inSampleSize = calculateInSampleSize(options, maxWidth, maxHeight);
		options.inJustDecodeBounds = false;
		// RGB_565 stores two bytes per pixel and drops alpha, halving memory against ARGB_8888.
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		Bitmap scaledBitmap;
		scaledBitmap = BitmapFactory.decodeFile(filePath, options);
		// Null means the path is missing or is not a decodable image.
		if (scaledBitmap == null) {
			return null;
		}
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
		File file = saveBitmaps(scaledBitmap, CACHE + timeStamp + ".jpg");
		// saveBitmaps already recycles on success, so this guard acts only when the save failed
		// before reaching its recycle.
		if (!scaledBitmap.isRecycled()) {
			scaledBitmap.recycle();
		}
		return file;
	}

	/**
	 *
	 * @param filePath
	 *            图片路径列表
	 * @param callback
	 *            压缩完成回调
	 */
	public static void compressPicture(List<String> filePath, final FileUtil.CompressCallback callback) {
		final float maxWidth = 512f;
		final float maxHeight = 512f;
		final String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
		// The path list is read on the worker thread, so the caller must leave it unchanged until
		// hasDone runs.
		new Thread(new Runnable() {
			@Override
			public void run() {
				List<File> files = new ArrayList<>();
				for (int i = 0; i < filePath.size(); i++) {
					BitmapFactory.Options options = new BitmapFactory.Options();
					options.inJustDecodeBounds = true;
					String realFilePath = filePath.get(i);
					// One timestamp plus the index keeps names apart within a batch, e.g.
					// /cache/<stamp>0.jpg and /cache/<stamp>1.jpg.
					String targetFilePath = CACHE + timeStamp + (i) + ".jpg";
					// Calculate inSampleSize
					BitmapFactory.decodeFile(realFilePath, options);
					options.inSampleSize = calculateInSampleSize(options, maxWidth, maxHeight);
					options.inJustDecodeBounds = false;
					options.inPreferredConfig = Bitmap.Config.RGB_565;
					Bitmap scaledBitmap;
					scaledBitmap = BitmapFactory.decodeFile(realFilePath, options);
					if (scaledBitmap == null) {
						// Adding null keeps result positions aligned with input positions.
						files.add(null);
						continue;
					}
					File file = saveBitmaps(scaledBitmap, targetFilePath);
					if (!scaledBitmap.isRecycled()) {
						scaledBitmap.recycle();
					}
					files.add(file);
				}
				// Posting to the main looper makes hasDone run on the UI thread, once every image
				// in the list has been handled.
				Handler handler = new Handler(AppContext.getContext().getMainLooper());
				handler.post(new Runnable() {
					@Override
					public void run() {
						callback.hasDone(files);
					}
				});
			}
		}).start();
	}
	/**
	 * Same flow as the path-list version, but each output is named after its Photo and written
	 * directly under the app root rather than under /cache/, so clearCompressFile does not remove
	 * it.
	 */
	public static void compressPicturess(List<Photo> photoPath, final FileUtil.CompressCallback callback) {
		final float maxWidth = 512f;
		final float maxHeight = 512f;
		final String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
		new Thread(new Runnable() {						//开一个子线程去做压缩
			@Override
			public void run() {
				List<File> files = new ArrayList<>();
				for (int i = 0; i < photoPath.size(); i++) {
					BitmapFactory.Options options = new BitmapFactory.Options();
					options.inJustDecodeBounds = true;
					String realFilePath = photoPath.get(i).getPath();                         //获得真实路径
					String targetFilePath = photoPath.get(i).getName()+ ".jpg";//图片名
					// Calculate inSampleSize
					BitmapFactory.decodeFile(realFilePath, options);
					options.inSampleSize = calculateInSampleSize(options, maxWidth, maxHeight);  //计算缩放比例
					options.inJustDecodeBounds = false;
					options.inPreferredConfig = Bitmap.Config.RGB_565;
					Bitmap scaledBitmap;
					scaledBitmap = BitmapFactory.decodeFile(realFilePath, options);             //按比例解码图片
					if (scaledBitmap == null) {
						files.add(null);
						continue;
					}
					File file = saveBitmaps(scaledBitmap, targetFilePath);
					if (!scaledBitmap.isRecycled()) {
						scaledBitmap.recycle();
					}
					files.add(file);
				}
				Handler handler = new Handler(AppContext.getContext().getMainLooper());
				handler.post(new Runnable() {
					@Override
					public void run() {
						callback.hasDone(files);
					}
				});
			}
		}).start();
	}

	/**
	 * 计算缩放比例
	 */
	private static int calculateInSampleSize(BitmapFactory.Options options, float maxWidth, float maxHeight) {
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;
		if (height > maxHeight || width > maxWidth) {
			final int heightRatio = Math.round((float) height / maxHeight);
			final int widthRatio = Math.round((float) width / maxWidth);

			inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
		}
		return inSampleSize;
	}

	/**
	 * 删除压缩的缓存文件
	 */
	public static void clearCompressFile() {
		// Deletion runs on a new thread, so this returns before the files are gone; if the folder
		// is absent nothing starts.
		final File file = new File(getAppRootFile(), CACHE);
		if (file.exists()) {
			new Thread() {
				@Override
				public void run() {
					super.run();
					deleteFile(file);
				}
			}.start();
		}

	}

	/**
	 * 清除文件
	 */
	private static synchronized void deleteFile(File file) {
		// Recurses into subfolders but deletes only files, so every folder, /cache/ included, is
		// kept; listFiles returns null for a missing or unreadable folder, which ends that branch.
		File[] photos = file.listFiles();
		if (photos != null && photos.length > 0) {
			for (File photo : photos) {
				if (photo.isFile()) {
					photo.delete();
				} else if (photo.isDirectory()) {
					deleteFile(photo);
				}
			}
		}
	}

	/**
	 * Every path in this class is resolved against this folder, so changing the names here moves
	 * temp photos, videos, saved bitmaps and the compression cache together.
	 */
	public static File getAppRootFile() {
		// 按应用类型选择外部存储下的根目录
		String rootDir;
		// BuildConfig.APP_IDENTITY is 10, so the root directory is always "mLearn".
		switch (BuildConfig.APP_IDENTITY) {
			case 1:
				rootDir = "jinengzhongyou";
				break;
			case 2:
				rootDir = "dangjianxuexi";
				break;
			case 3:
				rootDir = "haoyixue";
				break;
			default:
				rootDir = "mLearn";
				break;
		}
		return new File(Environment.getExternalStorageDirectory(), rootDir);
	}

	/**
	 * hasDone receives one entry per input image, in input order. An entry is null when the image
	 * could not be decoded or its save failed.
	 */
	public interface CompressCallback {
		void hasDone(List<File> fileList);
	}
}
