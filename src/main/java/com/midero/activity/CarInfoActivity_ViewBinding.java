/*
 * Binds the four @BindView fields of CarInfoActivity to views in the decor view when
 * ButterKnife.bind(this) runs in onCreate, and clears them in unbind, which throws if called a
 * second time.
 */
package com.midero.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midero.R;

public class CarInfoActivity_ViewBinding implements Unbinder {
  private CarInfoActivity target;

  @UiThread
  public CarInfoActivity_ViewBinding(CarInfoActivity target) {
    // Searches the whole window, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarInfoActivity_ViewBinding(CarInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is absent or the view is
    // of another type.
    target.iv = Utils.findRequiredViewAsType(source, R.id.choose_img, "field 'iv'", ImageView.class);
    target.bt = Utils.findRequiredViewAsType(source, R.id.carinfo_save, "field 'bt'", Button.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.headbar_title, "field 'title'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.headbar_back, "field 'back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.bt = null;
    target.title = null;
    target.back = null;
  }
}
