/*
 * Lets the user pick a local audio track from a bottom dialog and set two mixing volumes for
 * AVChatManager. getInstance stores the selected position, and onCreate reads it along with the
 * saved volumes from preferences. onViewCreated builds the track list, moves both seek bars to the
 * saved values, pushes those values to AVChatManager and installs the listeners. Tapping a row
 * toggles the selection and posts a MessageEvent: code 1024 with the file path, position and
 * playback volume when a row is selected, and code 1025 when it is deselected. Releasing a seek
 * bar changes the music stream volume, the matching mixing volume and the stored preference.
 */
package com.brilanix.huayu.huayulive.activity.living2.dialgfragment.misic;

import android.content.Context;
import android.database.Cursor;
import android.media.AudioManager;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.config.Config;
import com.brilanix.huayu.huayulive.eventMessage.MessageEvent;
import com.socks.library.KLog;
import com.solvovia.ystartlibrary.utils.DensityUtil;
import com.solvovia.ystartlibrary.utils.GeneralPreferencesUtils;
import com.solvovia.ystartlibrary.widget.DiverItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MusicFragment extends BaseCircleDialog {


    @BindView(R.id.diss_bt)
    RelativeLayout dissBt;
    @BindView(R.id.mycyclerview)
    RecyclerView mycyclerview;
    Unbinder unbinder;
    MusicAdapter musicAdapter;
    @BindView(R.id.music_song_volume_content_playback)
    TextView musicSongVolumeContentPlayback;
    @BindView(R.id.music_song_volume_control_playback)
    SeekBar musicSongVolumeControlPlayback;
    @BindView(R.id.music_song_volume_content_send)
    TextView musicSongVolumeContentSend;
    @BindView(R.id.music_song_volume_control_sendback)
    SeekBar musicSongVolumeControlSendback;
    /**
     * Index into the filtered list from getlist, not into the full MediaStore result; it stays 0
     * when no arguments are set.
     */
    private int mposition;
    //音量
    private float beijingvolum=1.0f;
    private float fasongvolum=1.0f;

    public static MusicFragment getInstance(int position) {
        MusicFragment fragment = new MusicFragment();
        fragment.setDimEnabled(false);
        fragment.setCanceledBack(true);
        fragment.setCanceledOnTouchOutside(true);
        fragment.setGravity(Gravity.BOTTOM);
        fragment.setWidth(1.0f);
        Bundle args = new Bundle();
        args.putInt(Config.DATA, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mposition = getArguments().getInt(Config.DATA,0);
        }
        beijingvolum = GeneralPreferencesUtils.getSharedPreference(getContext(), Config.beijingvolum, 1.0f);
        fasongvolum = GeneralPreferencesUtils.getSharedPreference(getContext(), Config.fasongbolum, 1.0f);
        KLog.i("背景："+beijingvolum+"发送："+fasongvolum);
        // The seek bar listeners installed later through initivew use audioManager, so it must be
        // set here first.
        audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }
    private AudioManager audioManager;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.musiclist, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initivew();
    }

    private void initivew() {
        musicAdapter=new MusicAdapter(R.layout.item_musiclist,getlist());
        // The first mark comes from the position passed to getInstance; a position past the end of
        // the list marks no row.
        musicAdapter.setMposition(mposition);
        DiverItemDecoration decoration=new DiverItemDecoration(LinearLayoutManager.VERTICAL);
        decoration.setSize(DensityUtil.dip2px(getActivity(),0.5f));
        decoration.setColor(ContextCompat.getColor(getActivity(),R.color.default_text_color));
        mycyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        mycyclerview.addItemDecoration(decoration);
        mycyclerview.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
        mycyclerview.setNestedScrollingEnabled(false);
        mycyclerview.setAdapter(musicAdapter);
        mycyclerview.scrollToPosition(mposition);
        // Progress is the saved fraction times 100 cut to an int, so 0.5 becomes 50; with the
        // defaults both bars start at 100.
        musicSongVolumeControlPlayback.setProgress((int) (beijingvolum*100));
        musicSongVolumeControlSendback.setProgress((int) (fasongvolum*100));
        //设置背景默认
        AVChatManager.getInstance().setAudioMixingPlaybackVolume(musicSongVolumeControlPlayback.getProgress()*1.0f/100);
        //设置发送默认
        AVChatManager.getInstance().setAudioMixingSendVolume(musicSongVolumeControlSendback.getProgress()*1.0f/100);
        // Listeners are attached only after the bars hold their saved values, so the setProgress
        // calls above trigger no handler.
        setlister();
    }

    private void setlister() {
        musicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MusicBean item = (MusicBean) adapter.getItem(position);
                // Tapping the marked row clears the mark and posts 1025. Tapping any other row
                // marks it and posts 1024 with its file path, its position and the current
                // playback fraction; for example, progress 40 sends 0.4.
                if (position==musicAdapter.getMposition()){
                    musicAdapter.setMposition(-1);
                    EventBus.getDefault().post(new MessageEvent(1025));
                }else {
                    musicAdapter.setMposition(position);
                    float v = musicSongVolumeControlPlayback.getProgress() * 1.0f / 100;//音量控制
                    EventBus.getDefault().post(new MessageEvent(1024,item.getFile(),position,v));
                }
                // setMposition only stores the index, so this full refresh is what moves the
                // status marker to the new row.
                adapter.notifyDataSetChanged();
            }
        });
        listerseekbar();
    }

    private List<MusicBean> getlist() {
        List<MusicBean> listn=new ArrayList<>();
        // Rows come back ordered by TITLE_KEY; every column is requested and each value is read by
        // name through getColumnIndexOrThrow.
        Cursor query = getActivity().getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, MediaStore.Audio.Media.TITLE_KEY);
        while (query.moveToNext()) {
            String name = query.getString(query
                    .getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME));// 音乐标题
            String filename=query.getString(query
                    .getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
            String actor = query.getString(query
                    .getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST));
            String lenth=query.getString(query
                    .getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION));
            MusicBean musicBean=new MusicBean();
            musicBean.setName(name);
            musicBean.setFile(filename);
            musicBean.setActor(actor);
            musicBean.setLenth(lenth);
            try {
                // DURATION is in milliseconds, so only tracks longer than 200 seconds are kept. A
                // null or non-numeric duration makes parseInt throw NumberFormatException, which
                // is caught, and that row is left out.
                if (Integer.parseInt(musicBean.getLenth())>200000){
                    listn.add(musicBean);
                }
            }catch (NumberFormatException e){

            }
        }
        query.close();
       return listn;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        // Returns null; the layout comes from the onCreateView override instead.
        return null;
    }

    @OnClick(R.id.diss_bt)
    public void onViewClicked() {

        dismiss();
    }
    private void listerseekbar() {
        // Both listeners act only in onStopTrackingTouch, so dragging changes nothing until the
        // thumb is released.
        musicSongVolumeControlPlayback.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            //停止拖动
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                System.out.println("iiii=="+seekBar.getProgress());
                // Integer division maps progress to a stream volume index: progress 100 gives 14,
                // and anything below 7 gives 0.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,seekBar.getProgress() / 7, 4);
                AVChatManager.getInstance().setAudioMixingPlaybackVolume(seekBar.getProgress()*1.0f / 100);
                // The fraction saved here is what onCreate reads back the next time the dialog
                // opens.
                GeneralPreferencesUtils.setSharedPreference(getContext(), Config.beijingvolum, seekBar.getProgress()*1.0f / 100);
            }
            //拖动中
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {

            }
            //开始拖动
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }
        });
        musicSongVolumeControlSendback.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            //停止拖动
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Mirrors the playback bar but for the send volume. Both bars write the same music
                // stream volume, so the bar released last decides it.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,seekBar.getProgress() / 7, 4);
                AVChatManager.getInstance().setAudioMixingSendVolume(seekBar.getProgress()*1.0f / 100);
                GeneralPreferencesUtils.setSharedPreference(getContext(), Config.fasongbolum, seekBar.getProgress()*1.0f / 100);


            }

            //拖动中
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {

            }
            //开始拖动
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }
        });

    }
}
