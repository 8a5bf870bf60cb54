/*
 * ButterKnife binder for WashCarActivity: the constructor fills each annotated field of the target
 * from a root view, and unbind clears them again. It holds the target until unbind, which may run
 * only once.
 */
package com.midero.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midero.R;

public class WashCarActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private WashCarActivity target;

  @UiThread
  public WashCarActivity_ViewBinding(WashCarActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WashCarActivity_ViewBinding(WashCarActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not of the given class;
    // the quoted field name appears in that error.
    target.head_title = Utils.findRequiredViewAsType(source, R.id.headbar_title, "field 'head_title'", TextView.class);
    target.head_back = Utils.findRequiredViewAsType(source, R.id.headbar_back, "field 'head_back'", ImageView.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.washcar_submit, "field 'submit'", Button.class);
    target.washcar_number = Utils.findRequiredViewAsType(source, R.id.washcar_number, "field 'washcar_number'", EditText.class);
    target.washcar_brand = Utils.findRequiredViewAsType(source, R.id.washcar_brand, "field 'washcar_brand'", EditText.class);
    target.washcar_color = Utils.findRequiredViewAsType(source, R.id.washcar_color, "field 'washcar_color'", EditText.class);
    target.washcar_location = Utils.findRequiredViewAsType(source, R.id.washcar_location, "field 'washcar_location'", EditText.class);
    target.washcar_name = Utils.findRequiredViewAsType(source, R.id.washcar_name, "field 'washcar_name'", EditText.class);
    target.washcar_phone = Utils.findRequiredViewAsType(source, R.id.washcar_phone, "field 'washcar_phone'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WashCarActivity target = this.target;
    // A second unbind call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so the binder no longer holds
    // the activity.
    this.target = null;

    target.head_title = null;
    target.head_back = null;
    target.submit = null;
    target.washcar_number = null;
    target.washcar_brand = null;
    target.washcar_color = null;
    target.washcar_location = null;
    target.washcar_name = null;
    target.washcar_phone = null;
  }
}
