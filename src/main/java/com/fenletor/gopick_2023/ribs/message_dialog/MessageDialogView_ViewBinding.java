/*
 * Binds the four text views of the message dialog layout to the fields of a MessageDialogView, and
 * clears them again on unbind().
 */
package com.fenletor.gopick_2023.ribs.message_dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenletor.gopick_2023.R;

public final class MessageDialogView_ViewBinding implements Unbinder {
  private MessageDialogView target;

  public MessageDialogView_ViewBinding(MessageDialogView target) {
    // The dialog view itself is the root searched for its child views.
    this(target, target);
  }

  public MessageDialogView_ViewBinding(MessageDialogView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not an AppCompatTextView, so a layout
    // lacking one of them fails at binding time.
    target.title = Utils.findRequiredViewAsType(source, R.id.textView_gopick_messageDialog_title, "field 'title'", AppCompatTextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.textView_gopick_messageDialog_message, "field 'message'", AppCompatTextView.class);
    target.negative = Utils.findRequiredViewAsType(source, R.id.view_gopick_messageDialog_negative, "field 'negative'", AppCompatTextView.class);
    target.positive = Utils.findRequiredViewAsType(source, R.id.view_gopick_messageDialog_positive, "field 'positive'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    MessageDialogView target = this.target;
    // Clearing target first makes a second unbind() throw instead of silently clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.message = null;
    target.negative = null;
    target.positive = null;
  }
}
