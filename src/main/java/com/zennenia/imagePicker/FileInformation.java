package com.zennenia.imagePicker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * An image the user picked, by its uri.
 */
public class FileInformation {
    private final Uri uri;

    public FileInformation(Uri uri) {
        this.uri = uri;
    }

    /**
     * Writes the image, scaled down to fit maxWidth x maxHeight, as a JPEG at name + ".jpg" under
     * the app's files, and gives its path; null when the image can't be read or written.
     */
    public String getBitmapPathForUpload(Context context, int maxWidth, int maxHeight, String name) {
        Bitmap bitmap;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException | SecurityException e) {
            return null;
        }
        if (bitmap == null) {
            return null;
        }
        float scale = Math.min(1f, Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight()));
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        File file = new File(context.getFilesDir(), name + ".jpg");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            if (!scaled.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                return null;
            }
        } catch (IOException e) {
            return null;
        }
        return file.getAbsolutePath();
    }
}
