// Stand-in for the Bukkit API: one burst of a firework, with its colours and flicker.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

public class FireworkEffect {

	public final List<Color> colors;
	public final boolean flicker;

	private FireworkEffect(List<Color> colors, boolean flicker) {
		this.colors = colors;
		this.flicker = flicker;
	}

	public static Builder builder() {
		return new Builder();
	}

	@Override
	public String toString() {
		return colors + (flicker ? " flicker" : "");
	}

	public static class Builder {

		private final List<Color> colors = new ArrayList<>();
		private boolean flicker;

		public Builder withColor(Color color) {
			colors.add(color);
			return this;
		}

		public Builder withFlicker() {
			flicker = true;
			return this;
		}

		/**
		 * Builds with no colours here. Bukkit's build throws when no colour was added.
		 */
		public FireworkEffect build() {
			return new FireworkEffect(colors, flicker);
		}
	}
}
