package com.jalraro.ktb.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.widget.ImageView;

/**
 * Screen size and the blurred backdrop that the catalogue screens fade in over their picture.
 */
public class ImageUtils {
	/** The copy is blurred at this fraction of the source's size, then stretched by the target. */
	private static final int SCALE = 4;
	private static final int RADIUS = 3;

	public static int getScreenHeight(Activity activity) {
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		return metrics.heightPixels;
	}

	/**
	 * Puts a blurred copy of the source's bitmap into the target. Does nothing while the source
	 * shows no bitmap yet.
	 */
	public static void makeBlurImage(Activity activity, ImageView source, ImageView target) {
		Drawable d = source.getDrawable();
		if (!(d instanceof BitmapDrawable) || ((BitmapDrawable) d).getBitmap() == null)
			return;
		Bitmap bitmap = ((BitmapDrawable) d).getBitmap();
		int w = Math.max(1, bitmap.getWidth() / SCALE);
		int h = Math.max(1, bitmap.getHeight() / SCALE);
		Bitmap small = Bitmap.createScaledBitmap(bitmap, w, h, true).copy(Bitmap.Config.ARGB_8888, true);

		int[] pixels = new int[w * h];
		small.getPixels(pixels, 0, w, 0, 0, w, h);
		// A box blur run along the rows, then along the columns
		int[] rows = new int[w * h];
		boxBlur(pixels, rows, w, h, 1, w);
		boxBlur(rows, pixels, h, w, w, 1);
		small.setPixels(pixels, 0, w, 0, 0, w, h);

		target.setImageBitmap(small);
	}

	/**
	 * Averages each pixel with its RADIUS neighbours on either side along one direction: lines of
	 * length len, step apart within a line, lineStep apart from line to line.
	 */
	private static void boxBlur(int[] in, int[] out, int len, int lines, int step, int lineStep) {
		for (int line = 0; line < lines; line++) {
			int start = line * lineStep;
			for (int i = 0; i < len; i++) {
				int a = 0, r = 0, g = 0, b = 0, n = 0;
				for (int k = Math.max(0, i - RADIUS); k <= Math.min(len - 1, i + RADIUS); k++) {
					int p = in[start + k * step];
					a += p >>> 24;
					r += (p >> 16) & 0xff;
					g += (p >> 8) & 0xff;
					b += p & 0xff;
					n++;
				}
				out[start + i * step] = ((a / n) << 24) | ((r / n) << 16) | ((g / n) << 8) | (b / n);
			}
		}
	}
}
