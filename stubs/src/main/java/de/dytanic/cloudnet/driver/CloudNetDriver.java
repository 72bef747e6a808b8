// Stand-in for the CloudNet v3 driver, which no reachable registry serves: only its permission management, in memory.
package de.dytanic.cloudnet.driver;

import de.dytanic.cloudnet.driver.permission.PermissionManagement;

public class CloudNetDriver {
    private static final CloudNetDriver instance = new CloudNetDriver();
    private final PermissionManagement permissionManagement = new PermissionManagement();

    public static CloudNetDriver getInstance() {
        return instance;
    }

    public PermissionManagement getPermissionManagement() {
        return permissionManagement;
    }
}
