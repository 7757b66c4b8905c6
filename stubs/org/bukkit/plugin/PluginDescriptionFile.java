/*
 * A missing main or version gives null here, where Bukkit throws.
 */
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for Bukkit's PluginDescriptionFile. */
public class PluginDescriptionFile {

    private final Map<String, Object> yaml;

    public PluginDescriptionFile(InputStream stream) {
        yaml = new Yaml().load(stream);
    }

    public String getMain() {
        return (String) yaml.get("main");
    }

    public String getVersion() {
        return (String) yaml.get("version");
    }
}
