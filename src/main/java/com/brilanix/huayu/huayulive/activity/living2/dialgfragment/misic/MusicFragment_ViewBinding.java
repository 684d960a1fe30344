/*
 * Connects MusicFragment's fields to views in its layout: the close area, the track list, and the
 * text and seek bar pairs for the playback and send volumes. Each lookup fails with its
 * description when the id is missing or has the wrong type. Only the close area gets a click
 * listener here, and it calls onViewClicked with no arguments. MusicFragment sets the seek bar
 * listeners itself.
 */
package com.brilanix.huayu.huayulive.activity.living2.dialgfragment.misic;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilanix.huayu.huayulive.R;

public class MusicFragment_ViewBinding implements Unbinder {
  private MusicFragment target;

  /**
   * Kept so that unbind can detach the one listener this binding installed.
   */
  private View dissBtView;

  public MusicFragment_ViewBinding(final MusicFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.diss_bt, "field 'dissBt' and method 'onViewClicked'");
    target.dissBt = Utils.castView(view, R.id.diss_bt, "field 'dissBt'", RelativeLayout.class);
    dissBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.mycyclerview = Utils.findRequiredViewAsType(source, R.id.mycyclerview, "field 'mycyclerview'", RecyclerView.class);
    target.musicSongVolumeContentPlayback = Utils.findRequiredViewAsType(source, R.id.music_song_volume_content_playback, "field 'musicSongVolumeContentPlayback'", TextView.class);
    target.musicSongVolumeControlPlayback = Utils.findRequiredViewAsType(source, R.id.music_song_volume_control_playback, "field 'musicSongVolumeControlPlayback'", SeekBar.class);
    target.musicSongVolumeContentSend = Utils.findRequiredViewAsType(source, R.id.music_song_volume_content_send, "field 'musicSongVolumeContentSend'", TextView.class);
    target.musicSongVolumeControlSendback = Utils.findRequiredViewAsType(source, R.id.music_song_volume_control_sendback, "field 'musicSongVolumeControlSendback'", SeekBar.class);
  }

  @Override
  public void unbind() {
    MusicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail with the exception. The fields are then
    // nulled so the fragment holds no views after its view is destroyed.
    this.target = null;

    target.dissBt = null;
    target.mycyclerview = null;
    target.musicSongVolumeContentPlayback = null;
    target.musicSongVolumeControlPlayback = null;
    target.musicSongVolumeContentSend = null;
    target.musicSongVolumeControlSendback = null;

    dissBtView.setOnClickListener(null);
    dissBtView = null;
  }
}
