package com.cydavo.enjoyment.view;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies picked or recorded media into the app's own files, so the entry can still show it after
 * the picker's temporary permission is gone.
 */
public final class MediaStoreUtil {

    private MediaStoreUtil() {
    }

    /**
     * Copies source into files/folder as a .mp4 for "video" and a .jpg otherwise. Returns this
     * app's FileProvider uri of the copy, or null when the source cannot be read or written.
     */
    public static Uri copyToInternal(Context context, Uri source, String folder, String type) {
        File dir = new File(context.getFilesDir(), folder);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        File target = new File(dir, type + "_" + System.currentTimeMillis() + ("video".equals(type) ? ".mp4" : ".jpg"));
        try (InputStream in = context.getContentResolver().openInputStream(source)) {
            if (in == null) {
                return null;
            }
            try (OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
        } catch (IOException | RuntimeException e) {
            // A revoked permission shows up as SecurityException, a missing file as IOException.
            target.delete();
            return null;
        }
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", target);
    }
}
