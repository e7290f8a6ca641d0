// Stand-in for the aliya permission library's PermissionManager (com.aliya.permission, not served):
// asks for runtime permissions through a headless fragment added to the activity and reports the
// outcome to a PermissionCallback.
package com.aliya.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public final class PermissionManager {
    private static final String TAG = "aliya.permission";
    private static int nextCode = 0x5A00;

    private PermissionManager() {
    }

    public static void request(Activity activity, PermissionCallback callback, String... permissions) {
        if (activity == null || callback == null) {
            return;
        }
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            callback.onGranted(true);
            return;
        }
        if (!(activity instanceof FragmentActivity) || activity.isFinishing()) {
            callback.onDenied(missing, new ArrayList<>());
            return;
        }
        FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
        RequestFragment fragment = new RequestFragment();
        fragment.callback = callback;
        fragment.permissions = missing.toArray(new String[0]);
        fragment.code = (nextCode++) & 0xFFFF;
        fm.beginTransaction().add(fragment, TAG + fragment.code).commitAllowingStateLoss();
    }

    public static class RequestFragment extends Fragment {
        PermissionCallback callback;
        String[] permissions;
        int code;
        boolean asked;

        @Override
        public void onStart() {
            super.onStart();
            if (permissions != null) {
                if (!asked) {
                    asked = true;
                    requestPermissions(permissions, code);
                }
            } else {
                remove();
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] perms, @NonNull int[] results) {
            if (requestCode != code || callback == null) {
                return;
            }
            List<String> denied = new ArrayList<>();
            List<String> neverAsk = new ArrayList<>();
            for (int i = 0; i < perms.length; i++) {
                if (i >= results.length || results[i] != PackageManager.PERMISSION_GRANTED) {
                    denied.add(perms[i]);
                    if (!shouldShowRequestPermissionRationale(perms[i])) {
                        neverAsk.add(perms[i]);
                    }
                }
            }
            PermissionCallback cb = callback;
            callback = null;
            permissions = null;
            remove();
            if (denied.isEmpty()) {
                cb.onGranted(false);
            } else {
                cb.onDenied(denied, neverAsk);
            }
        }

        private void remove() {
            if (isAdded()) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
