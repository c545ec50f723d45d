/*
 * Static image helpers: one decodes a drawable resource with a power-of-two sample size, so the
 * full resolution is never loaded, and the other reads a whole file and returns it as Base64 text.
 */
package com.renbevex.ess.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;

public class ImageUtil {

	/**
	 * 根据资源图片的大小进行图片的裁剪
	 */
	public static Bitmap decodeBitmapFromResource(Resources res, int id,
			int reqWidth, int reqHeight) {
		// 获取图片得到的配置
		final BitmapFactory.Options options = new BitmapFactory.Options();
		// 配置只获取原图片的宽和高
		options.inJustDecodeBounds = true;
		// 根据res和id，获取得到原图的宽高
		BitmapFactory.decodeResource(res, id, options);
		// 图片进行压缩大小  
		options.inSampleSize = calculateInSampleSize(options, reqWidth,
				reqHeight);
		// 设置成false，表示图片全部解压
		options.inJustDecodeBounds = false;

		// The second pass decodes pixels using the sample size worked out from the first,
		// bounds-only pass.
		return BitmapFactory.decodeResource(res, id, options);
	}

	/**
	 * 根据传入的宽和高 和options中的宽和高进行计算合适的inSampleSize的值
	 */
	private static int calculateInSampleSize(BitmapFactory.Options options,
			int reqWidth, int reqHeight) {

		// 取出图片的宽高
		int outWidth = options.outWidth;
		int outHeight = options.outHeight;
		int inSampleSize = 1;

		// Gives the largest power of two that keeps both sides at or above the request, or 1.
		// Example: a 1000x800 image with 200x200 requested gives halves 500x400; the loop doubles
		// to 2, then 4, and stops since 125 < 200, so the bitmap decodes at 250x200.
		if (outHeight > reqHeight || outWidth > reqWidth) {
			int halfHeight = outHeight / 2;
			int halfWidth = outWidth / 2;
			// 每次将采样率翻倍，直到缩小后的尺寸低于所需尺寸
			while (halfWidth / inSampleSize >= reqWidth && halfHeight / inSampleSize >= reqHeight) {
				inSampleSize *= 2;
			}
		}

		return inSampleSize;
	}
	
	public static String encodeBase64File(File file) throws Exception {
        FileInputStream inputFile = new FileInputStream(file);
        // The buffer is sized from the file length cast to int and filled by a single read call.
        byte[] buffer = new byte[(int)file.length()];
        //读取文件
        inputFile.read(buffer);
        inputFile.close();
        //进行Base64编码处理然后进行返回
        return Base64.encodeToString(buffer, Base64.DEFAULT);
  }
}
