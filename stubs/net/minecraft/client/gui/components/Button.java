// Stand-in of the game's button.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button extends AbstractWidget {
    public interface OnPress { void onPress(Button button); }

    OnPress onPress;

    public void onPress() { onPress.onPress(this); }
    public static Builder m_253074_(Component message, OnPress onPress) { return new Builder(message, onPress); }

    public static class Builder extends Button {
        Builder(Component message, OnPress onPress) { this.message = message; this.onPress = onPress; }
        /**
         * Ignores width and height, which the game's button keeps for drawing and for clicks.
         */
        public Builder m_252987_(int x, int y, int width, int height) { this.x = x; this.y = y; return this; }
        public Button m_253136_() { return this; }
    }
}
