/*
 * Renders the startup screen: a version label, a progress text with a spinner, and an error panel
 * made of an icon, a message and a retry button. ButterKnife binds the child views once inflation
 * finishes. The interactor then pushes InitializeViewModel snapshots through updateView. Clicks on
 * retry, the product icon and the error icon reach the interactor as Rx observables. The progress
 * group and the error group are shown alternately, depending on whether the model carries an
 * error.
 */
package com.fenletor.gopick_2023.ribs.initialize

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import butterknife.BindString
import butterknife.BindView
import butterknife.ButterKnife
import com.jakewharton.rxbinding2.view.RxView
import com.fenletor.gopick_2023.R
import com.fenletor.gopick_2023.ribs.initialize.util.InitializeViewModel
import io.reactivex.Observable

class InitializeView : ConstraintLayout, InitializeInteractor.InitializePresenter {
    @BindView(R.id.textView_initialize_versionName) lateinit var version: AppCompatTextView
    @BindView(R.id.textView_initialize_progress) lateinit var progress: AppCompatTextView
    @BindView(R.id.textView_initialize_error) lateinit var errorMessage: AppCompatTextView
    @BindView(R.id.progressBar_initialize) lateinit var progressBar: ProgressBar

    @BindView(R.id.view_initialize_retry) lateinit var retryButton: AppCompatTextView
    @BindView(R.id.imageView_initialize_product) lateinit var productIcon: AppCompatImageView
    @BindView(R.id.imageView_initialize_error) lateinit var errorIcon: AppCompatImageView

    /**
     * This format string receives the error's code, then its class simple name.
     */
    @BindString(R.string.initialize_failed) lateinit var errorFormat: String

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Binding has to wait until here because the annotated children exist only after
        // inflation. Touching any lateinit view before this call throws.
        ButterKnife.bind(this)
    }

    override fun updateView(viewModel: InitializeViewModel) =
        viewModel.run {
            // A null field leaves the current text as it is, so a model can update only the parts
            // it carries.
            versionName?.let(version::setText)
            progressText?.let(this@InitializeView.progress::setText)

            // The message text is set only when an error is present, so a later model without an
            // error keeps the old text, although that text is hidden.
            error?.let {
                this@InitializeView.errorMessage.text = String.format(errorFormat, it.code, it.javaClass.simpleName)
            }

            // With an error, the spinner and progress text are hidden and the icon, message and
            // retry button are shown. Without an error, the reverse applies.
            val showError = viewModel.error != null

            val progressBarVisibility = when (showError) {
                true -> View.GONE
                false -> View.VISIBLE
            }
            val progressVisibility = when (showError) {
                true -> View.GONE
                false -> View.VISIBLE
            }
            val errorsVisibility = when (showError) {
                true -> View.VISIBLE
                false -> View.GONE
            }

            with (progressBar) {
                visibility = progressBarVisibility
            }

            with (this@InitializeView.progress) {
                visibility = progressVisibility
            }

            with (errorIcon) {
                visibility = errorsVisibility
            }

            with (errorMessage) {
                visibility = errorsVisibility
            }

            with (retryButton) {
                visibility = errorsVisibility
            }

            Unit
        }

    /**
     * Each observable emits on every click of its view. Subscribing installs the view's click
     * listener.
     */
    override fun retry(): Observable<Any> =
        RxView.clicks(retryButton)

    override fun productIconClicked(): Observable<Any> =
        RxView.clicks(productIcon)

    override fun errorIconClicked(): Observable<Any> =
        RxView.clicks(errorIcon)
}
