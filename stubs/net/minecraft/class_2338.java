// Stand-in for Minecraft's block position and its mutable kind.
package net.minecraft;

public class class_2338 {
    final int x, z;
    int y;

    public class_2338(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public static class class_2339 extends class_2338 {
        public class_2339(int x, int y, int z) { super(x, y, z); }

        public class_2339 method_33098(int y) {
            this.y = y;
            return this;
        }
    }
}
