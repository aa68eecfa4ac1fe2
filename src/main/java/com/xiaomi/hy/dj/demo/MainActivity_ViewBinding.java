/*
 * Connects the buttons of MainActivity's layout to its fields and click methods, and can undo that
 * connection. The constructor looks up each view by id under a root view. It casts the button
 * views into the activity's fields, keeps its own reference to every view, and attaches a listener
 * that calls the matching activity method. unbind may run only once. It clears the activity's
 * fields and every listener and reference held here, so the views stop pointing back to the
 * activity.
 */
package com.xiaomi.hy.dj.demo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so it also marks whether the bindings have already been cleared.
   */
  private MainActivity target;

  /**
   * Each bound view is kept here apart from the activity's fields, so unbind can detach its
   * listener; this includes the phone-state view, which has no field in the activity.
   */
  private View btnPermissionView;
  private View btnWapRepeatView;
  private View btnWapUnrepeatView;
  private View btnWapFeeView;
  private View btnWapFeeCodeView;
  private View btnWapOrderView;
  private View btnAliRepeatView;
  private View btnAliUnrepeatView;
  private View btnAliFeeView;
  private View btnALiFeeCodeView;
  private View btnAliOrderView;
  private View btnQQRepeatView;
  private View btnQQUnrepeatView;
  private View btnQQFeeView;
  private View btnQQFeeCodeView;
  private View btnQQOrderView;
  private View permissionPhoneStateView;

  /**
   * With no explicit root, the window's decor view is searched, so the activity's content must
   * already be set when this runs.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // One local is reused for every lookup; the per-view fields store each reference once the
    // constructor ends.
    View view;
    // findRequiredView throws IllegalStateException if the id is absent under source. The
    // description string names the field and method in that message, so a layout missing any of
    // these ids fails here rather than at click time.
    view = Utils.findRequiredView(source, R.id.btn_permission, "field 'btnPermission' and method 'permission'");
    // castView throws if the view found is not a Button, and its message uses the field
    // description.
    target.btnPermission = Utils.castView(view, R.id.btn_permission, "field 'btnPermission'", Button.class);
    btnPermissionView = view;
    // Butter Knife's debouncing listener shares one enabled flag among all such listeners and
    // re-enables it on the next main-thread pass, so a second click on any bound button within
    // that window is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.permission();
      }
    });
    // Buttons with the wap prefix call handlers with the wx prefix. The pairing is set here in
    // each listener, not by the field names.
    view = Utils.findRequiredView(source, R.id.btn_wap_repeat, "field 'btnWapRepeat' and method 'wxRepeat'");
    target.btnWapRepeat = Utils.castView(view, R.id.btn_wap_repeat, "field 'btnWapRepeat'", Button.class);
    btnWapRepeatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wxRepeat();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wap_unrepeat, "field 'btnWapUnrepeat' and method 'wxUnRepeat'");
    target.btnWapUnrepeat = Utils.castView(view, R.id.btn_wap_unrepeat, "field 'btnWapUnrepeat'", Button.class);
    btnWapUnrepeatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wxUnRepeat();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wap_fee, "field 'btnWapFee' and method 'wxFee'");
    target.btnWapFee = Utils.castView(view, R.id.btn_wap_fee, "field 'btnWapFee'", Button.class);
    btnWapFeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wxFee();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wap_feecode, "field 'btnWapFeeCode' and method 'wxFeeCode'");
    target.btnWapFeeCode = Utils.castView(view, R.id.btn_wap_feecode, "field 'btnWapFeeCode'", Button.class);
    btnWapFeeCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wxFeeCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wap_order, "field 'btnWapOrder' and method 'wxMiOrder'");
    target.btnWapOrder = Utils.castView(view, R.id.btn_wap_order, "field 'btnWapOrder'", Button.class);
    btnWapOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wxMiOrder();
      }
    });
    // The five ali buttons follow the same lookup, cast, store and listen steps for repeat,
    // unrepeat, fee, fee code and order.
    view = Utils.findRequiredView(source, R.id.btn_ali_repeat, "field 'btnAliRepeat' and method 'aliRepeat'");
    target.btnAliRepeat = Utils.castView(view, R.id.btn_ali_repeat, "field 'btnAliRepeat'", Button.class);
    btnAliRepeatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aliRepeat();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ali_unrepeat, "field 'btnAliUnrepeat' and method 'aliUnRepeat'");
    target.btnAliUnrepeat = Utils.castView(view, R.id.btn_ali_unrepeat, "field 'btnAliUnrepeat'", Button.class);
    btnAliUnrepeatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aliUnRepeat();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ali_fee, "field 'btnAliFee' and method 'aliFee'");
    target.btnAliFee = Utils.castView(view, R.id.btn_ali_fee, "field 'btnAliFee'", Button.class);
    btnAliFeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aliFee();
      }
    });
    // The activity field is spelled btnALiFeeCode. The cast here and the clearing in unbind both
    // use that exact name, as does this class's own btnALiFeeCodeView, so a rename must change all
    // of them.
    view = Utils.findRequiredView(source, R.id.btn_ali_feecode, "field 'btnALiFeeCode' and method 'aliFeeCode'");
    target.btnALiFeeCode = Utils.castView(view, R.id.btn_ali_feecode, "field 'btnALiFeeCode'", Button.class);
    btnALiFeeCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aliFeeCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ali_order, "field 'btnAliOrder' and method 'aliOrder'");
    target.btnAliOrder = Utils.castView(view, R.id.btn_ali_order, "field 'btnAliOrder'", Button.class);
    btnAliOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aliOrder();
      }
    });
    // The qq group repeats the five-button pattern with qq-prefixed handlers.
    view = Utils.findRequiredView(source, R.id.btn_qq_repeat, "field 'btnQQRepeat' and method 'qqRepeat'");
    target.btnQQRepeat = Utils.castView(view, R.id.btn_qq_repeat, "field 'btnQQRepeat'", Button.class);
    btnQQRepeatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qqRepeat();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_qq_unrepeat, "field 'btnQQUnrepeat' and method 'qqUnRepeat'");
    target.btnQQUnrepeat = Utils.castView(view, R.id.btn_qq_unrepeat, "field 'btnQQUnrepeat'", Button.class);
    btnQQUnrepeatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qqUnRepeat();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_qq_fee, "field 'btnQQFee' and method 'qqFee'");
    target.btnQQFee = Utils.castView(view, R.id.btn_qq_fee, "field 'btnQQFee'", Button.class);
    btnQQFeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qqFee();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_qq_feecode, "field 'btnQQFeeCode' and method 'qqFeeCode'");
    target.btnQQFeeCode = Utils.castView(view, R.id.btn_qq_feecode, "field 'btnQQFeeCode'", Button.class);
    btnQQFeeCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qqFeeCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_qq_order, "field 'btnQQOrder' and method 'qqOrder'");
    target.btnQQOrder = Utils.castView(view, R.id.btn_qq_order, "field 'btnQQOrder'", Button.class);
    btnQQOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qqOrder();
      }
    });
    // This view has no activity field, so it is only looked up and given a listener. Its
    // description names the method alone, and the handler name permissonPhoneState must match the
    // activity's method exactly.
    view = Utils.findRequiredView(source, R.id.btn_permission_phone_state, "method 'permissonPhoneState'");
    permissionPhoneStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.permissonPhoneState();
      }
    });
  }

  /**
   * A second call throws, because the first call leaves target null.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the 16 button fields are cleared in the activity; the phone-state view never had a
    // field there.
    target.btnPermission = null;
    target.btnWapRepeat = null;
    target.btnWapUnrepeat = null;
    target.btnWapFee = null;
    target.btnWapFeeCode = null;
    target.btnWapOrder = null;
    target.btnAliRepeat = null;
    target.btnAliUnrepeat = null;
    target.btnAliFee = null;
    target.btnALiFeeCode = null;
    target.btnAliOrder = null;
    target.btnQQRepeat = null;
    target.btnQQUnrepeat = null;
    target.btnQQFee = null;
    target.btnQQFeeCode = null;
    target.btnQQOrder = null;

    // Each listener holds the target captured by the constructor. Removing the listener before
    // dropping the stored view breaks the link from the view back to the activity.
    btnPermissionView.setOnClickListener(null);
    btnPermissionView = null;
    btnWapRepeatView.setOnClickListener(null);
    btnWapRepeatView = null;
    btnWapUnrepeatView.setOnClickListener(null);
    btnWapUnrepeatView = null;
    btnWapFeeView.setOnClickListener(null);
    btnWapFeeView = null;
    btnWapFeeCodeView.setOnClickListener(null);
    btnWapFeeCodeView = null;
    btnWapOrderView.setOnClickListener(null);
    btnWapOrderView = null;
    btnAliRepeatView.setOnClickListener(null);
    btnAliRepeatView = null;
    btnAliUnrepeatView.setOnClickListener(null);
    btnAliUnrepeatView = null;
    btnAliFeeView.setOnClickListener(null);
    btnAliFeeView = null;
    btnALiFeeCodeView.setOnClickListener(null);
    btnALiFeeCodeView = null;
    btnAliOrderView.setOnClickListener(null);
    btnAliOrderView = null;
    btnQQRepeatView.setOnClickListener(null);
    btnQQRepeatView = null;
    btnQQUnrepeatView.setOnClickListener(null);
    btnQQUnrepeatView = null;
    btnQQFeeView.setOnClickListener(null);
    btnQQFeeView = null;
    btnQQFeeCodeView.setOnClickListener(null);
    btnQQFeeCodeView = null;
    btnQQOrderView.setOnClickListener(null);
    btnQQOrderView = null;
    permissionPhoneStateView.setOnClickListener(null);
    permissionPhoneStateView = null;
  }
}
