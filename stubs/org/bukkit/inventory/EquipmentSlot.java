// Stand-in for the Bukkit API, not shipped.
package org.bukkit.inventory;

public enum EquipmentSlot {
    HAND, OFF_HAND
}
