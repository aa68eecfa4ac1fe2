package com.mimenix.yjtool.util.tool.ui;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.IOException;
import java.io.InputStream;

/**
 * Loads bitmaps from the assets and resizes them.
 */
public class ImageUtil {

	/**
	 * Returns null when the asset cannot be opened.
	 */
	public static Bitmap getImageFromAssetsFile(Context context, String fileName) {
		Bitmap image = null;
		AssetManager am = context.getResources().getAssets();
		try {
			InputStream is = am.open(fileName);
			image = BitmapFactory.decodeStream(is);
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return image;
	}

	/**
	 * Returns a copy scaled to newWidth by newHeight; null when the bitmap is null. The x and y
	 * factors are computed separately, so the aspect ratio is not kept: 540x960 scaled to 1920x1080
	 * gives about 3.56 and 1.125.
	 */
	public static Bitmap imgMatix(Bitmap bitmap, float newWidth, float newHeight) {
		if (bitmap == null) {
			System.out.println("该图片不存在");
			return null;
		}
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		Matrix matrix = new Matrix();
		matrix.postScale(newWidth / width, newHeight / height);
		return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
	}
}
