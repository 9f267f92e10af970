// Stand-in for com.zhy.m.permission.MPermissions (MPermissions, not served by any registry): asks for
// the permissions not yet held and hands the outcome to the target's "<Class>$$PermissionProxy"
// (grant when all are held, denied otherwise). For a FragmentActivity the request goes through a
// headless fragment, so the result comes back here without the activity forwarding it.
package com.zhy.m.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public final class MPermissions {

    private static final String FRAGMENT_TAG = "MPermissions";
    private static final String SUFFIX = "$$PermissionProxy";

    private MPermissions() {
    }

    public static void requestPermissions(Activity activity, int requestCode, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        PermissionProxy<Object> proxy = findPermissionProxy(activity);
        if (missing.isEmpty()) {
            proxy.grant(activity, requestCode);
            return;
        }
        String[] ask = missing.toArray(new String[0]);
        if (proxy.needShowRationale(requestCode) && shouldShowRationale(activity, ask)) {
            proxy.rationale(activity, requestCode);
            return;
        }
        if (activity instanceof FragmentActivity) {
            FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
            PermissionFragment fragment = (PermissionFragment) fm.findFragmentByTag(FRAGMENT_TAG);
            if (fragment == null) {
                fragment = new PermissionFragment();
                fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitNow();
            }
            fragment.requestPermissions(ask, requestCode);
        } else {
            ActivityCompat.requestPermissions(activity, ask, requestCode);
        }
    }

    /** Hands a permission result on to the activity's proxy. */
    public static void onRequestPermissionsResult(Activity activity, int requestCode,
                                                  String[] permissions, int[] grantResults) {
        // An empty grantResults counts as denied here, whereas the library calls grant when no
        // result is a denial, the empty case included.
        boolean granted = grantResults.length > 0;
        for (int r : grantResults) {
            if (r != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        PermissionProxy<Object> proxy = findPermissionProxy(activity);
        if (granted) {
            proxy.grant(activity, requestCode);
        } else {
            proxy.denied(activity, requestCode);
        }
    }

    private static boolean shouldShowRationale(Activity activity, String[] permissions) {
        for (String p : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, p)) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private static PermissionProxy<Object> findPermissionProxy(Object target) {
        String name = target.getClass().getName() + SUFFIX;
        try {
            return (PermissionProxy<Object>) Class.forName(name).newInstance();
        } catch (Exception e) {
            throw new RuntimeException("can not find " + name, e);
        }
    }

    /** Receives the results of the requests it makes and hands them to MPermissions. */
    public static class PermissionFragment extends Fragment {
        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (getActivity() != null) {
                MPermissions.onRequestPermissionsResult(getActivity(), requestCode, permissions, grantResults);
            }
        }
    }
}
