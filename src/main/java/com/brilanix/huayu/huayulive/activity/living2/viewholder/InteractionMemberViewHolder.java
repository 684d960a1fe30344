/*
 * Holds the avatar, name and link button views of one member row, with no logic.
 */
package com.brilanix.huayu.huayulive.activity.living2.viewholder;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class InteractionMemberViewHolder {
    public ImageView memberAvatar;
    public TextView memberName;
    public Button memberLinkBtn;
}
