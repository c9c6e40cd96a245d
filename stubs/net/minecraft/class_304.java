// Stand-in for Minecraft's key binding: counts the presses of its key code.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
    public static final List<class_304> BINDINGS = new ArrayList<>();
    private final int code;
    private int presses;

    /**
     * name, type and category are dropped; Minecraft's key binding keeps them.
     */
    public class_304(String name, class_3675.class_307 type, int code, String category) { this.code = code; }

    public static void press(int code) {
        for (class_304 binding : BINDINGS) if (binding.code == code) binding.presses++;
    }

    public boolean method_1436() {
        if (presses == 0) return false;
        presses--;
        return true;
    }
}
