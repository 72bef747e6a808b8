// Stand-in for the CloudNet v3 driver, which no reachable registry serves.
package de.dytanic.cloudnet.driver.permission;

public interface IPermissionGroup {
    String getName();
}
