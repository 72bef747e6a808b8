// Stand-in for the CloudNet v3 driver, which no reachable registry serves: the users CloudNet knows, each in one
// group, held in memory; the stand-in server adds a player who joins in a group.
package de.dytanic.cloudnet.driver.permission;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class PermissionManagement {
    private final Map<UUID, IPermissionGroup> groups = new HashMap<>();

    public void addUser(UUID uniqueId, String group) {
        groups.put(uniqueId, () -> group);
    }

    // Null for a player that CloudNet does not know.
    public IPermissionUser getUser(UUID uniqueId) {
        return groups.containsKey(uniqueId) ? () -> uniqueId : null;
    }

    public IPermissionGroup getHighestPermissionGroup(IPermissionUser user) {
        return groups.get(user.getUniqueId());
    }

    public IPermissionGroup getDefaultPermissionGroup() {
        return () -> "default";
    }
}
