package com.brilanix.huayu.huayulive.fragments.homefragment;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.brilanix.huayu.huayulive.R;

/**
 * Binds HomeFragment's views from its layout and routes clicks on the message, search and history
 * views to onClicedView.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View messageIvClick;
  private View searchEditTextClick;
  private View historyIvClick;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.tabrelayout = Utils.findRequiredViewAsType(source, R.id.tabrelayout, "field 'tabrelayout'", RelativeLayout.class);
    target.hometablayout = Utils.findRequiredViewAsType(source, R.id.hometablayout, "field 'hometablayout'", SlidingTabLayout.class);
    target.homeviewpaper = Utils.findRequiredViewAsType(source, R.id.homeviewpaper, "field 'homeviewpaper'", ViewPager.class);
    View view;
    // A required lookup fails at bind time if the layout lacks this id, instead of leaving a null
    // field.
    view = Utils.findRequiredView(source, R.id.message_iv, "field 'messageIv' and method 'onClicedView'");
    target.messageIv = Utils.castView(view, R.id.message_iv, "field 'messageIv'", ImageView.class);
    messageIvClick = view;
    // The debouncing listener drops rapid repeat clicks, so one tap cannot start the same activity
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked
      ) {
        target.onClicedView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.searchEditText, "field 'searchEditText' and method 'onClicedView'");
    target.searchEditText = Utils.castView(view, R.id.searchEditText, "field 'searchEditText'", TextView.class);
    searchEditTextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked
      ) {
        target.onClicedView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.history_iv, "field 'historyIv' and method 'onClicedView'");
    target.historyIv = Utils.castView(view, R.id.history_iv, "field 'historyIv'", ImageView.class);
    historyIvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked
      ) {
        target.onClicedView(clicked);
      }
    });
    target.seracheditLayout = Utils.findRequiredViewAsType(source, R.id.seracheditLayout, "field 'seracheditLayout'", LinearLayout.class);
    target.message_num = Utils.findRequiredViewAsType(source, R.id.message_num, "field 'message_num'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Unbinding works only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabrelayout = null;
    target.hometablayout = null;
    target.homeviewpaper = null;
    target.messageIv = null;
    target.searchEditText = null;
    target.historyIv = null;
    target.seracheditLayout = null;
    target.message_num = null;

    // Removing the listeners means the views no longer reference the fragment through the click
    // callbacks.
    messageIvClick.setOnClickListener(null);
    messageIvClick = null;
    searchEditTextClick.setOnClickListener(null);
    searchEditTextClick = null;
    historyIvClick.setOnClickListener(null);
    historyIvClick = null;
  }
}
