// Stand-in for Minecraft's client connection: runs commands as its player.
package net.minecraft;

public class class_634 {
    public final class_2168 source;

    public class_634(class_2168 source) { this.source = source; }
    public void method_45730(String command) { source.server.dispatcher.execute(command, source); }
}
