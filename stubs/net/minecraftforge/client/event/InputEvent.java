// Stand-in of Forge's input events.
package net.minecraftforge.client.event;

public class InputEvent {
    public static class Key extends InputEvent {}
}
