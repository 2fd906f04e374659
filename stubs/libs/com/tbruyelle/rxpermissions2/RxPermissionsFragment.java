// Stand-in for RxPermissions 2's headless fragment: asks Android for permissions and hands the answers on.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import io.reactivex.Observable;
import io.reactivex.subjects.ReplaySubject;

public class RxPermissionsFragment extends Fragment {
    private static final int REQUEST_CODE = 42;
    private ReplaySubject<Permission> answers;
    private String[] asked;

    Observable<Permission> request(String[] permissions) {
        answers = ReplaySubject.create();
        asked = permissions;
        requestPermissions(permissions, REQUEST_CODE);
        return answers;
    }

    /** An empty result (the request was cancelled) counts as denied. */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode != REQUEST_CODE || answers == null) {
            return;
        }
        for (int i = 0; i < asked.length; i++) {
            boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
            answers.onNext(new Permission(asked[i], granted, !granted && shouldShowRequestPermissionRationale(asked[i])));
        }
        answers.onComplete();
    }
}
