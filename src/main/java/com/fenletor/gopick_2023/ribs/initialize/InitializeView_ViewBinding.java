/*
 * Binds InitializeView's version, progress, error, retry and product views by resource id, and
 * reads the initialize_failed string into errorFormat once at binding time. unbind clears the
 * seven view references and may run only once; a second call throws IllegalStateException.
 */
package com.fenletor.gopick_2023.ribs.initialize;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenletor.gopick_2023.R;

public final class InitializeView_ViewBinding implements Unbinder {
  private InitializeView target;

  /**
   * Searches the view's own hierarchy, so it must be called after the layout is inflated.
   */
  public InitializeView_ViewBinding(InitializeView target) {
    this(target, target);
  }

  public InitializeView_ViewBinding(InitializeView target, View source) {
    this.target = target;

    target.version = Utils.findRequiredViewAsType(source, R.id.textView_initialize_versionName, "field 'version'", AppCompatTextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.textView_initialize_progress, "field 'progress'", AppCompatTextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar_initialize, "field 'progressBar'", ProgressBar.class);
    target.errorIcon = Utils.findRequiredViewAsType(source, R.id.imageView_initialize_error, "field 'errorIcon'", AppCompatImageView.class);
    target.errorMessage = Utils.findRequiredViewAsType(source, R.id.textView_initialize_error, "field 'errorMessage'", AppCompatTextView.class);
    // The retry control is bound as an AppCompatTextView, so the layout element behind this id
    // must be that type or a subclass.
    target.retryButton = Utils.findRequiredViewAsType(source, R.id.view_initialize_retry, "field 'retryButton'", AppCompatTextView.class);
    target.productIcon = Utils.findRequiredViewAsType(source, R.id.imageView_initialize_product, "field 'productIcon'", AppCompatImageView.class);
    Context context = source.getContext();
    // errorFormat is a plain String, and unlike the view fields it is not cleared by unbind.
    target.errorFormat = context.getResources().getString(R.string.initialize_failed);
  }

  @Override
  public void unbind() {
    InitializeView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.version = null;
    target.progress = null;
    target.progressBar = null;
    target.errorIcon = null;
    target.errorMessage = null;
    target.retryButton = null;
    target.productIcon = null;
  }
}
