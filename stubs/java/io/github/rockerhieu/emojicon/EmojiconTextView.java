/*
 * Stands in for the emojicon library's EmojiconTextView (io.github.rockerhieu.emojicon), which no
 * registry serves: a TextView for text with emoji; the platform draws the emoji characters itself.
 * Written from this app's callers.
 */
package io.github.rockerhieu.emojicon;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class EmojiconTextView extends TextView {

    public EmojiconTextView(Context context) {
        super(context);
    }

    public EmojiconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
