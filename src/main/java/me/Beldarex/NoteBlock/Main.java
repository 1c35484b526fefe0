package me.Beldarex.NoteBlock;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plugin's entry point, named as main in plugin.yml. On enable it hands itself to the sign
 * listener, which uses it as the owner of the metadata it stores, and registers that listener.
 */
public class Main extends JavaPlugin {
    @Override
    public void onEnable() {
        // Registering under this plugin lets Bukkit drop the listener when the plugin disables.
        getServer().getPluginManager().registerEvents(new NoteBlockGUI(this), this);
    }
}
