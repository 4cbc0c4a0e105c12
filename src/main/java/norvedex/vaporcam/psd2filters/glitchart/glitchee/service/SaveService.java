package norvedex.vaporcam.psd2filters.glitchart.glitchee.service;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.IBinder;

import norvedex.vaporcam.psd2filters.glitchart.glitchee.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.AppUtils;
import unnamed.ErrorLogger;
import unnamed.SharedBitmap;

/**
 * Started after a capture: writes SharedBitmap.bitmap as a JPEG into the photo folder, hands the
 * file to the media scanner and stops. PhotoPreviewActivity waits until it is no longer running.
 */
public class SaveService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        File folder = new File(AppUtils.getStorageDirectory(this) + File.separator + getString(R.string.glitch_photo));
        if (!folder.exists()) {
            folder.mkdir();
        }
        File photo = new File(folder, AppUtils.getFilePrefix(this) + "_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            SharedBitmap.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            MediaScannerConnection.scanFile(this, new String[]{photo.getAbsolutePath()}, new String[]{"image/jpeg"}, null);
        } catch (IOException e) {
            ErrorLogger.logError(e);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
