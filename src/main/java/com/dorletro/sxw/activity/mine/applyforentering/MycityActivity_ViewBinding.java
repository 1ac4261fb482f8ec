/*
 * Binds the views of a MycityActivity layout to the activity's fields and wires their click
 * handling, with a matching teardown. Construction resolves each required id against source via
 * the Finder and assigns it to the target. For the ten views that react to taps, it also stores
 * the view in a private field and installs a debounced listener that forwards to the target's
 * onClick. unbind is valid once after construction succeeds: it clears twenty-two target fields,
 * removes the ten listeners via the stored views, and forgets the target.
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

public class MycityActivity_ViewBinding<T extends MycityActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind sets it to null, which the guard in unbind checks.
   */
  protected T target;

  /**
   * Along with the nine similar fields below, this keeps each view that received a listener, so
   * teardown reaches the exact view even though the matching target field may already be null.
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
   * Each lookup throws on failure, so a bad layout aborts construction partway. The target then
   * keeps whatever fields were already assigned, and no binding object exists to unbind.
   */
  public MycityActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message when the id is absent or the view's
    // class does not match.
    target.etAgent = finder.findRequiredViewAsType(source, R.id.et_agent, "field 'etAgent'", EditText.class);
    target.tvPcaAddress = finder.findRequiredViewAsType(source, R.id.tv_pcaAddress, "field 'tvPcaAddress'", TextView.class);
    target.xuanzediqu = finder.findRequiredViewAsType(source, R.id.xuanzediqu, "field 'xuanzediqu'", TextView.class);
    // For clickable views the raw View is found once, then cast for the typed field, so the same
    // instance is kept and given the listener.
    view = finder.findRequiredView(source, R.id.ll_pcaAddress, "field 'llPcaAddress' and method 'onClick'");
    target.llPcaAddress = finder.castView(view, R.id.ll_pcaAddress, "field 'llPcaAddress'", LinearLayout.class);
    view2131821091 = view;
    // A tap that comes before the debouncing listener's posted re-enable has run is ignored, so
    // repeated rapid taps trigger the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This address row uses the no-argument onClick, unlike the nine other listeners, which
        // pass the view.
        target.onClick();
      }
    });
    target.etMemberNum = finder.findRequiredViewAsType(source, R.id.et_MemberNum, "field 'etMemberNum'", EditText.class);
    target.etEmailAddress = finder.findRequiredViewAsType(source, R.id.et_emailAddress, "field 'etEmailAddress'", EditText.class);
    target.etIdCard = finder.findRequiredViewAsType(source, R.id.et_id_Card, "field 'etIdCard'", EditText.class);
    // This lookup uses EditText even though the field is tvLinkName, so the field's type must be
    // assignable from EditText for this line to compile.
    target.tvLinkName = finder.findRequiredViewAsType(source, R.id.tv_linkName, "field 'tvLinkName'", EditText.class);
    target.etLinkTel = finder.findRequiredViewAsType(source, R.id.et_linkTel, "field 'etLinkTel'", EditText.class);
    view = finder.findRequiredView(source, R.id.iv_idenNumImg1, "field 'ivIdenNumImg1' and method 'onClick'");
    target.ivIdenNumImg1 = finder.castView(view, R.id.iv_idenNumImg1, "field 'ivIdenNumImg1'", ImageView.class);
    view2131821100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets a single onClick(View) serve nine views; it must distinguish them from
        // that argument.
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
    // Views bound without a listener, such as tvStoreIv and tvBusLicenseIv, need no stored copy;
    // unbind just nulls their field.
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
    // The RadioGroup rg has its own listener in addition to rbQy and rbGr, and all three reach the
    // same onClick(View).
    view = finder.findRequiredView(source, R.id.rg, "field 'rg' and method 'onClick'");
    target.rg = finder.castView(view, R.id.rg, "field 'rg'", RadioGroup.class);
    view2131820738 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvTile and llYingye are looked up last and only assigned, with no listener.
    target.tvTile = finder.findRequiredViewAsType(source, R.id.tv_tile, "field 'tvTile'", TextView.class);
    target.llYingye = finder.findRequiredViewAsType(source, R.id.ll_yingye, "field 'llYingye'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind is rejected here before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields stops the activity from holding its views after unbinding.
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

    // Listeners are removed through the stored views rather than the target fields cleared above.
    // This also releases each anonymous listener's reference to target.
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

    // Setting target to null at the end is what makes a later unbind hit the guard.
    this.target = null;
  }
}
