// Stand-in for the Bukkit server API (org.bukkit), which no reachable registry serves: only the colour code translation.
package org.bukkit;

import java.util.regex.Pattern;

public final class ChatColor {
    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        // The given char turns into § where a colour (0-9, a-f) or format (k-o, r) code follows it.
        return textToTranslate.replaceAll(Pattern.quote(String.valueOf(altColorChar)) + "(?=[0-9A-Fa-fK-Ok-oRr])", "§");
    }
}
