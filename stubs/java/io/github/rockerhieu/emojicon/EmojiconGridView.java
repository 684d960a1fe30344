/*
 * Stands in for the emojicon library's EmojiconGridView (io.github.rockerhieu.emojicon), which no
 * registry serves: a grid of emoji; each cell's item (getItemAtPosition) is its Emojicon.
 * Written from this app's callers; only the members they use.
 */
package io.github.rockerhieu.emojicon;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import io.github.rockerhieu.emojicon.emoji.Emojicon;

public class EmojiconGridView extends GridView {

    /** Shown when the caller gives no emoji of its own. */
    private static final int[] DEFAULT_CODE_POINTS = {
            0x1F600, 0x1F601, 0x1F602, 0x1F603, 0x1F604, 0x1F605, 0x1F609, 0x1F60A,
            0x1F60D, 0x1F618, 0x1F61C, 0x1F60E, 0x1F622, 0x1F62D, 0x1F620, 0x1F631,
            0x1F44D, 0x1F44F, 0x1F64F, 0x1F4AA, 0x2764, 0x1F339, 0x1F389, 0x1F3B5
    };

    public EmojiconGridView(Context context) {
        this(context, null);
    }

    public EmojiconGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumColumns(8);
    }

    /**
     * Fills the grid with emojicons, or with a few common emoji when emojicons is null. type and
     * useSystemDefault only chose among the library's own emoji pictures, which this grid does not
     * have: the platform draws the characters.
     */
    public void setEmojiData(int type, Emojicon[] emojicons, boolean useSystemDefault) {
        if (emojicons == null) {
            emojicons = new Emojicon[DEFAULT_CODE_POINTS.length];
            for (int i = 0; i < DEFAULT_CODE_POINTS.length; i++) {
                emojicons[i] = Emojicon.fromCodePoint(DEFAULT_CODE_POINTS[i]);
            }
        }
        setAdapter(new ArrayAdapter<Emojicon>(getContext(), 0, emojicons) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView cell = (TextView) convertView;
                if (cell == null) {
                    cell = new TextView(getContext());
                    cell.setGravity(Gravity.CENTER);
                    cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                }
                cell.setText(getItem(position).getEmoji());
                return cell;
            }
        });
    }
}
