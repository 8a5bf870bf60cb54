/*
 * Binds every @BindView field of AppointmentActivity to its view and clears them again.
 * ButterKnife.bind(this) in the activity's onCreate finds this class by name and calls the
 * one-argument constructor, which searches the window's decor view; unbind nulls the same thirteen
 * fields and may be called only once.
 */
package com.midero.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midero.R;

public class AppointmentActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which marks the binding as cleared.
   */
  private AppointmentActivity target;

  @UiThread
  public AppointmentActivity_ViewBinding(AppointmentActivity target) {
    // Searches the whole window's view tree, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointmentActivity_ViewBinding(AppointmentActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is missing from source
    // or the view has another type, so a layout without a matching id fails here, at bind time.
    target.submit = Utils.findRequiredViewAsType(source, R.id.yuyue_submit, "field 'submit'", RelativeLayout.class);
    target.lianxiren = Utils.findRequiredViewAsType(source, R.id.yueyue_lianxiren, "field 'lianxiren'", EditText.class);
    target.dianhua = Utils.findRequiredViewAsType(source, R.id.yueyue_dianhua, "field 'dianhua'", EditText.class);
    target.chexing = Utils.findRequiredViewAsType(source, R.id.yueyue_chexing, "field 'chexing'", EditText.class);
    target.nianxian = Utils.findRequiredViewAsType(source, R.id.yueyue_nianxian, "field 'nianxian'", EditText.class);
    target.jiyou = Utils.findRequiredViewAsType(source, R.id.yueyue_jiyou, "field 'jiyou'", EditText.class);
    target.jilv = Utils.findRequiredViewAsType(source, R.id.yueyue_jilv, "field 'jilv'", EditText.class);
    target.luntai = Utils.findRequiredViewAsType(source, R.id.yueyue_luntai, "field 'luntai'", EditText.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.yueyue_shijian, "field 'time'", EditText.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.yueyue_didian, "field 'location'", EditText.class);
    target.add_contacts = Utils.findRequiredViewAsType(source, R.id.add_contacts, "field 'add_contacts'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.headbar_title, "field 'title'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.headbar_back, "field 'back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentActivity target = this.target;
    // A second call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field means the activity no longer holds its views after unbinding.
    target.submit = null;
    target.lianxiren = null;
    target.dianhua = null;
    target.chexing = null;
    target.nianxian = null;
    target.jiyou = null;
    target.jilv = null;
    target.luntai = null;
    target.time = null;
    target.location = null;
    target.add_contacts = null;
    target.title = null;
    target.back = null;
  }
}
