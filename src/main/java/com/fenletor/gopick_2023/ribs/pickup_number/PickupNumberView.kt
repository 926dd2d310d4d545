/*
 * Acts as the presenter screen for PickupNumberInteractor: once inflated it binds its child views,
 * sets up the order type and pickup number lists, and afterwards draws only the parts of each
 * PickupNumberViewModel that are non-null. User actions leave as Observables built from view
 * clicks, and row cancel taps go out through a relay. The selected order type is shared state:
 * updateView or the order types adapter listener sets it, and a create click reads it.
 * onFinishInflate must run before updateView or any click stream, since every bound view and
 * adapter is lateinit.
 */
package com.fenletor.gopick_2023.ribs.pickup_number

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import com.fenletor.gopick_2023.R
import com.fenletor.gopick_2023.model.CallPickupNumberBody
import com.fenletor.gopick_2023.model.DeletePickupNumberBody
import com.fenletor.gopick_2023.model.OrderType
import com.fenletor.gopick_2023.model.PickupInputType
import com.fenletor.gopick_2023.model.PickupNumber
import com.fenletor.gopick_2023.ribs.pickup_number.util.OrderTypesAdapter
import com.fenletor.gopick_2023.ribs.pickup_number.util.PickupNumberViewModel
import com.fenletor.gopick_2023.ribs.pickup_number.util.PickupNumbersAdapter

import io.reactivex.Observable
import io.reactivex.functions.Consumer

class PickupNumberView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    ConstraintLayout(context, attrs, defStyle), PickupNumberInteractor.PickupNumberPresenter {

  @BindView(R.id.view_pickup_number_create)
  lateinit var createNumberButton: AppCompatTextView
  @BindView(R.id.imageView_pickup_number_history)
  lateinit var historyButton: ShapeableImageView
  @BindView(R.id.recyclerView_pickup_number_order_type)
  lateinit var orderTypes: RecyclerView
  @BindView(R.id.textField_pickup_number_input)
  lateinit var inputNumber: AppCompatEditText
  @BindView(R.id.recyclerView_pickup_number_list)
  lateinit var pickupNumberList: RecyclerView
  @BindView(R.id.imageView_pickup_number_qty_plus)
  lateinit var plusButton: AppCompatImageView
  @BindView(R.id.imageView_pickup_number_qty_minus)
  lateinit var minusButton: AppCompatImageView
  @BindView(R.id.textField_pickup_number_qty_input)
  lateinit var qty: AppCompatEditText
  @BindView(R.id.button_pickup_number_refresh)
  lateinit var refreshButton: MaterialButton
  @BindView(R.id.group_gopick_call_number_loading)
  lateinit var loading: Group

  private lateinit var orderTypesAdapter: OrderTypesAdapter
  private lateinit var pickupNumbersAdapter: PickupNumbersAdapter
  private var currentOrderType: OrderType? = null
  /**
   * Carries cancel taps from the list adapter out to cancelClick; toSerialized lets accept be
   * called from more than one thread without breaking the stream.
   */
  private val cancelClickEvent: Relay<DeletePickupNumberBody> = PublishRelay.create<DeletePickupNumberBody>().toSerialized()

