// Stand-in for Minecraft's command manager: builds command nodes.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher.Node;

public class class_2170 {
    public enum class_5364 { DEDICATED }

    public static Node<class_2168> method_9247(String literal) { return new Node<>(literal, null); }
    public static Node<class_2168> method_9244(String name, Object type) { return new Node<>(name, type); }
}
