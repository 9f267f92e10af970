// Stand-in for com.zhy.m.permission.PermissionProxy (MPermissions, not served by any registry): the
// interface of the X$$PermissionProxy classes that route a request code to the target's methods.
package com.zhy.m.permission;

public interface PermissionProxy<T> {
    void grant(T source, int requestCode);

    void denied(T source, int requestCode);

    void rationale(T source, int requestCode);

    boolean needShowRationale(int requestCode);
}
