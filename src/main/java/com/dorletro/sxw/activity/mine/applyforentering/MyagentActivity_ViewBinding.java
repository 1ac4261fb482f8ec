/*
 * Wires the views of a MyagentActivity layout into the activity's fields and attaches click
 * listeners, then undoes both. The constructor looks up each required view in source through the
 * Finder and stores it on the target. For ten clickable views it also keeps its own reference in a
 * view field before attaching a debounced listener that calls back into the target. unbind may run
 * only once after a successful bind: it nulls the twenty-two target fields, detaches the ten
 * listeners through the kept references, and drops the target.
 */
package com.dorletro.sxw.activity.mine.applyforentering;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;

public class MyagentActivity_ViewBinding<T extends MyagentActivity> implements Unbinder {
  /**
   * The activity whose fields are filled; it becomes null after unbind, and the check at the top
   * of unbind tests for that.
   */
  protected T target;

  /**
   * This and the nine view fields below keep the ten views that got a listener, so unbind can
   * detach them even after the target's own fields are nulled or reassigned.
   */
  private View view2131821091;

  private View view2131821100;

  private View view2131821101;

  private View view2131821104;

  private View view2131820818;

  private View view2131820734;

  private View view2131820713;

  private View view2131821096;

  private View view2131821097;

  private View view2131820738;

