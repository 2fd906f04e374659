// Stand-in for RxPicker's picking screen: a headless fragment that starts the system's image picker and turns its Uri into a file path.
package com.caimuhao.rxpicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.caimuhao.rxpicker.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class PickerFragment extends Fragment {
    private static final int REQUEST_PICK = 1;
    private final PublishSubject<List<ImageItem>> result = PublishSubject.create();

    Observable<List<ImageItem>> pick() {
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICK);
        return result;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_PICK) {
            return;
        }
        if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            try {
                result.onNext(Collections.singletonList(new ImageItem(toPath(requireContext(), data.getData()))));
            } catch (IOException e) {
                result.onError(e);
            }
        }
        result.onComplete();
        requireFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }

    /** A file Uri gives its path; any other Uri is copied into the cache dir. */
    static String toPath(Context context, Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File file = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return file.getPath();
    }
}
