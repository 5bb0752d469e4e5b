// Stand-in for Android's media provider (part of the host). Robolectric's own fake for the
// `media` authority keeps no file under Pictures, so the start and the tests register this one
// with Robolectric.setupContentProvider(MediaStoreProvider.class, "media"). An image insert gets a
// file at <external storage>/<relative_path>/<_display_name>.jpg, as on a device, and updates
// (such as clearing is_pending) are kept with the row.
package mediastore;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

public class MediaStoreProvider extends ContentProvider {
    public final Map<Long, ContentValues> rows = new HashMap<>();
    public final Map<Long, File> files = new HashMap<>();
    public long nextId = 1;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        String name = values.getAsString("_display_name");
        File file = new File(Environment.getExternalStoragePublicDirectory(values.getAsString("relative_path")),
                name.endsWith(".jpg") ? name : name + ".jpg");
        long id = nextId++;
        rows.put(id, new ContentValues(values));
        files.put(id, file);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public synchronized int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        ContentValues row = rows.get(ContentUris.parseId(uri));
        if (row == null) {
            return 0;
        }
        row.putAll(values);
        return 1;
    }

    @Override
    public synchronized ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = files.get(ContentUris.parseId(uri));
        if (file == null) {
            throw new FileNotFoundException(uri.toString());
        }
        file.getParentFile().mkdirs();
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }
}
