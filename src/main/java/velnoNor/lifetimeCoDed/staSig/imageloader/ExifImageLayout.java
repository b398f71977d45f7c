package velnoNor.lifetimeCoDed.staSig.imageloader;

import app.config.StringDecryptor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RelativeLayout;

import java.io.FileInputStream;

import velnoNor.optionInstance.image.bitmap.BitmapUtils;
import velnoNor.optionInstance.util.AppLogger;

public class ExifImageLayout extends RelativeLayout{

	private ZoomImageView imageView;
	
	private BorderFrameView frameView;
	
	private int borderWidth=20;
	
	private String tag=StringDecryptor.decryptWithSeed((byte) 50, 
			new byte[]{}, 
			new byte[]{});
	
	private static Bitmap rotateBitmap(Bitmap bmp, float degrees){
		if(bmp==null)
			return null;
		
		Matrix matrix = new Matrix();
		matrix.postRotate(degrees);
		bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(),
				matrix, true);
		
		return bmp;
	}
	
	private static int readExifRotation(String path){
		if(TextUtils.isEmpty(path)) return 0;
		try {
			ExifInterface exifInterface = new ExifInterface(path);
			int orientation =  
					exifInterface.getAttributeInt(StringDecryptor.decryptWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 50), ExifInterface.ORIENTATION_NORMAL);
			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				return 90;
			case ExifInterface.ORIENTATION_ROTATE_180:
				return 180;
			case ExifInterface.ORIENTATION_ROTATE_270:
				return 270;
			default:
				return 0;
			}
		} catch (Exception e) {

		}
		return 0;

	}
	
	public ExifImageLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		imageView = new ZoomImageView(context);
		frameView = new BorderFrameView(context);
		LayoutParams lp = new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		this.addView(imageView, lp);
		this.addView(frameView, lp);
		borderWidth = (int)TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, borderWidth, getResources().getDisplayMetrics());
		imageView.setHorizontalPadding(borderWidth);
		frameView.setBorderWidth(borderWidth);
		
	}
	
	public void setBorderWidth(int borderWidth) {
		this.borderWidth = borderWidth;
		imageView.setHorizontalPadding(borderWidth);
		frameView.setBorderWidth(borderWidth);
	}
	
	public Bitmap getBitmap(){
		return imageView.getBitmap();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

	@SuppressWarnings("deprecation")
	public void loadImage(String pathToImage, boolean useOriginalSize){
		Bitmap bitmap = null;
		try {
			int rotate;
			AppLogger.warn(StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 50, new byte[]{}),
					StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 50, new byte[]{}) + pathToImage);
			rotate = readExifRotation(pathToImage);
			AppLogger.warn(StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 50, new byte[]{}),
					StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 50, new byte[]{}) + rotate);
			FileInputStream is = new FileInputStream(pathToImage);
			AppLogger.warn(StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 50, new byte[]{}),
					StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 50, new byte[]{}));
			BitmapFactory.Options options = new BitmapFactory.Options();
			if (!useOriginalSize) {
				// read the size first, then decode no larger than the screen needs
				options.inJustDecodeBounds = true;
				BitmapFactory.decodeFileDescriptor(is.getFD(), null, options);
				BitmapUtils.computeSampleSize(options, getResources().getDisplayMetrics().widthPixels,
						getResources().getDisplayMetrics().heightPixels);
			}
			Bitmap decoded = BitmapFactory.decodeFileDescriptor(is.getFD(), null, options);
			is.close();
			if (decoded != null) {
				if (rotate != 0) {
					// 顺时针旋转
					bitmap = rotateBitmap(decoded, rotate);
				} else {
					bitmap = rotateBitmap(decoded, 0);
				}
			}
		} catch (Exception e) {
			try {
				AppLogger.warn(tag, e.getMessage());
			} catch (Exception e2) {
				AppLogger.warn(tag, e2.getMessage());
				return;
			}
		}

		try {
			if (bitmap != null) {
				imageView.setImageBitmap(bitmap);
			}
		} catch (Exception e) {
			AppLogger.warn(tag,e.getMessage());
		}
	}	

}
