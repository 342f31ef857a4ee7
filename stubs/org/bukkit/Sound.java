// Stand-in for the Bukkit API, not shipped.
package org.bukkit;

public enum Sound {
    ITEM_ARMOR_EQUIP_GENERIC
}
