/*
 * Connects the two sticky footer buttons of a GuidedTourFragment to its fields and click methods,
 * and removes them again. The constructor finds each button by id, stores it in a fragment field
 * and in a private field of this class, and then attaches a click listener that calls the matching
 * fragment method. unbind uses the stored views to detach those listeners. Subclass bindings call
 * this constructor first and this unbind last.
 */
package com.draledor.ascm.campustour.flow.guidedtour;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draledor.ascm.campustour.R;

public class GuidedTourFragment_ViewBinding implements Unbinder {
  private GuidedTourFragment target;

  /**
   * Holds the next button so unbind can remove its listener after the fragment's field has been
   * cleared.
   */
  private View view2131296303;

  /**
   * Holds the previous button, for the same reason.
   */
  private View view2131296463;

  @UiThread
  public GuidedTourFragment_ViewBinding(final GuidedTourFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_sticky_footer, "field 'btnStickyFooter' and method 'clickStickyFooterButton'");
    target.btnStickyFooter = Utils.castView(view, R.id.btn_sticky_footer, "field 'btnStickyFooter'", Button.class);
    view2131296303 = view;
    // The debouncing listener ignores a second click that arrives straight after the first, so one
    // tap advances only one step.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickStickyFooterButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.previous_btn_sticky_footer, "field 'prevBtnStickyFooter' and method 'clickPreviousStickyFooterButton'");
    target.prevBtnStickyFooter = Utils.castView(view, R.id.previous_btn_sticky_footer, "field 'prevBtnStickyFooter'", Button.class);
    view2131296463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPreviousStickyFooterButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuidedTourFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnStickyFooter = null;
    target.prevBtnStickyFooter = null;

    view2131296303.setOnClickListener(null);
    view2131296303 = null;
    view2131296463.setOnClickListener(null);
    view2131296463 = null;
  }
}
