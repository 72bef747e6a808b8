// Stand-in for the CloudNet v3 driver, which no reachable registry serves.
package de.dytanic.cloudnet.driver.permission;

import java.util.UUID;

public interface IPermissionUser {
    UUID getUniqueId();
}
