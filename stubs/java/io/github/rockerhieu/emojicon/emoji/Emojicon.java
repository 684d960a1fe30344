/*
 * Stands in for the emojicon library's Emojicon (io.github.rockerhieu.emojicon), which no registry
 * serves: one emoji character. Written from this app's callers; only the members they use.
 */
package io.github.rockerhieu.emojicon.emoji;

public class Emojicon {

    private final String emoji;

    public Emojicon(String emoji) {
        this.emoji = emoji;
    }

    public static Emojicon fromCodePoint(int codePoint) {
        return new Emojicon(new String(Character.toChars(codePoint)));
    }

    public String getEmoji() {
        return emoji;
    }
}
