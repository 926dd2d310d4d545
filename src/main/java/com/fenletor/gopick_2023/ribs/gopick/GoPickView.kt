/*
 * Displays GoPick status information: the shop code, a date clock, and network and server status
 * icons, next to a container frame. ButterKnife binds the views and drawables once inflation
 * finishes, so updateView and productIconClicked must only run after onFinishInflate. The
 * interactor pushes GoPickViewModel snapshots into updateView. It listens to clicks on the logo
 * touch area through productIconClicked.
 */
package com.fenletor.gopick_2023.ribs.gopick

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import butterknife.BindDrawable
import butterknife.BindView
import butterknife.ButterKnife
import com.jakewharton.rxbinding2.view.RxView
import com.ralvato.widget.TextClock
import com.fenletor.gopick_2023.R
import com.fenletor.gopick_2023.ribs.gopick.util.GoPickViewModel
import com.fenletor.gopick_2023.ribs.network_monitor.Network
import io.reactivex.Observable

class GoPickView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), GoPickInteractor.GoPickPresenter {

    @BindView(R.id.viewGroup_goPick_container)
    lateinit var container: FrameLayout

    @BindView(R.id.textClock_date_time)
    lateinit var date: TextClock

    @BindView(R.id.view_gopick_logo_touch_area)
    lateinit var productIcon: View

    @BindDrawable(R.drawable.ico_ethernet)
    lateinit var ethernetIcon: Drawable

    @BindDrawable(R.drawable.ico_wifi_0)
    lateinit var wifi0Icon: Drawable

    @BindDrawable(R.drawable.ico_wifi_1)
    lateinit var wifi1Icon: Drawable

    @BindDrawable(R.drawable.ico_wifi_2)
    lateinit var wifi2Icon: Drawable

    @BindDrawable(R.drawable.ico_wifi_3)
    lateinit var wifi3Icon: Drawable

    @BindDrawable(R.drawable.ico_wifi_4)
    lateinit var wifi4Icon: Drawable

    @BindView(R.id.textView_shopCode)
    lateinit var shopCode: AppCompatTextView

    @BindView(R.id.imageView_gopick_status_network)
    lateinit var network: AppCompatImageView

    @BindView(R.id.imageView_gopick_status_server)
    lateinit var server: AppCompatImageView

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Binds every @BindView and @BindDrawable field; before this call the lateinit fields are
        // unset, and reading them throws.
        ButterKnife.bind(this)
    }

    /**
     * Each part of the view model is nullable, and a null part leaves its views as they were, so a
     * model can update only the server state, for example.
     */
    override fun updateView(viewModel: GoPickViewModel) {
        viewModel.initialValue?.run {
            this@GoPickView.shopCode.text = this.shopCode
            // Only an explicit true shows the shop code; false or null hide it with GONE, and the
            // date follows the same rule.
            this@GoPickView.shopCode.visibility = if (this.isShowShop == true) View.VISIBLE else View.GONE
            date.visibility = if (this.isShowDate == true) View.VISIBLE else View.GONE
        }
        // Connection state toggles the server icon's activated flag instead of swapping its
        // drawable.
        viewModel.isConnected?.let { server.isActivated = it }
        viewModel.network?.let { network ->
            when {
                // Any other Network kind hides the network icon entirely.
                network is Network.Ethernet || network is Network.Wifi -> {
                    this.network.visibility = View.VISIBLE
                    // The activated flag follows the link state, while the drawable below reflects
                    // the network type and signal strength.
                    this.network.isActivated = network.isConnected

                    // Wi-Fi levels 1 to 4 pick the matching icon; any other level, such as 0, 5 or
                    // -1, falls back to wifi0Icon.
                    val resource = when (network) {
                        is Network.Ethernet -> ethernetIcon
                        is Network.Wifi -> when (network.signalLevel) {
                            1 -> wifi1Icon
                            2 -> wifi2Icon
                            3 -> wifi3Icon
                            4 -> wifi4Icon
                            else -> wifi0Icon
                        }
                        else -> null
                    }
                    this.network.setImageDrawable(resource)
                }
                else -> this.network.visibility = View.GONE
            }
        }
    }

    /**
     * Emits an item for each click on the logo touch area; RxView.clicks must be subscribed on the
     * main thread.
     */
    override fun productIconClicked(): Observable<Any> = RxView.clicks(productIcon)

}
