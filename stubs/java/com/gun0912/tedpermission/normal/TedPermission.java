// Stand-in for TedPermission; the work of its Builder is in com.gun0912.tedpermission.PermissionBuilder.
package com.gun0912.tedpermission.normal;

public class TedPermission {
    public static class Builder extends com.gun0912.tedpermission.PermissionBuilder {
    }
}
