// Stand-in for the Bukkit API, not shipped.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Collections;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** What plugin.yml says of a plug-in. */
public final class PluginDescriptionFile {
    private final Map<String, Object> map;

    public PluginDescriptionFile(InputStream stream) {
        map = new Yaml().load(stream);
    }

    public String getName() {
        return String.valueOf(map.get("name"));
    }

    public String getMain() {
        return String.valueOf(map.get("main"));
    }

    public String getVersion() {
        return String.valueOf(map.get("version"));
    }

    @SuppressWarnings("unchecked")
    public Map<String, Map<String, Object>> getCommands() {
        Object commands = map.get("commands");
        return commands == null ? Collections.emptyMap() : (Map<String, Map<String, Object>>) commands;
    }

    /** The default a permission is declared with (true, false, op), or null when it is not declared. */
    public Object getPermissionDefault(String permission) {
        Object permissions = map.get("permissions");
        Object declared = permissions instanceof Map ? ((Map<?, ?>) permissions).get(permission) : null;
        return declared instanceof Map ? ((Map<?, ?>) declared).get("default") : null;
    }
}
