/*
 * Acts as the dialog's presenter: updateView writes a view model into four text views bound by
 * ButterKnife, and the two click methods expose the buttons as observables for the interactor.
 */
package com.fenletor.gopick_2023.ribs.message_dialog

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import butterknife.BindView
import butterknife.ButterKnife
import com.jakewharton.rxbinding2.view.RxView
import com.fenletor.gopick_2023.R
import com.fenletor.gopick_2023.ribs.message_dialog.util.MessageDialogViewModel
import io.reactivex.Observable

/**
 * A dialog that covers its parent. Without a message the message text is hidden, and without a
 * negative title so is the negative button.
 */
class MessageDialogView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), MessageDialogInteractor.MessageDialogPresenter {

    @BindView(R.id.textView_gopick_messageDialog_title)
    lateinit var title: AppCompatTextView

    @BindView(R.id.textView_gopick_messageDialog_message)
    lateinit var message: AppCompatTextView

    @BindView(R.id.view_gopick_messageDialog_negative)
    lateinit var negative: AppCompatTextView

    @BindView(R.id.view_gopick_messageDialog_positive)
    lateinit var positive: AppCompatTextView

    /**
     * The bound fields stay uninitialized until inflation finishes, so updateView must not run
     * before this.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        ButterKnife.bind(this)
    }

    override fun updateView(viewModel: MessageDialogViewModel) {
        title.text = viewModel.title
        message.text = viewModel.message
        // The message is hidden on null or empty, while the negative button below is hidden only
        // on null; the positive button is always shown.
        message.visibility = if (viewModel.message.isNullOrEmpty()) View.GONE else View.VISIBLE
        negative.text = viewModel.negativeTitle
        negative.visibility = if (viewModel.negativeTitle == null) View.GONE else View.VISIBLE
        positive.text = viewModel.positiveTitle
    }

    /**
     * RxView.clicks sets the view's click listener when subscribed and emits once per click.
     */
    override fun negativeClicked(): Observable<Any> = RxView.clicks(negative)

    override fun positiveClicked(): Observable<Any> = RxView.clicks(positive)
}