  /**
   * Lookups run in the order written, and any failure throws out of the constructor, so no
   * Unbinder exists for this binding and views set earlier stay on the target.
   */
  public MyagentActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails fast: a missing id or a view of another class raises an
    // exception whose message quotes the description string.
    target.etAgent = finder.findRequiredViewAsType(source, R.id.et_agent, "field 'etAgent'", EditText.class);
    target.tvPcaAddress = finder.findRequiredViewAsType(source, R.id.tv_pcaAddress, "field 'tvPcaAddress'", TextView.class);
    target.xuanzediqu = finder.findRequiredViewAsType(source, R.id.xuanzediqu, "field 'xuanzediqu'", TextView.class);
    // Views that also get a listener are fetched untyped first, so one View can be cast for the
    // field and then kept for unbind; the description names both the field and the onClick method
    // for error messages.
    view = finder.findRequiredView(source, R.id.ll_pcaAddress, "field 'llPcaAddress' and method 'onClick'");
    target.llPcaAddress = finder.castView(view, R.id.ll_pcaAddress, "field 'llPcaAddress'", LinearLayout.class);
    view2131821091 = view;
    // Butter Knife's debouncing listener drops a tap that arrives before the re-enable it posted
    // after the previous tap has run, so a fast double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only this view calls the no-argument onClick; the other nine pass the tapped view to
        // onClick(View).
        target.onClick();
      }
    });
    target.etMemberNum = finder.findRequiredViewAsType(source, R.id.et_MemberNum, "field 'etMemberNum'", EditText.class);
    target.etEmailAddress = finder.findRequiredViewAsType(source, R.id.et_emailAddress, "field 'etEmailAddress'", EditText.class);
    target.etIdCard = finder.findRequiredViewAsType(source, R.id.et_id_Card, "field 'etIdCard'", EditText.class);
    // tvLinkName is bound as an EditText, so the field's declared type must accept EditText or
    // this assignment will not compile.
    target.tvLinkName = finder.findRequiredViewAsType(source, R.id.tv_linkName, "field 'tvLinkName'", EditText.class);
    target.etLinkTel = finder.findRequiredViewAsType(source, R.id.et_linkTel, "field 'etLinkTel'", EditText.class);
    view = finder.findRequiredView(source, R.id.iv_idenNumImg1, "field 'ivIdenNumImg1' and method 'onClick'");
    target.ivIdenNumImg1 = finder.castView(view, R.id.iv_idenNumImg1, "field 'ivIdenNumImg1'", ImageView.class);
    view2131821100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on, so the activity's onClick(View) can tell these nine
        // targets apart only from its argument.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_idenNumImg2, "field 'ivIdenNumImg2' and method 'onClick'");
    target.ivIdenNumImg2 = finder.castView(view, R.id.iv_idenNumImg2, "field 'ivIdenNumImg2'", ImageView.class);
    view2131821101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvStoreIv and, below, tvBusLicenseIv get no listener, so they have no kept reference and
    // unbind only clears their field.
    target.tvStoreIv = finder.findRequiredViewAsType(source, R.id.tv_store_iv, "field 'tvStoreIv'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_busLicenseImg, "field 'ivBusLicenseImg' and method 'onClick'");
    target.ivBusLicenseImg = finder.castView(view, R.id.iv_busLicenseImg, "field 'ivBusLicenseImg'", ImageView.class);
    view2131821104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBusLicenseIv = finder.findRequiredViewAsType(source, R.id.tv_busLicense_iv, "field 'tvBusLicenseIv'", TextView.class);
    view = finder.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onClick'");
    target.btSubmit = finder.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    view2131820818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131820734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view2131820713 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_qy, "field 'rbQy' and method 'onClick'");
    target.rbQy = finder.castView(view, R.id.rb_qy, "field 'rbQy'", RadioButton.class);
    view2131821096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_gr, "field 'rbGr' and method 'onClick'");
    target.rbGr = finder.castView(view, R.id.rb_gr, "field 'rbGr'", RadioButton.class);
    view2131821097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The RadioGroup gets a listener of its own besides its two RadioButtons; all three route taps
    // to the same onClick(View).
    view = finder.findRequiredView(source, R.id.rg, "field 'rg' and method 'onClick'");
    target.rg = finder.castView(view, R.id.rg, "field 'rg'", RadioGroup.class);
    view2131820738 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last two lookups are plain fields with no listener.
    target.tvTile = finder.findRequiredViewAsType(source, R.id.tv_tile, "field 'tvTile'", TextView.class);
    target.llYingye = finder.findRequiredViewAsType(source, R.id.ll_yingye, "field 'llYingye'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws here instead of calling setOnClickListener on views
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's fields releases the views from the activity even if the activity object
    // outlives its layout.
    target.etAgent = null;
    target.tvPcaAddress = null;
    target.xuanzediqu = null;
    target.llPcaAddress = null;
    target.etMemberNum = null;
    target.etEmailAddress = null;
    target.etIdCard = null;
    target.tvLinkName = null;
    target.etLinkTel = null;
    target.ivIdenNumImg1 = null;
    target.ivIdenNumImg2 = null;
    target.tvStoreIv = null;
    target.ivBusLicenseImg = null;
    target.tvBusLicenseIv = null;
    target.btSubmit = null;
    target.ivBack = null;
    target.tvBack = null;
    target.rbQy = null;
    target.rbGr = null;
    target.rg = null;
    target.tvTile = null;
    target.llYingye = null;

    // Detaching uses the kept references, not the target fields just nulled above. Removing each
    // listener also drops the anonymous class's hold on target.
    view2131821091.setOnClickListener(null);
    view2131821091 = null;
    view2131821100.setOnClickListener(null);
    view2131821100 = null;
    view2131821101.setOnClickListener(null);
    view2131821101 = null;
    view2131821104.setOnClickListener(null);
    view2131821104 = null;
    view2131820818.setOnClickListener(null);
    view2131820818 = null;
    view2131820734.setOnClickListener(null);
    view2131820734 = null;
    view2131820713.setOnClickListener(null);
    view2131820713 = null;
    view2131821096.setOnClickListener(null);
    view2131821096 = null;
    view2131821097.setOnClickListener(null);
    view2131821097 = null;
    view2131820738.setOnClickListener(null);
    view2131820738 = null;

    // Clearing target last marks this binding as spent for the check at the top.
    this.target = null;
  }
}
