/*
 * Generated ButterKnife binding for CardNumbActivity. The constructor finds each annotated view
 * under the given root, casts it and stores it in the activity's fields, then wires the confirm
 * button to the activity's onViewClicked(). unbind() undoes this by clearing the fields and the
 * listener, and it may run only once per binding.
 */
package com.dralero.stewardworkers.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.stewardworkers.R;

public class CardNumbActivity_ViewBinding implements Unbinder {
  private CardNumbActivity target;

  /**
   * Kept only so unbind() can detach the click listener from the confirm button.
   */
  private View btnComfigView;

  public CardNumbActivity_ViewBinding(CardNumbActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CardNumbActivity_ViewBinding(final CardNumbActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, so a layout missing any
    // of these ids fails at bind time rather than later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tvMenu, "field 'tvMenu'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.editCardNumb = Utils.findRequiredViewAsType(source, R.id.editCardNumb, "field 'editCardNumb'", EditText.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.editKhh = Utils.findRequiredViewAsType(source, R.id.editKhh, "field 'editKhh'", EditText.class);
    target.viewLines = Utils.findRequiredView(source, R.id.viewLines, "field 'viewLines'");
    target.linout3 = Utils.findRequiredViewAsType(source, R.id.linout3, "field 'linout3'", LinearLayout.class);
    target.editRealName = Utils.findRequiredViewAsType(source, R.id.editRealName, "field 'editRealName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnComfig, "field 'btnComfig' and method 'onViewClicked'");
    target.btnComfig = Utils.castView(view, R.id.btnComfig, "field 'btnComfig'", Button.class);
    btnComfigView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches onViewClicked()
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CardNumbActivity target = this.target;
    // A second unbind() throws here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMenu = null;
    target.toolBar = null;
    target.tv1 = null;
    target.editCardNumb = null;
    target.tv2 = null;
    target.editKhh = null;
    target.viewLines = null;
    target.linout3 = null;
    target.editRealName = null;
    target.btnComfig = null;

    btnComfigView.setOnClickListener(null);
    btnComfigView = null;
  }
}