  override fun onFinishInflate() {
    super.onFinishInflate()
    // Binding has to happen first, because each @BindView field below is lateinit and would throw
    // if read earlier.
    ButterKnife.bind(this)

    // setup rv
    orderTypes.layoutManager = GridLayoutManager(context, 1, RecyclerView.HORIZONTAL, false)
    orderTypesAdapter = OrderTypesAdapter(context, this, object : OrderTypesAdapter.Listener {
      override fun onOrderTypeClicked(orderType: OrderType) {
        currentOrderType = orderType
      }
    })
    orderTypes.adapter = orderTypesAdapter
    orderTypes.itemAnimator = null
    pickupNumberList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    pickupNumbersAdapter = PickupNumbersAdapter(context, this, object : PickupNumbersAdapter.Listener {
      override fun onPickupNumberCancelClicked(pickupNumber: PickupNumber) {
        // Each cancel tap becomes a delete body built from the number's fullNumber and the code of
        // its order type.
        cancelClickEvent.accept(DeletePickupNumberBody(pickupNumber.fullNumber, pickupNumber.orderType.code))
      }
    })
    pickupNumberList.adapter = pickupNumbersAdapter

    // setup view
    qty.addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(s: Editable) {
        // An emptied field is reset to "1", which fires this watcher again; that pass hits the
        // else branch, where 1 is not above 1, so the minus button stays disabled.
        if (s.isEmpty()) {
          qty.setText("1")
          minusButton.isEnabled = false
          minusButton.alpha = 0.3f
        } else {
          // Typing 5 enables minus, but typing 1 leaves it unchanged, so disabling only happens in
          // the empty branch or in updateView; non-digit text would throw in toInt.
          if (s.toString().toInt() > 1) {
            minusButton.isEnabled = true
            minusButton.alpha = 1f
          }
        }
      }
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    })
  }

  override fun updateView(viewModel: PickupNumberViewModel) {
    // config
    viewModel.initialValue?.let { config ->
      pickupNumbersAdapter.timeFormatter = config.timeFormatter
      pickupNumbersAdapter.controllableStates = config.controllableStates ?: emptyArray()
      // Without a configured limit, input is capped at 4 characters and the hint shows "4".
      val limit = config.numberLimit ?: 4
      inputNumber.hint = context.getString(R.string.pickup_number_ticket_number_hint, limit.toString())
      inputNumber.filters = arrayOf(InputFilter.LengthFilter(limit))
      // Only an exact match with the name of PickupInputType.number gives a numeric keyboard; any
      // other value, null included, gives text.
      inputNumber.inputType = if (config.inputType == PickupInputType.number.name) InputType.TYPE_CLASS_NUMBER else InputType.TYPE_CLASS_TEXT
    }

    // order type
    viewModel.orderTypesData?.let {
      // The selection resets to the first order type each time order types arrive; an empty
      // dataSource throws here.
      currentOrderType = it.dataSource[0]
      orderTypesAdapter.dataSource = it.dataSource
      orderTypesAdapter.notifyDataSetChanged()
    }

    // user input
    viewModel.pickupNumber?.let { inputNumber.setText(it) }

    // pickup list
    viewModel.pickupNumbersData?.let {
      pickupNumbersAdapter.dataSource = it.dataSource
      // With a diff result only the changed rows are animated, otherwise the whole list is
      // redrawn.
      it.diffResult?.dispatchUpdatesTo(pickupNumbersAdapter) ?: pickupNumbersAdapter.notifyDataSetChanged() // whole list updated
    }

    // qty change
    viewModel.qty?.let { qtyInterval ->
      var currentQty = if (qtyInterval == 0) 1 else qty.text.toString().toInt().plus(qtyInterval)
      if (currentQty <= 1) {
        currentQty = 1
        minusButton.isEnabled = false
        minusButton.alpha = 0.3f
      } else {
        minusButton.isEnabled = true
        minusButton.alpha = 1f
      }
      // This setText also runs the TextWatcher set up in onFinishInflate.
      qty.setText(currentQty.toString())
    }
  }

  override fun createNumberButtonClicked(): Observable<CallPickupNumberBody> {
    return RxView.clicks(createNumberButton).map {
      // A blank number or no selected order type is sent as an empty string, and the quantity is
      // read from the field at click time.
      CallPickupNumberBody(inputNumber.text?.toString() ?: "", currentOrderType?.code ?: "", qty.text?.toString() ?: "1")
    }
  }
  override fun historyButtonClicked(): Observable<Any> = RxView.clicks(historyButton)
  override fun refreshButtonClicked(): Observable<Any> = RxView.clicks(refreshButton)
  /**
   * Emits -1, and plus emits 1, the same shape of delta that the qty branch of updateView adds to
   * the current quantity.
   */
  override fun minusButtonClicked(): Observable<Int> = RxView.clicks(minusButton).map { -1 }
  override fun plusButtonClicked(): Observable<Int> = RxView.clicks(plusButton).map { 1 }
  /**
   * hide exposes the relay only as an Observable, so subscribers cannot push values into it.
   */
  override fun cancelClick(): Observable<DeletePickupNumberBody> = cancelClickEvent.hide()
  /**
   * GONE rather than INVISIBLE, so the hidden loading group takes no layout space.
   */
  override fun isLoading(): Consumer<Boolean> = Consumer { loading.visibility = if (it) View.VISIBLE else View.GONE }
}
